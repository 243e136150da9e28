package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import mx.com.fahorro2.R;

/**
 * A bottom sheet for choosing how long a treatment lasts on two wheels: a count (1-31) and a unit
 * (the app's day, weeks and months words), starting at a given "<count> <unit>" text. Save reports
 * the count, the unit's position, the unit and the "<count> <unit>" label.
 */
public class DurationPicker {

    /** Told the chosen duration when save is pressed. */
    public interface OnDurationPickedListener {
        void onDurationPicked(int duration, int unitIndex, String unit, String label);
    }

    private static final int MAX_COUNT = 31;

    private final Builder builder;
    private BottomSheetDialog dialog;

    private DurationPicker(Builder builder) {
        this.builder = builder;
    }

    public void show(FragmentActivity activity) {
        Context context = activity;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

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
        LinearLayout wheels = new LinearLayout(context);
        for (LoopView wheel : new LoopView[]{countWheel, unitWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, builder.negativeText, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView save = button(context, builder.positiveText, pad);
        save.setOnClickListener(v -> {
            int duration = countWheel.getSelectedItem() + 1;
            String chosenUnit = units.get(unitWheel.getSelectedItem());
            builder.listener.onDurationPicked(duration, unitWheel.getSelectedItem(), chosenUnit, duration + " " + chosenUnit);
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

    public static class Builder {
        private final OnDurationPickedListener listener;
        private final String initialDuration;
        private String positiveText = "OK";
        private String negativeText = "Cancel";
        private int buttonTextSize = 16;
        private int wheelTextSize = 20;

        public Builder(Context context, OnDurationPickedListener listener, String initialDuration) {
            this.listener = listener;
            this.initialDuration = initialDuration;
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

        public DurationPicker build() {
            return new DurationPicker(this);
        }
    }
}
