/*
 * Stand-in for the android-simple-tooltip library (io.github.douglasjunior.androidSimpleTooltip),
 * which is not served from Maven Central: a PopupWindow holding one TextView, shown next to its
 * anchor view on the side the gravity names, closed by a touch outside. It keeps only the builder
 * calls the app makes.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final Builder builder;
    private PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        int pad = Math.round(8 * builder.context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setBackgroundColor(Color.DKGRAY);
        if (builder.maxWidth > 0) text.setMaxWidth(Math.round(builder.maxWidth));
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.animated) popup.setAnimationStyle(android.R.style.Animation_Dialog);
        View anchor = builder.anchorView;
        if (anchor == null) return;
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int gravity = Gravity.getAbsoluteGravity(builder.gravity, anchor.getLayoutDirection());
        int x = 0, y = 0;
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            x = -text.getMeasuredWidth();
            y = -(anchor.getHeight() + text.getMeasuredHeight()) / 2;
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            x = anchor.getWidth();
            y = -(anchor.getHeight() + text.getMeasuredHeight()) / 2;
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            y = -(anchor.getHeight() + text.getMeasuredHeight());
        }
        popup.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private CharSequence text = "";
        private View anchorView;
        private float maxWidth;
        private int gravity = Gravity.BOTTOM;
        private int textColor = Color.WHITE;
        private boolean animated;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder maxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** The popup never dims the screen behind it, so the overlay is always transparent. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
