/*
 * Holds a Lottie animation view (stored as imgBackground) and an image view (stored as
 * imgPharmacy) as public final fields. A subclass sets both once through the protected
 * constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieImageBinding extends ViewDataBinding {

    public final LottieAnimationView imgBackground;

    public final androidx.appcompat.widget.AppCompatImageView imgPharmacy;

    protected LottieImageBinding(Object bindingComponent, View view, int n, LottieAnimationView lottieAnimationView, androidx.appcompat.widget.AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, n);
        this.imgBackground = lottieAnimationView;
        this.imgPharmacy = appCompatImageView;
    }
}
