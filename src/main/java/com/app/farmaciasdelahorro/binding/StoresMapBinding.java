package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Store map layout with two included bindings: the header inside slot 1 and the search inside slot
 * 2. This binding itself declares no variables.
 */
public class StoresMapBinding extends ProductDetailBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // 16 slots: root 0, containers 1 to 3, includes 4 and 5, and id views 6 to 15. This must
        // match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // toolbar_stores_header_view is inflated into slot 4 under slot 1. layout_store_search
        // goes into slot 5 under slot 2.
        sIncludes.setIncludes(1, new String[] {"toolbar_stores_header_view"},
            new int[] {4}, new int[] {R.layout.toolbar_stores_header_view});
        sIncludes.setIncludes(2, new String[] {"layout_store_search"},
            new int[] {5}, new int[] {R.layout.layout_store_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.cl_store_filter, 7);
        sViewsWithIds.put(R.id.rv_store_filter, 8);
        sViewsWithIds.put(R.id.filter_separator, 9);
        sViewsWithIds.put(R.id.ll_fragment_map, 10);
        sViewsWithIds.put(R.id.underline, 11);
        sViewsWithIds.put(R.id.rv_store, 12);
        sViewsWithIds.put(R.id.rv_bottom_store, 13);
        sViewsWithIds.put(R.id.img_move_current_location, 14);
        sViewsWithIds.put(R.id.shimmer_view, 15);
    }

    public StoresMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private StoresMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2, so invalidateAll uses the next bit, 0x4. The casts follow
        // superclass parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.app.farmaciasdelahorro.binding.HeaderCardBinding) bindings[4]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.app.farmaciasdelahorro.binding.CardGridBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.app.farmaciasdelahorro.ui.utils.CustomShimmerView) bindings[15]
            , (android.view.View) bindings[11]
            );
        // layout1 and layout4 are superclass fields (slots 1 and 2). Their tags can only
        // be cleared after super has assigned them.
        this.layout1.setTag(null);
        setContainedBinding(this.headerCard);
        setContainedBinding(this.cardGrid);
        this.layout4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is assigned, not OR'd. It is the only bit set here.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the children here means one full refresh also rebinds the header and search
        // layouts.
        headerCard.invalidateAll();
        cardGrid.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerCard.hasPendingBindings()) {
            return true;
        }
        if (cardGrid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The order is fixed: the header binds before the search.
        executeBindingsOn(headerCard);
        executeBindingsOn(cardGrid);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
