package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three views of the cart layout for subclasses to bind.
 */
public abstract class BottomCartViewBinding extends ViewDataBinding
{
  public final ConstraintLayout cartLayout;
  
  public final AppCompatTextView subtitleText;
  
  public final AppCompatTextView cartCountText;
  
  /**
   * The count text comes before the subtitle here, unlike the field order. Callers must pass them in
   * this parameter order.
   */
  protected BottomCartViewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cartLayout, AppCompatTextView cartCountText, AppCompatTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.cartLayout = cartLayout;
    this.cartCountText = cartCountText;
    this.subtitleText = subtitleText;
  }
}
