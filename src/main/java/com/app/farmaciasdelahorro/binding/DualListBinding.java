/*
 * Holds the views of a section with a banner area and a showcase area, which has two lists split
 * by a separator. A subclass passes the views to the protected constructor, which stores each one
 * in a public final field for callers to read.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBinding extends ViewDataBinding {

    public final ConstraintLayout clBannerHome;

    public final AppCompatImageView logoImage;

    public final AppCompatImageView bannerImage;

    public final ConstraintLayout clShowCaseHome;

    /**
     * firstList and secondList share the same type, so swapping them at the call site compiles but
     * feeds each list the other's adapter.
     */
    public final RecyclerView firstList;

    public final RecyclerView secondList;

    /**
     * This is a plain View, so only View methods such as setVisibility apply to it without a cast.
     */
    public final View separator;

    /**
     * The first three arguments go unchanged to ViewDataBinding. Every view is stored as passed
     * with no null check. The two AppCompatImageView parameters and the two ConstraintLayout
     * parameters can also be swapped without a compile error.
     */
    protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              androidx.constraintlayout.widget.ConstraintLayout clBannerHome,
                              androidx.appcompat.widget.AppCompatImageView logoImage,
                              androidx.appcompat.widget.AppCompatImageView bannerImage,
                              androidx.constraintlayout.widget.ConstraintLayout clShowCaseHome,
                              androidx.recyclerview.widget.RecyclerView firstList,
                              androidx.recyclerview.widget.RecyclerView secondList, android.view.View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBannerHome = clBannerHome;
        this.logoImage = logoImage;
        this.bannerImage = bannerImage;
        this.clShowCaseHome = clShowCaseHome;
        this.firstList = firstList;
        this.secondList = secondList;
        this.separator = separator;
    }

}
