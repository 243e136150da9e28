/*
 * Keeps typed references to every view of one form layout whose fields are named for payment
 * options, card details and amounts: option panels and images, edit texts with their input
 * layouts, a list, a spinner, a shimmer view and many text labels. A concrete subclass passes each
 * view to the protected constructor in a fixed order. After setting up the ViewDataBinding base,
 * the constructor assigns them to public final fields. Code elsewhere works with the views only
 * through these fields; this class holds them and keeps no other state.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;
import com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Being abstract, it needs a subclass that provides the views and the binding work ViewDataBinding
 * leaves abstract.
 */
public abstract class FormScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * payNetPayButton, payCashButton and posButton are declared as AppCompatTextView rather than
   * Button, so code using them as buttons has only what TextView and View offer, such as click
   * listeners.
   */
  @NonNull
  public final AppCompatTextView payNetPayButton;

  @NonNull
  public final AppCompatTextView payCashButton;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView posButton;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The ordinal names of the layout fields do not match their order: sixthLayout is second,
   * secondLayout is sixth and the ninth slot holds posLayout. Look each one up by name, not by
   * position.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final ConstraintLayout eighthLayout;

  @NonNull
  public final ConstraintLayout posLayout;

  @NonNull
  public final ConstraintLayout tenthLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Each TextInputEditText holds the typed text, while hints and error messages are set on a
   * TextInputLayout. Those layouts are separate fields further down, so reading a value and
   * showing its error touch two different fields.
   */
  @NonNull
  public final TextInputEditText anyInstructionInput;

  @NonNull
  public final TextInputEditText creditCardNameInput;

  @NonNull
  public final TextInputEditText debitCardNameInput;

  @NonNull
  public final TextInputEditText creditCardNumberInput;

  @NonNull
  public final TextInputEditText debitCardNumberInput;

  @NonNull
  public final TextInputEditText cashAmountInput;

  @NonNull
  public final TextInputEditText creditCardCvvInput;

  @NonNull
  public final TextInputEditText debitCardCvvInput;

  /**
   * ninthInput and tenthInput keep ordinal names among inputs with descriptive names, and nothing
   * in this class links them to a particular input layout.
   */
  @NonNull
  public final TextInputEditText ninthInput;

  @NonNull
  public final TextInputEditText tenthInput;

  @NonNull
  public final TextInputEditText netPayAmountInput;

  @NonNull
  public final TextInputEditText totalAmountInput;

  /**
   * A Guideline draws nothing and only positions views constrained to it, so changing its own
   * appearance has no visible effect.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * cashOptionView takes the third slot of the image run, between secondImage and fourthImage.
   * payPalOptionView, posOptionView and netPayOptionView come after eighthImage.
   */
  @NonNull
  public final AppCompatImageView cashOptionView;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final AppCompatImageView sixthImage;

  @NonNull
  public final AppCompatImageView seventhImage;

  @NonNull
  public final AppCompatImageView eighthImage;

  @NonNull
  public final AppCompatImageView payPalOptionView;

  @NonNull
  public final AppCompatImageView posOptionView;

  @NonNull
  public final AppCompatImageView netPayOptionView;

  @NonNull
  public final ConstraintLayout eleventhLayout;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are attached, and this
   * class attaches neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * The field keeps its CustomShimmerView type, so that class's own methods can be called without
   * a cast.
   */
  @NonNull
  public final CustomShimmerView shimmerView;

  /**
   * The spinner has no choices until its owner gives it an adapter; this class sets none.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * Most text layouts here are CustomTextInputLayout, but paypalMsiLayout is a plain
   * TextInputLayout. Code that walks these fields as the custom type has to leave that one out.
   */
  @NonNull
  public final CustomTextInputLayout anyInstructionLayout;

  @NonNull
  public final CustomTextInputLayout creditCardNameLayout;

  @NonNull
  public final CustomTextInputLayout debitCardNameLayout;

  @NonNull
  public final CustomTextInputLayout creditCardNumberLayout;

  @NonNull
  public final CustomTextInputLayout debitCardNumberLayout;

  @NonNull
  public final CustomTextInputLayout cashAmountLayout;

  @NonNull
  public final CustomTextInputLayout creditCardCvvLayout;

  @NonNull
  public final CustomTextInputLayout debitCardCvvLayout;

  /**
   * creditCardExpiryLayout and debitCardExpiryLayout have no TextInputEditText field of their own
   * here, unlike the name, number and CVV layouts. To get their text, use getEditText() on the
   * layout, which returns null if the layout holds no edit text.
   */
  @NonNull
  public final CustomTextInputLayout creditCardExpiryLayout;

  @NonNull
  public final CustomTextInputLayout debitCardExpiryLayout;

  /**
   * This is the only plain TextInputLayout in the class. It sits between debitCardExpiryLayout and
   * netPayAmountLayout, both in the field list and in the constructor.
   */
  @NonNull
  public final TextInputLayout paypalMsiLayout;

  @NonNull
  public final CustomTextInputLayout netPayAmountLayout;

  /**
   * twelfthTextLayout closes the input layout run, after netPayAmountLayout, in both the field
   * list and the constructor.
   */
  @NonNull
  public final CustomTextInputLayout twelfthTextLayout;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  /**
   * Inside the numbered label run, some positions hold named fields instead: cashOptionTitle is in
   * label6's place, creditCardCvvError and debitCardCvvError in 9 and 10, cashNoteText in 14,
   * noCardsMessageText in 17, cashTipErrorText in 20 and posInfoText in 23. A search for those
   * label numbers finds nothing.
   */
  @NonNull
  public final AppCompatTextView cashOptionTitle;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  /**
   * creditCardCvvError and debitCardCvvError are plain text views, separate from the CVV input
   * layouts. An error shown on one does not change the other, so keep the two in step.
   */
  @NonNull
  public final AppCompatTextView creditCardCvvError;

  @NonNull
  public final AppCompatTextView debitCardCvvError;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatTextView label12;

  @NonNull
  public final AppCompatTextView label13;

  @NonNull
  public final AppCompatTextView cashNoteText;

  @NonNull
  public final AppCompatTextView label15;

  @NonNull
  public final AppCompatTextView label16;

  @NonNull
  public final AppCompatTextView noCardsMessageText;

  @NonNull
  public final AppCompatTextView label18;

  @NonNull
  public final AppCompatTextView label19;

  @NonNull
  public final AppCompatTextView cashTipErrorText;

  @NonNull
  public final AppCompatTextView label21;

  @NonNull
  public final AppCompatTextView label22;

  @NonNull
  public final AppCompatTextView posInfoText;

  @NonNull
  public final AppCompatTextView label24;

  @NonNull
  public final AppCompatTextView label25;

  @NonNull
  public final AppCompatTextView label26;

  @NonNull
  public final AppCompatTextView label27;

  /**
   * The spacer fields are plain View objects with no content of their own, so only their position
   * in the layout gives them a role.
   */
  @NonNull
  public final View firstSpacer;

  @NonNull
  public final View secondSpacer;

  /**
   * cashSelectionView sits between secondSpacer and thirdSpacer, and netPaySelectionView to posSelectionView come after
   * fourthSpacer. Spacers and panels are interleaved, so keep the exact sequence when adding or
   * removing one.
   */
  @NonNull
  public final ConstraintLayout cashSelectionView;

  @NonNull
  public final View thirdSpacer;

  @NonNull
  public final View fourthSpacer;

  @NonNull
  public final ConstraintLayout netPaySelectionView;

  @NonNull
  public final ConstraintLayout panelThree;

  @NonNull
  public final ConstraintLayout posSelectionView;

  @NonNull
  public final View fifthSpacer;

  @NonNull
  public final View sixthSpacer;

  /**
   * The parameter list matches the field order exactly, odd orderings included. With long runs of
   * same-typed parameters, one shifted argument still compiles but sends every later view to the
   * wrong field.
   */
  protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView payNetPayButton, AppCompatTextView payCashButton,
      AppCompatTextView labelText, AppCompatTextView posButton, AppCompatImageView iconImage,
      ConstraintLayout firstLayout, ConstraintLayout sixthLayout, ConstraintLayout thirdLayout,
      ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ConstraintLayout secondLayout,
      ConstraintLayout seventhLayout, ConstraintLayout eighthLayout, ConstraintLayout posLayout,
      ConstraintLayout tenthLayout, CardView cardView, TextInputEditText anyInstructionInput,
      TextInputEditText creditCardNameInput, TextInputEditText debitCardNameInput, TextInputEditText creditCardNumberInput,
      TextInputEditText debitCardNumberInput, TextInputEditText cashAmountInput, TextInputEditText creditCardCvvInput,
      TextInputEditText debitCardCvvInput, TextInputEditText ninthInput, TextInputEditText tenthInput,
      TextInputEditText netPayAmountInput, TextInputEditText totalAmountInput, Guideline guideline,
      AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView cashOptionView,
      AppCompatImageView fourthImage, AppCompatImageView fifthImage, AppCompatImageView sixthImage,
      AppCompatImageView seventhImage, AppCompatImageView eighthImage,
      AppCompatImageView payPalOptionView, AppCompatImageView posOptionView,
      AppCompatImageView netPayOptionView, ConstraintLayout eleventhLayout,
      RecyclerView recyclerView, View firstDivider, View secondDivider,
      CustomShimmerView shimmerView, Spinner spinner, CustomTextInputLayout anyInstructionLayout,
      CustomTextInputLayout creditCardNameLayout, CustomTextInputLayout debitCardNameLayout,
      CustomTextInputLayout creditCardNumberLayout, CustomTextInputLayout debitCardNumberLayout,
      CustomTextInputLayout cashAmountLayout, CustomTextInputLayout creditCardCvvLayout,
      CustomTextInputLayout debitCardCvvLayout, CustomTextInputLayout creditCardExpiryLayout,
      CustomTextInputLayout debitCardExpiryLayout, TextInputLayout paypalMsiLayout,
      CustomTextInputLayout netPayAmountLayout, CustomTextInputLayout twelfthTextLayout,
      AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView cashOptionTitle,
      AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView creditCardCvvError,
      AppCompatTextView debitCardCvvError, AppCompatTextView label11, AppCompatTextView label12,
      AppCompatTextView label13, AppCompatTextView cashNoteText, AppCompatTextView label15,
      AppCompatTextView label16, AppCompatTextView noCardsMessageText, AppCompatTextView label18,
      AppCompatTextView label19, AppCompatTextView cashTipErrorText, AppCompatTextView label21,
      AppCompatTextView label22, AppCompatTextView posInfoText, AppCompatTextView label24,
      AppCompatTextView label25, AppCompatTextView label26, AppCompatTextView label27,
      View firstSpacer, View secondSpacer, ConstraintLayout cashSelectionView, View thirdSpacer,
      View fourthSpacer, ConstraintLayout netPaySelectionView, ConstraintLayout panelThree,
      ConstraintLayout posSelectionView, View fifthSpacer, View sixthSpacer) {
    // Java requires the base constructor to run first; it records _root as the binding's root view
    // and sizes its listener tracking for _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.payNetPayButton = payNetPayButton;
    this.payCashButton = payCashButton;
    this.labelText = labelText;
    this.posButton = posButton;
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.sixthLayout = sixthLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.secondLayout = secondLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.posLayout = posLayout;
    this.tenthLayout = tenthLayout;
    this.cardView = cardView;
    this.anyInstructionInput = anyInstructionInput;
    this.creditCardNameInput = creditCardNameInput;
    this.debitCardNameInput = debitCardNameInput;
    this.creditCardNumberInput = creditCardNumberInput;
    this.debitCardNumberInput = debitCardNumberInput;
    this.cashAmountInput = cashAmountInput;
    this.creditCardCvvInput = creditCardCvvInput;
    this.debitCardCvvInput = debitCardCvvInput;
    this.ninthInput = ninthInput;
    this.tenthInput = tenthInput;
    this.netPayAmountInput = netPayAmountInput;
    this.totalAmountInput = totalAmountInput;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.cashOptionView = cashOptionView;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.payPalOptionView = payPalOptionView;
    this.posOptionView = posOptionView;
    this.netPayOptionView = netPayOptionView;
    this.eleventhLayout = eleventhLayout;
    this.recyclerView = recyclerView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.shimmerView = shimmerView;
    this.spinner = spinner;
    this.anyInstructionLayout = anyInstructionLayout;
    this.creditCardNameLayout = creditCardNameLayout;
    this.debitCardNameLayout = debitCardNameLayout;
    this.creditCardNumberLayout = creditCardNumberLayout;
    this.debitCardNumberLayout = debitCardNumberLayout;
    this.cashAmountLayout = cashAmountLayout;
    this.creditCardCvvLayout = creditCardCvvLayout;
    this.debitCardCvvLayout = debitCardCvvLayout;
    this.creditCardExpiryLayout = creditCardExpiryLayout;
    this.debitCardExpiryLayout = debitCardExpiryLayout;
    // The argument is kept as a plain TextInputLayout. A caller that treats this field as
    // CustomTextInputLayout needs a cast, and that cast fails at run time unless the passed object
    // really is one.
    this.paypalMsiLayout = paypalMsiLayout;
    this.netPayAmountLayout = netPayAmountLayout;
    this.twelfthTextLayout = twelfthTextLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.cashOptionTitle = cashOptionTitle;
    this.label7 = label7;
    this.label8 = label8;
    this.creditCardCvvError = creditCardCvvError;
    this.debitCardCvvError = debitCardCvvError;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.cashNoteText = cashNoteText;
    this.label15 = label15;
    this.label16 = label16;
    this.noCardsMessageText = noCardsMessageText;
    this.label18 = label18;
    this.label19 = label19;
    this.cashTipErrorText = cashTipErrorText;
    this.label21 = label21;
    this.label22 = label22;
    this.posInfoText = posInfoText;
    this.label24 = label24;
    this.label25 = label25;
    this.label26 = label26;
    this.label27 = label27;
    this.firstSpacer = firstSpacer;
    this.secondSpacer = secondSpacer;
    this.cashSelectionView = cashSelectionView;
    this.thirdSpacer = thirdSpacer;
    this.fourthSpacer = fourthSpacer;
    this.netPaySelectionView = netPaySelectionView;
    this.panelThree = panelThree;
    this.posSelectionView = posSelectionView;
    this.fifthSpacer = fifthSpacer;
    this.sixthSpacer = sixthSpacer;
  }
}
