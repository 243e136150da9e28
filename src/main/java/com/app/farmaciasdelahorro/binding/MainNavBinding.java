/*
 * Holds the views of a main navigation screen: a logo, a BottomNavigationView, a FrameLayout
 * container and a badge text. It also holds two nested bindings, toolbarView and cartBadge, whose
 * own fields expose their views. The constructor stores all six as final fields.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBinding extends ViewDataBinding {
    public final InfoRowBinding toolbarView;
    public final AppCompatImageView iconLogo;
    public final BottomNavigationView bottomNav;
    public final MultiFieldFormBinding cartBadge;
    /**
     * Only the container view is stored; whatever is placed inside it is managed outside this
     * binding.
     */
    public final FrameLayout frameContainer;
    public final AppCompatTextView textBadge;

    protected MainNavBinding(Object _bindingComponent, View _root, int _localFieldCount, InfoRowBinding toolbarView, AppCompatImageView iconLogo, BottomNavigationView bottomNav, MultiFieldFormBinding cartBadge, FrameLayout frameContainer, AppCompatTextView textBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarView = toolbarView;
        this.iconLogo = iconLogo;
        this.bottomNav = bottomNav;
        this.cartBadge = cartBadge;
        this.frameContainer = frameContainer;
        this.textBadge = textBadge;
    }
}
