/*
 * Wires a splash layout's background ConstraintLayout, logo image and message text, tagged as
 * slots 1 to 3, into the CardItemBinding constructor, with the root in slot 0. The public
 * constructor has mapBindings fill a four-slot array, and the private one casts each slot and
 * hands it up. The root is then tagged and a first pass is requested, and passes only clear the
 * dirty flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class SplashBinding extends CardItemBinding {

    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    
    /**
     * Three ids fill slots 1 to 3 beside the root's slot 0, which gives the 4 passed to
     * mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.background, 1);
        VIEWS_WITH_IDS.put(R.id.img_logo, 2);
        VIEWS_WITH_IDS.put(R.id.txt_message, 3);
    }
    // views
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // runtime
    
    private long pendingFlags = -1;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order matches slot order, so R.id.background (slot 1) is the first
        // view argument, cast to ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root is kept in its own field and its tag is cleared. setRootTag then links this
        // binding to the root view.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit, 1, which executeBindings resets.
            pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1, means a pass is still pending.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observed can trigger a rebind.
        return false;
    }
}
