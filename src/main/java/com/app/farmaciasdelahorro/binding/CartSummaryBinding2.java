/*
 * Keeps typed references to one screen's views so callers can reach them without looking them up.
 * The abstract class only stores what its protected constructor receives. A concrete subclass
 * finds the views, passes them up in parameter order and does any binding. Callers read the public
 * final fields directly, and none of them is reassigned after construction.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the antigen booking summary views (fragment_antigen_booking_summary,
 * bound by OrderDetailsBinding3) so callers skip view lookups. Every field is
 * final and set once in the constructor; this class stores the views and never changes them.
 */
public abstract class CartSummaryBinding2 extends ViewDataBinding {

    /**
     * This field and viewLoading are typed as plain View, so without a cast only View methods such
     * as setVisibility are available on them.
     */
    public final View viewProductEmptyState;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout summaryLayout;

    public final ConstraintLayout clTotals;

    /**
     * This is the only field that is not a View. It holds a CardAnimationBinding for a nested
     * layout, so the banner's own views are reached through that binding's fields.
     */
    public final CardAnimationBinding bannerSection;

    public final RecyclerView itemsList;

    public final View viewLoading;

    public final AppCompatTextView titleText;

    public final AppCompatTextView discountText;

    public final AppCompatTextView actionText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView deliveryText;

    public final AppCompatTextView footerText;

    public final AppCompatTextView txtEmptyState;

    public final AppCompatTextView txtEmptySubState;

    /**
     * The first three parameters go unchanged to ViewDataBinding, where _localFieldCount sizes its
     * table of observed local fields. Each view is stored as given with no null check, so a null
     * argument leaves that field null. Eleven parameters share AppCompatTextView and four share
     * ConstraintLayout, so passing two of them in swapped order compiles but wires each field to
     * the wrong view. Adding a field means adding both a parameter and an assignment, because the
     * compiler requires every final field to be set exactly once.
     */
    protected CartSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  android.view.View viewProductEmptyState,
                                  androidx.constraintlayout.widget.ConstraintLayout headerLayout,
                                  androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                  androidx.constraintlayout.widget.ConstraintLayout summaryLayout,
                                  androidx.constraintlayout.widget.ConstraintLayout clTotals,
                                  com.app.farmaciasdelahorro.binding.CardAnimationBinding bannerSection,
                                  androidx.recyclerview.widget.RecyclerView itemsList, android.view.View viewLoading,
                                  androidx.appcompat.widget.AppCompatTextView titleText,
                                  androidx.appcompat.widget.AppCompatTextView discountText,
                                  androidx.appcompat.widget.AppCompatTextView actionText,
                                  androidx.appcompat.widget.AppCompatTextView priceText,
                                  androidx.appcompat.widget.AppCompatTextView subtitleText,
                                  androidx.appcompat.widget.AppCompatTextView deliveryText,
                                  androidx.appcompat.widget.AppCompatTextView footerText,
                                  androidx.appcompat.widget.AppCompatTextView txtEmptyState,
                                  androidx.appcompat.widget.AppCompatTextView txtEmptySubState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewProductEmptyState = viewProductEmptyState;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.summaryLayout = summaryLayout;
        this.clTotals = clTotals;
        this.bannerSection = bannerSection;
        this.itemsList = itemsList;
        this.viewLoading = viewLoading;
        this.titleText = titleText;
        this.discountText = discountText;
        this.actionText = actionText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.deliveryText = deliveryText;
        this.footerText = footerText;
        this.txtEmptyState = txtEmptyState;
        this.txtEmptySubState = txtEmptySubState;
    }

}
