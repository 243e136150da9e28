/*
 * Holds final references to ten views of one layout, so code can reach each view directly instead
 * of looking it up by id. A subclass passes the views into the protected constructor. That
 * constructor first hands boumDown, root and localFieldCount to ViewDataBinding, then stores each
 * view once in its matching field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AccountSummaryBinding extends ViewDataBinding {

    /**
     * statusBar and txtChange are both plain View, so any view type can be passed for them without a
     * cast failing.
     */
    public final View statusBar;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout layoutChangeAddress;
    public final AppCompatImageView imgCurrentLocation;
    public final AppCompatImageView iconRight;
    public final AppCompatTextView txtAddress;
    public final View txtChange;
    public final AppCompatTextView txtPinnedAddress;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView txtSetLocation;

    /**
     * Arguments land by position. Both ConstraintLayout parameters share a type, as do both image
     * views and the four text views. Swapping two within a group still compiles and quietly points
     * a field at the wrong view.
     */
    protected AccountSummaryBinding(Object boumDown,
                                    View root,
                                    int localFieldCount,
                                    View statusBar,
                                    ConstraintLayout headerLayout,
                                    ConstraintLayout layoutChangeAddress,
                                    AppCompatImageView imgCurrentLocation,
                                    AppCompatImageView iconRight,
                                    AppCompatTextView txtAddress,
                                    View txtChange,
                                    AppCompatTextView txtPinnedAddress,
                                    AppCompatTextView valueOne,
                                    AppCompatTextView txtSetLocation) {
        // ViewDataBinding has to be set up before the fields, and because the fields are final
        // this is the only place they can be assigned.
        super(boumDown, root, localFieldCount);
        this.statusBar = statusBar;
        this.headerLayout = headerLayout;
        this.layoutChangeAddress = layoutChangeAddress;
        this.imgCurrentLocation = imgCurrentLocation;
        this.iconRight = iconRight;
        this.txtAddress = txtAddress;
        this.txtChange = txtChange;
        this.txtPinnedAddress = txtPinnedAddress;
        this.valueOne = valueOne;
        this.txtSetLocation = txtSetLocation;
    }
}
