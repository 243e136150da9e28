/*
 * Holds final references to a list layout's views: three ConstraintLayouts, a Guideline, a logo
 * image, a RecyclerView, five text views and a nested toolbar binding. The protected constructor
 * initialises ViewDataBinding and stores each argument once; the class has no other methods.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderListBinding2 extends ViewDataBinding {

    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Guideline is a ConstraintLayout helper that other views constrain against; it positions them
     * but draws nothing itself.
     */
    public final Guideline splitGuideline;
    public final AppCompatImageView logoImage;
    /**
     * toolbar is a GuidelineTextBinding, a nested binding object, so its views are reached through
     * it rather than through this class.
     */
    public final GuidelineTextBinding toolbar;
    public final RecyclerView itemsList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView footerText;

    /**
     * The three ConstraintLayouts lead and the five text views trail as same-typed runs. A swap
     * inside either run compiles and binds a field to the wrong view.
     */
    protected OrderListBinding2(Object boumDown,
                                View root,
                                int localFieldCount,
                                ConstraintLayout headerLayout,
                                ConstraintLayout contentLayout,
                                ConstraintLayout footerLayout,
                                Guideline splitGuideline,
                                AppCompatImageView logoImage,
                                GuidelineTextBinding toolbar,
                                RecyclerView itemsList,
                                AppCompatTextView titleText,
                                AppCompatTextView dateText,
                                AppCompatTextView statusText,
                                AppCompatTextView amountText,
                                AppCompatTextView footerText) {
        super(boumDown, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.splitGuideline = splitGuideline;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.footerText = footerText;
    }
}
