/*
 * Exposes the views of a search row as public final fields: a ConstraintLayout, four image views
 * and a text view stored as searchBar. Subclasses pass the views to the protected constructor,
 * which forwards the component, root and local field count to ViewDataBinding and then stores each
 * view unchanged.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {

    public final ConstraintLayout searchLayout;

    public final androidx.appcompat.widget.AppCompatImageView barcodeButton;

    public final androidx.appcompat.widget.AppCompatImageView mapListButton;

    public final AppCompatImageView voiceSearchButton;

    public final androidx.appcompat.widget.AppCompatImageView searchIcon;

    public final androidx.appcompat.widget.AppCompatTextView searchBar;

    /**
     * The four image views bind in order to barcodeButton, mapListButton, voiceSearchButton and
     * searchIcon, and the single text view goes to searchBar. Position, not type,
     * decides this mapping.
     */
    protected ImageRowBinding(Object bindingComponent, View view, int n, ConstraintLayout constraintLayout, androidx.appcompat.widget.AppCompatImageView appCompatImageView, androidx.appcompat.widget.AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, androidx.appcompat.widget.AppCompatImageView appCompatImageView4, androidx.appcompat.widget.AppCompatTextView appCompatTextView) {
        // super must be called first. Because the fields are final, this constructor body is the
        // only place they can be assigned.
        super(bindingComponent, view, n);
        this.searchLayout = constraintLayout;
        this.barcodeButton = appCompatImageView;
        this.mapListButton = appCompatImageView2;
        this.voiceSearchButton = appCompatImageView3;
        this.searchIcon = appCompatImageView4;
        this.searchBar = appCompatTextView;
    }
}
