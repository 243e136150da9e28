/*
 * Holds a header row with back and clear buttons, a title, a summary and a result list, plus a
 * protected LoyaltyOffer slot. The views are final and set once. The model slot is left for
 * subclasses.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.loyalty.model.LoyaltyOffer;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final RecyclerView resultList;

    public final AppCompatImageView clearButton;

    public final AppCompatTextView headerTitle;

    public final AppCompatTextView headerSummary;

    /**
     * The constructor does not assign this field and this class has no setter for it. It stays
     * null until a subclass writes it, so any code that reads it must expect null.
     */
    protected LoyaltyOffer viewModel;

    /**
     * Stores the five views as given, with no null check. headerTitle and headerSummary share a
     * type, so swapping them compiles.
     */
    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                androidx.appcompat.widget.AppCompatImageView backButton,
                                androidx.recyclerview.widget.RecyclerView resultList,
                                androidx.appcompat.widget.AppCompatImageView clearButton,
                                androidx.appcompat.widget.AppCompatTextView headerTitle,
                                androidx.appcompat.widget.AppCompatTextView headerSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.resultList = resultList;
        this.clearButton = clearButton;
        this.headerTitle = headerTitle;
        this.headerSummary = headerSummary;
    }

}
