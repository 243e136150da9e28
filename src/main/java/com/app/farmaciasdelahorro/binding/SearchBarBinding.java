/*
 * Holds typed references to a search block: a CustomEditText, its TextInputLayout, a search icon,
 * title, counter, helper and error texts, and a divider. The class is abstract and has no binding
 * logic. It takes the views through its protected constructor and keeps each in a public final
 * field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final CustomEditText searchInput;
    public final androidx.appcompat.widget.AppCompatTextView counterText;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView helperText;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    public final TextInputLayout searchLayout;
    /**
     * The four text views come in one same-typed run of title, counter, helper and error, so their
     * order is not type-checked; a subclass must keep it.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomEditText searchInput
        , androidx.appcompat.widget.AppCompatImageView searchIcon
        , TextInputLayout searchLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView counterText
        , androidx.appcompat.widget.AppCompatTextView helperText
        , androidx.appcompat.widget.AppCompatTextView errorText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.counterText = counterText;
        this.divider = divider;
        this.helperText = helperText;
        this.errorText = errorText;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
    }
}
