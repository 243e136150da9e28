/*
 * Abstract holder for a section layout: two ConstraintLayout containers, two image views, a
 * RecyclerView and five text views. It keeps no state beyond these references, which are set once
 * in the constructor and exposed as public final fields, and it performs no binding pass of its
 * own.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeSectionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final AppCompatImageView leadingImage;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final RecyclerView productRecycler;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView oldPriceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Each view argument is stored under the field of the same name, and the first three arguments
     * go to ViewDataBinding, which sizes its slots for watching observable fields from the local
     * field count. Parameters of the same type, such as the five text views, are matched by
     * position only.
     */
    protected HomeSectionBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout contentContainer, final ConstraintLayout headerContainer, final AppCompatImageView leadingImage, final AppCompatImageView trailingIcon, final RecyclerView productRecycler, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView priceText, final AppCompatTextView oldPriceText, final AppCompatTextView discountText, final AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
        this.leadingImage = leadingImage;
        this.trailingIcon = trailingIcon;
        this.productRecycler = productRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.actionText = actionText;
    }
}
