package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike the other bindings here, the two labels come before the layouts in both the fields and
 * the constructor. Keep that order when passing views positionally.
 */
public abstract class HeaderCardBinding extends ViewDataBinding {
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final ConstraintLayout layoutA;
    public final ConstraintLayout layoutB;
    public final ConstraintLayout layoutC;
    public final AppCompatImageView iconImage1;
    public final AppCompatImageView iconImage2;
    public final AppCompatImageView iconImage3;
    public final AppCompatImageView iconImage4;
    public final View divider;

    protected HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textLabel1, AppCompatTextView textLabel2, ConstraintLayout layoutA, ConstraintLayout layoutB, ConstraintLayout layoutC, AppCompatImageView iconImage1, AppCompatImageView iconImage2, AppCompatImageView iconImage3, AppCompatImageView iconImage4, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.divider = divider;
    }
}
