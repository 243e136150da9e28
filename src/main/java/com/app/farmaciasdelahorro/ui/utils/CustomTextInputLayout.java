/*
 * Extends TextInputLayout so that each setError call also installs a focus listener that clears
 * and disables the error when the field loses focus while holding text, and re-enables error
 * display in every other case.
 */
package com.app.farmaciasdelahorro.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onEditFocusChanged(EditText editText, CustomTextInputLayout layout, View view, boolean hasFocus) {
        if (!hasFocus && !editText.getText().toString().isEmpty()) {
            // layout is this instance, so this re-enters the overridden setError and reinstalls
            // the same listener.
            layout.setError(null);
            setErrorEnabled(false);
        }
        else {
            setErrorEnabled(true);
        }
    }

    @Override
    public void setError(CharSequence error){
        super.setError(error);

        final EditText editText = super.getEditText();

        if(editText != null) {
            final CustomTextInputLayout layout = this;

            // Replaces any focus listener already set on the edit text.
            editText.setOnFocusChangeListener(
                    (v, hasFocus) -> onEditFocusChanged(editText, layout, v, hasFocus)
            );
        }

    }

}
