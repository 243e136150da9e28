/*
 * Keeps four text views and one separator view as public final fields, assigned once by the
 * protected constructor. The four text parameters share the AppCompatTextView type, so only their
 * position tells them apart: a subclass that passes them out of order compiles and exposes the
 * wrong view under each name.
 */
package com.app.farmaciasdelahorro.binding;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatTextView firstText;
  public final androidx.appcompat.widget.AppCompatTextView secondText;
  public final androidx.appcompat.widget.AppCompatTextView thirdText;
  public final androidx.appcompat.widget.AppCompatTextView fourthText;
  public final android.view.View textSeparator;

  protected TwoTextBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , androidx.appcompat.widget.AppCompatTextView firstText
    , androidx.appcompat.widget.AppCompatTextView secondText
    , androidx.appcompat.widget.AppCompatTextView thirdText
    , androidx.appcompat.widget.AppCompatTextView fourthText
    , android.view.View textSeparator
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.textSeparator = textSeparator;
  }
}
