/*
 * Holds twelve references: a nested BottomCartViewBinding, two ConstraintLayouts, an image, a
 * Lottie animation view, a RecyclerView, a CustomShimmerView, three text views and two plain
 * Views. All are assigned once in the protected constructor after the ViewDataBinding base is
 * built.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerListBinding5 extends ViewDataBinding {
    public final BottomCartViewBinding toolbar;
    public final View gapView;
    public final ConstraintLayout layoutProfileDetails;
    /**
     * imgEditProfile is typed as ConstraintLayout, not as an image view, so it exposes layout
     * methods only. It sits next to layoutProfileDetails in the signature, where the two can be
     * swapped without a compile error.
     */
    public final ConstraintLayout imgEditProfile;
    public final AppCompatImageView imgProfile;
    public final LottieAnimationView profileImageProgress;
    public final RecyclerView rvAccountOptions;
    public final View listDivider;
    public final CustomShimmerView shimmerLayout;
    /**
     * tvPhoneNumber, tvEmail and tvUserName are the last three parameters and share one type, so
     * their relative order must match the caller's.
     */
    public final AppCompatTextView tvPhoneNumber;
    public final AppCompatTextView tvEmail;
    public final AppCompatTextView tvUserName;

    protected ShimmerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      BottomCartViewBinding toolbar, View gapView, ConstraintLayout layoutProfileDetails,
      ConstraintLayout imgEditProfile, AppCompatImageView imgProfile,
      LottieAnimationView profileImageProgress, RecyclerView rvAccountOptions, View listDivider,
      CustomShimmerView shimmerLayout, AppCompatTextView tvPhoneNumber, AppCompatTextView tvEmail,
      AppCompatTextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.gapView = gapView;
        this.layoutProfileDetails = layoutProfileDetails;
        this.imgEditProfile = imgEditProfile;
        this.imgProfile = imgProfile;
        this.profileImageProgress = profileImageProgress;
        this.rvAccountOptions = rvAccountOptions;
        this.listDivider = listDivider;
        this.shimmerLayout = shimmerLayout;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvEmail = tvEmail;
        this.tvUserName = tvUserName;
    }
}
