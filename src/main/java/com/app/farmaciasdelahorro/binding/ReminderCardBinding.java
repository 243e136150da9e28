/*
 * Holds typed references to a card's views together with a protected Product slot. The constructor
 * stores the sixteen views, and subclasses implement setViewModel to supply the Product and decide
 * how it reaches the views. The view fields are final, while viewModel changes only through
 * subclass code.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.Product;

/**
 * Holds a prescription product card and the Product it shows.
 */
public abstract class ReminderCardBinding extends ViewDataBinding {

    public final ConstraintLayout clLayout;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    /**
     * This is a plain android.widget.Button, while the other image and text views here are
     * AppCompat types.
     */
    public final Button actionButton;

    public final AppCompatImageView closeImage;

    public final AppCompatImageView imgReminderMedicine;

    public final AppCompatImageView badgeImage;

    public final AppCompatImageView arrowImage;

    /**
     * This Lottie animation plays while the product image loads; it is a view, not an image.
     */
    public final LottieAnimationView animationView;

    public final AppCompatImageView statusImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView textViewRemindPrice;

    public final AppCompatTextView dateText;

    public final AppCompatTextView noteText;

    public final AppCompatTextView codeText;

    /**
     * Null until a subclass's setViewModel stores a Product, so reads made before that call see
     * null.
     */
    protected Product viewModel;

    /**
     * Stores every view as passed, with no null check. Six parameters share AppCompatTextView and
     * six share AppCompatImageView, so an argument order mistake compiles but points fields such
     * as dateText and codeText at each other's views.
     */
    protected ReminderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  androidx.constraintlayout.widget.ConstraintLayout clLayout,
                                  androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                  androidx.cardview.widget.CardView cardView, android.widget.Button actionButton,
                                  androidx.appcompat.widget.AppCompatImageView closeImage,
                                  androidx.appcompat.widget.AppCompatImageView imgReminderMedicine,
                                  androidx.appcompat.widget.AppCompatImageView badgeImage,
                                  androidx.appcompat.widget.AppCompatImageView arrowImage,
                                  com.airbnb.lottie.LottieAnimationView animationView,
                                  androidx.appcompat.widget.AppCompatImageView statusImage,
                                  androidx.appcompat.widget.AppCompatTextView titleText,
                                  androidx.appcompat.widget.AppCompatTextView subtitleText,
                                  androidx.appcompat.widget.AppCompatTextView textViewRemindPrice,
                                  androidx.appcompat.widget.AppCompatTextView dateText,
                                  androidx.appcompat.widget.AppCompatTextView noteText,
                                  androidx.appcompat.widget.AppCompatTextView codeText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayout = clLayout;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.closeImage = closeImage;
        this.imgReminderMedicine = imgReminderMedicine;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.animationView = animationView;
        this.statusImage = statusImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textViewRemindPrice = textViewRemindPrice;
        this.dateText = dateText;
        this.noteText = noteText;
        this.codeText = codeText;
    }

    /**
     * Subclasses implement this to store the Product and update the bound views. Passing null is
     * allowed by the signature, and how it is handled depends on the subclass.
     */
    public abstract void setViewModel(Product viewModel);

}
