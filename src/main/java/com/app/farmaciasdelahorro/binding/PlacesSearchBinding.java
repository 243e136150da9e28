/*
 * Binds a place-search screen to ShimmerListBinding3. Three sections are each shown with a
 * container, a hint text and a RecyclerView; the recent-views section also has a background view
 * and a clear-all text, and a shimmer placeholder and a divider complete the layout. A
 * LinearLayout container, kept here, wraps them. No data is bound: invalidateAll sets a single
 * dirty bit, and executeBindings clears it under the instance lock.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class PlacesSearchBinding extends ShimmerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 14 all come from ids; slot 1 is the LinearLayout found by tag, and slot 0 is
        // the root.
        sparseIntArray.put(R.id.view, 2);
        sViewsWithIds.put(R.id.cl_places, 3);
        sViewsWithIds.put(R.id.txt_hint_places, 4);
        sViewsWithIds.put(R.id.rv_places, 5);
        sViewsWithIds.put(R.id.cl_search_store, 6);
        sViewsWithIds.put(R.id.view_background, 7);
        sViewsWithIds.put(R.id.txt_recent_view_hint, 8);
        sViewsWithIds.put(R.id.txt_clear_all, 9);
        sViewsWithIds.put(R.id.rv_suggesion, 10);
        sViewsWithIds.put(R.id.cl_labs, 11);
        sViewsWithIds.put(R.id.txt_hint_labs, 12);
        sViewsWithIds.put(R.id.rv_labs, 13);
        sViewsWithIds.put(R.id.shimmer_view, 14);
    }

    @NonNull
    private final ConstraintLayout rootView;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout searchContainer;

    public PlacesSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, the tagged container and thirteen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes,
                sViewsWithIds));
    }

    private PlacesSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed grouped by type: three containers, three lists, the shimmer, four texts
        // and two plain views. Argument order therefore does not follow slot order, so a new
        // section has to be added both to the id table and to this argument list.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[10]
                , (CustomShimmerView) bindings[14]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (View) bindings[2]
                , (View) bindings[7]
        );
        // The all-ones -1 is narrowed to bit 0 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag((Object)null);
        this.searchContainer = (LinearLayout) bindings[1];
        // Clears the tag that mapBindings matched to find this id-less container.
        this.searchContainer.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on the flag, so resetting it is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only bit used; requestRebind schedules the pass that clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is stored; any id is reported as accepted.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks this binding dirty.
        return false;
    }
}
