/*
 * Holds a constraint layout container and a title text view, both stored by the protected
 * constructor after ViewDataBinding receives the binding component, root and local field count;
 * nothing here sets the title text.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
