/*
 * Holds six views as public final fields that a subclass supplies once through the protected
 * constructor; no binding logic lives here.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {
  public final CardView cardFirst;

  public final CardView imgFilter;

  public final AppCompatImageView imgVoiceSearch;

  public final AppCompatImageView imageSecond;

  public final ConstraintLayout clSearch;

  public final AppCompatTextView tvSearchHint;

  /**
   * Parameter order differs from field declaration order, so a subclass must pass views by this
   * signature: the ConstraintLayout first, then a card, two images, the second card and the text
   * view.
   */
  protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, CardView cardFirst, AppCompatImageView imgVoiceSearch,
      AppCompatImageView imageSecond, CardView imgFilter, AppCompatTextView tvSearchHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.cardFirst = cardFirst;
    this.imgVoiceSearch = imgVoiceSearch;
    this.imageSecond = imageSecond;
    this.imgFilter = imgFilter;
    this.tvSearchHint = tvSearchHint;
  }
}
