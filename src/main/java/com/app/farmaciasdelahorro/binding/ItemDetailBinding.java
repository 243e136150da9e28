/*
 * Holds an item row's line image, Lottie animation and title text as public final fields, along
 * with a Product reference whose setter a subclass has to provide.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.search.model.Product;

public abstract class ItemDetailBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView img_line_one;

    public final LottieAnimationView lottie_quantity;

    public final androidx.appcompat.widget.AppCompatTextView txt_first_title;

    /**
     * This class never assigns mItem, so it stays null unless a subclass sets it.
     */
    protected Product mItem;

    protected ItemDetailBinding(Object bindingComponent, View view, int n, androidx.appcompat.widget.AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, androidx.appcompat.widget.AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, n);
        this.img_line_one = appCompatImageView;
        this.lottie_quantity = lottieAnimationView;
        this.txt_first_title = appCompatTextView;
    }

    public abstract void setItem(Product item);
}
