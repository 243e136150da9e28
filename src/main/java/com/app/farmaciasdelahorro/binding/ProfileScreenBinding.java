package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * The largest profile layout binding, with eleven ConstraintLayout fields and twenty-two
 * AppCompatTextView fields. No field is nullable, and none changes after construction.
 */
public abstract class ProfileScreenBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final CustomEditText searchInput;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final CustomShimmerView shimmerView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView caption1;

  @NonNull
  public final AppCompatTextView caption2;

  @NonNull
  public final AppCompatTextView caption3;

  @NonNull
  public final AppCompatTextView caption4;

  @NonNull
  public final AppCompatTextView caption5;

  @NonNull
  public final AppCompatTextView caption6;

  @NonNull
  public final AppCompatTextView caption7;

  @NonNull
  public final AppCompatTextView caption8;

  @NonNull
  public final AppCompatTextView caption9;

  @NonNull
  public final AppCompatTextView caption10;

  @NonNull
  public final AppCompatTextView caption11;

  @NonNull
  public final AppCompatTextView caption12;

  @NonNull
  public final AppCompatTextView caption13;

  @NonNull
  public final AppCompatTextView caption14;

  @NonNull
  public final AppCompatTextView caption15;

  @NonNull
  public final AppCompatTextView caption16;

  @NonNull
  public final AppCompatTextView caption17;

  @NonNull
  public final AppCompatTextView caption18;

  @NonNull
  public final AppCompatTextView caption19;

  /**
   * Order is the only thing tying each argument to its field. The eleven layouts from headerLayout
   * to actionLayout share one type, and so do productList and suggestionList. The same holds for
   * titleText, subtitleText, priceText and caption1 to caption19. A shift anywhere in these runs
   * still compiles. separatorView, a plain View, sits between menuIcon and closeIcon, so the image
   * views are not contiguous.
   */
  protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ConstraintLayout headerLayout, ConstraintLayout topLayout,
      ConstraintLayout bannerLayout, ConstraintLayout couponLayout, ConstraintLayout cardLayout,
      ConstraintLayout summaryLayout, ConstraintLayout addressLayout,
      ConstraintLayout paymentLayout, ConstraintLayout detailsLayout, ConstraintLayout footerLayout,
      ConstraintLayout actionLayout, CustomEditText searchInput, AppCompatImageView backIcon,
      AppCompatImageView menuIcon, View separatorView, AppCompatImageView closeIcon,
      AppCompatImageView helpIcon, AppCompatImageView logoIcon, NestedScrollView scrollView,
      RecyclerView productList, RecyclerView suggestionList, CustomShimmerView shimmerView,
      TextInputLayout inputLayout, View bottomView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView caption1,
      AppCompatTextView caption2, AppCompatTextView caption3, AppCompatTextView caption4,
      AppCompatTextView caption5, AppCompatTextView caption6, AppCompatTextView caption7,
      AppCompatTextView caption8, AppCompatTextView caption9, AppCompatTextView caption10,
      AppCompatTextView caption11, AppCompatTextView caption12, AppCompatTextView caption13,
      AppCompatTextView caption14, AppCompatTextView caption15, AppCompatTextView caption16,
      AppCompatTextView caption17, AppCompatTextView caption18, AppCompatTextView caption19) {
    // Must precede the assignments, as with every binding here.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.headerLayout = headerLayout;
    this.topLayout = topLayout;
    this.bannerLayout = bannerLayout;
    this.couponLayout = couponLayout;
    this.cardLayout = cardLayout;
    this.summaryLayout = summaryLayout;
    this.addressLayout = addressLayout;
    this.paymentLayout = paymentLayout;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.searchInput = searchInput;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.separatorView = separatorView;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.logoIcon = logoIcon;
    this.scrollView = scrollView;
    this.productList = productList;
    this.suggestionList = suggestionList;
    // shimmerView is the app's own CustomShimmerView type, not a plain View, so only a view of
    // that class can be passed.
    this.shimmerView = shimmerView;
    this.inputLayout = inputLayout;
    this.bottomView = bottomView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    // Each captionN parameter goes to the field with the same N. Adding a caption in the middle
    // means renumbering the field, the parameter and this assignment together; for example,
    // inserting one after caption5 turns caption6 to caption19 into caption7 to caption20.
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.caption5 = caption5;
    this.caption6 = caption6;
    this.caption7 = caption7;
    this.caption8 = caption8;
    this.caption9 = caption9;
    this.caption10 = caption10;
    this.caption11 = caption11;
    this.caption12 = caption12;
    this.caption13 = caption13;
    this.caption14 = caption14;
    this.caption15 = caption15;
    this.caption16 = caption16;
    this.caption17 = caption17;
    this.caption18 = caption18;
    this.caption19 = caption19;
  }
}
