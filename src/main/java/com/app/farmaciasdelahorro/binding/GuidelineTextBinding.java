/*
 * Exposes a layout's Guideline and its title and subtitle text views as public final fields, set
 * once from the constructor in the order they are declared. The guide is typed as Guideline, so
 * ConstraintLayout's Guideline methods apply to it without a cast.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.Guideline guideline;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  protected GuidelineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
