/*
 * Shows a fixed confirmation layout as a full-width dialog with a transparent background. Neither
 * a touch outside nor the back key can close it. Each resume schedules dismissSafely three seconds
 * later, so the dialog closes itself with no user action.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.CardItemBinding;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

public class OrderRatingSuccessFragment extends SafeDialogFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    CardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_order_rating_success_fragment, container, false);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // The screen's width, as the app's other dialogs.
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getDialog().setCanceledOnTouchOutside(false);
    // With cancelling disabled, the delayed dismissSafely posted on the main looper is the only
    // way this dialog closes. Every resume posts a fresh one.
    getDialog().setCancelable(false);
    // Closes itself after three seconds
    new Handler(Looper.getMainLooper()).postDelayed(this::dismissSafely, 3000);
  }
}
