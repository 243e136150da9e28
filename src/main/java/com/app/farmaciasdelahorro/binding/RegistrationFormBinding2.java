/*
 * Binds a long registration form: dividers, two checkboxes, six ConstraintLayouts, ten
 * CustomEditText inputs, fourteen TextInputLayout views, two spinners, a RecyclerView, a
 * ScrollView, a Guideline, icons, twenty-six text views and four fields that hold other binding
 * objects. A subclass passes all seventy-four of these once, after the three ViewDataBinding
 * arguments. The constructor stores each in a final field and does nothing else. With no data
 * variable or setter, filling inputs, wiring spinners and listeners, and reading the form back all
 * happen through these fields in the caller.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * Declares no abstract methods, but a subclass must still supply ViewDataBinding's own abstract
 * members, such as executeBindings.
 */
public abstract class RegistrationFormBinding2 extends ViewDataBinding {
    /**
     * Four plain View fields serve as separators here: headerDivider, bottomDivider, footerDivider
     * and bottomSeparator; being plain View, any View subclass fits.
     */
    @NonNull
    public final View headerDivider;

    /**
     * Checked state is neither set nor read here; callers query each checkbox directly.
     */
    @NonNull
    public final AppCompatCheckBox checkboxOne;

    @NonNull
    public final AppCompatCheckBox checkboxTwo;

    /**
     * Holds a ProductCardBinding7 object, not a View, so anything inside it is reached through
     * that object's own fields.
     */
    @NonNull
    public final ProductCardBinding7 optionPanelOne;

    /**
     * Same type as optionPanelOne; only the field name tells the two apart, and the constructor
     * takes One before Two.
     */
    @NonNull
    public final ProductCardBinding7 optionPanelTwo;

    /**
     * Six layouts numbered one to six; the numbers carry no meaning beyond constructor order.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final ConstraintLayout layoutFive;

    @NonNull
    public final ConstraintLayout layoutSix;

    /**
     * Ten CustomEditText fields, but labelOne is declared and passed between inputTwo and
     * inputThree, so the run breaks after the second input.
     */
    @NonNull
    public final CustomEditText inputOne;

    @NonNull
    public final CustomEditText inputTwo;

    /**
     * The only label not in the caption or text groups; its slot sits in the middle of the input
     * parameters.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    /**
     * inputThree to inputTen follow as a run of eight same-type parameters that the compiler
     * cannot check against swaps.
     */
    @NonNull
    public final CustomEditText inputThree;

    @NonNull
    public final CustomEditText inputFour;

    @NonNull
    public final CustomEditText inputFive;

    @NonNull
    public final CustomEditText inputSix;

    @NonNull
    public final CustomEditText inputSeven;

    @NonNull
    public final CustomEditText inputEight;

    @NonNull
    public final CustomEditText inputNine;

    @NonNull
    public final CustomEditText inputTen;

    /**
     * A ConstraintLayout Guideline is never drawn; it only serves as an anchor for constraints.
     */
    @NonNull
    public final Guideline formGuideline;

    /**
     * Three icon views with no listeners attached in this class.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    /**
     * The home and stay address cards (item_address), held as CardSummaryBinding objects.
     */
    @NonNull
    public final CardSummaryBinding homeAddressPanel;

    /**
     * Shares the CardSummaryBinding type with homeAddressPanel; the constructor takes home before
     * stay, and a swap would still compile.
     */
    @NonNull
    public final CardSummaryBinding stayAddressPanel;

    /**
     * No adapter or layout manager is set here, so the list stays empty until the caller sets
     * both.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * A Spinner shows no choices until an adapter is set; neither spinner gets one here.
     */
    @NonNull
    public final Spinner spinnerOne;

    @NonNull
    public final Spinner spinnerTwo;

    @NonNull
    public final View bottomDivider;

    /**
     * A ScrollView accepts only one direct child, so any extra content has to go inside that
     * child.
     */
    @NonNull
    public final ScrollView formScroll;

    /**
     * Fourteen TextInputLayout fields against ten CustomEditText inputs; the counts differ, so do
     * not assume fieldLayoutN goes with inputN.
     */
    @NonNull
    public final TextInputLayout fieldLayoutOne;

    @NonNull
    public final TextInputLayout fieldLayoutTwo;

    @NonNull
    public final TextInputLayout fieldLayoutThree;

    @NonNull
    public final TextInputLayout fieldLayoutFour;

    @NonNull
    public final TextInputLayout fieldLayoutFive;

    @NonNull
    public final TextInputLayout fieldLayoutSix;

    @NonNull
    public final TextInputLayout fieldLayoutSeven;

    @NonNull
    public final TextInputLayout fieldLayoutEight;

    @NonNull
    public final TextInputLayout fieldLayoutNine;

    @NonNull
    public final TextInputLayout fieldLayoutTen;

    @NonNull
    public final TextInputLayout fieldLayoutEleven;

    @NonNull
    public final TextInputLayout fieldLayoutTwelve;

    @NonNull
    public final TextInputLayout fieldLayoutThirteen;

    @NonNull
    public final TextInputLayout fieldLayoutFourteen;

    /**
     * Passed between the last TextInputLayout and the first caption.
     */
    @NonNull
    public final View footerDivider;

    /**
     * Six captions, then nineteen numbered text views, form one unbroken run of twenty-five
     * AppCompatTextView parameters.
     */
    @NonNull
    public final AppCompatTextView captionOne;

    @NonNull
    public final AppCompatTextView captionTwo;

    @NonNull
    public final AppCompatTextView captionThree;

    @NonNull
    public final AppCompatTextView captionFour;

    @NonNull
    public final AppCompatTextView captionFive;

    @NonNull
    public final AppCompatTextView captionSix;

    /**
     * textOne to textNineteen carry no meaning beyond their order in the constructor.
     */
    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView textEight;

    @NonNull
    public final AppCompatTextView textNine;

    @NonNull
    public final AppCompatTextView textTen;

    @NonNull
    public final AppCompatTextView textEleven;

    @NonNull
    public final AppCompatTextView textTwelve;

    @NonNull
    public final AppCompatTextView textThirteen;

    @NonNull
    public final AppCompatTextView textFourteen;

    @NonNull
    public final AppCompatTextView textFifteen;

    @NonNull
    public final AppCompatTextView textSixteen;

    @NonNull
    public final AppCompatTextView textSeventeen;

    @NonNull
    public final AppCompatTextView textEighteen;

    @NonNull
    public final AppCompatTextView textNineteen;

    /**
     * Last parameter and last field; it is a plain View.
     */
    @NonNull
    public final View bottomSeparator;

    /**
     * Seventy-seven parameters: the three ViewDataBinding arguments, then seventy-four views and
     * binding objects in field order. Long same-type runs, such as fourteen TextInputLayout or
     * twenty-five AppCompatTextView, mean a misplaced argument still compiles, so add or move
     * parameters only together with their fields.
     */
    protected RegistrationFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, View headerDivider,
                                       AppCompatCheckBox checkboxOne, AppCompatCheckBox checkboxTwo,
                                       ProductCardBinding7 optionPanelOne, ProductCardBinding7 optionPanelTwo,
                                       ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
                                       ConstraintLayout layoutThree, ConstraintLayout layoutFour,
                                       ConstraintLayout layoutFive, ConstraintLayout layoutSix, CustomEditText inputOne,
                                       CustomEditText inputTwo, AppCompatTextView labelOne, CustomEditText inputThree,
                                       CustomEditText inputFour, CustomEditText inputFive, CustomEditText inputSix,
                                       CustomEditText inputSeven, CustomEditText inputEight,
                                       CustomEditText inputNine, CustomEditText inputTen,
                                       Guideline formGuideline, AppCompatImageView iconOne,
                                       AppCompatImageView iconTwo, AppCompatImageView iconThree,
                                       CardSummaryBinding homeAddressPanel, CardSummaryBinding stayAddressPanel, RecyclerView itemList, Spinner spinnerOne,
                                       Spinner spinnerTwo, View bottomDivider, ScrollView formScroll,
                                       TextInputLayout fieldLayoutOne, TextInputLayout fieldLayoutTwo,
                                       TextInputLayout fieldLayoutThree, TextInputLayout fieldLayoutFour,
                                       TextInputLayout fieldLayoutFive, TextInputLayout fieldLayoutSix,
                                       TextInputLayout fieldLayoutSeven, TextInputLayout fieldLayoutEight,
                                       TextInputLayout fieldLayoutNine, TextInputLayout fieldLayoutTen,
                                       TextInputLayout fieldLayoutEleven, TextInputLayout fieldLayoutTwelve,
                                       TextInputLayout fieldLayoutThirteen, TextInputLayout fieldLayoutFourteen,
                                       View footerDivider, AppCompatTextView captionOne,
                                       AppCompatTextView captionTwo, AppCompatTextView captionThree,
                                       AppCompatTextView captionFour, AppCompatTextView captionFive,
                                       AppCompatTextView captionSix, AppCompatTextView textOne,
                                       AppCompatTextView textTwo, AppCompatTextView textThree,
                                       AppCompatTextView textFour, AppCompatTextView textFive,
                                       AppCompatTextView textSix, AppCompatTextView textSeven,
                                       AppCompatTextView textEight, AppCompatTextView textNine,
                                       AppCompatTextView textTen, AppCompatTextView textEleven,
                                       AppCompatTextView textTwelve, AppCompatTextView textThirteen,
                                       AppCompatTextView textFourteen, AppCompatTextView textFifteen,
                                       AppCompatTextView textSixteen, AppCompatTextView textSeventeen,
                                       AppCompatTextView textEighteen, AppCompatTextView textNineteen,
                                       View bottomSeparator) {
        // Java requires this first; ViewDataBinding keeps the root and component before any field
        // is filled.
        super(_bindingComponent, _root, _localFieldCount);
        // Seventy-four assignments follow in declaration order; none reads another field, so their
        // order has no effect.
        this.headerDivider = headerDivider;
        this.checkboxOne = checkboxOne;
        this.checkboxTwo = checkboxTwo;
        this.optionPanelOne = optionPanelOne;
        this.optionPanelTwo = optionPanelTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.labelOne = labelOne;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.inputSeven = inputSeven;
        this.inputEight = inputEight;
        this.inputNine = inputNine;
        this.inputTen = inputTen;
        this.formGuideline = formGuideline;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        // homeAddressPanel is set here, right before stayAddressPanel, matching the parameter
        // order.
        this.homeAddressPanel = homeAddressPanel;
        this.stayAddressPanel = stayAddressPanel;
        this.itemList = itemList;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.bottomDivider = bottomDivider;
        this.formScroll = formScroll;
        this.fieldLayoutOne = fieldLayoutOne;
        this.fieldLayoutTwo = fieldLayoutTwo;
        this.fieldLayoutThree = fieldLayoutThree;
        this.fieldLayoutFour = fieldLayoutFour;
        this.fieldLayoutFive = fieldLayoutFive;
        this.fieldLayoutSix = fieldLayoutSix;
        this.fieldLayoutSeven = fieldLayoutSeven;
        this.fieldLayoutEight = fieldLayoutEight;
        this.fieldLayoutNine = fieldLayoutNine;
        this.fieldLayoutTen = fieldLayoutTen;
        this.fieldLayoutEleven = fieldLayoutEleven;
        this.fieldLayoutTwelve = fieldLayoutTwelve;
        this.fieldLayoutThirteen = fieldLayoutThirteen;
        this.fieldLayoutFourteen = fieldLayoutFourteen;
        this.footerDivider = footerDivider;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
        this.captionFive = captionFive;
        this.captionSix = captionSix;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        // Every blank final field must be assigned exactly once in this constructor or the class
        // does not compile, which catches a view left out when one is added.
        this.bottomSeparator = bottomSeparator;
    }
}
