/*
 * Exposes the views of a large layout as public final fields: containers, search and note inputs
 * with their wrappers, image views, card views, two lists, a progress bar, a view flipper,
 * dividers and a long run of text views. The protected constructor is the only place the fields
 * are set, and Java requires ViewDataBinding to receive the binding component, root and local
 * field count before any of them is assigned. The class has no variables or binding logic of its
 * own, so any content shown in these views is set from outside it.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CheckoutBinding2 extends ViewDataBinding {
    /**
     * cardRoot is one of three CardView fields, alongside cardSecondary and cardTertiary;
     * ViewDataBinding keeps the binding's root separately, from the _root argument.
     */
    public final CardView cardRoot;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout summaryLayout;

    public final ConstraintLayout detailsLayout;

    /**
     * searchInput and noteInput are the editable fields; their TextInputLayout wrappers,
     * searchLayout and noteLayout, are declared far from them in both the field list and the
     * constructor.
     */
    public final TextInputEditText searchInput;

    public final TextInputEditText noteInput;

    /**
     * The nine image view fields are numbered rather than named for what they show, and two
     * CardView parameters sit among them, so the order iconThree, cardSecondary, iconFour,
     * cardTertiary, iconFive must be kept when the constructor is called.
     */
    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final CardView cardSecondary;

    public final AppCompatImageView iconFour;

    public final CardView cardTertiary;

    public final AppCompatImageView iconFive;

    public final AppCompatImageView iconSix;

    public final AppCompatImageView iconSeven;

    public final AppCompatImageView iconEight;

    public final AppCompatImageView iconNine;

    /**
     * Like every field here it is final; showing or hiding it is done by callers, since this class
     * keeps no loading state.
     */
    public final ProgressBar progressBar;

    /**
     * itemsList and historyList are both RecyclerView, so only argument order tells them apart; no
     * adapter is set here.
     */
    public final RecyclerView itemsList;

    public final RecyclerView historyList;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final TextInputLayout searchLayout;

    public final TextInputLayout noteLayout;

    /**
     * headingText through footerText are sixteen consecutive AppCompatTextView parameters;
     * shifting one by a position would put each view in its neighbour's field without a compile
     * error.
     */
    public final AppCompatTextView headingText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView codeText;

    public final AppCompatTextView quantityText;

    public final AppCompatTextView totalText;

    public final AppCompatTextView discountText;

    public final AppCompatTextView taxText;

    public final AppCompatTextView shippingText;

    public final AppCompatTextView subtotalText;

    public final AppCompatTextView balanceText;

    public final AppCompatTextView pointsText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView footerText;

    /**
     * A ViewFlipper displays one child at a time, and which child is visible is chosen by callers,
     * not by this binding.
     */
    public final ViewFlipper contentFlipper;

    public final View dividerTop;

    public final View dividerBottom;

    public final ConstraintLayout bottomBar;

    /**
     * The 46 view arguments after the first three map one-to-one, in order, onto the fields.
     */
    protected CheckoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardRoot, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
        ConstraintLayout footerLayout, ConstraintLayout summaryLayout,
        ConstraintLayout detailsLayout, TextInputEditText searchInput, TextInputEditText noteInput,
        AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
        CardView cardSecondary, AppCompatImageView iconFour, CardView cardTertiary,
        AppCompatImageView iconFive, AppCompatImageView iconSix, AppCompatImageView iconSeven,
        AppCompatImageView iconEight, AppCompatImageView iconNine, ProgressBar progressBar,
        RecyclerView itemsList, RecyclerView historyList, AppCompatTextView titleText,
        AppCompatTextView subtitleText, TextInputLayout searchLayout, TextInputLayout noteLayout,
        AppCompatTextView headingText, AppCompatTextView captionText, AppCompatTextView dateText,
        AppCompatTextView timeText, AppCompatTextView nameText, AppCompatTextView codeText,
        AppCompatTextView quantityText, AppCompatTextView totalText, AppCompatTextView discountText,
        AppCompatTextView taxText, AppCompatTextView shippingText, AppCompatTextView subtotalText,
        AppCompatTextView balanceText, AppCompatTextView pointsText, AppCompatTextView statusText,
        AppCompatTextView footerText, ViewFlipper contentFlipper, View dividerTop,
        View dividerBottom, ConstraintLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.detailsLayout = detailsLayout;
        this.searchInput = searchInput;
        this.noteInput = noteInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.cardSecondary = cardSecondary;
        this.iconFour = iconFour;
        this.cardTertiary = cardTertiary;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.historyList = historyList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchLayout = searchLayout;
        this.noteLayout = noteLayout;
        this.headingText = headingText;
        this.captionText = captionText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.shippingText = shippingText;
        this.subtotalText = subtotalText;
        this.balanceText = balanceText;
        this.pointsText = pointsText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.contentFlipper = contentFlipper;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.bottomBar = bottomBar;
    }
}
