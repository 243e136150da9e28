package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A bottom sheet for choosing a delivery time: a wheel of hours between a first and a last hour
 * (as one-hour slots, or as plain hours), optionally a wheel of minutes, and save and cancel.
 * Save reports the hour of day (0-23), the minute, the time as shown, and "AM" or "PM".
 */
public class TimePickerSheet {

    /** Told the chosen time when save is pressed. */
    public interface OnTimeSelectedListener {
        void onTimeSelected(int hourOfDay, int minute, String formattedTime, String amPm);
    }

    private final Builder builder;
    private final String title;
    private final boolean hourSlots;
    private final boolean showMinutes;
    private final boolean use24Hours;
    private final List<Integer> hours = new ArrayList<>();
    private BottomSheetDialog dialog;
    private LoopView hourWheel;
    private LoopView minuteWheel;

    private TimePickerSheet(Builder builder, String title, boolean hourSlots, boolean showMinutes, boolean use24Hours,
                            int minHour, int maxHour) {
        this.builder = builder;
        this.title = title;
        this.hourSlots = hourSlots;
        this.showMinutes = showMinutes;
        this.use24Hours = use24Hours;
        // Slots start at minHour and end by maxHour; hours past 23 belong to the next day and are left out.
        int last = hourSlots ? maxHour - 1 : maxHour;
        for (int hour = Math.max(0, minHour); hour <= Math.min(23, last); hour++) hours.add(hour);
        if (hours.isEmpty()) hours.add(Math.max(0, Math.min(23, minHour)));
    }

    /** The minutes the minute wheel offers. */
    public static ArrayList<String> createTimeOptions() {
        ArrayList<String> minutes = new ArrayList<>();
        for (int minute = 0; minute < 60; minute += 15) minutes.add(String.format(Locale.US, "%02d", minute));
        return minutes;
    }

    public void show(FragmentActivity activity) {
        Context context = activity;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        hourWheel = new LoopView(context);
        ArrayList<String> labels = new ArrayList<>();
        for (int hour : hours) labels.add(label(hour));
        hourWheel.setArrayList(labels);
        hourWheel.setInitPosition(0);
        wheels.addView(hourWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        if (showMinutes) {
            minuteWheel = new LoopView(context);
            minuteWheel.setArrayList(builder.minuteOptions);
            wheels.addView(minuteWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = new TextView(context);
        cancel.setText(builder.negativeText);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView save = new TextView(context);
        save.setText(builder.positiveText);
        save.setPadding(pad, pad, pad, pad);
        save.setOnClickListener(v -> confirm());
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

    private void confirm() {
        int hour = hours.get(hourWheel.getSelectedItem());
        int minute = minuteWheel == null ? 0 : Integer.parseInt(builder.minuteOptions.get(minuteWheel.getSelectedItem()));
        String amPm = hour < 12 ? "AM" : "PM";
        builder.listener.onTimeSelected(hour, minute, time(hour, minute), amPm);
    }

    private String label(int hour) {
        return hourSlots ? time(hour, 0) + " - " + time((hour + 1) % 24, 0) : time(hour, 0);
    }

    private String time(int hour, int minute) {
        if (use24Hours) return String.format(Locale.US, "%02d:%02d", hour, minute);
        int h12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%d:%02d %s", h12, minute, hour < 12 ? "AM" : "PM");
    }

    public static class Builder {
        private final OnTimeSelectedListener listener;
        private final ArrayList<String> minuteOptions;
        private String positiveText = "OK";
        private String negativeText = "Cancel";
        private int minHour = 0;
        private int maxHour = 24;

        public Builder(Context context, OnTimeSelectedListener listener, ArrayList<String> minuteOptions) {
            this.listener = listener;
            this.minuteOptions = minuteOptions;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setMinHour(int hour) {
            minHour = hour;
            return this;
        }

        public Builder setMaxHour(int hour) {
            maxHour = hour;
            return this;
        }

        /**
         * hourSlots: one-hour slots instead of plain hours; showMinutes: adds the minute wheel;
         * use24Hours: 24-hour labels. minHour and maxHour bound the hours offered; an empty range
         * (maxHour not after minHour) falls back to the builder's setMinHour/setMaxHour.
         */
        public TimePickerSheet build(String title, boolean hourSlots, boolean showMinutes, boolean use24Hours,
                                     int minHour, int maxHour) {
            boolean empty = maxHour <= minHour;
            return new TimePickerSheet(this, title, hourSlots, showMinutes, use24Hours,
                    empty ? this.minHour : minHour, empty ? this.maxHour : maxHour);
        }
    }
}
