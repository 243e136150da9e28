/*
 * Keeps thirteen view references for a layout: three ConstraintLayout sections, a divider, an
 * image, a title and seven further text views. The protected constructor sets them all once, and
 * they are then readable as public final fields. A concrete subclass supplies the ViewDataBinding
 * behaviour; this class only stores what it is given.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CartBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only the base View API is reachable through it.
     */
    public final View topDivider;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView labelSeven;

    /**
     * Eight AppCompatTextView parameters sit in one signature, seven of them in a row. Swapping
     * two text arguments still compiles and silently binds the wrong view to a label field.
     */
    protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      ConstraintLayout footerLayout, AppCompatTextView titleText,
      AppCompatImageView iconImage, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix, AppCompatTextView labelSeven) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }
}
