package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {

    public final ConstraintLayout addressConstraint;

    public final androidx.appcompat.widget.AppCompatImageView imgEdit;

    public final androidx.appcompat.widget.AppCompatImageView imgLocation;

    public final AppCompatImageView imgMobile;

    public final androidx.appcompat.widget.AppCompatImageView txtDispensaryAddress;

    public final androidx.appcompat.widget.AppCompatTextView txtDisName;

    /**
     * The four image views bind in order to imgEdit, imgLocation, imgMobile and
     * txtDispensaryAddress, and the single text view goes to txtDisName. Position, not type,
     * decides this mapping.
     */
    protected ImageRowBinding(Object bindingComponent, View view, int n, ConstraintLayout constraintLayout, androidx.appcompat.widget.AppCompatImageView appCompatImageView, androidx.appcompat.widget.AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, androidx.appcompat.widget.AppCompatImageView appCompatImageView4, androidx.appcompat.widget.AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, n);
        this.addressConstraint = constraintLayout;
        this.imgEdit = appCompatImageView;
        this.imgLocation = appCompatImageView2;
        this.imgMobile = appCompatImageView3;
        this.txtDispensaryAddress = appCompatImageView4;
        this.txtDisName = appCompatTextView;
    }
}
