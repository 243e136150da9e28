/*
 * Exposes the views of a prescription details screen as public final fields: two
 * ConstraintLayouts, two images, a NestedScrollView, a product RecyclerView, a CustomShimmerView
 * and eight text views. A concrete subclass passes them in once, and the class holds the
 * references without any binding logic of its own.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerListBinding extends ViewDataBinding {

  /**
   * Typed as a ConstraintLayout, so TextView methods such as setText do not apply to it.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout txtProductNotInPrescription;

  public final androidx.constraintlayout.widget.ConstraintLayout prescriptionDetailsLayout;

  /**
   * Typed as an AppCompatImageView, so it takes an image, not text.
   */
  public final androidx.appcompat.widget.AppCompatImageView storeContactLabel;

  public final androidx.appcompat.widget.AppCompatImageView imageRight;

  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are attached, and neither
   * is set here.
   */
  public final androidx.recyclerview.widget.RecyclerView rvPrescriptionProducts;

  /**
   * The app's own shimmer view type; only the reference is kept here.
   */
  public final com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  public final androidx.appcompat.widget.AppCompatTextView txtPhysicianId;

  public final androidx.appcompat.widget.AppCompatTextView txtStoreAddress;

  public final androidx.appcompat.widget.AppCompatTextView txtPhysicianName;

  public final androidx.appcompat.widget.AppCompatTextView txtStoreContact;

  public final androidx.appcompat.widget.AppCompatTextView txtGoToCart;

  public final androidx.appcompat.widget.AppCompatTextView footerText;

  /**
   * prescriptionDetailsLayout comes before txtProductNotInPrescription here, unlike the field order. A subclass passing
   * views by position must follow this parameter list, not the field list.
   */
  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout prescriptionDetailsLayout,
      androidx.constraintlayout.widget.ConstraintLayout txtProductNotInPrescription,
      androidx.appcompat.widget.AppCompatImageView storeContactLabel,
      androidx.appcompat.widget.AppCompatImageView imageRight,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.recyclerview.widget.RecyclerView rvPrescriptionProducts,
      com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatTextView txtPhysicianId,
      androidx.appcompat.widget.AppCompatTextView txtStoreAddress,
      androidx.appcompat.widget.AppCompatTextView txtPhysicianName,
      androidx.appcompat.widget.AppCompatTextView txtStoreContact,
      androidx.appcompat.widget.AppCompatTextView txtGoToCart,
      androidx.appcompat.widget.AppCompatTextView footerText) {
    // Each argument goes to the field of the same name. Two same-typed views swapped in a
    // subclass's call would land in the wrong fields without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.prescriptionDetailsLayout = prescriptionDetailsLayout;
    this.txtProductNotInPrescription = txtProductNotInPrescription;
    this.storeContactLabel = storeContactLabel;
    this.imageRight = imageRight;
    this.scrollView = scrollView;
    this.rvPrescriptionProducts = rvPrescriptionProducts;
    this.shimmerView = shimmerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.txtPhysicianId = txtPhysicianId;
    this.txtStoreAddress = txtStoreAddress;
    this.txtPhysicianName = txtPhysicianName;
    this.txtStoreContact = txtStoreContact;
    this.txtGoToCart = txtGoToCart;
    this.footerText = footerText;
  }
}
