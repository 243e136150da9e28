/*
 * Stand-in for the tooltip of the androidSimpleTooltip library (io.github.douglasjunior), which no
 * Maven repository here serves. It keeps only the builder calls the app makes and shows the text
 * in a PopupWindow beside the anchor view (above it for Gravity.TOP, below it otherwise), closed
 * by a tap outside it. Arrows, animation and the dimmed overlay of the real library are left out.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final Builder builder;
    private PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    /** Shows the tooltip beside its anchor. */
    public void show() {
        TextView textView = new TextView(builder.context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        if (builder.maxWidth > 0) {
            textView.setMaxWidth((int) builder.maxWidth);
        }
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xE0303030));
        popupWindow.setOutsideTouchable(true);
        if (builder.anchorView == null) {
            return;
        }
        int yOffset = builder.gravity == Gravity.TOP ? -(builder.anchorView.getHeight() * 2) : 0;
        popupWindow.showAsDropDown(builder.anchorView, 0, yOffset);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence text = "";
        private View anchorView;
        private float maxWidth;
        private int gravity = Gravity.BOTTOM;
        private int textColor = 0xFFFFFFFF;
        private boolean animated;
        private boolean transparentOverlay = true;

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

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
