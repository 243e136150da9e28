/*
 * Holds a back image and a title text for an inflated layout. Subclasses pass both views to the
 * protected constructor, which stores them in public final fields after ViewDataBinding's own
 * setup.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  protected IconLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
  }
}
