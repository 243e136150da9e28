/*
 * Holds typed references to a header with two labels, a stores tab and a laboratories tab, a
 * further container and a divider. Each tab is a container plus two image views, one of them a
 * strip. The constructor only stores these views, so showing which tab is selected is left to the
 * code that holds the binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBinding extends ViewDataBinding {
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final ConstraintLayout clStoresTab;
    public final ConstraintLayout clLaboratoriesTab;
    public final ConstraintLayout layoutC;
    /**
     * The four images are passed in this order: both tab images first, then both strips, so stores
     * and laboratories alternate within each pair.
     */
    public final AppCompatImageView imgStoresTab;
    public final AppCompatImageView imgLaboratoriesTab;
    public final AppCompatImageView imgStoresTabStrip;
    public final AppCompatImageView imgLaboratoriesTabStrip;
    public final View divider;

    protected HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textLabel1, AppCompatTextView textLabel2, ConstraintLayout clStoresTab, ConstraintLayout clLaboratoriesTab, ConstraintLayout layoutC, AppCompatImageView imgStoresTab, AppCompatImageView imgLaboratoriesTab, AppCompatImageView imgStoresTabStrip, AppCompatImageView imgLaboratoriesTabStrip, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.clStoresTab = clStoresTab;
        this.clLaboratoriesTab = clLaboratoriesTab;
        this.layoutC = layoutC;
        this.imgStoresTab = imgStoresTab;
        this.imgLaboratoriesTab = imgLaboratoriesTab;
        this.imgStoresTabStrip = imgStoresTabStrip;
        this.imgLaboratoriesTabStrip = imgLaboratoriesTabStrip;
        this.divider = divider;
    }
}
