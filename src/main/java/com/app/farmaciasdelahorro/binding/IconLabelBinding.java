/*
 * Holds a label layout's top View, text label and image as public final fields. A subclass sets
 * them once through the protected constructor, after ViewDataBinding has received the component,
 * root and local field count.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final View view_top;

    public final androidx.appcompat.widget.AppCompatTextView label;

    public final androidx.appcompat.widget.AppCompatImageView img_image;

    protected IconLabelBinding(Object bindingComponent, View view, int n, View view2, androidx.appcompat.widget.AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, n);
        this.view_top = view2;
        this.label = appCompatTextView;
        this.img_image = appCompatImageView;
    }
}
