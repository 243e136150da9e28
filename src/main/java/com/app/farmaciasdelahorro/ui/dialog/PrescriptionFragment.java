/*
 * Shows a bottom sheet with a single action on subtitleText that always closes it. When the dialog
 * was opened with BUNDLE_PROCEED_TO_PAY_BUTTON_CLICK set to true, the action first tells the
 * PrescriptionListener to go on. onResume makes the background transparent and turns off both
 * touch-outside and back-key cancelling.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ConstraintTextBinding2;
import com.app.farmaciasdelahorro.listener.prescription.PrescriptionListener;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class PrescriptionFragment extends SafeBottomSheetDialog {

  private ConstraintTextBinding2 binding;
  /**
   * Called without a null check, so it must be set before the user taps while proceedToPay is
   * true.
   */
  private PrescriptionListener callback;
  /**
   * Stays false unless the arguments carry the proceed-to-pay flag.
   */
  private boolean proceedToPay = false;

  public void setCallback(PrescriptionListener prescriptionListener) {
    callback = prescriptionListener;
  }

  /**
   * Public, but it reads binding, so it only works after onCreateView has inflated the layout.
   */
  public void initUI() {
    if (getArguments() != null) {
      if (getArguments().containsKey("BUNDLE_PROCEED_TO_PAY_BUTTON_CLICK")) {
        proceedToPay = getArguments().getBoolean("BUNDLE_PROCEED_TO_PAY_BUTTON_CLICK");
      }
    }
    binding.subtitleText.setOnClickListener(view -> {
      // The callback runs only when the dialog was opened from the proceed-to-pay button. dismiss() runs
      // either way.
      if (proceedToPay) {
        // Inside this branch the value passed is always true.
        callback.goNextToProceed(proceedToPay);
      }
      dismiss();
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_prescription_fragment, container, false);
    initUI();
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().setCanceledOnTouchOutside(false);
    // With both flags off, the subtitle tap is the way this sheet closes.
    getDialog().setCancelable(false);
  }
}
