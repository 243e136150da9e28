/*
 * Holds final references to the views of one detail layout so callers reach each as a typed field.
 * A subclass calls the protected constructor once with the inflated root and every child view. The
 * first three arguments go to ViewDataBinding and each later argument is copied into the field of
 * the same name. After that the fields never change, and nothing in this class reads them, so all
 * work on these views happens in whoever holds the binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no abstract methods of its own, but ViewDataBinding's abstract members, such as
 * executeBindings, must come from a subclass, which is the only way to get an instance.
 */
public abstract class DetailScreenBinding4 extends ViewDataBinding {

    @NonNull public final ConstraintLayout  rootLayout;
    @NonNull public final AppCompatImageView headerImage;
    @NonNull public final CardView          headerCard;

    @NonNull public final ConstraintLayout      sectionOneLayout;
    @NonNull public final ConstraintLayout      sectionTwoLayout;
    @NonNull public final ConstraintLayout      sectionThreeLayout;

    @NonNull public final AppCompatImageView    iconOne;
    @NonNull public final AppCompatImageView    iconTwo;
    @NonNull public final AppCompatImageView    iconThree;

    @NonNull public final CardView          footerCard;
    /**
     * This class never changes loadingProgress's visibility, so showing or hiding it is up to the
     * caller.
     */
    @NonNull public final ProgressBar       loadingProgress;

    @NonNull public final ConstraintLayout  bottomLayout;
    /**
     * Neither list gets an adapter or layout manager here; a RecyclerView shows nothing until the
     * caller sets both.
     */
    @NonNull public final RecyclerView      listOne;
    @NonNull public final RecyclerView      listTwo;

    @NonNull public final NestedScrollView  scrollContainer;
    @NonNull public final View              separatorView;
    /**
     * Fourteen text views numbered textOne to textFourteen; the number is the only thing that ties
     * a field to its constructor slot.
     */
    @NonNull public final AppCompatTextView textOne;
    @NonNull public final AppCompatTextView textTwo;
    @NonNull public final AppCompatTextView textThree;
    @NonNull public final AppCompatTextView textFour;
    @NonNull public final AppCompatTextView textFive;
    @NonNull public final AppCompatTextView textSix;
    @NonNull public final AppCompatTextView textSeven;
    @NonNull public final AppCompatTextView textEight;
    @NonNull public final AppCompatTextView textNine;
    @NonNull public final AppCompatTextView textTen;
    @NonNull public final AppCompatTextView textEleven;
    @NonNull public final AppCompatTextView textTwelve;
    @NonNull public final AppCompatTextView textThirteen;
    @NonNull public final AppCompatTextView textFourteen;
    @NonNull public final View              footerDivider;

    /**
     * After the three ViewDataBinding arguments, many parameters share a type, for example
     * fourteen AppCompatTextView in a row, so two swapped views still compile; callers must keep
     * exactly this order.
     */
    protected DetailScreenBinding4(@Nullable Object bindingComponent, @NonNull View rootView,
            int localFieldId,
            ConstraintLayout rootLayout, AppCompatImageView headerImage, CardView headerCard,
            ConstraintLayout sectionOneLayout, ConstraintLayout sectionTwoLayout,
            ConstraintLayout sectionThreeLayout,
            AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
            CardView footerCard, ProgressBar loadingProgress, ConstraintLayout bottomLayout,
            RecyclerView listOne, RecyclerView listTwo,
            NestedScrollView scrollContainer, View separatorView,
            AppCompatTextView textOne, AppCompatTextView textTwo,
            AppCompatTextView textThree, AppCompatTextView textFour,
            AppCompatTextView textFive, AppCompatTextView textSix,
            AppCompatTextView textSeven, AppCompatTextView textEight,
            AppCompatTextView textNine, AppCompatTextView textTen,
            AppCompatTextView textEleven, AppCompatTextView textTwelve,
            AppCompatTextView textThirteen, AppCompatTextView textFourteen,
            View footerDivider) {
        // Java requires super first; ViewDataBinding takes the binding component, the root view
        // and the int, which it uses as its local field count.
        super(bindingComponent, rootView, localFieldId);
        // One-to-one copies in declaration order. Each field is final, so this is the only place
        // it can be set; adding a view means adding a field, a parameter and a line here together.
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.headerCard = headerCard;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionThreeLayout = sectionThreeLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.footerCard = footerCard;
        this.loadingProgress = loadingProgress;
        this.bottomLayout = bottomLayout;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.scrollContainer = scrollContainer;
        this.separatorView = separatorView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.footerDivider = footerDivider;
    }
}
