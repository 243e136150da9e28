/*
 * Binds a store header layout of three image views, three plain divider views and five text views.
 * A StoreBranch item is offered through the abstract setStore, and the protected viewModel field
 * has that same type. The constructor fills the eleven view fields in one pass after
 * ViewDataBinding is set up; none of them changes afterwards.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.StoreBranch;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View timingSeparator;

    /**
     * btnCall and btnDirections are image views; no click listener is attached to either in this
     * class.
     */
    @NonNull
    public final AppCompatImageView btnCall;

    @NonNull
    public final AppCompatImageView btnDirections;

    @NonNull
    public final AppCompatImageView avatarThree;

    @NonNull
    public final View footerDividerOne;

    @NonNull
    public final View divider;

    /**
     * textOne sits among the tv-prefixed text views and is passed right before tvDistance.
     */
    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView tvDistance;

    @NonNull
    public final AppCompatTextView tvStoreName;

    @NonNull
    public final AppCompatTextView tvTiming;

    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * Three View and five AppCompatTextView slots mean several same-type runs, so argument order
     * must match the field list exactly.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View timingSeparator, AppCompatImageView btnCall,
                                   AppCompatImageView btnDirections, AppCompatImageView avatarThree,
                                   View footerDividerOne, View divider,
                                   AppCompatTextView textOne, AppCompatTextView tvDistance,
                                   AppCompatTextView tvStoreName, AppCompatTextView tvTiming,
                                   AppCompatTextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timingSeparator = timingSeparator;
        this.btnCall = btnCall;
        this.btnDirections = btnDirections;
        this.avatarThree = avatarThree;
        this.footerDividerOne = footerDividerOne;
        this.divider = divider;
        this.textOne = textOne;
        this.tvDistance = tvDistance;
        this.tvStoreName = tvStoreName;
        this.tvTiming = tvTiming;
        this.tvStatus = tvStatus;
    }

    /**
     * Named viewModel but typed StoreBranch; it stays null unless a subclass writes it.
     */
    @Nullable
    protected StoreBranch viewModel;

    /**
     * The setter is setStore, not setViewModel as in the other item bindings here, so code written
     * for those must call setStore on this one.
     */
    public abstract void setStore(@Nullable StoreBranch item);
}
