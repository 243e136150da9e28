/*
 * Shows a two-action pop-up. labelOne closes it and, unless keepOpen is set, also sends a back
 * press to the hosting MainActivity first. labelThree asks the CartActionListener to go to the
 * cart and then closes. configure has to be called before labelThree is tapped. The dialog's
 * onBackPressed dismisses it directly, while the focused content view's key listener returns true
 * for the back key.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.LabelsBinding;
import com.app.farmaciasdelahorro.ui.callback.CartActionListener;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

public class StudyPackagePopUpFragment extends SafeDialogFragment {

  private LabelsBinding binding;
  /**
   * Set only through configure. labelThree calls it without a null check.
   */
  private CartActionListener listener;
  private MainActivity activity;
  /**
   * When true, labelOne only dismisses the pop-up and leaves the activity's back handling alone.
   */
  private boolean keepOpen = false;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The overridden onBackPressed calls dismiss() and does not call super. It therefore skips the
    // cancelable check that Dialog's default back handling makes, even though onResume sets
    // cancelable to false.
    return new Dialog(getActivity(), getTheme()) {
      @Override
      public void onBackPressed() {
        dismiss();
      }
    };
  }

  public void configure(CartActionListener cartActionListener, boolean keepOpen) {
    listener = cartActionListener;
    this.keepOpen = keepOpen;
  }

  public void initUI() {
    // The cast assumes the host is a MainActivity. labelOne relies on it when keepOpen is false.
    activity = (MainActivity) getActivity();
    binding.labelOne.setOnClickListener(view -> {
      // Unless keepOpen is set, labelOne also sends a back press to the activity before dismiss().
      if (!keepOpen) {
        // The activity's back press runs before dismiss(), while the pop-up is still showing.
        activity.onBackPressed();
      }
      dismiss();
    });
    binding.labelThree.setOnClickListener(view -> {
      // The cart navigation is requested before the pop-up is dismissed.
      listener.goToCart();
      dismiss();
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_study_package_pop_up_fragment, container, false);
    initUI();
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // The screen's width, as the app's other dialogs.
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().setCancelable(false);
    // The content view takes focus so that its key listener receives key events. The listener
    // returns true for KEYCODE_BACK, which consumes that key whenever the view holds focus.
    getView().setFocusableInTouchMode(true);
    getView().requestFocus();
    // Swallow the back key on the content view
    getView().setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
  }
}
