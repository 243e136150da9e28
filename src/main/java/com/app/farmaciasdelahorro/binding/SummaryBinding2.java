/*
 * Binds a summary block of a divider, a ConstraintLayout, one icon and seven numbered text views.
 * The constructor sets up ViewDataBinding, then stores all ten views in final fields. There is no
 * data variable or setter, so the caller writes every text.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding2 extends ViewDataBinding {
    /**
     * Plain View, so any View subclass can be passed in as the divider.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final AppCompatImageView summaryIcon;

    /**
     * summaryOne to summarySeven are seven AppCompatTextView fields whose numbers match only their
     * constructor order.
     */
    @NonNull
    public final AppCompatTextView summaryOne;

    @NonNull
    public final AppCompatTextView summaryTwo;

    @NonNull
    public final AppCompatTextView summaryThree;

    @NonNull
    public final AppCompatTextView summaryFour;

    @NonNull
    public final AppCompatTextView summaryFive;

    @NonNull
    public final AppCompatTextView summarySix;

    @NonNull
    public final AppCompatTextView summarySeven;

    /**
     * The seven summary text views are consecutive parameters of one type, so a swap compiles;
     * pass them exactly in field order.
     */
    protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, View headerDivider,
                              ConstraintLayout summaryLayout, AppCompatImageView summaryIcon,
                              AppCompatTextView summaryOne, AppCompatTextView summaryTwo,
                              AppCompatTextView summaryThree, AppCompatTextView summaryFour,
                              AppCompatTextView summaryFive, AppCompatTextView summarySix,
                              AppCompatTextView summarySeven) {
        // Must run first, as Java requires, before the ten field copies below.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.summaryLayout = summaryLayout;
        this.summaryIcon = summaryIcon;
        this.summaryOne = summaryOne;
        this.summaryTwo = summaryTwo;
        this.summaryThree = summaryThree;
        this.summaryFour = summaryFour;
        this.summaryFive = summaryFive;
        this.summarySix = summarySix;
        this.summarySeven = summarySeven;
    }
}
