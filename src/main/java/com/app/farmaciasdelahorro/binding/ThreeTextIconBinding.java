/*
 * Holds a row of two images and three texts. A subclass passes the views to the protected
 * constructor, which stores each one in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextIconBinding extends ViewDataBinding {

    public final AppCompatImageView imgLeftSide;

    public final AppCompatImageView imgRightSide;

    public final AppCompatTextView txtTop;

    public final AppCompatTextView txtDescription;

    public final AppCompatTextView txtRight;

    /**
     * Views are stored as passed. The two images share a type, as do the three texts, so swapping
     * imgLeftSide and imgRightSide, or any two texts, compiles but mislabels the fields.
     */
    protected ThreeTextIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   androidx.appcompat.widget.AppCompatImageView imgLeftSide,
                                   androidx.appcompat.widget.AppCompatImageView imgRightSide,
                                   androidx.appcompat.widget.AppCompatTextView txtTop,
                                   androidx.appcompat.widget.AppCompatTextView txtDescription,
                                   androidx.appcompat.widget.AppCompatTextView txtRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeftSide = imgLeftSide;
        this.imgRightSide = imgRightSide;
        this.txtTop = txtTop;
        this.txtDescription = txtDescription;
        this.txtRight = txtRight;
    }

}
