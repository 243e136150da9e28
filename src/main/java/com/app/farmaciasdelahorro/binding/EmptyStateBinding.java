/*
 * Gives typed access to the views of a layout with two nested constraint layouts, a static icon, a
 * Lottie animation view and a message text. A concrete subclass passes the views to the protected
 * constructor, which hands the binding component, root and local field count to ViewDataBinding
 * and stores each view in a final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconView;

    public final LottieAnimationView animationView;

    public final AppCompatTextView messageText;

    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatImageView iconView,
        LottieAnimationView animationView, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.animationView = animationView;
        this.messageText = messageText;
    }
}
