/*
 * Holds the views of a layout with a text input inside a TextInputLayout, a clear icon, six text
 * views and two dividers under a constraint container. The protected constructor hands the binding
 * component, root and local field count to ViewDataBinding and stores each view; clearing the
 * input or showing the error text is not done here.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchBarBinding3 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final TextInputEditText searchInput;

    /**
     * clearIcon is an image view, not a button; any click handling for it is attached by callers.
     */
    public final AppCompatImageView clearIcon;

    public final TextInputLayout inputLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView helperText;

    public final AppCompatTextView errorText;

    public final AppCompatTextView buttonText;

    public final AppCompatTextView linkText;

    public final View dividerTop;

    public final View dividerBottom;

    /**
     * dividerTop and dividerBottom are the last two parameters and share the View type, so their
     * order fixes which is which.
     */
    protected SearchBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextInputEditText searchInput, AppCompatImageView clearIcon,
        TextInputLayout inputLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
        AppCompatTextView helperText, AppCompatTextView errorText, AppCompatTextView buttonText,
        AppCompatTextView linkText, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
        this.errorText = errorText;
        this.buttonText = buttonText;
        this.linkText = linkText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
