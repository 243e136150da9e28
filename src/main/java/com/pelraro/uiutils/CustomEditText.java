/*
 * An AppCompat edit text whose getBackground always reports a drawable looked up from the
 * transparent colour resource, whatever background is actually set. It is built only through the
 * context and attribute-set constructor.
 */
package com.pelraro.uiutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import mx.com.fahorro2.R;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(final Context context, final AttributeSet set) {
        super(context, set);
    }

    @Override
    public Drawable getBackground() {
        return ContextCompat.getDrawable(getContext(), R.color.transparent);
    }

}
