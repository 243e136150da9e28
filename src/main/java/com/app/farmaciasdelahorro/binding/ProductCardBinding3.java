/*
 * Binds a product card of three ConstraintLayouts, three images, one RecyclerView and six text
 * views, thirteen fields in all. Each field is final and set by the protected constructor right
 * after ViewDataBinding is set up. There is no data variable or setter, so filling the views with
 * content and attaching an adapter is done by whoever holds the binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductCardBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout cardContainer;

    /**
     * Images are numbered by declaration, but the constructor takes them interleaved with
     * infoLayout: imageOne, imageTwo, infoLayout, imageThree. Follow the parameter list, not the
     * numbers, when passing them.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final AppCompatImageView imageThree;

    /**
     * No adapter or layout manager is set here; without both, RecyclerView draws no items.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    /**
     * Thirteen views follow the three ViewDataBinding arguments; the six text views sit side by
     * side with one type, so the compiler cannot catch them being swapped.
     */
    protected ProductCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout cardLayout, ConstraintLayout cardContainer,
                                  AppCompatImageView imageOne, AppCompatImageView imageTwo,
                                  ConstraintLayout infoLayout, AppCompatImageView imageThree,
                                  RecyclerView itemList, AppCompatTextView textOne,
                                  AppCompatTextView textTwo, AppCompatTextView textThree,
                                  AppCompatTextView textFour, AppCompatTextView textFive,
                                  AppCompatTextView textSix) {
        // Must stay first, as Java requires; every assignment below depends on nothing but its own
        // parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.cardContainer = cardContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.infoLayout = infoLayout;
        this.imageThree = imageThree;
        this.itemList = itemList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
}
