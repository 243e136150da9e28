package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the search screen: the query field, sort spinner, result and suggestion
 * lists, and an empty-state block.
 */
public abstract class SearchFilterBinding extends ViewDataBinding {

    public final View viewUniversalSearchBg;

    public final ConstraintLayout clTitle;

    public final ConstraintLayout clUniversalSearchSuggestedProducts;

    public final ConstraintLayout clUniversalSearchSortProductsByContainer;

    public final ConstraintLayout clUniversalSearchProducts;

    public final AppCompatImageView ivUniversalSearchClose;

    public final AppCompatImageView ivSearchIcon;

    public final ConstraintLayout clUniversalSearchProductEmpty;

    /**
     * This is the binding of a nested layout, not a plain view; use its fields to reach the inner
     * views.
     */
    public final CardAnimationBinding adsView;

    /**
     * Results and suggestions share the RecyclerView type. Keep their argument order, because a
     * swap still compiles.
     */
    public final RecyclerView rvUniversalSearchProducts;

    public final RecyclerView rvUniversalSearchSuggested;

    /**
     * The spinner that chooses the sort order; its selection is read from this view, not from any
     * field here.
     */
    public final Spinner spSortProducts;

    /**
     * This is a TextInputLayout wrapper, not the text field itself; the typed text lives in its
     * inner edit text.
     */
    public final TextInputLayout txSearchProducts;

    public final View viewUniversalSearchTitleBottom;

    public final AppCompatTextView txtUniversalSearchTitle;

    public final AppCompatTextView txtUniversalSearchSubtitle;

    public final AppCompatTextView txtUniversalSearchSortBy;

    public final AppCompatTextView txtUniversalSearchSuggestedProducts;

    public final AppCompatTextView txtUniversalSearchCountItems;

    public final AppCompatTextView txtUniversalSearchEmpty;

    public final AppCompatTextView txtUniversalSearchEmptyOptions;

    public final AppCompatTextView txtUniversalSearchMoreOptions;

    /**
     * Twenty-two views are passed by position. Eight AppCompatTextViews in a row make a misordered
     * call easy to miss, because it still compiles.
     */
    protected SearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  android.view.View viewUniversalSearchBg,
                                  androidx.constraintlayout.widget.ConstraintLayout clTitle,
                                  androidx.constraintlayout.widget.ConstraintLayout clUniversalSearchSuggestedProducts,
                                  androidx.constraintlayout.widget.ConstraintLayout clUniversalSearchSortProductsByContainer,
                                  androidx.constraintlayout.widget.ConstraintLayout clUniversalSearchProducts,
                                  androidx.appcompat.widget.AppCompatImageView ivUniversalSearchClose,
                                  androidx.appcompat.widget.AppCompatImageView ivSearchIcon,
                                  androidx.constraintlayout.widget.ConstraintLayout clUniversalSearchProductEmpty,
                                  com.app.farmaciasdelahorro.binding.CardAnimationBinding adsView,
                                  androidx.recyclerview.widget.RecyclerView rvUniversalSearchProducts,
                                  androidx.recyclerview.widget.RecyclerView rvUniversalSearchSuggested,
                                  android.widget.Spinner spSortProducts,
                                  com.google.android.material.textfield.TextInputLayout txSearchProducts, android.view.View viewUniversalSearchTitleBottom,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchTitle,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchSubtitle,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchSortBy,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchSuggestedProducts,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchCountItems,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchEmpty,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchEmptyOptions,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchMoreOptions)
    {
        // The base class must receive the root and the number of observed fields before any view
        // reference is stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewUniversalSearchBg = viewUniversalSearchBg;
        this.clTitle = clTitle;
        this.clUniversalSearchSuggestedProducts = clUniversalSearchSuggestedProducts;
        this.clUniversalSearchSortProductsByContainer = clUniversalSearchSortProductsByContainer;
        this.clUniversalSearchProducts = clUniversalSearchProducts;
        this.ivUniversalSearchClose = ivUniversalSearchClose;
        this.ivSearchIcon = ivSearchIcon;
        this.clUniversalSearchProductEmpty = clUniversalSearchProductEmpty;
        this.adsView = adsView;
        this.rvUniversalSearchProducts = rvUniversalSearchProducts;
        this.rvUniversalSearchSuggested = rvUniversalSearchSuggested;
        this.spSortProducts = spSortProducts;
        this.txSearchProducts = txSearchProducts;
        this.viewUniversalSearchTitleBottom = viewUniversalSearchTitleBottom;
        this.txtUniversalSearchTitle = txtUniversalSearchTitle;
        this.txtUniversalSearchSubtitle = txtUniversalSearchSubtitle;
        this.txtUniversalSearchSortBy = txtUniversalSearchSortBy;
        this.txtUniversalSearchSuggestedProducts = txtUniversalSearchSuggestedProducts;
        this.txtUniversalSearchCountItems = txtUniversalSearchCountItems;
        this.txtUniversalSearchEmpty = txtUniversalSearchEmpty;
        this.txtUniversalSearchEmptyOptions = txtUniversalSearchEmptyOptions;
        this.txtUniversalSearchMoreOptions = txtUniversalSearchMoreOptions;
    }

}
