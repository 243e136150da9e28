/*
 * Holds final references to the app bar, toolbar, back button, logo and collapsing container of a
 * collapsing-toolbar layout. Concrete subclasses find these views and pass them up; the
 * constructor only stores them, so each binding keeps the same view objects for its lifetime.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class CollapsingToolbarBinding2 extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    protected CollapsingToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                        com.google.android.material.appbar.AppBarLayout appBar,
                                        androidx.appcompat.widget.AppCompatImageView backButton,
                                        androidx.appcompat.widget.AppCompatImageView logoImage,
                                        androidx.appcompat.widget.Toolbar toolbar,
                                        com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar) {
        // _localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
        super( _bindingComponent, _root, _localFieldCount );
        this.appBar = appBar;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }

}
