package com.pelraro.uiutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout whose touches its parents may not take over, so a list inside a bottom sheet scrolls
 * instead of dragging the sheet.
 */
public class DisallowInterceptView extends ConstraintLayout {

    public DisallowInterceptView(final Context context) {
        super(context);
    }

    public DisallowInterceptView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
