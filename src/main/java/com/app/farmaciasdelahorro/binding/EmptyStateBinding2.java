/*
 * Holds final references to a three-view layout: a ConstraintLayout, an image view and a text
 * view. The protected constructor sets them once after ViewDataBinding is initialised.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView messageText;

    /**
     * The three view parameters all have distinct types, so a misordered call fails to compile
     * instead of binding the wrong view.
     */
    protected EmptyStateBinding2(Object boumDown,
                                 View root,
                                 int localFieldCount,
                                 ConstraintLayout rootLayout,
                                 AppCompatImageView iconImage,
                                 AppCompatTextView messageText) {
        super(boumDown, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }
}
