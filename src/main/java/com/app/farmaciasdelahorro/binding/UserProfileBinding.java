/*
 * Binds a user profile screen to ShimmerListBinding5's fields and carries no data variables. The
 * screen has user details, a progress animation, an account-options list, a shimmer view and an
 * included bottom cart layout. mapBindings fills 13 slots: the root at 0, the included binding at
 * 1 and id-table views at 2 to 12. The included binding is held in the superclass field toolbar
 * and registered as contained. invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's flag first and then forward to it.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class UserProfileBinding extends ShimmerListBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include is declared under the root (slot 0) and its binding is stored in slot 1, so
        // no view from the id table uses that slot.
        sIncludes.setIncludes(0
                , new String[]{"bottom_cart_view"}
                , new int[]{1}
                , new int[]{R.layout.bottom_cart_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.cl_user_details, 3);
        sViewsWithIds.put(R.id.img_edit_profile, 4);
        sViewsWithIds.put(R.id.img_profile_photo, 5);
        sViewsWithIds.put(R.id.txt_user_name, 6);
        sViewsWithIds.put(R.id.txt_contact_number, 7);
        sViewsWithIds.put(R.id.txt_mail, 8);
        sViewsWithIds.put(R.id.img_progress_bar, 9);
        sViewsWithIds.put(R.id.bottom_separator, 10);
        sViewsWithIds.put(R.id.rv_account_options, 11);
        sViewsWithIds.put(R.id.shimmer_profile, 12);
    }

    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Running the child after clearing the parent's flag means one executePendingBindings call
        // also refreshes the bottom cart view.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero; a pending child alone still makes the
        // whole screen report pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; executeBindings here tests no individual bits.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the included binding as the one local field. The superclass takes the views
        // in its own order: the included binding (slot 1) first, then bottom_separator at slot 10.
        super(bindingComponent, root, 1
                , (BottomCartViewBinding) bindings[1]
                , (View) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (LottieAnimationView) bindings[9]
                , (RecyclerView) bindings[11]
                , (View) bindings[2]
                , (CustomShimmerView) bindings[12]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
        );
        // Registering the included binding as contained routes its rebind requests up through this
        // binding.
        setContainedBinding(toolbar);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
