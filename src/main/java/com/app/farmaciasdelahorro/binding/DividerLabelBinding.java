package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DividerLabelBinding extends ViewDataBinding {

    public final View view_top;

    public final androidx.appcompat.widget.AppCompatTextView title;

    public final AppCompatImageView imgIcon;

    public final androidx.appcompat.widget.AppCompatTextView txtNotification;

    /**
     * The image comes before the two texts here, unlike the field order. The first text becomes
     * title and the second becomes txtNotification.
     */
    protected DividerLabelBinding(Object bindingComponent, View view, int n, View view2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, view, n);
        this.view_top = view2;
        this.imgIcon = appCompatImageView;
        this.title = appCompatTextView;
        this.txtNotification = appCompatTextView2;
    }
}
