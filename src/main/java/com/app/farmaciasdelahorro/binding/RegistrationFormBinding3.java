package com.app.farmaciasdelahorro.binding;

import androidx.databinding.ViewDataBinding;

/**
 * All 70 fields are final and set once in the constructor. Replacing a view in the hierarchy later
 * leaves its field pointing at the old one.
 */
public abstract class RegistrationFormBinding3 extends ViewDataBinding {

  /**
   * cityNameInput comes first, so field order is neither alphabetical nor grouped by type. A new
   * field cannot be placed by either rule.
   */
  public final androidx.appcompat.widget.AppCompatAutoCompleteTextView cityNameInput;
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  public final android.widget.CheckBox promoCheckBox;
  public final android.widget.CheckBox newsCheckBox;
  public final android.widget.CheckBox privacyCheckBox;
  /**
   * The three divider Views are dividerOneView here and dividerTwoView and dividerThreeView at the
   * end. They share android.view.View, with no narrower type to catch a mix-up.
   */
  public final android.view.View dividerOneView;
  /**
   * rememberCheckBox is an AppCompatCheckBox, while the other three are plain CheckBox. Because
   * AppCompatCheckBox extends CheckBox, it could be passed for any of them unnoticed, though not
   * the reverse.
   */
  public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox;
  /**
   * Five ConstraintLayout groups are declared here; passwordLayout is declared further down, away
   * from these five.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout lastNameLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout streetLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout cityLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout phoneLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout neighborhoodLayout;
  /**
   * Thirteen CustomEditText inputs. The city appears twice, as cityInput here and as
   * cityNameInput, an AppCompatAutoCompleteTextView, so code reading the city must pick the
   * intended one.
   */
  public final com.pelraro.uiutils.CustomEditText confirmPasswordInput;
  public final com.pelraro.uiutils.CustomEditText emailInput;
  public final com.pelraro.uiutils.CustomEditText lastNameInput;
  public final com.pelraro.uiutils.CustomEditText stateInput;
  public final com.pelraro.uiutils.CustomEditText cityInput;
  public final com.pelraro.uiutils.CustomEditText streetInput;
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;
  public final com.pelraro.uiutils.CustomEditText zipCodeInput;
  public final com.pelraro.uiutils.CustomEditText referenceInput;
  public final com.pelraro.uiutils.CustomEditText countryInput;
  public final com.pelraro.uiutils.CustomEditText neighborhoodInput;
  public final androidx.appcompat.widget.AppCompatTextView helperText;
  public final com.pelraro.uiutils.CustomEditText interiorNumberInput;
  public final com.pelraro.uiutils.CustomEditText exteriorNumberInput;
  public final com.pelraro.uiutils.CustomEditText phoneInput;
  public final androidx.appcompat.widget.AppCompatImageView cameraImage;
  public final androidx.appcompat.widget.AppCompatImageView editImage;
  public final androidx.constraintlayout.widget.ConstraintLayout passwordLayout;
  public final androidx.appcompat.widget.AppCompatImageView profileImage;
  public final android.widget.ProgressBar loadingBar;
  public final android.widget.ScrollView formScroll;
  /**
   * Sixteen TextInputLayout fields. Thirteen pair by name with a CustomEditText above, and
   * cityNameInputLayout pairs with cityNameInput. birthdayInputLayout and passwordInputLayout have
   * no input field in this class.
   */
  public final com.google.android.material.textfield.TextInputLayout confirmPasswordInputLayout;
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
  public final com.google.android.material.textfield.TextInputLayout lastNameInputLayout;
  public final com.google.android.material.textfield.TextInputLayout stateInputLayout;
  public final com.google.android.material.textfield.TextInputLayout cityInputLayout;
  public final com.google.android.material.textfield.TextInputLayout streetInputLayout;
  public final com.google.android.material.textfield.TextInputLayout zipCodeInputLayout;
  public final com.google.android.material.textfield.TextInputLayout referenceInputLayout;
  public final com.google.android.material.textfield.TextInputLayout countryInputLayout;
  public final com.google.android.material.textfield.TextInputLayout neighborhoodInputLayout;
  public final com.google.android.material.textfield.TextInputLayout interiorNumberInputLayout;
  public final com.google.android.material.textfield.TextInputLayout exteriorNumberInputLayout;
  public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;
  public final com.google.android.material.textfield.TextInputLayout cityNameInputLayout;
  public final com.google.android.material.textfield.TextInputLayout birthdayInputLayout;
  public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;
  public final androidx.appcompat.widget.AppCompatTextView headerText;
  public final androidx.appcompat.widget.AppCompatTextView errorText;
  /**
   * Fourteen numbered labels whose names say nothing more. Their position here is the only link to
   * the views a subclass passes.
   */
  public final androidx.appcompat.widget.AppCompatTextView labelOneText;
  public final androidx.appcompat.widget.AppCompatTextView labelTwoText;
  public final androidx.appcompat.widget.AppCompatTextView labelThreeText;
  public final androidx.appcompat.widget.AppCompatTextView labelFourText;
  public final androidx.appcompat.widget.AppCompatTextView labelFiveText;
  public final androidx.appcompat.widget.AppCompatTextView labelSixText;
  public final androidx.appcompat.widget.AppCompatTextView labelSevenText;
  public final androidx.appcompat.widget.AppCompatTextView labelEightText;
  public final androidx.appcompat.widget.AppCompatTextView labelNineText;
  public final androidx.appcompat.widget.AppCompatTextView labelTenText;
  public final androidx.appcompat.widget.AppCompatTextView labelElevenText;
  public final androidx.appcompat.widget.AppCompatTextView labelTwelveText;
  public final androidx.appcompat.widget.AppCompatTextView labelThirteenText;
  public final androidx.appcompat.widget.AppCompatTextView labelFourteenText;
  /**
   * birthdayText is a text view, not an input. With no birthday CustomEditText, it and
   * birthdayInputLayout are the only birthday views here.
   */
  public final androidx.appcompat.widget.AppCompatTextView birthdayText;
  public final androidx.appcompat.widget.AppCompatTextView stateText;
  public final androidx.appcompat.widget.AppCompatTextView requiredNoteText;
  public final android.view.View dividerTwoView;
  public final android.view.View dividerThreeView;

  /**
   * Seventy views arrive by position in field order, so a subclass's super call must list them in
   * exactly this sequence. Types repeat heavily: 22 AppCompatTextView, 16 TextInputLayout, 13
   * CustomEditText and six ConstraintLayout. One shifted argument still compiles and leaves a
   * field pointing at the wrong view.
   */
  protected RegistrationFormBinding3(Object bindingComponent, android.view.View root_, int localFieldCount
    , androidx.appcompat.widget.AppCompatAutoCompleteTextView cityNameInput
    , androidx.appcompat.widget.AppCompatTextView titleText
    , android.widget.CheckBox promoCheckBox
    , android.widget.CheckBox newsCheckBox
    , android.widget.CheckBox privacyCheckBox
    , android.view.View dividerOneView
    , androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox
    , androidx.constraintlayout.widget.ConstraintLayout lastNameLayout
    , androidx.constraintlayout.widget.ConstraintLayout streetLayout
    , androidx.constraintlayout.widget.ConstraintLayout cityLayout
    , androidx.constraintlayout.widget.ConstraintLayout phoneLayout
    , androidx.constraintlayout.widget.ConstraintLayout neighborhoodLayout
    , com.pelraro.uiutils.CustomEditText confirmPasswordInput
    , com.pelraro.uiutils.CustomEditText emailInput
    , com.pelraro.uiutils.CustomEditText lastNameInput
    , com.pelraro.uiutils.CustomEditText stateInput
    , com.pelraro.uiutils.CustomEditText cityInput
    , com.pelraro.uiutils.CustomEditText streetInput
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , com.pelraro.uiutils.CustomEditText zipCodeInput
    , com.pelraro.uiutils.CustomEditText referenceInput
    , com.pelraro.uiutils.CustomEditText countryInput
    , com.pelraro.uiutils.CustomEditText neighborhoodInput
    , androidx.appcompat.widget.AppCompatTextView helperText
    , com.pelraro.uiutils.CustomEditText interiorNumberInput
    , com.pelraro.uiutils.CustomEditText exteriorNumberInput
    , com.pelraro.uiutils.CustomEditText phoneInput
    , androidx.appcompat.widget.AppCompatImageView cameraImage
    , androidx.appcompat.widget.AppCompatImageView editImage
    , androidx.constraintlayout.widget.ConstraintLayout passwordLayout
    , androidx.appcompat.widget.AppCompatImageView profileImage
    , android.widget.ProgressBar loadingBar
    , android.widget.ScrollView formScroll
    , com.google.android.material.textfield.TextInputLayout confirmPasswordInputLayout
    , com.google.android.material.textfield.TextInputLayout emailInputLayout
    , com.google.android.material.textfield.TextInputLayout lastNameInputLayout
    , com.google.android.material.textfield.TextInputLayout stateInputLayout
    , com.google.android.material.textfield.TextInputLayout cityInputLayout
    , com.google.android.material.textfield.TextInputLayout streetInputLayout
    , com.google.android.material.textfield.TextInputLayout zipCodeInputLayout
    , com.google.android.material.textfield.TextInputLayout referenceInputLayout
    , com.google.android.material.textfield.TextInputLayout countryInputLayout
    , com.google.android.material.textfield.TextInputLayout neighborhoodInputLayout
    , com.google.android.material.textfield.TextInputLayout interiorNumberInputLayout
    , com.google.android.material.textfield.TextInputLayout exteriorNumberInputLayout
    , com.google.android.material.textfield.TextInputLayout phoneInputLayout
    , com.google.android.material.textfield.TextInputLayout cityNameInputLayout
    , com.google.android.material.textfield.TextInputLayout birthdayInputLayout
    , com.google.android.material.textfield.TextInputLayout passwordInputLayout
    , androidx.appcompat.widget.AppCompatTextView headerText
    , androidx.appcompat.widget.AppCompatTextView errorText
    , androidx.appcompat.widget.AppCompatTextView labelOneText
    , androidx.appcompat.widget.AppCompatTextView labelTwoText
    , androidx.appcompat.widget.AppCompatTextView labelThreeText
    , androidx.appcompat.widget.AppCompatTextView labelFourText
    , androidx.appcompat.widget.AppCompatTextView labelFiveText
    , androidx.appcompat.widget.AppCompatTextView labelSixText
    , androidx.appcompat.widget.AppCompatTextView labelSevenText
    , androidx.appcompat.widget.AppCompatTextView labelEightText
    , androidx.appcompat.widget.AppCompatTextView labelNineText
    , androidx.appcompat.widget.AppCompatTextView labelTenText
    , androidx.appcompat.widget.AppCompatTextView labelElevenText
    , androidx.appcompat.widget.AppCompatTextView labelTwelveText
    , androidx.appcompat.widget.AppCompatTextView labelThirteenText
    , androidx.appcompat.widget.AppCompatTextView labelFourteenText
    , androidx.appcompat.widget.AppCompatTextView birthdayText
    , androidx.appcompat.widget.AppCompatTextView stateText
    , androidx.appcompat.widget.AppCompatTextView requiredNoteText
    , android.view.View dividerTwoView
    , android.view.View dividerThreeView
  ) {
    // Assignments follow the parameter list one to one. A parameter added to the signature needs
    // its own line here, or the final field stays unassigned and compilation fails.
    super(bindingComponent, root_, localFieldCount);
    this.cityNameInput = cityNameInput;
    this.titleText = titleText;
    this.promoCheckBox = promoCheckBox;
    this.newsCheckBox = newsCheckBox;
    this.privacyCheckBox = privacyCheckBox;
    this.dividerOneView = dividerOneView;
    this.rememberCheckBox = rememberCheckBox;
    this.lastNameLayout = lastNameLayout;
    this.streetLayout = streetLayout;
    this.cityLayout = cityLayout;
    this.phoneLayout = phoneLayout;
    this.neighborhoodLayout = neighborhoodLayout;
    this.confirmPasswordInput = confirmPasswordInput;
    this.emailInput = emailInput;
    this.lastNameInput = lastNameInput;
    this.stateInput = stateInput;
    this.cityInput = cityInput;
    this.streetInput = streetInput;
    this.subtitleText = subtitleText;
    this.zipCodeInput = zipCodeInput;
    this.referenceInput = referenceInput;
    this.countryInput = countryInput;
    this.neighborhoodInput = neighborhoodInput;
    this.helperText = helperText;
    this.interiorNumberInput = interiorNumberInput;
    this.exteriorNumberInput = exteriorNumberInput;
    this.phoneInput = phoneInput;
    this.cameraImage = cameraImage;
    this.editImage = editImage;
    this.passwordLayout = passwordLayout;
    this.profileImage = profileImage;
    this.loadingBar = loadingBar;
    this.formScroll = formScroll;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.lastNameInputLayout = lastNameInputLayout;
    this.stateInputLayout = stateInputLayout;
    this.cityInputLayout = cityInputLayout;
    this.streetInputLayout = streetInputLayout;
    this.zipCodeInputLayout = zipCodeInputLayout;
    this.referenceInputLayout = referenceInputLayout;
    this.countryInputLayout = countryInputLayout;
    this.neighborhoodInputLayout = neighborhoodInputLayout;
    this.interiorNumberInputLayout = interiorNumberInputLayout;
    this.exteriorNumberInputLayout = exteriorNumberInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.cityNameInputLayout = cityNameInputLayout;
    this.birthdayInputLayout = birthdayInputLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.headerText = headerText;
    this.errorText = errorText;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
    this.labelSixText = labelSixText;
    this.labelSevenText = labelSevenText;
    this.labelEightText = labelEightText;
    this.labelNineText = labelNineText;
    this.labelTenText = labelTenText;
    this.labelElevenText = labelElevenText;
    this.labelTwelveText = labelTwelveText;
    this.labelThirteenText = labelThirteenText;
    this.labelFourteenText = labelFourteenText;
    this.birthdayText = birthdayText;
    this.stateText = stateText;
    this.requiredNoteText = requiredNoteText;
    this.dividerTwoView = dividerTwoView;
    this.dividerThreeView = dividerThreeView;
  }
}
