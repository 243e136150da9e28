/*
 * Binds a layout holding a zoomable TouchImageView and a Lottie progress animation, resolving them
 * and the root ConstraintLayout once at construction and handing all three to the ZoomImageBinding
 * parent. It declares no variables and observes no fields, so its dirty-flag cycle only tracks
 * invalidation. invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings just clears
 * the flags without touching any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class AdImageBinding extends ZoomImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds;

    static {
        // Each number is the index mapBindings fills for that view id. Index 0 is reserved for the
        // root, so the array length passed below is 3.
        viewIds = new android.util.SparseIntArray();
        viewIds.put( mx.com.fahorro2.R.id.img_ad, 1 );
        viewIds.put( mx.com.fahorro2.R.id.img_progress_bar, 2 );
    }

    public AdImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, mapBindings( bindingComponent, root, 3, includes, viewIds ) );
    }


    private AdImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super( bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.ortiz.touchview.TouchImageView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        );
        this.layoutRoot.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier pending value, including the all-ones
            // initial value, collapses to this single bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
