package com.app.farmaciasdelahorro.binding;

import android.view.View;

/**
 * Base for a product list layout with one RecyclerView and fixed rows of images, texts and divider
 * views.
 */
public abstract class ProductListBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.internal.BaselineLayout baselineFirst;
    public final com.google.android.material.internal.BaselineLayout baselineSecond;
    public final androidx.appcompat.widget.AppCompatImageView imageFive;
    public final androidx.appcompat.widget.AppCompatImageView imageFour;
    /**
     * There are five images, seven texts and five views, so the counts differ and a text index
     * does not map to an image of the same number.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageOne;
    public final androidx.appcompat.widget.AppCompatImageView imageThree;
    public final androidx.appcompat.widget.AppCompatImageView imageTwo;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final androidx.appcompat.widget.AppCompatTextView textFive;
    public final androidx.appcompat.widget.AppCompatTextView textFour;
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    public final androidx.appcompat.widget.AppCompatTextView textSeven;
    public final androidx.appcompat.widget.AppCompatTextView textSix;
    public final androidx.appcompat.widget.AppCompatTextView textThree;
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    public final android.view.View viewFive;
    public final android.view.View viewFour;
    public final android.view.View viewOne;
    public final android.view.View viewThree;
    public final android.view.View viewTwo;
    /**
     * Parameters go by type group: baselines, images one to five, the list, texts one to seven,
     * views one to five. Subclasses pass them by position.
     */
    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.internal.BaselineLayout baselineFirst
        , com.google.android.material.internal.BaselineLayout baselineSecond
        , androidx.appcompat.widget.AppCompatImageView imageOne
        , androidx.appcompat.widget.AppCompatImageView imageTwo
        , androidx.appcompat.widget.AppCompatImageView imageThree
        , androidx.appcompat.widget.AppCompatImageView imageFour
        , androidx.appcompat.widget.AppCompatImageView imageFive
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , androidx.appcompat.widget.AppCompatTextView textOne
        , androidx.appcompat.widget.AppCompatTextView textTwo
        , androidx.appcompat.widget.AppCompatTextView textThree
        , androidx.appcompat.widget.AppCompatTextView textFour
        , androidx.appcompat.widget.AppCompatTextView textFive
        , androidx.appcompat.widget.AppCompatTextView textSix
        , androidx.appcompat.widget.AppCompatTextView textSeven
        , android.view.View viewOne
        , android.view.View viewTwo
        , android.view.View viewThree
        , android.view.View viewFour
        , android.view.View viewFive
    ) {
        // Within each group all views share a type, so reordering these parameters compiles and
        // silently swaps views. Baselines, images, texts and views must keep their numbered order.
        super(_bindingComponent, _root, _localFieldCount);
        this.baselineFirst = baselineFirst;
        this.baselineSecond = baselineSecond;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.recyclerList = recyclerList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
    }
}
