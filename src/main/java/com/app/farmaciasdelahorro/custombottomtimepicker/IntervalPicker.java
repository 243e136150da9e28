package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * A bottom sheet for choosing the hours between two doses on one wheel (1-24). Save reports the
 * interval in hours, then the same span as whole days, remaining hours and minutes (24 gives
 * 24, 1, 0, 0).
 */
public class IntervalPicker {

    /** Told the chosen interval when save is pressed. */
    public interface OnIntervalPickedListener {
        void onIntervalPicked(int intervalHours, int days, int hours, int minutes);
    }

    private static final int MAX_HOURS = 24;

    private final Builder builder;
    private BottomSheetDialog dialog;

    private IntervalPicker(Builder builder) {
        this.builder = builder;
    }

    public void show(FragmentActivity activity) {
        Context context = activity;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        ArrayList<String> hours = new ArrayList<>();
        for (int h = 1; h <= MAX_HOURS; h++) hours.add(String.valueOf(h));
        LoopView hourWheel = new LoopView(context);
        hourWheel.setTextSize(builder.wheelTextSize);
        hourWheel.setArrayList(hours);
        hourWheel.setInitPosition(0);
        root.addView(hourWheel);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, builder.negativeText, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView save = button(context, builder.positiveText, pad);
        save.setOnClickListener(v -> {
            int interval = hourWheel.getSelectedItem() + 1;
            builder.listener.onIntervalPicked(interval, interval / 24, interval % 24, 0);
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(save);
        root.addView(buttons);

        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(root);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private TextView button(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(builder.buttonTextSize);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public static class Builder {
        private final OnIntervalPickedListener listener;
        private String positiveText = "OK";
        private String negativeText = "Cancel";
        private int buttonTextSize = 16;
        private int wheelTextSize = 20;

        public Builder(Context context, OnIntervalPickedListener listener) {
            this.listener = listener;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setButtonTextSize(int sp) {
            buttonTextSize = sp;
            return this;
        }

        public Builder setWheelTextSize(int sp) {
            wheelTextSize = sp;
            return this;
        }

        public IntervalPicker build() {
            return new IntervalPicker(this);
        }
    }
}
