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
 * Typed holder for the views of one form screen. The class is abstract, so a subclass supplies
 * every view through the constructor. Each field is final and assigned exactly once there, so
 * after construction the fields can only be read.
 */
public abstract class FormScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The ten ConstraintLayout fields from here on share one type. Swapping two of them in a
   * constructor call still compiles, and the mistake only shows at run time as the wrong view
   * changing.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final ConstraintLayout eighthLayout;

  @NonNull
  public final ConstraintLayout ninthLayout;

  @NonNull
  public final ConstraintLayout tenthLayout;

  @NonNull
  public final CardView cardView;

  /**
   * All twelve inputs are TextInputEditText. As with the layouts, the compiler cannot catch two of
   * them passed in each other's place.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputEditText seventhInput;

  @NonNull
  public final TextInputEditText eighthInput;

  @NonNull
  public final TextInputEditText ninthInput;

  @NonNull
  public final TextInputEditText tenthInput;

  @NonNull
  public final TextInputEditText eleventhInput;

  @NonNull
  public final TextInputEditText twelfthInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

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
  public final AppCompatImageView ninthImage;

  @NonNull
  public final AppCompatImageView tenthImage;

  @NonNull
  public final AppCompatImageView eleventhImage;

  /**
   * eleventhLayout sits after the images, not beside tenthLayout. Field and parameter order follow
   * the constructor, not the number in the name, so position cannot be inferred from the name.
   */
  @NonNull
  public final ConstraintLayout eleventhLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final CustomShimmerView shimmerView;

  @NonNull
  public final Spinner spinner;

  /**
   * Most text layouts here are CustomTextInputLayout, but textInputLayout is a plain
   * TextInputLayout. Code that walks these fields as the custom type has to leave that one out.
   */
  @NonNull
  public final CustomTextInputLayout firstTextLayout;

  @NonNull
  public final CustomTextInputLayout secondTextLayout;

  @NonNull
  public final CustomTextInputLayout thirdTextLayout;

  @NonNull
  public final CustomTextInputLayout fourthTextLayout;

  @NonNull
  public final CustomTextInputLayout fifthTextLayout;

  @NonNull
  public final CustomTextInputLayout sixthTextLayout;

  @NonNull
  public final CustomTextInputLayout seventhTextLayout;

  @NonNull
  public final CustomTextInputLayout eighthTextLayout;

  @NonNull
  public final CustomTextInputLayout ninthTextLayout;

  @NonNull
  public final CustomTextInputLayout tenthTextLayout;

  /**
   * This is the only plain TextInputLayout in the class. It sits between tenthTextLayout and
   * eleventhTextLayout, both in the field list and in the constructor.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final CustomTextInputLayout eleventhTextLayout;

  @NonNull
  public final CustomTextInputLayout twelfthTextLayout;

  /**
   * label1 to label27 are numbered with digits starting at 1, unlike the word-numbered fields
   * above. There are 27 of them, and all share one type, so their argument order is checked by
   * nothing but position.
   */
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

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final AppCompatTextView label10;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatTextView label12;

  @NonNull
  public final AppCompatTextView label13;

  @NonNull
  public final AppCompatTextView label14;

  @NonNull
  public final AppCompatTextView label15;

  @NonNull
  public final AppCompatTextView label16;

  @NonNull
  public final AppCompatTextView label17;

  @NonNull
  public final AppCompatTextView label18;

  @NonNull
  public final AppCompatTextView label19;

  @NonNull
  public final AppCompatTextView label20;

  @NonNull
  public final AppCompatTextView label21;

  @NonNull
  public final AppCompatTextView label22;

  @NonNull
  public final AppCompatTextView label23;

  @NonNull
  public final AppCompatTextView label24;

  @NonNull
  public final AppCompatTextView label25;

  @NonNull
  public final AppCompatTextView label26;

  @NonNull
  public final AppCompatTextView label27;

  @NonNull
  public final View firstSpacer;

  @NonNull
  public final View secondSpacer;

  /**
   * panelOne sits between secondSpacer and thirdSpacer, and panelTwo to panelFour come after
   * fourthSpacer. Spacers and panels are interleaved, so keep the exact sequence when adding or
   * removing one.
   */
  @NonNull
  public final ConstraintLayout panelOne;

  @NonNull
  public final View thirdSpacer;

  @NonNull
  public final View fourthSpacer;

  @NonNull
  public final ConstraintLayout panelTwo;

  @NonNull
  public final ConstraintLayout panelThree;

  @NonNull
  public final ConstraintLayout panelFour;

  @NonNull
  public final View fifthSpacer;

  @NonNull
  public final View sixthSpacer;

  /**
   * Three base-class arguments come first, followed by 97 view arguments in exactly the order of
   * the fields above, for 100 parameters in all. Any caller must pass them in this same sequence.
   */
  protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView labelText, AppCompatTextView captionText, AppCompatImageView iconImage,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
      ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ConstraintLayout sixthLayout,
      ConstraintLayout seventhLayout, ConstraintLayout eighthLayout, ConstraintLayout ninthLayout,
      ConstraintLayout tenthLayout, CardView cardView, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
      TextInputEditText fifthInput, TextInputEditText sixthInput, TextInputEditText seventhInput,
      TextInputEditText eighthInput, TextInputEditText ninthInput, TextInputEditText tenthInput,
      TextInputEditText eleventhInput, TextInputEditText twelfthInput, Guideline guideline,
      AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage,
      AppCompatImageView fourthImage, AppCompatImageView fifthImage, AppCompatImageView sixthImage,
      AppCompatImageView seventhImage, AppCompatImageView eighthImage,
      AppCompatImageView ninthImage, AppCompatImageView tenthImage,
      AppCompatImageView eleventhImage, ConstraintLayout eleventhLayout,
      RecyclerView recyclerView, View firstDivider, View secondDivider,
      CustomShimmerView shimmerView, Spinner spinner, CustomTextInputLayout firstTextLayout,
      CustomTextInputLayout secondTextLayout, CustomTextInputLayout thirdTextLayout,
      CustomTextInputLayout fourthTextLayout, CustomTextInputLayout fifthTextLayout,
      CustomTextInputLayout sixthTextLayout, CustomTextInputLayout seventhTextLayout,
      CustomTextInputLayout eighthTextLayout, CustomTextInputLayout ninthTextLayout,
      CustomTextInputLayout tenthTextLayout, TextInputLayout textInputLayout,
      CustomTextInputLayout eleventhTextLayout, CustomTextInputLayout twelfthTextLayout,
      AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
      AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView label9,
      AppCompatTextView label10, AppCompatTextView label11, AppCompatTextView label12,
      AppCompatTextView label13, AppCompatTextView label14, AppCompatTextView label15,
      AppCompatTextView label16, AppCompatTextView label17, AppCompatTextView label18,
      AppCompatTextView label19, AppCompatTextView label20, AppCompatTextView label21,
      AppCompatTextView label22, AppCompatTextView label23, AppCompatTextView label24,
      AppCompatTextView label25, AppCompatTextView label26, AppCompatTextView label27,
      View firstSpacer, View secondSpacer, ConstraintLayout panelOne, View thirdSpacer,
      View fourthSpacer, ConstraintLayout panelTwo, ConstraintLayout panelThree,
      ConstraintLayout panelFour, View fifthSpacer, View sixthSpacer) {
    // super must run first, and the fields are assigned only after it returns. Any base-class code
    // that runs inside this call would therefore still see every field as null.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored unchanged, with no null check and no substitution, so a null passed
    // in stays null despite @NonNull.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.tenthLayout = tenthLayout;
    this.cardView = cardView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.eighthInput = eighthInput;
    this.ninthInput = ninthInput;
    this.tenthInput = tenthInput;
    this.eleventhInput = eleventhInput;
    this.twelfthInput = twelfthInput;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.tenthImage = tenthImage;
    this.eleventhImage = eleventhImage;
    this.eleventhLayout = eleventhLayout;
    this.recyclerView = recyclerView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.shimmerView = shimmerView;
    this.spinner = spinner;
    this.firstTextLayout = firstTextLayout;
    this.secondTextLayout = secondTextLayout;
    this.thirdTextLayout = thirdTextLayout;
    this.fourthTextLayout = fourthTextLayout;
    this.fifthTextLayout = fifthTextLayout;
    this.sixthTextLayout = sixthTextLayout;
    this.seventhTextLayout = seventhTextLayout;
    this.eighthTextLayout = eighthTextLayout;
    this.ninthTextLayout = ninthTextLayout;
    this.tenthTextLayout = tenthTextLayout;
    this.textInputLayout = textInputLayout;
    this.eleventhTextLayout = eleventhTextLayout;
    this.twelfthTextLayout = twelfthTextLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label24 = label24;
    this.label25 = label25;
    this.label26 = label26;
    this.label27 = label27;
    this.firstSpacer = firstSpacer;
    this.secondSpacer = secondSpacer;
    this.panelOne = panelOne;
    this.thirdSpacer = thirdSpacer;
    this.fourthSpacer = fourthSpacer;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.fifthSpacer = fifthSpacer;
    this.sixthSpacer = sixthSpacer;
  }
}
