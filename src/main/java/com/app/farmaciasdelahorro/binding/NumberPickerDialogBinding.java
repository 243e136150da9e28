/*
 * Binds two NumberPicker widgets, three text views and a separator of one layout. The protected
 * constructor forwards the base arguments to ViewDataBinding and stores each reference once in a
 * public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerDialogBinding extends ViewDataBinding {
  /**
   * No minimum, maximum, value or listener is set on hourPicker or minutePicker here. The pickers
   * keep whatever the layout and later callers give them.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final View separator;

  protected NumberPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker hourPicker, NumberPicker minutePicker, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView valueText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.separator = separator;
  }
}
