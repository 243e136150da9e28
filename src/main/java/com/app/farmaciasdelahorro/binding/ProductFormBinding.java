/*
 * Holds public final references to thirty-one members of a form layout: five CustomEditText
 * inputs, six TextInputLayouts, twelve text views, three icons, two ConstraintLayouts, a CardView,
 * a divider and a nested TextPairBinding. The protected constructor hands the binding component,
 * root and observable-field count to ViewDataBinding and then stores each argument once; no data
 * is bound and no change is tracked here.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProductFormBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    /**
     * cardContainer is the only CardView here, so card elevation and corner settings are reached
     * through it.
     */
    public final androidx.cardview.widget.CardView cardContainer;
    /**
     * The five CustomEditText fields and the six TextInputLayout fields are separate; this class
     * does not check that an input sits inside the layout of the same name.
     */
    public final com.pelraro.uiutils.CustomEditText nameInput;
    public final com.pelraro.uiutils.CustomEditText phoneInput;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final com.pelraro.uiutils.CustomEditText zipInput;
    public final com.pelraro.uiutils.CustomEditText emailInput;
    public final com.pelraro.uiutils.CustomEditText addressInput;
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;
    /**
     * toolbar holds a nested TextPairBinding, not a plain view, so its own views are reached
     * through it.
     */
    public final com.app.farmaciasdelahorro.binding.TextPairBinding toolbar;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    public final com.google.android.material.textfield.TextInputLayout zipLayout;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    /**
     * The eight label text views are told apart only by name and argument position, since all
     * share one type.
     */
    public final androidx.appcompat.widget.AppCompatTextView labelOne;
    public final androidx.appcompat.widget.AppCompatTextView label2Text;
    public final androidx.appcompat.widget.AppCompatTextView label3Text;
    public final androidx.appcompat.widget.AppCompatTextView label4Text;
    public final androidx.appcompat.widget.AppCompatTextView label5Text;
    public final androidx.appcompat.widget.AppCompatTextView labelSix;
    public final androidx.appcompat.widget.AppCompatTextView label7Text;
    public final androidx.appcompat.widget.AppCompatTextView label8Text;
    /**
     * extraLayout is the sixth TextInputLayout and, unlike the other five, has no CustomEditText
     * field beside it here.
     */
    public final com.google.android.material.textfield.TextInputLayout extraLayout;
    public final androidx.appcompat.widget.AppCompatTextView extraText;
    public final androidx.appcompat.widget.AppCompatTextView buttonText;
    /**
     * firstNameLabel is a text view distinct from nameInput and nameLayout; nothing here links the
     * three.
     */
    public final androidx.appcompat.widget.AppCompatTextView firstNameLabel;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;

    /**
     * A subclass must pass all thirty-one arguments in this order; five CustomEditTexts, six
     * TextInputLayouts, twelve text views, three icons and two ConstraintLayouts share types
     * within each group, so a swap inside a group compiles but puts views in the wrong fields.
     */
    protected ProductFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.cardview.widget.CardView cardContainer
        , com.pelraro.uiutils.CustomEditText nameInput
        , com.pelraro.uiutils.CustomEditText phoneInput
        , androidx.appcompat.widget.AppCompatTextView titleText
        , com.pelraro.uiutils.CustomEditText zipInput
        , com.pelraro.uiutils.CustomEditText emailInput
        , com.pelraro.uiutils.CustomEditText addressInput
        , androidx.appcompat.widget.AppCompatImageView firstIcon
        , androidx.appcompat.widget.AppCompatImageView secondIcon
        , androidx.appcompat.widget.AppCompatImageView thirdIcon
        , com.app.farmaciasdelahorro.binding.TextPairBinding toolbar
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputLayout phoneLayout
        , com.google.android.material.textfield.TextInputLayout zipLayout
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout addressLayout
        , androidx.appcompat.widget.AppCompatTextView labelOne
        , androidx.appcompat.widget.AppCompatTextView label2Text
        , androidx.appcompat.widget.AppCompatTextView label3Text
        , androidx.appcompat.widget.AppCompatTextView label4Text
        , androidx.appcompat.widget.AppCompatTextView label5Text
        , androidx.appcompat.widget.AppCompatTextView labelSix
        , androidx.appcompat.widget.AppCompatTextView label7Text
        , androidx.appcompat.widget.AppCompatTextView label8Text
        , com.google.android.material.textfield.TextInputLayout extraLayout
        , androidx.appcompat.widget.AppCompatTextView extraText
        , androidx.appcompat.widget.AppCompatTextView buttonText
        , androidx.appcompat.widget.AppCompatTextView firstNameLabel
        , android.view.View divider
        ) {
        // Runs before any final field is set, as Java requires of the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.cardContainer = cardContainer;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.titleText = titleText;
        this.zipInput = zipInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.toolbar = toolbar;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.zipLayout = zipLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.labelOne = labelOne;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.label4Text = label4Text;
        this.label5Text = label5Text;
        this.labelSix = labelSix;
        this.label7Text = label7Text;
        this.label8Text = label8Text;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.buttonText = buttonText;
        this.firstNameLabel = firstNameLabel;
        this.divider = divider;
    }
}
