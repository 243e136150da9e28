/*
 * Holds six views of a card layout as public final fields: a ConstraintLayout, an image, two texts
 * and two plain dividers. A subclass hands these views to the protected constructor. The
 * constructor first passes the component, root and local field count to ViewDataBinding, then
 * stores each view once.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionBinding extends ViewDataBinding {

    public final ConstraintLayout const_tap_invite_code;

    public final androidx.appcompat.widget.AppCompatImageView imgCardAction;

    public final androidx.appcompat.widget.AppCompatTextView title;

    public final androidx.appcompat.widget.AppCompatTextView txtReadMore;

    public final View viewMiddleDivider;

    public final View viewTopDivider;

    /**
     * Views reach fields only by position. The first trailing View becomes viewMiddleDivider and
     * the last becomes viewTopDivider, so swapping two same-typed arguments swaps the fields
     * without any compile error.
     */
    protected CardActionBinding(Object bindingComponent,
                                View view,
                                int n,
                                ConstraintLayout constraintLayout,
                                androidx.appcompat.widget.AppCompatImageView appCompatImageView,
                                androidx.appcompat.widget.AppCompatTextView appCompatTextView,
                                androidx.appcompat.widget.AppCompatTextView appCompatTextView2,
                                View view2,
                                View view3) {
        super(bindingComponent, view, n);
        this.const_tap_invite_code = constraintLayout;
        this.imgCardAction = appCompatImageView;
        this.title = appCompatTextView;
        this.txtReadMore = appCompatTextView2;
        this.viewMiddleDivider = view2;
        this.viewTopDivider = view3;
    }
}
