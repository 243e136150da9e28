package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieIconBinding2 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iv_icon_one;

    public final ConstraintLayout root;

    public final androidx.appcompat.widget.AppCompatImageView tv_title;

    public final AppCompatImageView tv_subtitle;

    public final LottieAnimationView view;

    /**
     * The parameter view is the root handed to ViewDataBinding. The field view is the
     * LottieAnimationView taken from the last argument.
     */
    protected LottieIconBinding2(Object bindingComponent,
                                 View view,
                                 int n,
                                 androidx.appcompat.widget.AppCompatImageView appCompatImageView,
                                 ConstraintLayout constraintLayout,
                                 AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
                                 LottieAnimationView lottieAnimationView) {
        super(bindingComponent, view, n);
        this.iv_icon_one = appCompatImageView;
        // root is only the layout passed fourth. getRoot() still returns the view argument.
        this.root = constraintLayout;
        this.tv_title = appCompatImageView2;
        this.tv_subtitle = appCompatImageView3;
        this.view = lottieAnimationView;
    }
}
