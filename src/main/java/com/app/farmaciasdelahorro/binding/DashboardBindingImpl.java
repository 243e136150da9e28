package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import mx.com.fahorro2.BR;
import mx.com.fahorro2.R;

/**
 * Binding of activity_main: the root (slot 0) holds the includes toolbar_dashboard (slot 1, the
 * field cartBadge) and toolbar_header_view (slot 2, toolbarView); the fragment frame, the bottom
 * navigation, the cart badge and the fly-to-cart image are found by id (slots 3 to 6).
 */
public class DashboardBindingImpl extends MainNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_dashboard", "toolbar_header_view"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar_dashboard, R.layout.toolbar_header_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainFrameLayout, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
        sViewsWithIds.put(R.id.txt_cart_badge, 5);
        sViewsWithIds.put(R.id.img_fly_to_cart, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // Bits 0x1 and 0x2 belong to the two includes (local fields 0 and 1); 0x4 is "invalidate all".
    private long mDirtyFlags = -1L;

    public DashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (InfoRowBinding) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (BottomNavigationView) bindings[4]
                , (MultiFieldFormBinding) bindings[1]
                , (FrameLayout) bindings[3]
                , (AppCompatTextView) bindings[5]
        );
        setContainedBinding(this.toolbarView);
        setContainedBinding(this.cartBadge);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbarView.invalidateAll();
        cartBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarView.hasPendingBindings() || cartBadge.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarView.setLifecycleOwner(lifecycleOwner);
        cartBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude(0x1L, fieldId);
            case 1:
                return onChangeInclude(0x2L, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarView);
        executeBindingsOn(cartBadge);
    }
}
