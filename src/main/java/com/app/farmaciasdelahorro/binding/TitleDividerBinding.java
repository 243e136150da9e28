/*
 * Holds a title text view and a separator View, both final and set once from values a subclass
 * passes to the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDividerBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final View separator;

    /**
     * Only View methods apply to the separator without a cast. Both arguments are stored with no
     * null check.
     */
    protected TitleDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  androidx.appcompat.widget.AppCompatTextView titleText, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.separator = separator;
    }

}
