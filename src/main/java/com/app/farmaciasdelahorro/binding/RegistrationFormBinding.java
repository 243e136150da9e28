/*
 * Binds a long form layout made of many parts. These are a ScrollView, three checkboxes and five
 * ConstraintLayout sections, plus 18 CustomEditText inputs and a postal-code autocomplete. It also
 * holds two spinners, a RecyclerView, a nested CardSummaryBinding, 22 TextInputLayout wrappers and
 * many text labels. The protected constructor takes the three base arguments for ViewDataBinding,
 * then 89 references in field order, and stores each once in a public final field. No view is
 * configured here: listeners, adapters, validation and which sections are visible all belong to
 * whoever holds the binding.
 */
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
 * The class is abstract with a protected constructor, so it exists only through a subclass. All 89
 * fields are final and are assigned once in that constructor.
 */
public abstract class RegistrationFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtTermsConditions;

  /**
   * Three CheckBox fields sit in a row. Their checked state is neither read nor set here, so any
   * rule that depends on a box lives with the caller.
   */
  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final CheckBox cbDoctorInfo;

  @NonNull
  public final CheckBox cbUseMyDetails;

  /**
   * layoutHomeAddress, the three numbered sections and layoutAddressFields are five
   * ConstraintLayout containers stored as given. Showing or hiding them is left to the caller.
   */
  @NonNull
  public final ConstraintLayout layoutHomeAddress;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final ConstraintLayout layoutAddressFields;

  /**
   * Inputs run from txtBirthDate to edtCountry, then edtCurp to edtState: one run of 18
   * CustomEditText fields; keep that order when adding or removing one.
   */
  @NonNull
  public final CustomEditText txtBirthDate;

  @NonNull
  public final CustomEditText edtStreet;

  @NonNull
  public final CustomEditText edtCity;

  @NonNull
  public final CustomEditText edtColony;

  @NonNull
  public final CustomEditText edtCountry;

  /**
   * txtCountryCode breaks the run of edit fields. It is a text view, and the next field,
   * edtPostalCode, is an AppCompatAutoCompleteTextView, so neither can be handled as a
   * CustomEditText.
   */
  @NonNull
  public final AppCompatTextView txtCountryCode;

  /**
   * An autocomplete field shows no suggestions until it has an adapter, and none is set here.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView edtPostalCode;

  @NonNull
  public final CustomEditText edtCurp;

  @NonNull
  public final CustomEditText edtEmail;

  @NonNull
  public final CustomEditText edtExternalNumber;

  @NonNull
  public final CustomEditText edtFirstName;

  @NonNull
  public final CustomEditText edtInternalNumber;

  @NonNull
  public final CustomEditText edtLastName;

  @NonNull
  public final CustomEditText edtMdaCardNumber;

  @NonNull
  public final CustomEditText edtMedicoEmail;

  @NonNull
  public final CustomEditText edtMedicoId;

  @NonNull
  public final CustomEditText edtMedicoName;

  @NonNull
  public final CustomEditText edtMobileNumber;

  @NonNull
  public final CustomEditText edtMotherLastName;

  @NonNull
  public final CustomEditText edtState;

  /**
   * iconOne and iconTwo are stored with no drawable or click listener set here.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * layoutHomeAddressItem is the only field whose type is not a view; it arrives already built.
   */
  @NonNull
  public final CardSummaryBinding layoutHomeAddressItem;

  /**
   * rvPatientProgress is stored without an adapter or layout manager, so it stays empty until a
   * caller sets both.
   */
  @NonNull
  public final RecyclerView rvPatientProgress;

  /**
   * Neither spinner has an adapter set here, so both show no entries until a caller supplies them.
   */
  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerNationality;

  /**
   * The form's scrolling container is only stored here, and nothing in this class scrolls it.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The 22 TextInputLayout fields run from layout1 to layout22. Names that carry a number match
   * their place in that run: layout12 is the 12th and layout21 the 21st. The til-named wrappers
   * fill the other slots, for example tilPostalCode is the 7th.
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
  public final TextInputLayout layoutCountryCode;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilCurp;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilOutsideNumber;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout layout12;

  @NonNull
  public final TextInputLayout tilInternalNumber;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout layout15;

  @NonNull
  public final TextInputLayout tilMedicoEmail;

  @NonNull
  public final TextInputLayout tilMedicoId;

  @NonNull
  public final TextInputLayout tilMedicoName;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilMotherLastName;

  @NonNull
  public final TextInputLayout layout21;

  @NonNull
  public final TextInputLayout layout22;

  /**
   * dividerOne and layoutBirthDate are typed only as View, so they expose base View methods only
   * unless cast.
   */
  @NonNull
  public final View dividerOne;

  /**
   * The 29 text views from btnBack to txtAddHomeAddress follow the same numbering as the wrappers:
   * labelText3 is 3rd in that run, labelText16 is 16th and labelText26 is 26th.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnSelectHomeAddress;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView lblBirthDate;

  @NonNull
  public final AppCompatTextView lblStreet;

  @NonNull
  public final AppCompatTextView labelText6;

  @NonNull
  public final AppCompatTextView labelText7;

  @NonNull
  public final AppCompatTextView labelText8;

  @NonNull
  public final AppCompatTextView lblPostalCode;

  @NonNull
  public final AppCompatTextView lblCurp;

  @NonNull
  public final AppCompatTextView lblEmail;

  @NonNull
  public final AppCompatTextView lblOutsideNumber;

  @NonNull
  public final AppCompatTextView lblFirstName;

  @NonNull
  public final AppCompatTextView lblInternalNumber;

  @NonNull
  public final AppCompatTextView lblLastName;

  @NonNull
  public final AppCompatTextView labelText16;

  @NonNull
  public final AppCompatTextView lblMedicoEmail;

  @NonNull
  public final AppCompatTextView lblMedicoId;

  @NonNull
  public final AppCompatTextView lblMedicoName;

  @NonNull
  public final AppCompatTextView lblMobileNumber;

  @NonNull
  public final AppCompatTextView lblMotherLastName;

  @NonNull
  public final AppCompatTextView lblNationality;

  @NonNull
  public final AppCompatTextView lblGender;

  @NonNull
  public final AppCompatTextView labelText24;

  @NonNull
  public final AppCompatTextView labelText25;

  @NonNull
  public final AppCompatTextView labelText26;

  /**
   * btnNext and btnBack are AppCompatTextView, not Button. Any click handling has to be attached
   * to them by the caller.
   */
  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * The text of txtPatientCount is not derived here from rvPatientProgress or anything else, so
   * the two are in step only if a caller keeps them so.
   */
  @NonNull
  public final AppCompatTextView txtPatientCount;

  @NonNull
  public final AppCompatTextView txtAddHomeAddress;

  @NonNull
  public final View layoutBirthDate;

  /**
   * Takes 92 arguments: the three base ones, then 89 references in field order. The long
   * same-typed runs are 13 CustomEditText from edtCurp to edtState, 22 TextInputLayout and 29 text
   * views from btnBack onward. An argument shifted within one of these runs still compiles and
   * silently binds the wrong view. Any new reference must therefore land at the same position in
   * the parameter list and in the caller's argument list.
   */
  protected RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtTermsConditions, CheckBox cbTermsConditions, CheckBox cbDoctorInfo,
      CheckBox cbUseMyDetails, ConstraintLayout layoutHomeAddress, ConstraintLayout sectionTwo,
      ConstraintLayout sectionThree, ConstraintLayout sectionFour, ConstraintLayout layoutAddressFields,
      CustomEditText txtBirthDate, CustomEditText edtStreet, CustomEditText edtCity,
      CustomEditText edtColony, CustomEditText edtCountry, AppCompatTextView txtCountryCode,
      AppCompatAutoCompleteTextView edtPostalCode, CustomEditText edtCurp, CustomEditText edtEmail,
      CustomEditText edtExternalNumber, CustomEditText edtFirstName, CustomEditText edtInternalNumber, CustomEditText edtLastName,
      CustomEditText edtMdaCardNumber, CustomEditText edtMedicoEmail, CustomEditText edtMedicoId,
      CustomEditText edtMedicoName, CustomEditText edtMobileNumber, CustomEditText edtMotherLastName,
      CustomEditText edtState, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      CardSummaryBinding layoutHomeAddressItem, RecyclerView rvPatientProgress, Spinner spinnerGender,
      Spinner spinnerNationality, ScrollView scrollView, TextInputLayout layout1,
      TextInputLayout layout2, TextInputLayout layout3, TextInputLayout layout4,
      TextInputLayout layout5, TextInputLayout layoutCountryCode, TextInputLayout tilPostalCode,
      TextInputLayout tilCurp, TextInputLayout tilEmail, TextInputLayout tilOutsideNumber,
      TextInputLayout tilFirstName, TextInputLayout layout12, TextInputLayout tilInternalNumber,
      TextInputLayout tilLastName, TextInputLayout layout15, TextInputLayout tilMedicoEmail,
      TextInputLayout tilMedicoId, TextInputLayout tilMedicoName, TextInputLayout tilMobileNumber,
      TextInputLayout tilMotherLastName, TextInputLayout layout21, TextInputLayout layout22,
      View dividerOne, AppCompatTextView btnBack, AppCompatTextView btnSelectHomeAddress,
      AppCompatTextView labelText3, AppCompatTextView lblBirthDate, AppCompatTextView lblStreet,
      AppCompatTextView labelText6, AppCompatTextView labelText7, AppCompatTextView labelText8,
      AppCompatTextView lblPostalCode, AppCompatTextView lblCurp, AppCompatTextView lblEmail,
      AppCompatTextView lblOutsideNumber, AppCompatTextView lblFirstName, AppCompatTextView lblInternalNumber,
      AppCompatTextView lblLastName, AppCompatTextView labelText16, AppCompatTextView lblMedicoEmail,
      AppCompatTextView lblMedicoId, AppCompatTextView lblMedicoName, AppCompatTextView lblMobileNumber,
      AppCompatTextView lblMotherLastName, AppCompatTextView lblNationality, AppCompatTextView lblGender,
      AppCompatTextView labelText24, AppCompatTextView labelText25, AppCompatTextView labelText26,
      AppCompatTextView btnNext, AppCompatTextView txtPatientCount, AppCompatTextView txtAddHomeAddress,
      View layoutBirthDate) {
    // This must come first. It gives ViewDataBinding the binding component, root view and the
    // count of local observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored without a null check, so each @NonNull holds only if the caller passes
    // a real view or binding.
    this.txtTermsConditions = txtTermsConditions;
    this.cbTermsConditions = cbTermsConditions;
    this.cbDoctorInfo = cbDoctorInfo;
    this.cbUseMyDetails = cbUseMyDetails;
    this.layoutHomeAddress = layoutHomeAddress;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.layoutAddressFields = layoutAddressFields;
    this.txtBirthDate = txtBirthDate;
    this.edtStreet = edtStreet;
    this.edtCity = edtCity;
    this.edtColony = edtColony;
    this.edtCountry = edtCountry;
    this.txtCountryCode = txtCountryCode;
    this.edtPostalCode = edtPostalCode;
    this.edtCurp = edtCurp;
    this.edtEmail = edtEmail;
    this.edtExternalNumber = edtExternalNumber;
    this.edtFirstName = edtFirstName;
    this.edtInternalNumber = edtInternalNumber;
    this.edtLastName = edtLastName;
    this.edtMdaCardNumber = edtMdaCardNumber;
    this.edtMedicoEmail = edtMedicoEmail;
    this.edtMedicoId = edtMedicoId;
    this.edtMedicoName = edtMedicoName;
    this.edtMobileNumber = edtMobileNumber;
    this.edtMotherLastName = edtMotherLastName;
    this.edtState = edtState;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    // The field is final, so the nested binding stays the same object for the life of this binding
    // and is never replaced here.
    this.layoutHomeAddressItem = layoutHomeAddressItem;
    this.rvPatientProgress = rvPatientProgress;
    // spinnerGender and spinnerNationality are adjacent Spinner arguments, so swapping them compiles.
    this.spinnerGender = spinnerGender;
    this.spinnerNationality = spinnerNationality;
    this.scrollView = scrollView;
    // Each line assigns by name, so the order of these assignment lines does not change which view
    // a field gets. Only the position of each argument in the caller's call does.
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutCountryCode = layoutCountryCode;
    this.tilPostalCode = tilPostalCode;
    this.tilCurp = tilCurp;
    this.tilEmail = tilEmail;
    this.tilOutsideNumber = tilOutsideNumber;
    this.tilFirstName = tilFirstName;
    this.layout12 = layout12;
    this.tilInternalNumber = tilInternalNumber;
    this.tilLastName = tilLastName;
    this.layout15 = layout15;
    this.tilMedicoEmail = tilMedicoEmail;
    this.tilMedicoId = tilMedicoId;
    this.tilMedicoName = tilMedicoName;
    this.tilMobileNumber = tilMobileNumber;
    this.tilMotherLastName = tilMotherLastName;
    this.layout21 = layout21;
    this.layout22 = layout22;
    this.dividerOne = dividerOne;
    // The labels from btnBack to txtAddHomeAddress follow the parameter order. Keep both lists in
    // step.
    this.btnBack = btnBack;
    this.btnSelectHomeAddress = btnSelectHomeAddress;
    this.labelText3 = labelText3;
    this.lblBirthDate = lblBirthDate;
    this.lblStreet = lblStreet;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.lblPostalCode = lblPostalCode;
    this.lblCurp = lblCurp;
    this.lblEmail = lblEmail;
    this.lblOutsideNumber = lblOutsideNumber;
    this.lblFirstName = lblFirstName;
    this.lblInternalNumber = lblInternalNumber;
    this.lblLastName = lblLastName;
    this.labelText16 = labelText16;
    this.lblMedicoEmail = lblMedicoEmail;
    this.lblMedicoId = lblMedicoId;
    this.lblMedicoName = lblMedicoName;
    this.lblMobileNumber = lblMobileNumber;
    this.lblMotherLastName = lblMotherLastName;
    this.lblNationality = lblNationality;
    this.lblGender = lblGender;
    this.labelText24 = labelText24;
    this.labelText25 = labelText25;
    this.labelText26 = labelText26;
    this.btnNext = btnNext;
    this.txtPatientCount = txtPatientCount;
    this.txtAddHomeAddress = txtAddHomeAddress;
    this.layoutBirthDate = layoutBirthDate;
  }
}
