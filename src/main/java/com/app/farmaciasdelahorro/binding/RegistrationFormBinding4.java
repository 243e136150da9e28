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

/**
 * Registration form binding holding thirty-three views, all final and assigned only in the
 * constructor.
 */
public abstract class RegistrationFormBinding4 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout formLayout;

    public final CustomEditText firstNameInput;

    public final CustomEditText lastNameInput;

    public final CustomEditText emailInput;

    public final CustomEditText phoneInput;

    public final CustomEditText passwordInput;

    /**
     * Unlike the other five inputs this one is a TextInputEditText, not a CustomEditText, so it
     * cannot be handled through a CustomEditText reference.
     */
    public final TextInputEditText confirmInput;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    /**
     * A Lottie animation view sits among the image views and is not an AppCompatImageView.
     */
    public final LottieAnimationView loadingAnimation;

    public final AppCompatImageView closeIcon;

    public final View divider;

    public final Spinner countrySpinner;

    public final TextInputLayout firstNameLayout;

    public final TextInputLayout lastNameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputLayout confirmLayout;

    /**
     * Seven TextInputLayout fields are declared against six input fields, so layouts cannot be
     * paired one to one with inputs by position.
     */
    public final TextInputLayout extraLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView helperText;

    public final AppCompatTextView errorText;

    public final AppCompatTextView linkText;

    public final AppCompatTextView buttonText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView footerText;

    public final View separatorTop;

    public final View separatorMiddle;

    public final View separatorBottom;

    /**
     * Thirty-three positional arguments follow the field order. Neighbouring arguments of one
     * type, such as the five CustomEditText inputs or the nine text views, can be swapped without
     * a compile error.
     */
    protected RegistrationFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout formLayout, CustomEditText firstNameInput,
        CustomEditText lastNameInput, CustomEditText emailInput, CustomEditText phoneInput,
        CustomEditText passwordInput, TextInputEditText confirmInput, AppCompatImageView leftIcon,
        AppCompatImageView rightIcon, LottieAnimationView loadingAnimation,
        AppCompatImageView closeIcon, View divider, Spinner countrySpinner,
        TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
        TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout passwordLayout,
        TextInputLayout confirmLayout, TextInputLayout extraLayout, AppCompatTextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView helperText, AppCompatTextView errorText,
        AppCompatTextView linkText, AppCompatTextView buttonText, AppCompatTextView labelText,
        AppCompatTextView hintText, AppCompatTextView footerText, View separatorTop,
        View separatorMiddle, View separatorBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.loadingAnimation = loadingAnimation;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.countrySpinner = countrySpinner;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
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
        this.footerText = footerText;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
    }
}
