/*
 * Abstract holder for twenty views of one layout, each set once by the constructor into a public
 * final field, with no bindable variables or abstract methods of its own.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutExclusiveEta;

  @NonNull
  public final ConstraintLayout layoutPickupMessage;

  @NonNull
  public final AppCompatImageView imageAvatar;

  /**
   * The step line fields are plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View lineStepOne;

  @NonNull
  public final View lineStepThree;

  @NonNull
  public final View lineStepTwo;

  @NonNull
  public final AppCompatImageView imgStepFour;

  @NonNull
  public final AppCompatImageView imgStepOne;

  @NonNull
  public final AppCompatImageView imgStepThree;

  @NonNull
  public final AppCompatImageView imgStepTwo;

  @NonNull
  public final ConstraintLayout layoutSteps;

  @NonNull
  public final AppCompatTextView txtOrderStatus;

  /**
   * Typed as AppCompatTextView, like the text fields after it, so a subclass must pass a text view
   * in this slot.
   */
  @NonNull
  public final AppCompatTextView layoutExpectedDelivery;

  @NonNull
  public final AppCompatTextView txtDeliveryTitle;

  @NonNull
  public final AppCompatTextView txtExpectedDelivery;

  @NonNull
  public final AppCompatTextView txtExclusiveEta;

  @NonNull
  public final AppCompatTextView txtCancelMessage;

  @NonNull
  public final AppCompatTextView txtPickupMessage;

  @NonNull
  public final AppCompatTextView textEighth;

  @NonNull
  public final AppCompatTextView textNinth;

  /**
   * layoutSteps sits between the icons and the texts in this list, not beside the other layouts,
   * so subclasses must pass it in that slot.
   */
  protected ItemDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutExclusiveEta, ConstraintLayout layoutPickupMessage, AppCompatImageView imageAvatar,
      View lineStepOne, View lineStepThree, View lineStepTwo, AppCompatImageView imgStepFour,
      AppCompatImageView imgStepOne, AppCompatImageView imgStepThree,
      AppCompatImageView imgStepTwo, ConstraintLayout layoutSteps, AppCompatTextView txtOrderStatus,
      AppCompatTextView layoutExpectedDelivery, AppCompatTextView txtDeliveryTitle, AppCompatTextView txtExpectedDelivery,
      AppCompatTextView txtExclusiveEta, AppCompatTextView txtCancelMessage, AppCompatTextView txtPickupMessage,
      AppCompatTextView textEighth, AppCompatTextView textNinth) {
    // The @NonNull marks are not checked here; each field simply takes the argument passed in its
    // slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutExclusiveEta = layoutExclusiveEta;
    this.layoutPickupMessage = layoutPickupMessage;
    this.imageAvatar = imageAvatar;
    // The step lines arrive in One, Three, Two order rather than step order, so a subclass must
    // follow the parameter list, not the numbering.
    this.lineStepOne = lineStepOne;
    this.lineStepThree = lineStepThree;
    this.lineStepTwo = lineStepTwo;
    // The step images likewise arrive as Four, One, Three, Two.
    this.imgStepFour = imgStepFour;
    this.imgStepOne = imgStepOne;
    this.imgStepThree = imgStepThree;
    this.imgStepTwo = imgStepTwo;
    this.layoutSteps = layoutSteps;
    this.txtOrderStatus = txtOrderStatus;
    this.layoutExpectedDelivery = layoutExpectedDelivery;
    this.txtDeliveryTitle = txtDeliveryTitle;
    this.txtExpectedDelivery = txtExpectedDelivery;
    this.txtExclusiveEta = txtExclusiveEta;
    this.txtCancelMessage = txtCancelMessage;
    this.txtPickupMessage = txtPickupMessage;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
  }
}
