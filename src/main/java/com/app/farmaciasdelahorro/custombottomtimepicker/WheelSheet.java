package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * What the wheel sheets (TimePickerPopup, DurationPicker, IntervalPicker) share: their builders'
 * button texts and text sizes, and a bottom sheet of wheels above cancel and save.
 */
abstract class WheelSheet {

    private final Builder<?> builder;
    private BottomSheetDialog dialog;

    WheelSheet(Builder<?> builder) {
        this.builder = builder;
    }

    static int pad(Context context) {
        return (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    /** The sheet's padded column, with the title on top when there is one. */
    static LinearLayout column(Context context, String title) {
        int pad = pad(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        return root;
    }

    LoopView wheel(Context context, ArrayList<String> items, int position) {
        LoopView wheel = new LoopView(context);
        wheel.setTextSize(builder.wheelTextSize);
        wheel.setArrayList(items);
        wheel.setInitPosition(position);
        return wheel;
    }

    /** The wheels side by side, in columns of equal width. */
    static LinearLayout row(Context context, LoopView... wheels) {
        LinearLayout row = new LinearLayout(context);
        for (LoopView wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** Shows root with cancel (closes the sheet) and save (runs onSave) under it. */
    void show(FragmentActivity activity, LinearLayout root, Runnable onSave) {
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(activity, builder.negativeText);
        cancel.setOnClickListener(v -> dismiss());
        TextView save = button(activity, builder.positiveText);
        save.setOnClickListener(v -> onSave.run());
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

    private TextView button(Context context, String text) {
        int pad = pad(context);
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(builder.buttonTextSize);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {
        private String positiveText = "OK";
        private String negativeText = "Cancel";
        private int buttonTextSize = 16;
        private int wheelTextSize = 20;

        public B setPositiveText(String text) {
            positiveText = text;
            return (B) this;
        }

        public B setNegativeText(String text) {
            negativeText = text;
            return (B) this;
        }

        public B setButtonTextSize(int sp) {
            buttonTextSize = sp;
            return (B) this;
        }

        public B setWheelTextSize(int sp) {
            wheelTextSize = sp;
            return (B) this;
        }
    }
}
