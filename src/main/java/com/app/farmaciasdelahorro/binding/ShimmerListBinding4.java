/*
 * Holds a root container, two RecyclerViews, two plain views, a CustomShimmerView and two text
 * views as public final fields, assigned once by a subclass through the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class ShimmerListBinding4 extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView listFirst;
    public final androidx.recyclerview.widget.RecyclerView listSecond;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Only the reference to the app's own shimmer view is stored; this class neither starts nor
     * stops it.
     */
    public final com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView;
    public final androidx.appcompat.widget.AppCompatTextView textEmpty;
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    public final android.view.View viewFirst;
    public final android.view.View viewSecond;
    /**
     * rootLayout is the first parameter but the third field; listFirst and listSecond share a
     * type, so their order at the call site decides which list each field names.
     */
    protected ShimmerListBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView listFirst
        , androidx.recyclerview.widget.RecyclerView listSecond
        , android.view.View viewFirst
        , android.view.View viewSecond
        , com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView
        , androidx.appcompat.widget.AppCompatTextView textEmpty
        , androidx.appcompat.widget.AppCompatTextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.shimmerView = shimmerView;
        this.textEmpty = textEmpty;
        this.textTitle = textTitle;
    }
}
