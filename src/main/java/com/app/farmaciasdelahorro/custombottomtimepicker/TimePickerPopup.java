package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A bottom sheet for choosing a time of day on three wheels (hour 1-12, minute, AM/PM), starting
 * at a given "h:mm AM" time. Save reports the hour of day (0-23), the minute and "AM" or "PM".
 */
public class TimePickerPopup {

    /** Told the chosen time when save is pressed; view is the sheet's content. */
    public interface OnTimePickedListener {
        void onTimePicked(int hourOfDay, Integer minute, String period, View view);
    }

    private final Builder builder;
    private final String title;
    private BottomSheetDialog dialog;

    private TimePickerPopup(Builder builder, String title) {
        this.builder = builder;
        this.title = title;
    }

    public void show(FragmentActivity activity) {
        Context context = activity;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        int[] start = parse(builder.initialTime);
        ArrayList<String> hours = new ArrayList<>();
        for (int h = 1; h <= 12; h++) hours.add(String.valueOf(h));
        ArrayList<String> minutes = new ArrayList<>();
        for (int m = 0; m < 60; m++) minutes.add(String.format(Locale.US, "%02d", m));
        ArrayList<String> periods = new ArrayList<>();
        periods.add("AM");
        periods.add("PM");
        LoopView hourWheel = wheel(context, hours, start[0] % 12 == 0 ? 11 : start[0] % 12 - 1);
        LoopView minuteWheel = wheel(context, minutes, start[1]);
        LoopView periodWheel = wheel(context, periods, start[0] < 12 ? 0 : 1);
        LinearLayout wheels = new LinearLayout(context);
        for (LoopView wheel : new LoopView[]{hourWheel, minuteWheel, periodWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, builder.negativeText, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView save = button(context, builder.positiveText, pad);
        save.setOnClickListener(v -> {
            int hour12 = hourWheel.getSelectedItem() + 1;
            String period = periods.get(periodWheel.getSelectedItem());
            int hourOfDay = hour12 % 12 + (period.equals("PM") ? 12 : 0);
            builder.listener.onTimePicked(hourOfDay, minuteWheel.getSelectedItem(), period, root);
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

    private LoopView wheel(Context context, ArrayList<String> items, int position) {
        LoopView wheel = new LoopView(context);
        wheel.setTextSize(builder.wheelTextSize);
        wheel.setArrayList(items);
        wheel.setInitPosition(position);
        return wheel;
    }

    private TextView button(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(builder.buttonTextSize);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** "h:mm AM" or "h:mm:ss PM" to {hour of day, minute}; anything else is 8:00 AM. */
    static int[] parse(String time) {
        try {
            String[] parts = time.trim().split("\\s+");
            String[] hm = parts[0].split(":");
            int hour = Integer.parseInt(hm[0]) % 12;
            if (parts.length > 1 && parts[1].equalsIgnoreCase("PM")) hour += 12;
            return new int[]{hour, Integer.parseInt(hm[1])};
        } catch (RuntimeException e) {
            return new int[]{8, 0};
        }
    }

    public static class Builder {
        private final OnTimePickedListener listener;
        private final String initialTime;
        private String positiveText = "OK";
        private String negativeText = "Cancel";
        private int buttonTextSize = 16;
        private int wheelTextSize = 20;

        public Builder(Context context, OnTimePickedListener listener, String initialTime) {
            this.listener = listener;
            this.initialTime = initialTime;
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

        public TimePickerPopup buildWithTitle(String title) {
            return new TimePickerPopup(this, title);
        }
    }
}
