package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import mx.com.fahorro2.R;

/**
 * A bottom sheet for choosing how long a treatment lasts on two wheels: a count (1-31) and a unit
 * (the app's day, weeks and months words), starting at a given "<count> <unit>" text. Save reports
 * the count, the unit's position, the unit and the "<count> <unit>" label.
 */
public class DurationPicker extends WheelSheet {

    /** Told the chosen duration when save is pressed. */
    public interface OnDurationPickedListener {
        void onDurationPicked(int duration, int unitIndex, String unit, String label);
    }

    private static final int MAX_COUNT = 31;

    private final Builder builder;

    private DurationPicker(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public void show(FragmentActivity activity) {
        Context context = activity;
        LinearLayout root = column(context, null);

        ArrayList<String> counts = new ArrayList<>();
        for (int i = 1; i <= MAX_COUNT; i++) counts.add(String.valueOf(i));
        ArrayList<String> units = new ArrayList<>();
        units.add(context.getString(R.string.day));
        units.add(context.getString(R.string.weeks));
        units.add(context.getString(R.string.months));
        String[] start = builder.initialDuration == null ? new String[0] : builder.initialDuration.trim().split("\\s+");
        int count = 1;
        int unit = 0;
        try {
            count = Math.max(1, Math.min(MAX_COUNT, Integer.parseInt(start[0])));
            unit = Math.max(0, units.indexOf(start[1]));
        } catch (RuntimeException ignored) {
            // not "<count> <unit>": 1 and the first unit
        }
        LoopView countWheel = wheel(context, counts, count - 1);
        LoopView unitWheel = wheel(context, units, unit);
        root.addView(row(context, countWheel, unitWheel));

        show(activity, root, () -> {
            int duration = countWheel.getSelectedItem() + 1;
            String chosenUnit = units.get(unitWheel.getSelectedItem());
            builder.listener.onDurationPicked(duration, unitWheel.getSelectedItem(), chosenUnit, duration + " " + chosenUnit);
            dismiss();
        });
    }

    public static class Builder extends WheelSheet.Builder<Builder> {
        private final OnDurationPickedListener listener;
        private final String initialDuration;

        public Builder(Context context, OnDurationPickedListener listener, String initialDuration) {
            this.listener = listener;
            this.initialDuration = initialDuration;
        }

        public DurationPicker build() {
            return new DurationPicker(this);
        }
    }
}
