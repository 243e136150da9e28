/*
 * Pairs a nested MultiFieldFormBinding with a FrameLayout, both handed in once by a concrete
 * ViewDataBinding subclass and kept in final fields.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  /**
   * A binding object rather than a View; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final MultiFieldFormBinding includedLayout;

  @NonNull
  public final FrameLayout frameContainer;

  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiFieldFormBinding includedLayout, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.frameContainer = frameContainer;
  }
}
