/*
 * Holds the typed views of a screen with a search input, a sort spinner, two lists, several
 * container layouts, an empty block and a nested CardAnimationBinding. A subclass passes all
 * twenty-two views to the protected constructor, which keeps each one in a public final field. No
 * listener, adapter or text is set in this class. Wiring the spinner, lists and input is left to
 * whoever holds the binding.
 */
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
 * Holds the views of the lab appointment scheduling screen (fragment_schedule_lab_appointment):
 * the chosen test card, branch name and address, the appointments-count spinner, the date and
 * time slot lists, the hold countdown and an empty-state block.
 */
public abstract class SearchFilterBinding extends ViewDataBinding {

    /**
     * This field and viewUniversalSearchTitleBottom are plain View fields, so they offer only View
     * methods without a cast.
     */
    public final View viewUniversalSearchBg;

    public final ConstraintLayout clTitle;

    public final ConstraintLayout clUniversalSearchSuggestedProducts;

    public final ConstraintLayout sortLayout;

    public final ConstraintLayout clUniversalSearchProducts;

    public final AppCompatImageView ivUniversalSearchClose;

    public final AppCompatImageView searchIcon;

    public final ConstraintLayout emptyLayout;

    /**
     * A nested binding rather than a View. Its views are reached through CardAnimationBinding's
     * own fields.
     */
    public final CardAnimationBinding adView;

    public final RecyclerView resultsList;

    public final RecyclerView filtersList;

    /**
     * Holds only the Spinner. Its entries and selection listener must be attached by the code that
     * uses this binding.
     */
    public final Spinner sortSpinner;

    /**
     * TextInputLayout wraps its text field. The typed text is read through getEditText(), which
     * may return null when no EditText child is present.
     */
    public final TextInputLayout txSearchProducts;

    public final View viewUniversalSearchTitleBottom;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView txtUniversalSearchSortBy;

    public final AppCompatTextView txtUniversalSearchSuggestedProducts;

    public final AppCompatTextView countText;

    public final AppCompatTextView errorText;

    public final AppCompatTextView noSlotsText;

    public final AppCompatTextView resetText;

    /**
     * Views are stored as passed, with no null check. Five ConstraintLayout parameters, two
     * RecyclerView parameters and eight AppCompatTextView parameters share types, so reordering
     * arguments compiles and wires fields such as resultsList and filtersList to the wrong views.
     */
    protected SearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  android.view.View viewUniversalSearchBg,
                                  androidx.constraintlayout.widget.ConstraintLayout clTitle,
                                  androidx.constraintlayout.widget.ConstraintLayout clUniversalSearchSuggestedProducts,
                                  androidx.constraintlayout.widget.ConstraintLayout sortLayout,
                                  androidx.constraintlayout.widget.ConstraintLayout clUniversalSearchProducts,
                                  androidx.appcompat.widget.AppCompatImageView ivUniversalSearchClose,
                                  androidx.appcompat.widget.AppCompatImageView searchIcon,
                                  androidx.constraintlayout.widget.ConstraintLayout emptyLayout,
                                  com.app.farmaciasdelahorro.binding.CardAnimationBinding adView,
                                  androidx.recyclerview.widget.RecyclerView resultsList,
                                  androidx.recyclerview.widget.RecyclerView filtersList,
                                  android.widget.Spinner sortSpinner,
                                  com.google.android.material.textfield.TextInputLayout txSearchProducts, android.view.View viewUniversalSearchTitleBottom,
                                  androidx.appcompat.widget.AppCompatTextView titleText,
                                  androidx.appcompat.widget.AppCompatTextView subtitleText,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchSortBy,
                                  androidx.appcompat.widget.AppCompatTextView txtUniversalSearchSuggestedProducts,
                                  androidx.appcompat.widget.AppCompatTextView countText,
                                  androidx.appcompat.widget.AppCompatTextView errorText,
                                  androidx.appcompat.widget.AppCompatTextView noSlotsText,
                                  androidx.appcompat.widget.AppCompatTextView resetText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewUniversalSearchBg = viewUniversalSearchBg;
        this.clTitle = clTitle;
        this.clUniversalSearchSuggestedProducts = clUniversalSearchSuggestedProducts;
        this.sortLayout = sortLayout;
        this.clUniversalSearchProducts = clUniversalSearchProducts;
        this.ivUniversalSearchClose = ivUniversalSearchClose;
        this.searchIcon = searchIcon;
        this.emptyLayout = emptyLayout;
        this.adView = adView;
        this.resultsList = resultsList;
        this.filtersList = filtersList;
        this.sortSpinner = sortSpinner;
        this.txSearchProducts = txSearchProducts;
        this.viewUniversalSearchTitleBottom = viewUniversalSearchTitleBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.txtUniversalSearchSortBy = txtUniversalSearchSortBy;
        this.txtUniversalSearchSuggestedProducts = txtUniversalSearchSuggestedProducts;
        this.countText = countText;
        this.errorText = errorText;
        this.noSlotsText = noSlotsText;
        this.resetText = resetText;
    }

}
