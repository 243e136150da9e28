/*
 * Binds an address-list layout to the view fields declared by ProgressListBinding. The layout has
 * a recycler list, a progress animation, add-address controls and an empty-state panel. The
 * constructor maps the inflated hierarchy into an array by view id and casts each slot to its view
 * type. It then passes the views to the superclass. No variables or observable fields are bound,
 * so a rebind pass only clears the single dirty flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.internal.BaselineLayout;
import com.pelraro.uiutils.DisallowInterceptView;

import mx.com.fahorro2.R;

public class AddressListBinding2 extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is kept for the root, so the twelve ids take slots 1 through 12.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final DisallowInterceptView rootView;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to the single flag
     * 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_half_round, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.rv_addresses, 3);
        sViewsWithIds.put(R.id.img_progress_bar, 4);
        sViewsWithIds.put(R.id.view_add_address, 5);
        sViewsWithIds.put(R.id.img_add_address, 6);
        sViewsWithIds.put(R.id.txt_suggestion, 7);
        sViewsWithIds.put(R.id.cl_no_address_yet, 8);
        sViewsWithIds.put(R.id.img_no_data, 9);
        sViewsWithIds.put(R.id.txt_no_address_yet, 10);
        sViewsWithIds.put(R.id.bl_start, 11);
        sViewsWithIds.put(R.id.bl_end, 12);
    }

    public AddressListBinding2(DataBindingComponent bindingComponent,
                               View root) {
        // Thirteen slots hold the root plus the twelve ids; R.id.rv_addresses, for example, lands
        // in slot 3 and is passed on as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                13, sIncludes, sViewsWithIds));
    }

    private AddressListBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
                , (BaselineLayout) bindings[12]
                , (BaselineLayout) bindings[11]
                , (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[9]
                , (LottieAnimationView) bindings[4]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[1]
        );
        this.rootView = (DisallowInterceptView) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root view
        // so it can be found from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no bound data to push, so the pass only clears the flag under the same lock
            // that invalidateAll uses.
            mDirtyFlags = 0;
        }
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
