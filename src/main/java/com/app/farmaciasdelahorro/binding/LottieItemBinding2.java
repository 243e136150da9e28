/*
 * Binds an item layout of an image, a rounded image, a Lottie animation view and two text views,
 * plus a Category item. The view fields are set once by the constructor. The Category is offered
 * through the abstract setViewModel, which every subclass must implement, next to the protected
 * viewModel field of the same type.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.Category;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LottieItemBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RoundedImageView roundedImage;

    /**
     * Only the reference is held; this class never starts or stops the animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    protected LottieItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView imageView, RoundedImageView roundedImage,
                                 LottieAnimationView animationView, AppCompatTextView textOne,
                                 AppCompatTextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.roundedImage = roundedImage;
        this.animationView = animationView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    /**
     * Starts null by Java default and is never assigned in this class, so it stays null unless a
     * subclass writes it.
     */
    @Nullable
    protected Category viewModel;

    public abstract void setViewModel(@Nullable Category item);
}
