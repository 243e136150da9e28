/*
 * Exposes the views of a form layout with text inputs, a gender spinner, profile image views with
 * an animation, and separate click-target views. The protected constructor passes the binding
 * component, root and local field count to ViewDataBinding and then assigns each view argument to
 * a final field in the same order. The class declares no variables or listeners; filling the
 * inputs, reading them and reacting to clicks all happen outside it.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class RegistrationFormBinding4 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout formLayout;

    /**
     * Five inputs are CustomEditText while etMotherLastName is a TextInputEditText, so code that
     * treats the inputs alike must handle both types.
     */
    public final CustomEditText etDob;

    public final CustomEditText etEmail;

    public final CustomEditText etFirstName;

    public final CustomEditText etLastName;

    public final CustomEditText etMobileNumber;

    public final TextInputEditText etMotherLastName;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView imgProfile;

    /**
     * A LottieAnimationView placed between imgProfile and imgUploadPhoto; nothing here starts or
     * stops it.
     */
    public final LottieAnimationView progressProfileImage;

    public final AppCompatImageView imgUploadPhoto;

    public final View divider;

    /**
     * A Spinner gets its choices from an adapter, which this binding does not set.
     */
    public final Spinner spinnerGender;

    /**
     * Seven TextInputLayout fields follow with mixed naming: tilFirstName and tilLastName exist
     * alongside firstNameLayout and lastNameLayout, so which wrapper surrounds which input cannot
     * be told from the names and should be checked in the layout before use.
     */
    public final TextInputLayout firstNameLayout;

    public final TextInputLayout lastNameLayout;

    public final TextInputLayout tilFirstName;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout tilLastName;

    public final TextInputLayout confirmLayout;

    public final TextInputLayout extraLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView helperText;

    public final AppCompatTextView errorText;

    public final AppCompatTextView linkText;

    public final AppCompatTextView buttonText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView txtSaveButton;

    /**
     * viewDobClick, viewEmailClick and viewMobileClick are plain View fields kept apart from
     * etDob, etEmail and etMobileNumber; no listener is attached to them here.
     */
    public final View viewDobClick;

    public final View viewEmailClick;

    public final View viewMobileClick;

    /**
     * The nine AppCompatTextView parameters from titleText to txtSaveButton and the three trailing
     * View parameters are same-type runs, so argument order alone decides which view each field
     * gets.
     */
    protected RegistrationFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout formLayout, CustomEditText etDob,
        CustomEditText etEmail, CustomEditText etFirstName, CustomEditText etLastName,
        CustomEditText etMobileNumber, TextInputEditText etMotherLastName, AppCompatImageView leftIcon,
        AppCompatImageView imgProfile, LottieAnimationView progressProfileImage,
        AppCompatImageView imgUploadPhoto, View divider, Spinner spinnerGender,
        TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
        TextInputLayout tilFirstName, TextInputLayout phoneLayout, TextInputLayout tilLastName,
        TextInputLayout confirmLayout, TextInputLayout extraLayout, AppCompatTextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView helperText, AppCompatTextView errorText,
        AppCompatTextView linkText, AppCompatTextView buttonText, AppCompatTextView labelText,
        AppCompatTextView hintText, AppCompatTextView txtSaveButton, View viewDobClick,
        View viewEmailClick, View viewMobileClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etMotherLastName = etMotherLastName;
        this.leftIcon = leftIcon;
        this.imgProfile = imgProfile;
        this.progressProfileImage = progressProfileImage;
        this.imgUploadPhoto = imgUploadPhoto;
        this.divider = divider;
        this.spinnerGender = spinnerGender;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.tilFirstName = tilFirstName;
        this.phoneLayout = phoneLayout;
        this.tilLastName = tilLastName;
        this.confirmLayout = confirmLayout;
        this.extraLayout = extraLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
        this.errorText = errorText;
        this.linkText = linkText;
        this.buttonText = buttonText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.txtSaveButton = txtSaveButton;
        this.viewDobClick = viewDobClick;
        this.viewEmailClick = viewEmailClick;
        this.viewMobileClick = viewMobileClick;
    }
}
