/*
 * Holds typed, final references to the views of a card layout: a CardView, header, body and footer
 * ConstraintLayouts, two icons, a RecyclerView and eight text labels. A concrete subclass finds
 * these views in the inflated hierarchy and passes them to the protected constructor, which stores
 * each one. Callers then reach views through fields instead of looking them up by id. Beyond that
 * storage the class adds nothing to ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutBody;
    public final ConstraintLayout layoutFooter;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    /**
     * No adapter or layout manager is set here; the caller must attach both before the list can
     * show any rows.
     */
    public final RecyclerView listItems;
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final AppCompatTextView textLabel3;
    public final AppCompatTextView textLabel4;
    public final AppCompatTextView textLabel5;
    public final AppCompatTextView textLabel6;
    public final AppCompatTextView textLabel7;
    public final AppCompatTextView textLabel8;

    /**
     * Each view argument is stored exactly as given, with no null check, so a subclass must pass
     * views in this field order. The first three arguments go unchanged to ViewDataBinding.
     */
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout layoutHeader, ConstraintLayout layoutBody, ConstraintLayout layoutFooter, AppCompatImageView iconLeft, AppCompatImageView iconRight, RecyclerView listItems, AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3, AppCompatTextView textLabel4, AppCompatTextView textLabel5, AppCompatTextView textLabel6, AppCompatTextView textLabel7, AppCompatTextView textLabel8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.listItems = listItems;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
    }
}
