/*
 * Holds a container, two images and a caption text view of one layout as public final fields, set
 * once through the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView imageEnd;
    public final androidx.appcompat.widget.AppCompatImageView imageStart;
    public final androidx.appcompat.widget.AppCompatTextView textCaption;
    /**
     * Takes imageStart before imageEnd even though the fields list imageEnd first; both share a
     * type, so swapping them compiles without complaint.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView imageStart
        , androidx.appcompat.widget.AppCompatImageView imageEnd
        , androidx.appcompat.widget.AppCompatTextView textCaption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.textCaption = textCaption;
    }
}
