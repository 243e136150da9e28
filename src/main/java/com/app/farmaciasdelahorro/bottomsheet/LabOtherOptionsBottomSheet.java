package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ThreeTextBinding;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackI;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

/**
 * Sheet with two actions. firstText only closes it; secondText runs the listener and then closes.
 */
public class LabOtherOptionsBottomSheet extends SafeBottomSheetDialog {

    //Binding object
    private ThreeTextBinding binding;

    //Listener
    private VoidCallbackI listener;

    /**
     * Initialize UI elements
     */
    private void initUI() {
        // The second label is overwritten only when the key is present. A null or empty value sets
        // empty text.
        if (getArguments() != null && getArguments().containsKey("RESCHEDULE_OR_CANCEL_APPOINTMENT_TEXT")) {
            // Check if the key is present in the bundle and set the text accordingly
            binding.secondText.setText(!TextUtils.isEmpty(getArguments().getString("RESCHEDULE_OR_CANCEL_APPOINTMENT_TEXT")) ? getArguments().getString("RESCHEDULE_OR_CANCEL_APPOINTMENT_TEXT") : "");
        }
        //Set on click listeners
        binding.firstText.setOnClickListener(view -> dismiss());
        // setListener must have been called before this tap. The listener runs before the sheet
        // closes.
        binding.secondText.setOnClickListener(view -> {
            listener.run();
            dismiss();
        });
    }

    /**
     * Set listener
     *
     * @param listener lab options listener
     */
    public void setListener(VoidCallbackI listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //Inflate layout bindings
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_lab_other_options, container, false);

        //Initialize UI elements
        initUI();

        return binding.getRoot();
    }

}
