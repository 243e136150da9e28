/*
 * Stores the three views of one icon-and-label chip in final fields that a subclass supplies
 * through the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A chip with an icon and a label (the tip chips of item_chip_tip). containerLayout is the chip
 * holding both.
 */
public abstract class IconLabelBinding4 extends ViewDataBinding {

    public final ConstraintLayout containerLayout;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    /**
     * The views are stored as passed, so a null argument leaves its field null. Nothing else runs
     * beyond ViewDataBinding's own constructor.
     */
    protected IconLabelBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                androidx.constraintlayout.widget.ConstraintLayout containerLayout,
                                androidx.appcompat.widget.AppCompatImageView iconImage,
                                androidx.appcompat.widget.AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

}
