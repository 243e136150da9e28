/*
 * Binds a list layout of one RecyclerView and one view named emptyView, both final and set once
 * after ViewDataBinding is set up.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    @NonNull public final RecyclerView recyclerList;
    @NonNull public final View         emptyView;

    protected RecyclerListBinding2(@Nullable Object bindingComponent, @NonNull View rootView,
            int localFieldId, RecyclerView recyclerList, View emptyView) {
        super(bindingComponent, rootView, localFieldId);
        this.recyclerList = recyclerList;
        // emptyView is a plain View; this class never shows or hides it against the list.
        this.emptyView    = emptyView;
    }
}
