/*
 * Binds a collapsing-toolbar banner layout of 14 slots, two of which hold nested bindings for
 * included layouts, to CollapsingToolbarBinding's fields. Each of its dirty-flag methods also
 * forwards to both nested bindings: invalidateAll invalidates them, hasPendingBindings checks them
 * after its own flags, and executeBindings runs their pending work after clearing its own. No view
 * text is set here; a pass exists to drive the two includes.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class CollapsingBannerBinding extends CollapsingToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 14 to match the bindings array; the first entry puts content_scrolling in slot 2
        // under the root in slot 0, the second puts bottom_cart_view in slot 3 under the
        // FrameLayout in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0, new String[] {"content_scrolling"},
            new int[] {2},
            new int[] {R.layout.content_scrolling});
        sIncludes.setIncludes(
            1, new String[] {"bottom_cart_view"},
            new int[] {3},
            new int[] {R.layout.bottom_cart_view});
        // Ids take slots 4 to 13, after the root, the FrameLayout and the two include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.img_banner, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.img_back_press, 8);
        sViewsWithIds.put(R.id.holder_cart, 9);
        sViewsWithIds.put(R.id.img_cart, 10);
        sViewsWithIds.put(R.id.txt_count, 11);
        sViewsWithIds.put(R.id.img_search, 12);
        sViewsWithIds.put(R.id.img_progress_bar, 13);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    private final android.widget.FrameLayout bottomCartHolder;

    public CollapsingBannerBinding(DataBindingComponent bindingComponent, View root) {
        // For included entries mapBindings stores a binding over the included view, so slots 2 and
        // 3 hold binding objects rather than plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CollapsingBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots; slots 3 and 2 are handed up as the two nested
        // bindings, and slot 13 is a Lottie animation view.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.app.farmaciasdelahorro.binding.BottomCartViewBinding) bindings[3]
            , (com.app.farmaciasdelahorro.binding.ProductListBinding5) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Links each nested binding to this one so a rebind it requests runs through this
        // binding's pass; it must follow super, which sets these fields.
        setContainedBinding(this.toolbarContent);
        setContainedBinding(this.emptyState);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Slot 1 has no id entry, so mapBindings found it by tag; it is the parent of the
        // bottom_cart_view include.
        this.bottomCartHolder = (android.widget.FrameLayout) bindings[1];
        this.bottomCartHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 rather than 0x1 is used here, but the methods below only test zero against
                // nonzero.
                this.mDirtyFlags = 0x4L;
        }
        // Invalidating the includes before requestRebind means the scheduled pass finds them dirty
        // as well.
        emptyState.invalidateAll();
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; either include still pending makes
        // the whole binding pending.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs an include's pending bindings if it has any, so both nested
        // layouts finish in the same pass.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.toolbarContent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means a field-change report never dirties this binding; the includes rebind
        // through their own flags.
        return false;
    }
}
