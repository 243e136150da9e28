/*
 * Base for bindings of a layout with a title text, a constraint container, a list and an included
 * toolbar binding, all stored by the protected constructor after ViewDataBinding receives its
 * three base arguments.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final ConstraintLayout rootLayout;

    public final RecyclerView itemsList;

    /**
     * LoyaltyCardBinding3 runs this include's bindings, pending checks and invalidation along with
     * its own.
     */
    public final IconLabelBinding2 toolbarInclude;

    protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, ConstraintLayout rootLayout, RecyclerView itemsList,
        IconLabelBinding2 toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.itemsList = itemsList;
        this.toolbarInclude = toolbarInclude;
    }
}
