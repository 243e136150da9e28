package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two lists, one for banners and one for showcase items, together with their containers.
 */
public abstract class DualListBinding extends ViewDataBinding {

    public final ConstraintLayout clBannerHome;

    public final AppCompatImageView ivLogoHome;

    public final AppCompatImageView ivBannerHome;

    public final ConstraintLayout clShowCaseHome;

    /**
     * rvBanner and rvShowCase share the same type, so swapping them at the call site compiles but
     * feeds each list the other's adapter.
     */
    public final RecyclerView rvBanner;

    public final RecyclerView rvShowCase;

    public final View separator;

    /**
     * Arguments are positional and must follow this order.
     */
    protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              androidx.constraintlayout.widget.ConstraintLayout clBannerHome,
                              androidx.appcompat.widget.AppCompatImageView ivLogoHome,
                              androidx.appcompat.widget.AppCompatImageView ivBannerHome,
                              androidx.constraintlayout.widget.ConstraintLayout clShowCaseHome,
                              androidx.recyclerview.widget.RecyclerView rvBanner,
                              androidx.recyclerview.widget.RecyclerView rvShowCase, android.view.View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBannerHome = clBannerHome;
        this.ivLogoHome = ivLogoHome;
        this.ivBannerHome = ivBannerHome;
        this.clShowCaseHome = clShowCaseHome;
        this.rvBanner = rvBanner;
        this.rvShowCase = rvShowCase;
        this.separator = separator;
    }

}
