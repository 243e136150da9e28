package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the header and body views of an account summary layout. The fields are final and set once.
 */
public abstract class AccountSummaryBinding extends ViewDataBinding {

    /**
     * statusBar and divider are both plain View, so any view type can be passed for them without a
     * cast failing.
     */
    public final View statusBar;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final AppCompatTextView titleText;
    public final View divider;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;

    /**
     * Matched by position. The two image views, the two layouts and the four text views each share
     * a type, so a reordered subclass call compiles but stores views in the wrong fields.
     */
    protected AccountSummaryBinding(Object boumDown,
                                    View root,
                                    int localFieldCount,
                                    View statusBar,
                                    ConstraintLayout headerLayout,
                                    ConstraintLayout bodyLayout,
                                    AppCompatImageView iconLeft,
                                    AppCompatImageView iconRight,
                                    AppCompatTextView titleText,
                                    View divider,
                                    AppCompatTextView labelOne,
                                    AppCompatTextView valueOne,
                                    AppCompatTextView valueTwo) {
        super(boumDown, root, localFieldCount);
        this.statusBar = statusBar;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.divider = divider;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }
}
