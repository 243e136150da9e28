/*
 * Binds a doctor product list layout of 17 slots to ShimmerListBinding's fields: doctor detail
 * text and icons, a product RecyclerView inside a NestedScrollView, a warning panel and a shimmer
 * placeholder. The constructor pair maps the inflated tree into the array, passes the cast views
 * up, tags the root and invalidates. No data is bound; a rebind pass only clears the single dirty
 * bit.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class DoctorProductListBinding extends ShimmerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 2 to 16; slot 0 is the root and slot 1 the LinearLayout located by tag,
        // which is why neither has an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 2);
        sViewsWithIds.put(R.id.rv_product_list, 3);
        sViewsWithIds.put(R.id.cl_doctor, 4);
        sViewsWithIds.put(R.id.txt_doctor_name, 5);
        sViewsWithIds.put(R.id.img_location, 6);
        sViewsWithIds.put(R.id.txt_doctor_location, 7);
        sViewsWithIds.put(R.id.img_call, 8);
        sViewsWithIds.put(R.id.txt_doctor_phone_number, 9);
        sViewsWithIds.put(R.id.txt_doctor_license, 10);
        sViewsWithIds.put(R.id.txt_doctor_license_number, 11);
        sViewsWithIds.put(R.id.cl_product_not_matched_warning, 12);
        sViewsWithIds.put(R.id.warning, 13);
        sViewsWithIds.put(R.id.txt_desc, 14);
        sViewsWithIds.put(R.id.txt_go_to_cart, 15);
        sViewsWithIds.put(R.id.shimmerProductList, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout linearContainer;

    public DoctorProductListBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the highest slot, 16, plus one; a smaller count would leave the shimmer view
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DoctorProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order; slot 16, the
        // CustomShimmerView, is seventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.app.farmaciasdelahorro.ui.utils.CustomShimmerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to place the root.
        this.rootLayout.setTag(null);
        // Slot 1 is kept only in this private field; nothing in this class reads it after its tag
        // is cleared.
        this.linearContainer = (android.widget.LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        // The field initializer has already set all bits; this narrows them to 0x1 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since the layout has no variables.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a pass: nothing is written to the views.
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set even though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}
