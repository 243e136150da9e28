package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * Holds the 89 views of one registration form as final fields. A subclass passes all of them in;
 * this class does no lookup, inflation or validation.
 */
public abstract class RegistrationFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The three CheckBox fields are identified only by order, so the call site must pass them as
   * listed.
   */
  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final CheckBox checkBoxThree;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final ConstraintLayout sectionFive;

  /**
   * Inputs run from inputOne to inputFive, then input6 to input18. Despite the switch in naming,
   * this is one run of 18 CustomEditText fields; keep that order when adding or removing one.
   */
  @NonNull
  public final CustomEditText inputOne;

  @NonNull
  public final CustomEditText inputTwo;

  @NonNull
  public final CustomEditText inputThree;

  @NonNull
  public final CustomEditText inputFour;

  @NonNull
  public final CustomEditText inputFive;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteInput;

  @NonNull
  public final CustomEditText input6;

  @NonNull
  public final CustomEditText input7;

  @NonNull
  public final CustomEditText input8;

  @NonNull
  public final CustomEditText input9;

  @NonNull
  public final CustomEditText input10;

  @NonNull
  public final CustomEditText input11;

  @NonNull
  public final CustomEditText input12;

  @NonNull
  public final CustomEditText input13;

  @NonNull
  public final CustomEditText input14;

  @NonNull
  public final CustomEditText input15;

  @NonNull
  public final CustomEditText input16;

  @NonNull
  public final CustomEditText input17;

  @NonNull
  public final CustomEditText input18;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * includedBlock is the only field whose type is not a view; it arrives already built.
   */
  @NonNull
  public final CardSummaryBinding includedBlock;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * There are 22 layouts, 18 CustomEditText inputs plus one autocomplete input, and 29 labels.
   * Because the counts differ, an index alone does not tie a layout to an input or a label.
   */
  @NonNull
  public final TextInputLayout layout1;

  @NonNull
  public final TextInputLayout layout2;

  @NonNull
  public final TextInputLayout layout3;

  @NonNull
  public final TextInputLayout layout4;

  @NonNull
  public final TextInputLayout layout5;

  @NonNull
  public final TextInputLayout layout6;

  @NonNull
  public final TextInputLayout layout7;

  @NonNull
  public final TextInputLayout layout8;

  @NonNull
  public final TextInputLayout layout9;

  @NonNull
  public final TextInputLayout layout10;

  @NonNull
  public final TextInputLayout layout11;

  @NonNull
  public final TextInputLayout layout12;

  @NonNull
  public final TextInputLayout layout13;

  @NonNull
  public final TextInputLayout layout14;

  @NonNull
  public final TextInputLayout layout15;

  @NonNull
  public final TextInputLayout layout16;

  @NonNull
  public final TextInputLayout layout17;

  @NonNull
  public final TextInputLayout layout18;

  @NonNull
  public final TextInputLayout layout19;

  @NonNull
  public final TextInputLayout layout20;

  @NonNull
  public final TextInputLayout layout21;

  @NonNull
  public final TextInputLayout layout22;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatTextView labelText5;

  @NonNull
  public final AppCompatTextView labelText6;

  @NonNull
  public final AppCompatTextView labelText7;

  @NonNull
  public final AppCompatTextView labelText8;

  @NonNull
  public final AppCompatTextView labelText9;

  @NonNull
  public final AppCompatTextView labelText10;

  @NonNull
  public final AppCompatTextView labelText11;

  @NonNull
  public final AppCompatTextView labelText12;

  @NonNull
  public final AppCompatTextView labelText13;

  @NonNull
  public final AppCompatTextView labelText14;

  @NonNull
  public final AppCompatTextView labelText15;

  @NonNull
  public final AppCompatTextView labelText16;

  @NonNull
  public final AppCompatTextView labelText17;

  @NonNull
  public final AppCompatTextView labelText18;

  @NonNull
  public final AppCompatTextView labelText19;

  @NonNull
  public final AppCompatTextView labelText20;

  @NonNull
  public final AppCompatTextView labelText21;

  @NonNull
  public final AppCompatTextView labelText22;

  @NonNull
  public final AppCompatTextView labelText23;

  @NonNull
  public final AppCompatTextView labelText24;

  @NonNull
  public final AppCompatTextView labelText25;

  @NonNull
  public final AppCompatTextView labelText26;

  @NonNull
  public final AppCompatTextView labelText27;

  @NonNull
  public final AppCompatTextView labelText28;

  @NonNull
  public final AppCompatTextView labelText29;

  @NonNull
  public final View dividerTwo;

  /**
   * This takes 92 parameters: three for the base class and 89 views. Java allows up to 255
   * parameter slots, one of them taken by this, so there is room. The long same-typed runs (13
   * inputs, 22 layouts, 29 labels) mean a shifted argument still compiles and binds every later
   * view one place off.
   */
  protected RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CheckBox checkBoxOne, CheckBox checkBoxTwo,
      CheckBox checkBoxThree, ConstraintLayout sectionOne, ConstraintLayout sectionTwo,
      ConstraintLayout sectionThree, ConstraintLayout sectionFour, ConstraintLayout sectionFive,
      CustomEditText inputOne, CustomEditText inputTwo, CustomEditText inputThree,
      CustomEditText inputFour, CustomEditText inputFive, AppCompatTextView hintText,
      AppCompatAutoCompleteTextView autoCompleteInput, CustomEditText input6, CustomEditText input7,
      CustomEditText input8, CustomEditText input9, CustomEditText input10, CustomEditText input11,
      CustomEditText input12, CustomEditText input13, CustomEditText input14,
      CustomEditText input15, CustomEditText input16, CustomEditText input17,
      CustomEditText input18, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      CardSummaryBinding includedBlock, RecyclerView itemsList, Spinner spinnerOne,
      Spinner spinnerTwo, ScrollView scrollContainer, TextInputLayout layout1,
      TextInputLayout layout2, TextInputLayout layout3, TextInputLayout layout4,
      TextInputLayout layout5, TextInputLayout layout6, TextInputLayout layout7,
      TextInputLayout layout8, TextInputLayout layout9, TextInputLayout layout10,
      TextInputLayout layout11, TextInputLayout layout12, TextInputLayout layout13,
      TextInputLayout layout14, TextInputLayout layout15, TextInputLayout layout16,
      TextInputLayout layout17, TextInputLayout layout18, TextInputLayout layout19,
      TextInputLayout layout20, TextInputLayout layout21, TextInputLayout layout22,
      View dividerOne, AppCompatTextView labelText1, AppCompatTextView labelText2,
      AppCompatTextView labelText3, AppCompatTextView labelText4, AppCompatTextView labelText5,
      AppCompatTextView labelText6, AppCompatTextView labelText7, AppCompatTextView labelText8,
      AppCompatTextView labelText9, AppCompatTextView labelText10, AppCompatTextView labelText11,
      AppCompatTextView labelText12, AppCompatTextView labelText13, AppCompatTextView labelText14,
      AppCompatTextView labelText15, AppCompatTextView labelText16, AppCompatTextView labelText17,
      AppCompatTextView labelText18, AppCompatTextView labelText19, AppCompatTextView labelText20,
      AppCompatTextView labelText21, AppCompatTextView labelText22, AppCompatTextView labelText23,
      AppCompatTextView labelText24, AppCompatTextView labelText25, AppCompatTextView labelText26,
      AppCompatTextView labelText27, AppCompatTextView labelText28, AppCompatTextView labelText29,
      View dividerTwo) {
    // Java requires this call first. ViewDataBinding gets the root view and local field count
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.hintText = hintText;
    this.autoCompleteInput = autoCompleteInput;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.input10 = input10;
    this.input11 = input11;
    this.input12 = input12;
    this.input13 = input13;
    this.input14 = input14;
    this.input15 = input15;
    this.input16 = input16;
    this.input17 = input17;
    this.input18 = input18;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.includedBlock = includedBlock;
    this.itemsList = itemsList;
    // spinnerOne and spinnerTwo are adjacent Spinner arguments, so swapping them compiles.
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.scrollContainer = scrollContainer;
    // Assignments mirror the parameter list one for one. Leaving one out, or assigning one twice,
    // fails to compile because every final field must be set exactly once here.
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.layout10 = layout10;
    this.layout11 = layout11;
    this.layout12 = layout12;
    this.layout13 = layout13;
    this.layout14 = layout14;
    this.layout15 = layout15;
    this.layout16 = layout16;
    this.layout17 = layout17;
    this.layout18 = layout18;
    this.layout19 = layout19;
    this.layout20 = layout20;
    this.layout21 = layout21;
    this.layout22 = layout22;
    this.dividerOne = dividerOne;
    // labelText1 to labelText29 follow numeric order, matching the parameters. Keep both lists in
    // step when renumbering.
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.labelText17 = labelText17;
    this.labelText18 = labelText18;
    this.labelText19 = labelText19;
    this.labelText20 = labelText20;
    this.labelText21 = labelText21;
    this.labelText22 = labelText22;
    this.labelText23 = labelText23;
    this.labelText24 = labelText24;
    this.labelText25 = labelText25;
    this.labelText26 = labelText26;
    this.labelText27 = labelText27;
    this.labelText28 = labelText28;
    this.labelText29 = labelText29;
    this.dividerTwo = dividerTwo;
  }
}
