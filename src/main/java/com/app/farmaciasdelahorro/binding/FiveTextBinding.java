/*
 * Holds five text views of one layout as public final fields, all assigned once by a subclass
 * through the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class FiveTextBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView textFifth;
    public final androidx.appcompat.widget.AppCompatTextView textFirst;
    public final androidx.appcompat.widget.AppCompatTextView textFourth;
    public final androidx.appcompat.widget.AppCompatTextView textSecond;
    public final androidx.appcompat.widget.AppCompatTextView textThird;
    /**
     * Parameters run first to fifth while the fields are declared fifth, first, fourth, second,
     * third; the assignments match by name, so only the parameter order matters to a caller.
     */
    protected FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textFirst
        , androidx.appcompat.widget.AppCompatTextView textSecond
        , androidx.appcompat.widget.AppCompatTextView textThird
        , androidx.appcompat.widget.AppCompatTextView textFourth
        , androidx.appcompat.widget.AppCompatTextView textFifth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFifth = textFifth;
        this.textFirst = textFirst;
        this.textFourth = textFourth;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
