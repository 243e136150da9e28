package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DividerLabelBinding extends ViewDataBinding {

    public final View view_top;

    public final androidx.appcompat.widget.AppCompatTextView tvStoreAddress;

    public final AppCompatImageView imgIcon;

    public final androidx.appcompat.widget.AppCompatTextView tvStoreName;

    /**
     * The image comes before the two texts here, unlike the field order. The first text becomes
     * tvStoreAddress and the second becomes tvStoreName.
     */
    protected DividerLabelBinding(Object bindingComponent, View view, int n, View view2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, view, n);
        this.view_top = view2;
        this.imgIcon = appCompatImageView;
        this.tvStoreAddress = appCompatTextView;
        this.tvStoreName = appCompatTextView2;
    }
}
