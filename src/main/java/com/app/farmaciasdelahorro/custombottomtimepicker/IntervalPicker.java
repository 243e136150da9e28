package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * A bottom sheet for choosing the hours between two doses on one wheel (1-24). Save reports the
 * interval in hours, then the same span as whole days, remaining hours and minutes (24 gives
 * 24, 1, 0, 0).
 */
public class IntervalPicker extends WheelSheet {

    /** Told the chosen interval when save is pressed. */
    public interface OnIntervalPickedListener {
        void onIntervalPicked(int intervalHours, int days, int hours, int minutes);
    }

    private static final int MAX_HOURS = 24;

    private final Builder builder;

    private IntervalPicker(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public void show(FragmentActivity activity) {
        LinearLayout root = column(activity, null);
        ArrayList<String> hours = new ArrayList<>();
        for (int h = 1; h <= MAX_HOURS; h++) hours.add(String.valueOf(h));
        LoopView hourWheel = wheel(activity, hours, 0);
        root.addView(hourWheel);
        show(activity, root, () -> {
            int interval = hourWheel.getSelectedItem() + 1;
            builder.listener.onIntervalPicked(interval, interval / 24, interval % 24, 0);
            dismiss();
        });
    }

    public static class Builder extends WheelSheet.Builder<Builder> {
        private final OnIntervalPickedListener listener;

        public Builder(Context context, OnIntervalPickedListener listener) {
            this.listener = listener;
        }

        public IntervalPicker build() {
            return new IntervalPicker(this);
        }
    }
}
