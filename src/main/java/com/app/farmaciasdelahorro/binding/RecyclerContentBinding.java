/*
 * Abstract holder for a section layout: a top divider, a content container, a Guideline, an image,
 * a title and a RecyclerView. A subclass passes the mapped views to the constructor, which keeps
 * each one in a public final field. There is no layout variable, so the list's adapter and data
 * come from callers.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  public final View topDivider;

  public final ConstraintLayout contentLayout;

  /**
   * A Guideline only positions constraints and draws nothing.
   */
  public final Guideline guideline;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  protected RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, ConstraintLayout contentLayout, Guideline guideline,
      AppCompatImageView imageView, RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
