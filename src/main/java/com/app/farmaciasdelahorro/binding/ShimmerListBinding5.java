package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

/**
 * Binding for a list screen with a shimmer placeholder, an animation and a bottom section. toolbar
 * is a nested BottomCartViewBinding, so its views are reached through that object and are not
 * fields here.
 */
public abstract class ShimmerListBinding5 extends ViewDataBinding {
    public final BottomCartViewBinding toolbar;
    public final View gapView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView statusIcon;
    public final LottieAnimationView animationView;
    public final RecyclerView resultList;
    public final View listDivider;
    public final CustomShimmerView shimmerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;

    /**
     * Twelve arguments with repeated types: two ConstraintLayouts, three AppCompatTextViews and
     * several plain Views. The compiler cannot catch a reordering among them.
     */
    protected ShimmerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      BottomCartViewBinding toolbar, View gapView, ConstraintLayout contentLayout,
      ConstraintLayout bottomLayout, AppCompatImageView statusIcon,
      LottieAnimationView animationView, RecyclerView resultList, View listDivider,
      CustomShimmerView shimmerView, AppCompatTextView titleText, AppCompatTextView priceText,
      AppCompatTextView subtitleText) {
        // Java requires the super call first. The count passes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.gapView = gapView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.statusIcon = statusIcon;
        this.animationView = animationView;
        this.resultList = resultList;
        this.listDivider = listDivider;
        this.shimmerView = shimmerView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }
}
