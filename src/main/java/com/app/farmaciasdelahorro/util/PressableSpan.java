package com.app.farmaciasdelahorro.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span that changes its text colour and background while pressed. The caller toggles
 * setPressed and must redraw for the change to show. Subclasses supply onClick.
 */
public abstract class PressableSpan extends ClickableSpan {

    private boolean mIsPressed;
    private final int mNormalTextColor;
    private final int mPressedTextColor;
    private final int mPressedBackgroundColor;
    private final boolean mUnderline;

    protected PressableSpan(int mNormalTextColor,
                            int mPressedTextColor,
                            int mPressedBackgroundColor,
                            boolean underline) {
        this.mNormalTextColor = mNormalTextColor;
        this.mPressedTextColor = mPressedTextColor;
        this.mPressedBackgroundColor = mPressedBackgroundColor;
        this.mUnderline = underline;
    }

    public void setPressed(boolean isSelected) {
        mIsPressed = isSelected;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);

        // A background is set only when the pressed colour value is not zero. When it is
        // set, the span falls back to light grey while not pressed.
        if (mPressedBackgroundColor != 0) {
            ds.bgColor = mIsPressed ? mPressedBackgroundColor : 0xffeeeeee;
        }

        ds.setUnderlineText(mUnderline);
    }
}
