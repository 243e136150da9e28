/*
 * Holds public final references to twelve views, including two LoopView wheels, three
 * ConstraintLayouts, five text views and two dividers, each set once by the protected constructor.
 * Nothing here binds data or reads the wheels' values.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView cancelText;
    public final androidx.appcompat.widget.AppCompatTextView confirmText;
    public final androidx.constraintlayout.widget.ConstraintLayout pickerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final View divider;
    /**
     * hourPicker and minutePicker share the LoopView type, so argument position alone decides
     * which wheel is which.
     */
    public final com.app.farmaciasdelahorro.custombottomtimepicker.LoopView hourPicker;
    public final com.app.farmaciasdelahorro.custombottomtimepicker.LoopView minutePicker;
    public final View secondDivider;
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    /**
     * Stores arguments in the order given; beyond the two wheels, the three ConstraintLayouts,
     * five text views and two dividers also share types, so swaps within a group compile without
     * error.
     */
    protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView cancelText
        , androidx.appcompat.widget.AppCompatTextView confirmText
        , androidx.constraintlayout.widget.ConstraintLayout pickerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , View divider
        , com.app.farmaciasdelahorro.custombottomtimepicker.LoopView hourPicker
        , com.app.farmaciasdelahorro.custombottomtimepicker.LoopView minutePicker
        , View secondDivider
        , androidx.constraintlayout.widget.ConstraintLayout buttonLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatTextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.pickerLayout = pickerLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondDivider = secondDivider;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.valueText = valueText;
    }
}
