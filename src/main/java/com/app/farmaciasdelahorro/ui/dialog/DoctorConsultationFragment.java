/*
 * Builds a full-width dialog of consultation choices and hands the user's pick to a
 * ServiceSelectionListener. Three of the choices appear only when a matching string stored in
 * Preferences is non-empty. The rest are always shown. Each visible choice is wired to one
 * listener method by its own click handler. onResume then widens the window and stops a touch
 * outside from closing it.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.TextGridBinding;
import com.app.farmaciasdelahorro.ui.listener.ServiceSelectionListener;
import com.pelraro.uiutils.SafeDialogFragment;

import app.storage.Preferences;

import mx.com.fahorro2.R;

/**
 * Lets the user pick a consultation service. Every option reports to the listener when one is set,
 * and then calls dismiss().
 */
public class DoctorConsultationFragment extends SafeDialogFragment {

  /**
   * Stays null until setListener is called. Every handler checks it before calling, so a missing
   * listener only dismisses the dialog.
   */
  private ServiceSelectionListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final TextGridBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_doctor_consultation_popup, container, false);
    // Shows textFive only when the value stored under KEY_PEDIATRIC is non-empty. A missing key
    // falls back to "" and hides the choice. The same check drives textSix with KEY_SALUD_DENTAL
    // and textThree with KEY_SALUD_MENTAL.
    if (!"".equals(Preferences.getString(getContext(), "KEY_PEDIATRIC", "")) && !Preferences.getString(getContext(), "KEY_PEDIATRIC", "").isEmpty()) {
      binding.textFive.setVisibility(View.VISIBLE);
    } else {
      binding.textFive.setVisibility(View.GONE);
    }
    if (!"".equals(Preferences.getString(getContext(), "KEY_SALUD_DENTAL", "")) && !Preferences.getString(getContext(), "KEY_SALUD_DENTAL", "").isEmpty()) {
      binding.textSix.setVisibility(View.VISIBLE);
    } else {
      binding.textSix.setVisibility(View.GONE);
    }
    if (!"".equals(Preferences.getString(getContext(), "KEY_SALUD_MENTAL", "")) && !Preferences.getString(getContext(), "KEY_SALUD_MENTAL", "").isEmpty()) {
      binding.textThree.setVisibility(View.VISIBLE);
    } else {
      binding.textThree.setVisibility(View.GONE);
    }
    // Handlers are attached to every choice, hidden ones included. A view set to GONE can't be
    // tapped, so its handler simply never fires.
    bindClickListeners(binding);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, after the window exists. It needs getDialog() to be non-null, which
    // holds while the fragment is shown as a dialog.
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    getDialog().getWindow().setAttributes(params);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().setCanceledOnTouchOutside(false);
  }

  private void bindClickListeners(TextGridBinding binding) {
    // textTwo is the only choice handled inline. It reports onFaceToFaceSelected and then
    // dismisses, the same as the method-reference handlers below.
    binding.textTwo.setOnClickListener(v -> {
      if (listener != null) {
        listener.onFaceToFaceSelected();
      }
      dismiss();
    });
    // Maps views to listener methods: textSeven to onTeleConsultation, textOne to onBeautySkin,
    // textFour to onNutrition, textFive to onPediatric, textSix to onSaludDental and textThree to
    // onSaludMental.
    binding.textSeven.setOnClickListener(this::onTeleConsultationClick);
    binding.textOne.setOnClickListener(this::onBeautySkinClick);
    binding.textFour.setOnClickListener(this::onNutritionClick);
    binding.textFive.setOnClickListener(this::onPediatricClick);
    binding.textSix.setOnClickListener(this::onSaludDentalClick);
    binding.textThree.setOnClickListener(this::onSaludMentalClick);
  }

  private void onTeleConsultationClick(View v) {
    if (listener != null) {
      listener.onTeleConsultation();
    }
    // The listener is called before dismiss(), so it runs while the dialog is still attached.
    dismiss();
  }

  private void onBeautySkinClick(View v) {
    if (listener != null) {
      listener.onBeautySkin();
    }
    dismiss();
  }

  private void onNutritionClick(View v) {
    if (listener != null) {
      listener.onNutrition();
    }
    dismiss();
  }

  private void onPediatricClick(View v) {
    if (listener != null) {
      listener.onPediatric();
    }
    dismiss();
  }

  private void onSaludDentalClick(View v) {
    if (listener != null) {
      listener.onSaludDental();
    }
    dismiss();
  }

  private void onSaludMentalClick(View v) {
    if (listener != null) {
      listener.onSaludMental();
    }
    dismiss();
  }

  /**
   * Optional. Without it, every option only calls dismiss().
   */
  public void setListener(ServiceSelectionListener listener) {
    this.listener = listener;
  }
}
