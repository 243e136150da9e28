/*
 * Holds seventy views of a long form as public final fields, so callers reach each input, label,
 * checkbox and container by name. The protected constructor is their only writer: a subclass maps
 * the views and passes them in one long positional list, after which the fields never change. No
 * variables or binding logic live here; text, checks and errors are read and set through these
 * fields by other code.
 */
package com.app.farmaciasdelahorro.binding;

import androidx.databinding.ViewDataBinding;

public abstract class RegistrationFormBinding3 extends ViewDataBinding {

  /**
   * actvPostalCode comes first, so field order is neither alphabetical nor grouped by type. A new
   * field cannot be placed by either rule.
   */
  public final androidx.appcompat.widget.AppCompatAutoCompleteTextView actvPostalCode;
  /**
   * btnCancel is an AppCompatTextView, the same type as txtSaveButton, not a Button.
   */
  public final androidx.appcompat.widget.AppCompatTextView btnCancel;
  /**
   * The three address-option checkboxes are declared second, third, first; a subclass must pass
   * them in exactly this order, since all three are CheckBox and a swap would compile.
   */
  public final android.widget.CheckBox cbAddressOptionSecond;
  public final android.widget.CheckBox cbAddressOptionThird;
  public final android.widget.CheckBox cbAddressOptionFirst;
  /**
   * dividerOneView is declared among the checkboxes, apart from dividerTwoView and
   * dividerThreeView at the end; all three are plain View.
   */
  public final android.view.View dividerOneView;
  /**
   * cbOtherUser is an AppCompatCheckBox, while the other three are plain CheckBox. Because
   * AppCompatCheckBox extends CheckBox, it could be passed for any of them unnoticed, though not
   * the reverse.
   */
  public final androidx.appcompat.widget.AppCompatCheckBox cbOtherUser;
  /**
   * Five ConstraintLayout groups are declared here; imgZoomOut is declared further down, away
   * from these five.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout lastNameLayout;
  /**
   * As containers, streetLayout, cityLayout and neighborhoodLayout can be shown or hidden as whole
   * groups through setVisibility.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout streetLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout cityLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout layoutOtherUserDetails;
  public final androidx.constraintlayout.widget.ConstraintLayout neighborhoodLayout;
  /**
   * Thirteen CustomEditText inputs. The city appears twice, as cityInput here and as
   * actvPostalCode, an AppCompatAutoCompleteTextView, so code reading the city must pick the
   * intended one.
   */
  public final com.pelraro.uiutils.CustomEditText etAddress;
  public final com.pelraro.uiutils.CustomEditText emailInput;
  public final com.pelraro.uiutils.CustomEditText etBetweenCalle1;
  public final com.pelraro.uiutils.CustomEditText etBetweenCalle2;
  public final com.pelraro.uiutils.CustomEditText cityInput;
  public final com.pelraro.uiutils.CustomEditText streetInput;
  /**
   * etCountryCode is an AppCompatTextView, not a CustomEditText, so only TextView methods apply to
   * it; etOtherUserCountryCode below is the same.
   */
  public final androidx.appcompat.widget.AppCompatTextView etCountryCode;
  public final com.pelraro.uiutils.CustomEditText etFirstName;
  public final com.pelraro.uiutils.CustomEditText etLastName;
  /**
   * etMobile and etOtherUserMobile share the CustomEditText type with eleven other inputs, so
   * their positions in the constructor are all that keeps them apart.
   */
  public final com.pelraro.uiutils.CustomEditText etMobile;
  public final com.pelraro.uiutils.CustomEditText etOtherAlias;
  public final androidx.appcompat.widget.AppCompatTextView etOtherUserCountryCode;
  public final com.pelraro.uiutils.CustomEditText etOtherUserMobile;
  /**
   * etOutsideNo is a CustomEditText like its neighbours; tilOutsideNo is declared later with the
   * other TextInputLayout fields.
   */
  public final com.pelraro.uiutils.CustomEditText etOutsideNo;
  public final com.pelraro.uiutils.CustomEditText etReferencesOfYourAddress;
  public final androidx.appcompat.widget.AppCompatImageView imgBackPress;
  /**
   * editImage and profileImage are AppCompatImageView and sit on either side of imgZoomOut, the
   * one non-image type among these three fields.
   */
  public final androidx.appcompat.widget.AppCompatImageView editImage;
  /**
   * imgZoomOut is a ConstraintLayout, not an image view, so a cast of it to an ImageView type
   * would fail at run time.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout imgZoomOut;
  public final androidx.appcompat.widget.AppCompatImageView profileImage;
  /**
   * progressPostalCode is the only ProgressBar in the form.
   */
  public final android.widget.ProgressBar progressPostalCode;
  /**
   * scrollView is typed as android.widget.ScrollView, so scroll calls such as smoothScrollTo come
   * from that class.
   */
  public final android.widget.ScrollView scrollView;
  /**
   * Sixteen TextInputLayout fields. Thirteen pair by name with a CustomEditText above, and
   * tilOutsideNo pairs with actvPostalCode. tilPostalCode and tilReferencesOfYourAddress have
   * no input field in this class.
   */
  public final com.google.android.material.textfield.TextInputLayout tilAddress;
  /**
   * emailInputLayout, lastNameInputLayout, stateInputLayout, cityInputLayout and streetInputLayout
   * break the til prefix of the other eleven TextInputLayout fields; lastNameInputLayout and
   * tilLastName both exist, so code must choose the intended one.
   */
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
  public final com.google.android.material.textfield.TextInputLayout lastNameInputLayout;
  public final com.google.android.material.textfield.TextInputLayout stateInputLayout;
  public final com.google.android.material.textfield.TextInputLayout cityInputLayout;
  public final com.google.android.material.textfield.TextInputLayout streetInputLayout;
  public final com.google.android.material.textfield.TextInputLayout tilCountryCode;
  public final com.google.android.material.textfield.TextInputLayout tilFirstName;
  public final com.google.android.material.textfield.TextInputLayout tilLastName;
  public final com.google.android.material.textfield.TextInputLayout tilMobile;
  public final com.google.android.material.textfield.TextInputLayout tilOtherAlias;
  public final com.google.android.material.textfield.TextInputLayout tilOtherUserCountryCode;
  public final com.google.android.material.textfield.TextInputLayout tilOtherUserMobile;
  public final com.google.android.material.textfield.TextInputLayout tilOutsideNo;
  public final com.google.android.material.textfield.TextInputLayout tilPostalCode;
  public final com.google.android.material.textfield.TextInputLayout tilReferencesOfYourAddress;
  /**
   * Nineteen AppCompatTextView fields run from headerText to txtMapAddress; headerText,
   * labelOneText, labelFourText and labelThirteenText are the ones without the txt prefix.
   */
  public final androidx.appcompat.widget.AppCompatTextView headerText;
  /**
   * txtAliasError is a separate text view, not a TextInputLayout, so any error text on it must be
   * set and cleared directly on this view.
   */
  public final androidx.appcompat.widget.AppCompatTextView txtAliasError;
  public final androidx.appcompat.widget.AppCompatTextView labelOneText;
  public final androidx.appcompat.widget.AppCompatTextView txtAddressTitle;
  public final androidx.appcompat.widget.AppCompatTextView txtMobileTitle;
  public final androidx.appcompat.widget.AppCompatTextView labelFourText;
  public final androidx.appcompat.widget.AppCompatTextView txtNonMexicanUserHint;
  public final androidx.appcompat.widget.AppCompatTextView txtOtherAliasTitle;
  public final androidx.appcompat.widget.AppCompatTextView txtOtherUserMobileTitle;
  public final androidx.appcompat.widget.AppCompatTextView txtOutsideNoTitle;
  /**
   * txtPostalCodeTitle, actvPostalCode, tilPostalCode and progressPostalCode are four distinct
   * views; the input is an AppCompatAutoCompleteTextView, which can show a drop-down of
   * suggestions from an adapter.
   */
  public final androidx.appcompat.widget.AppCompatTextView txtPostalCodeTitle;
  public final androidx.appcompat.widget.AppCompatTextView txtReferencesTitle;
  public final androidx.appcompat.widget.AppCompatTextView txtAliasTitle;
  /**
   * txtHome, txtOffice and txtOther are AppCompatTextView, not CheckBox, so none of these fields
   * holds a checked state.
   */
  public final androidx.appcompat.widget.AppCompatTextView txtHome;
  public final androidx.appcompat.widget.AppCompatTextView labelThirteenText;
  public final androidx.appcompat.widget.AppCompatTextView txtOffice;
  /**
   * txtOther is a text view, not an input. With no birthday CustomEditText, it and
   * tilPostalCode are the only birthday views here.
   */
  public final androidx.appcompat.widget.AppCompatTextView txtOther;
  public final androidx.appcompat.widget.AppCompatTextView txtSaveButton;
  public final androidx.appcompat.widget.AppCompatTextView txtMapAddress;
  /**
   * dividerTwoView and dividerThreeView close the field list, the parameter list and the
   * assignment block, so a view appended to the form goes after them in all three places.
   */
  public final android.view.View dividerTwoView;
  public final android.view.View dividerThreeView;

  /**
   * Seventy view parameters follow localFieldCount, in field declaration order. Many share a type:
   * twenty-two AppCompatTextView, sixteen TextInputLayout and thirteen CustomEditText. A subclass
   * that passes two same-typed views in swapped positions still compiles and exposes each under
   * the other's name.
   */
  protected RegistrationFormBinding3(Object bindingComponent, android.view.View root_, int localFieldCount
    , androidx.appcompat.widget.AppCompatAutoCompleteTextView actvPostalCode
    , androidx.appcompat.widget.AppCompatTextView btnCancel
    , android.widget.CheckBox cbAddressOptionSecond
    , android.widget.CheckBox cbAddressOptionThird
    , android.widget.CheckBox cbAddressOptionFirst
    , android.view.View dividerOneView
    , androidx.appcompat.widget.AppCompatCheckBox cbOtherUser
    , androidx.constraintlayout.widget.ConstraintLayout lastNameLayout
    , androidx.constraintlayout.widget.ConstraintLayout streetLayout
    , androidx.constraintlayout.widget.ConstraintLayout cityLayout
    , androidx.constraintlayout.widget.ConstraintLayout layoutOtherUserDetails
    , androidx.constraintlayout.widget.ConstraintLayout neighborhoodLayout
    , com.pelraro.uiutils.CustomEditText etAddress
    , com.pelraro.uiutils.CustomEditText emailInput
    , com.pelraro.uiutils.CustomEditText etBetweenCalle1
    , com.pelraro.uiutils.CustomEditText etBetweenCalle2
    , com.pelraro.uiutils.CustomEditText cityInput
    , com.pelraro.uiutils.CustomEditText streetInput
    , androidx.appcompat.widget.AppCompatTextView etCountryCode
    , com.pelraro.uiutils.CustomEditText etFirstName
    , com.pelraro.uiutils.CustomEditText etLastName
    , com.pelraro.uiutils.CustomEditText etMobile
    , com.pelraro.uiutils.CustomEditText etOtherAlias
    , androidx.appcompat.widget.AppCompatTextView etOtherUserCountryCode
    , com.pelraro.uiutils.CustomEditText etOtherUserMobile
    , com.pelraro.uiutils.CustomEditText etOutsideNo
    , com.pelraro.uiutils.CustomEditText etReferencesOfYourAddress
    , androidx.appcompat.widget.AppCompatImageView imgBackPress
    , androidx.appcompat.widget.AppCompatImageView editImage
    , androidx.constraintlayout.widget.ConstraintLayout imgZoomOut
    , androidx.appcompat.widget.AppCompatImageView profileImage
    , android.widget.ProgressBar progressPostalCode
    , android.widget.ScrollView scrollView
    , com.google.android.material.textfield.TextInputLayout tilAddress
    , com.google.android.material.textfield.TextInputLayout emailInputLayout
    , com.google.android.material.textfield.TextInputLayout lastNameInputLayout
    , com.google.android.material.textfield.TextInputLayout stateInputLayout
    , com.google.android.material.textfield.TextInputLayout cityInputLayout
    , com.google.android.material.textfield.TextInputLayout streetInputLayout
    , com.google.android.material.textfield.TextInputLayout tilCountryCode
    , com.google.android.material.textfield.TextInputLayout tilFirstName
    , com.google.android.material.textfield.TextInputLayout tilLastName
    , com.google.android.material.textfield.TextInputLayout tilMobile
    , com.google.android.material.textfield.TextInputLayout tilOtherAlias
    , com.google.android.material.textfield.TextInputLayout tilOtherUserCountryCode
    , com.google.android.material.textfield.TextInputLayout tilOtherUserMobile
    , com.google.android.material.textfield.TextInputLayout tilOutsideNo
    , com.google.android.material.textfield.TextInputLayout tilPostalCode
    , com.google.android.material.textfield.TextInputLayout tilReferencesOfYourAddress
    , androidx.appcompat.widget.AppCompatTextView headerText
    , androidx.appcompat.widget.AppCompatTextView txtAliasError
    , androidx.appcompat.widget.AppCompatTextView labelOneText
    , androidx.appcompat.widget.AppCompatTextView txtAddressTitle
    , androidx.appcompat.widget.AppCompatTextView txtMobileTitle
    , androidx.appcompat.widget.AppCompatTextView labelFourText
    , androidx.appcompat.widget.AppCompatTextView txtNonMexicanUserHint
    , androidx.appcompat.widget.AppCompatTextView txtOtherAliasTitle
    , androidx.appcompat.widget.AppCompatTextView txtOtherUserMobileTitle
    , androidx.appcompat.widget.AppCompatTextView txtOutsideNoTitle
    , androidx.appcompat.widget.AppCompatTextView txtPostalCodeTitle
    , androidx.appcompat.widget.AppCompatTextView txtReferencesTitle
    , androidx.appcompat.widget.AppCompatTextView txtAliasTitle
    , androidx.appcompat.widget.AppCompatTextView txtHome
    , androidx.appcompat.widget.AppCompatTextView labelThirteenText
    , androidx.appcompat.widget.AppCompatTextView txtOffice
    , androidx.appcompat.widget.AppCompatTextView txtOther
    , androidx.appcompat.widget.AppCompatTextView txtSaveButton
    , androidx.appcompat.widget.AppCompatTextView txtMapAddress
    , android.view.View dividerTwoView
    , android.view.View dividerThreeView
  ) {
    // Java requires the super call first; ViewDataBinding uses localFieldCount to size its array
    // of field listeners and keeps root_ as this binding's root.
    super(bindingComponent, root_, localFieldCount);
    // Each parameter is stored once in the same-named final field; a final field left unassigned
    // fails compilation, so adding a view needs a field, a parameter and an assignment.
    this.actvPostalCode = actvPostalCode;
    this.btnCancel = btnCancel;
    this.cbAddressOptionSecond = cbAddressOptionSecond;
    this.cbAddressOptionThird = cbAddressOptionThird;
    this.cbAddressOptionFirst = cbAddressOptionFirst;
    this.dividerOneView = dividerOneView;
    this.cbOtherUser = cbOtherUser;
    this.lastNameLayout = lastNameLayout;
    this.streetLayout = streetLayout;
    this.cityLayout = cityLayout;
    this.layoutOtherUserDetails = layoutOtherUserDetails;
    this.neighborhoodLayout = neighborhoodLayout;
    this.etAddress = etAddress;
    this.emailInput = emailInput;
    this.etBetweenCalle1 = etBetweenCalle1;
    this.etBetweenCalle2 = etBetweenCalle2;
    this.cityInput = cityInput;
    this.streetInput = streetInput;
    this.etCountryCode = etCountryCode;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etOtherAlias = etOtherAlias;
    this.etOtherUserCountryCode = etOtherUserCountryCode;
    this.etOtherUserMobile = etOtherUserMobile;
    this.etOutsideNo = etOutsideNo;
    this.etReferencesOfYourAddress = etReferencesOfYourAddress;
    this.imgBackPress = imgBackPress;
    this.editImage = editImage;
    // The parameter is already declared as ConstraintLayout, so no cast happens here; any cast
    // from the mapped view is done by the subclass.
    this.imgZoomOut = imgZoomOut;
    this.profileImage = profileImage;
    this.progressPostalCode = progressPostalCode;
    this.scrollView = scrollView;
    this.tilAddress = tilAddress;
    this.emailInputLayout = emailInputLayout;
    this.lastNameInputLayout = lastNameInputLayout;
    this.stateInputLayout = stateInputLayout;
    this.cityInputLayout = cityInputLayout;
    this.streetInputLayout = streetInputLayout;
    this.tilCountryCode = tilCountryCode;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMobile = tilMobile;
    this.tilOtherAlias = tilOtherAlias;
    this.tilOtherUserCountryCode = tilOtherUserCountryCode;
    this.tilOtherUserMobile = tilOtherUserMobile;
    this.tilOutsideNo = tilOutsideNo;
    this.tilPostalCode = tilPostalCode;
    this.tilReferencesOfYourAddress = tilReferencesOfYourAddress;
    this.headerText = headerText;
    this.txtAliasError = txtAliasError;
    this.labelOneText = labelOneText;
    this.txtAddressTitle = txtAddressTitle;
    this.txtMobileTitle = txtMobileTitle;
    this.labelFourText = labelFourText;
    this.txtNonMexicanUserHint = txtNonMexicanUserHint;
    this.txtOtherAliasTitle = txtOtherAliasTitle;
    this.txtOtherUserMobileTitle = txtOtherUserMobileTitle;
    this.txtOutsideNoTitle = txtOutsideNoTitle;
    this.txtPostalCodeTitle = txtPostalCodeTitle;
    this.txtReferencesTitle = txtReferencesTitle;
    this.txtAliasTitle = txtAliasTitle;
    this.txtHome = txtHome;
    this.labelThirteenText = labelThirteenText;
    this.txtOffice = txtOffice;
    this.txtOther = txtOther;
    this.txtSaveButton = txtSaveButton;
    this.txtMapAddress = txtMapAddress;
    this.dividerTwoView = dividerTwoView;
    this.dividerThreeView = dividerThreeView;
  }
}
