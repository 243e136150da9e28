/*
 * Shows a notification message in a bottom sheet, read from the "MESSAGE" and "MESSAGE_TIME"
 * arguments when the view is created, with an optional line giving the message's age and a tap
 * target that closes the sheet.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.FilterCardBinding;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.date.DateHelper;

import mx.com.fahorro2.R;

public class BulkNotificationSheet extends SafeBottomSheetDialog {

    private FilterCardBinding binding;
    private String message;
    private long messageTime = 0;

    /**
     * Relies on onCreateView having read the arguments first, so message and messageTime hold
     * their values when the views are filled.
     */
    private void setView() {
        binding.subtitleText.setText(message);
        // A missing "MESSAGE_TIME" argument reads as 0, so the time line is hidden rather than
        // showing an age measured from the epoch.
        if (messageTime > 0) {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.priceText.setText(DateHelper.getTimeAgo(messageTime, DateHelper.getCurrentMillis(), getContext()));
        } else {
            binding.priceText.setVisibility(View.GONE);
        }
        binding.productImage.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_bulk_notification, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            message = bundle.getString("MESSAGE");
            messageTime = bundle.getLong("MESSAGE_TIME");
        }
        setView();
        return binding.getRoot();
    }
}
