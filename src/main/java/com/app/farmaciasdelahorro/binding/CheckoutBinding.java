/*
 * Holds direct references to the views of one screen so callers can reach them without lookups: a
 * header image, several constraint layouts, three nested bindings for included layouts, a linear
 * list, plain views and twenty-seven text slots. The class is abstract and its only constructor is
 * protected, so a subclass builds it by resolving each view and passing them all in one call.
 * Every field is public and final and is assigned once in the constructor, so the fields keep the
 * views they were given for the binding's lifetime. It adds no binding logic of its own; rebinding
 * and dirty-state handling come from ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class CheckoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * viewBottom and viewTop are typed only as View, so any view class fits here, and callers that
     * need a specific type must cast.
     */
    public final android.view.View viewBottom;
    public final android.view.View viewTop;
    /**
     * The layouts are numbered one to seven without a five; layoutSeven and layoutSix come after
     * the includes in the parameter list.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTwo;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutThree;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFour;
    /**
     * Declared as AppCompatImageView, so whatever is passed for it must be that class or a
     * subclass, as the parameter type enforces.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageHeader;
    /**
     * includeFirst and includeSecond share the type CardSummaryBinding, so the compiler cannot
     * catch the two being swapped at the call site; the constructor takes includeFirst before
     * includeSecond.
     */
    public final com.app.farmaciasdelahorro.binding.CardSummaryBinding includeFirst;
    public final com.app.farmaciasdelahorro.binding.CardSummaryBinding includeSecond;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSeven;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSix;
    /**
     * Only the LinearLayout reference is held; nothing in this class adds or removes its children.
     */
    public final android.widget.LinearLayout linearList;
    /**
     * includeBanner is a nested binding of a different type, CardAnimationBinding, and comes right
     * after linearList in the parameter list.
     */
    public final com.app.farmaciasdelahorro.binding.CardAnimationBinding includeBanner;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    public final androidx.appcompat.widget.AppCompatTextView textThree;
    public final androidx.appcompat.widget.AppCompatTextView textFour;
    public final androidx.appcompat.widget.AppCompatTextView textFive;
    /**
     * editSlotsButton is typed as a text view, not a Button, and fills the gap between textFive
     * and textSeven in both the field list and the parameter list, so keep that position when
     * passing arguments.
     */
    public final androidx.appcompat.widget.AppCompatTextView editSlotsButton;
    public final androidx.appcompat.widget.AppCompatTextView textSeven;
    public final androidx.appcompat.widget.AppCompatTextView textEight;
    public final androidx.appcompat.widget.AppCompatTextView textNine;
    public final androidx.appcompat.widget.AppCompatTextView textTen;
    public final androidx.appcompat.widget.AppCompatTextView textEleven;
    public final androidx.appcompat.widget.AppCompatTextView textTwelve;
    public final androidx.appcompat.widget.AppCompatTextView textThirteen;
    public final androidx.appcompat.widget.AppCompatTextView textFourteen;
    public final androidx.appcompat.widget.AppCompatTextView textFifteen;
    public final androidx.appcompat.widget.AppCompatTextView textSixteen;
    public final androidx.appcompat.widget.AppCompatTextView textSeventeen;
    public final androidx.appcompat.widget.AppCompatTextView textEighteen;
    public final androidx.appcompat.widget.AppCompatTextView textNineteen;
    public final androidx.appcompat.widget.AppCompatTextView textTwenty;
    public final androidx.appcompat.widget.AppCompatTextView textTwentyOne;
    public final androidx.appcompat.widget.AppCompatTextView textTwentyTwo;
    public final androidx.appcompat.widget.AppCompatTextView textTwentyThree;
    public final androidx.appcompat.widget.AppCompatTextView textTwentyFour;
    public final androidx.appcompat.widget.AppCompatTextView textTwentyFive;
    public final androidx.appcompat.widget.AppCompatTextView textTwentySix;
    public final androidx.appcompat.widget.AppCompatTextView textTwentySeven;
    /**
     * Takes the binding component, root view and local field count for ViewDataBinding, then every
     * view in a fixed order. Most parameters share the type AppCompatTextView, so swapping two of
     * them still compiles, and the order is the only thing that ties each view to the right field.
     */
    protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View viewBottom
        , android.view.View viewTop
        , androidx.constraintlayout.widget.ConstraintLayout layoutOne
        , androidx.constraintlayout.widget.ConstraintLayout layoutTwo
        , androidx.constraintlayout.widget.ConstraintLayout layoutThree
        , androidx.constraintlayout.widget.ConstraintLayout layoutFour
        , androidx.appcompat.widget.AppCompatImageView imageHeader
        , com.app.farmaciasdelahorro.binding.CardSummaryBinding includeFirst
        , com.app.farmaciasdelahorro.binding.CardSummaryBinding includeSecond
        , androidx.constraintlayout.widget.ConstraintLayout layoutSeven
        , androidx.constraintlayout.widget.ConstraintLayout layoutSix
        , android.widget.LinearLayout linearList
        , com.app.farmaciasdelahorro.binding.CardAnimationBinding includeBanner
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatTextView textOne
        , androidx.appcompat.widget.AppCompatTextView textTwo
        , androidx.appcompat.widget.AppCompatTextView textThree
        , androidx.appcompat.widget.AppCompatTextView textFour
        , androidx.appcompat.widget.AppCompatTextView textFive
        , androidx.appcompat.widget.AppCompatTextView editSlotsButton
        , androidx.appcompat.widget.AppCompatTextView textSeven
        , androidx.appcompat.widget.AppCompatTextView textEight
        , androidx.appcompat.widget.AppCompatTextView textNine
        , androidx.appcompat.widget.AppCompatTextView textTen
        , androidx.appcompat.widget.AppCompatTextView textEleven
        , androidx.appcompat.widget.AppCompatTextView textTwelve
        , androidx.appcompat.widget.AppCompatTextView textThirteen
        , androidx.appcompat.widget.AppCompatTextView textFourteen
        , androidx.appcompat.widget.AppCompatTextView textFifteen
        , androidx.appcompat.widget.AppCompatTextView textSixteen
        , androidx.appcompat.widget.AppCompatTextView textSeventeen
        , androidx.appcompat.widget.AppCompatTextView textEighteen
        , androidx.appcompat.widget.AppCompatTextView textNineteen
        , androidx.appcompat.widget.AppCompatTextView textTwenty
        , androidx.appcompat.widget.AppCompatTextView textTwentyOne
        , androidx.appcompat.widget.AppCompatTextView textTwentyTwo
        , androidx.appcompat.widget.AppCompatTextView textTwentyThree
        , androidx.appcompat.widget.AppCompatTextView textTwentyFour
        , androidx.appcompat.widget.AppCompatTextView textTwentyFive
        , androidx.appcompat.widget.AppCompatTextView textTwentySix
        , androidx.appcompat.widget.AppCompatTextView textTwentySeven
    ) {
        // The superclass is set up first, as Java requires; _localFieldCount tells ViewDataBinding
        // how many observable fields it must track for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the reference as received with no null check, so a null argument
        // stays null in the matching field.
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.imageHeader = imageHeader;
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
        this.layoutSeven = layoutSeven;
        this.layoutSix = layoutSix;
        this.linearList = linearList;
        this.includeBanner = includeBanner;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.editSlotsButton = editSlotsButton;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
    }
}
