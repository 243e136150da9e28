/*
 * Binds a search screen made of the search field, two filter entries, a clear icon, a search icon,
 * two ConstraintLayouts, three TextInputLayout views, a row of labels, a separator and a
 * TextPairBinding object. The protected constructor sets up ViewDataBinding, then stores every
 * view once. The class has no data variable or setter, so callers drive all content and listeners
 * through the fields.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * Search form with one search input, two filter inputs, three input layouts, nine labels (the
 * last one signUpText) and an embedded TextPairBinding panel. Every reference is final and set once.
 */
public abstract class SearchFormBinding3 extends ViewDataBinding {
    /**
     * searchInput is AppCompatEditText while the two filters are CustomEditText, so the compiler
     * tells the search slot apart from the filter slots.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final CustomEditText filterInputOne;

    @NonNull
    public final CustomEditText filterInputTwo;

    /**
     * clearIcon and searchIcon are image views with no listener attached in this class.
     */
    @NonNull
    public final AppCompatImageView clearIcon;

    /**
     * Names layoutOne to layoutFive span two types: layoutOne and layoutTwo are ConstraintLayout,
     * layoutThree to layoutFive are TextInputLayout, so the number in a name does not show the
     * type.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * Holds a TextPairBinding object, not a View; it is passed between searchIcon and layoutThree.
     */
    @NonNull
    public final TextPairBinding customPanel;

    @NonNull
    public final TextInputLayout layoutThree;

    @NonNull
    public final TextInputLayout layoutFour;

    @NonNull
    public final TextInputLayout layoutFive;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    @NonNull
    public final AppCompatTextView labelEight;

    /**
     * Passed right after labelEight and before separatorView, in the same AppCompatTextView run as
     * the labels.
     */
    @NonNull
    public final AppCompatTextView signUpText;

    @NonNull
    public final View separatorView;

    /**
     * Twenty-one views follow the three ViewDataBinding arguments; the eight labels plus
     * signUpText form nine same-type parameters in a row, whose order the compiler cannot check.
     */
    protected SearchFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatEditText searchInput, CustomEditText filterInputOne,
                                 CustomEditText filterInputTwo, AppCompatImageView clearIcon,
                                 ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
                                 AppCompatImageView searchIcon, TextPairBinding customPanel,
                                 TextInputLayout layoutThree, TextInputLayout layoutFour,
                                 TextInputLayout layoutFive, AppCompatTextView labelOne,
                                 AppCompatTextView labelTwo, AppCompatTextView labelThree,
                                 AppCompatTextView labelFour, AppCompatTextView labelFive,
                                 AppCompatTextView labelSix, AppCompatTextView labelSeven,
                                 AppCompatTextView labelEight, AppCompatTextView signUpText,
                                 View separatorView) {
        // Java requires this first, so the root and component are stored before the fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.filterInputOne = filterInputOne;
        this.filterInputTwo = filterInputTwo;
        this.clearIcon = clearIcon;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.searchIcon = searchIcon;
        this.customPanel = customPanel;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.signUpText = signUpText;
        this.separatorView = separatorView;
    }
}
