package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * Base for the address form binding. It holds each view of the layout once, as final fields set
 * only in the constructor.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView textView1;
    public final CheckBox checkBox;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final CustomEditText editText1;
    public final androidx.appcompat.widget.AppCompatTextView textView2;
    public final CustomEditText editText2;
    public final CustomEditText editText3;
    public final CustomEditText editText4;
    public final CustomEditText editText5;
    public final CustomEditText editText6;
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    public final androidx.appcompat.widget.AppCompatImageView imageView3;
    /**
     * includedHeader is the nested binding of an included layout, not a view. Its own views are
     * reached through it.
     */
    public final TextPairBinding includedHeader;
    public final android.view.View divider;
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final androidx.appcompat.widget.AppCompatTextView textView3;
    public final androidx.appcompat.widget.AppCompatTextView textView4;
    public final TextInputLayout inputLayout4;
    public final androidx.appcompat.widget.AppCompatTextView textView5;
    public final TextInputLayout inputLayout5;
    public final androidx.appcompat.widget.AppCompatTextView textView6;
    public final androidx.appcompat.widget.AppCompatTextView textView7;
    public final androidx.appcompat.widget.AppCompatTextView textView8;
    public final androidx.appcompat.widget.AppCompatTextView textView9;
    public final androidx.appcompat.widget.AppCompatTextView textView10;
    public final androidx.appcompat.widget.AppCompatTextView textView11;
    public final androidx.appcompat.widget.AppCompatTextView textView12;
    public final androidx.appcompat.widget.AppCompatTextView textView13;
    public final TextInputLayout inputLayout6;
    public final androidx.appcompat.widget.AppCompatTextView textView14;
    /**
     * Subclasses must pass views in exactly this parameter order. Many neighbours share a type
     * (editText1 to editText6, and the AppCompatTextView runs), so a swapped argument still
     * compiles but binds the wrong view.
     */
    protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView1
        , CheckBox checkBox
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , CustomEditText editText1
        , androidx.appcompat.widget.AppCompatTextView textView2
        , CustomEditText editText2
        , CustomEditText editText3
        , CustomEditText editText4
        , CustomEditText editText5
        , CustomEditText editText6
        , androidx.appcompat.widget.AppCompatImageView imageView1
        , androidx.appcompat.widget.AppCompatImageView imageView2
        , androidx.appcompat.widget.AppCompatImageView imageView3
        , TextPairBinding includedHeader
        , android.view.View divider
        , TextInputLayout inputLayout1
        , TextInputLayout inputLayout2
        , TextInputLayout inputLayout3
        , androidx.appcompat.widget.AppCompatTextView textView3
        , androidx.appcompat.widget.AppCompatTextView textView4
        , TextInputLayout inputLayout4
        , androidx.appcompat.widget.AppCompatTextView textView5
        , TextInputLayout inputLayout5
        , androidx.appcompat.widget.AppCompatTextView textView6
        , androidx.appcompat.widget.AppCompatTextView textView7
        , androidx.appcompat.widget.AppCompatTextView textView8
        , androidx.appcompat.widget.AppCompatTextView textView9
        , androidx.appcompat.widget.AppCompatTextView textView10
        , androidx.appcompat.widget.AppCompatTextView textView11
        , androidx.appcompat.widget.AppCompatTextView textView12
        , androidx.appcompat.widget.AppCompatTextView textView13
        , TextInputLayout inputLayout6
        , androidx.appcompat.widget.AppCompatTextView textView14
    ) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order is free, since every field is final and set exactly once.
        this.textView1 = textView1;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.editText1 = editText1;
        this.textView2 = textView2;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.includedHeader = includedHeader;
        this.divider = divider;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.inputLayout4 = inputLayout4;
        this.textView5 = textView5;
        this.inputLayout5 = inputLayout5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.inputLayout6 = inputLayout6;
        this.textView14 = textView14;
    }
}
