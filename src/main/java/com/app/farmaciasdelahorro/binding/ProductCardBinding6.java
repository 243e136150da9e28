/*
 * Holds final references to seventeen views of a card layout: four ConstraintLayouts, four image
 * views, four text views and five plain View dividers. The protected constructor initialises
 * ViewDataBinding, then stores each argument once in the field of the same name.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding6 extends ViewDataBinding {

    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    /**
     * iconOne to iconFour are named only by their order, so their argument order is all that ties
     * each one to a view.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    /**
     * The dividers are typed as plain View, so the layout may use any view class for them.
     * dividerOne sits between the icons and the labels, while the other four trail at the end.
     */
    public final View dividerOne;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;

    /**
     * Parameters come in same-typed runs of four layouts, four icons, four texts and four trailing
     * dividers. A swap within a run compiles, so the order the subclass passes must match this
     * list exactly.
     */
    protected ProductCardBinding6(Object boumDown,
                                  View root,
                                  int localFieldCount,
                                  ConstraintLayout topLayout,
                                  ConstraintLayout middleLayout,
                                  ConstraintLayout bottomLayout,
                                  ConstraintLayout footerLayout,
                                  AppCompatImageView iconOne,
                                  AppCompatImageView iconTwo,
                                  AppCompatImageView iconThree,
                                  AppCompatImageView iconFour,
                                  View dividerOne,
                                  AppCompatTextView labelOne,
                                  AppCompatTextView labelTwo,
                                  AppCompatTextView valueOne,
                                  AppCompatTextView valueTwo,
                                  View dividerTwo,
                                  View dividerThree,
                                  View dividerFour,
                                  View dividerFive) {
        // The superclass is set up first, and each final field below can be written only here.
        super(boumDown, root, localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.dividerOne = dividerOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }
}
