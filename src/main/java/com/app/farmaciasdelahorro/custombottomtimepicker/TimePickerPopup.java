package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A bottom sheet for choosing a time of day on three wheels (hour 1-12, minute, AM/PM), starting
 * at a given "h:mm AM" time. Save reports the hour of day (0-23), the minute and "AM" or "PM".
 */
public class TimePickerPopup extends WheelSheet {

    /** Told the chosen time when save is pressed; view is the sheet's content. */
    public interface OnTimePickedListener {
        void onTimePicked(int hourOfDay, Integer minute, String period, View view);
    }

    private final Builder builder;
    private final String title;

    private TimePickerPopup(Builder builder, String title) {
        super(builder);
        this.builder = builder;
        this.title = title;
    }

    public void show(FragmentActivity activity) {
        Context context = activity;
        LinearLayout root = column(context, title);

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
        root.addView(row(context, hourWheel, minuteWheel, periodWheel));

        show(activity, root, () -> {
            int hour12 = hourWheel.getSelectedItem() + 1;
            String period = periods.get(periodWheel.getSelectedItem());
            int hourOfDay = hour12 % 12 + (period.equals("PM") ? 12 : 0);
            builder.listener.onTimePicked(hourOfDay, minuteWheel.getSelectedItem(), period, root);
        });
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

    public static class Builder extends WheelSheet.Builder<Builder> {
        private final OnTimePickedListener listener;
        private final String initialTime;

        public Builder(Context context, OnTimePickedListener listener, String initialTime) {
            this.listener = listener;
            this.initialTime = initialTime;
        }

        public TimePickerPopup buildWithTitle(String title) {
            return new TimePickerPopup(this, title);
        }
    }
}
