/*
 * Holds public final references to a container layout, an image view and a text label, each set
 * once by the protected constructor from a subclass.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView labelText
        ) {
        // Base setup runs before the three fields are assigned; the arguments are stored as given,
        // without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.labelText = labelText;
    }
}
