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
  
  public final AppCompatTextView titleText;
  
  /**
   * The title comes before the subtitle here, unlike the field order. Callers must pass them in
   * this parameter order.
   */
  protected BottomCartViewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cartLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.cartLayout = cartLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
