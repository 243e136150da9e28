package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * Base for the checkout form. It holds three inputs, each with an edit text, an image and a
 * layout, plus labels.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final CustomEditText editText1;
    public final CustomEditText editText2;
    public final CustomEditText editText3;
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    public final androidx.appcompat.widget.AppCompatImageView imageView3;
    public final android.view.View divider;
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final androidx.appcompat.widget.AppCompatTextView textView1;
    public final androidx.appcompat.widget.AppCompatTextView textView2;
    public final androidx.appcompat.widget.AppCompatTextView textView3;
    public final androidx.appcompat.widget.AppCompatTextView textView4;
    /**
     * Same-typed parameters sit in runs (editText1 to 3, imageView1 to 3, inputLayout1 to 3,
     * textView1 to 4). Order within a run is not type-checked, so subclasses must keep it.
     */
    protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , CustomEditText editText1
        , CustomEditText editText2
        , CustomEditText editText3
        , androidx.appcompat.widget.AppCompatImageView imageView1
        , androidx.appcompat.widget.AppCompatImageView imageView2
        , androidx.appcompat.widget.AppCompatImageView imageView3
        , android.view.View divider
        , TextInputLayout inputLayout1
        , TextInputLayout inputLayout2
        , TextInputLayout inputLayout3
        , androidx.appcompat.widget.AppCompatTextView textView1
        , androidx.appcompat.widget.AppCompatTextView textView2
        , androidx.appcompat.widget.AppCompatTextView textView3
        , androidx.appcompat.widget.AppCompatTextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.divider = divider;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
