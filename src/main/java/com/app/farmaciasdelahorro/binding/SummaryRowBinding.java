/*
 * Holds final references to a summary row: one image view, six text views for title, value, label,
 * detail, status and note, and a divider, each set once by the constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class SummaryRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final View dividerView;

  /**
   * The six text parameters share one type and bind purely by position, so moving titleText after
   * noteText compiles but shows each text in the wrong view.
   */
  protected SummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView valueText,
      AppCompatTextView labelText, AppCompatTextView detailText, AppCompatTextView statusText,
      AppCompatTextView noteText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.dividerView = dividerView;
  }
}
