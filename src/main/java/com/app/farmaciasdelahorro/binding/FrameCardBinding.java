/*
 * Holds final references to a screen with a FrameLayout container, three image views and four text
 * views under a constraint-layout root, each set once in the constructor. The fields are typed by
 * view class, and several types differ from what the names suggest.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class FrameCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Apart from rootLayout, this is the only ViewGroup field, so it is the one here that can hold
   * child views added in code.
   */
  @NonNull
  public final FrameLayout scannerContainer;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Typed as an image view despite its name, so it takes image and click calls, not child views.
   */
  @NonNull
  public final AppCompatImageView cartLayout;

  /**
   * A text view, not a layout, despite its name.
   */
  @NonNull
  public final AppCompatTextView layoutUploadPrescription;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvScanHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected FrameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout scannerContainer, AppCompatImageView imgBack,
      AppCompatImageView imageTwo, AppCompatImageView cartLayout, AppCompatTextView layoutUploadPrescription,
      AppCompatTextView tvCartCount, AppCompatTextView tvScanHint, AppCompatTextView tvTitle) {
    // Arguments are positional. Swapping two of the same type, such as layoutUploadPrescription and tvScanHint,
    // still compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scannerContainer = scannerContainer;
    this.imgBack = imgBack;
    this.imageTwo = imageTwo;
    this.cartLayout = cartLayout;
    this.layoutUploadPrescription = layoutUploadPrescription;
    this.tvCartCount = tvCartCount;
    this.tvScanHint = tvScanHint;
    this.tvTitle = tvTitle;
  }
}
