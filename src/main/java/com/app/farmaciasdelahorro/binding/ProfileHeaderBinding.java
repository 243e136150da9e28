package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.StoreBranch;

/**
 * Header with three avatar images, five text views and three divider views, bound to a
 * StoreBranch. View references are final and never reassigned.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View headerDivider;

    @NonNull
    public final AppCompatImageView avatarOne;

    @NonNull
    public final AppCompatImageView avatarTwo;

    @NonNull
    public final AppCompatImageView avatarThree;

    @NonNull
    public final View footerDividerOne;

    @NonNull
    public final View footerDividerTwo;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    /**
     * Three image arguments, three plain-View arguments and five text arguments are matched only
     * by position. A swap within any group compiles but binds the wrong view.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View headerDivider, AppCompatImageView avatarOne,
                                   AppCompatImageView avatarTwo, AppCompatImageView avatarThree,
                                   View footerDividerOne, View footerDividerTwo,
                                   AppCompatTextView textOne, AppCompatTextView textTwo,
                                   AppCompatTextView textThree, AppCompatTextView textFour,
                                   AppCompatTextView textFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.footerDividerOne = footerDividerOne;
        this.footerDividerTwo = footerDividerTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * Never written in this class. It is nullable, so subclasses must handle a missing
     * StoreBranch.
     */
    @Nullable
    protected StoreBranch viewModel;

    /**
     * Implemented by subclasses. A null StoreBranch is allowed by the annotation and must be
     * handled there.
     */
    public abstract void setViewModel(@Nullable StoreBranch item);
}
