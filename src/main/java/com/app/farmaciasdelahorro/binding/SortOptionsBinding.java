/*
 * Wires an inflated sort-choice layout into the fields of ImageTextGridBinding, through the
 * Android data binding library. The layout has a close image, eight option images, eleven texts
 * and three plain views. mapBindings fills a 23-slot array from the static id table. The private
 * constructor then casts the slots into superclass arguments grouped by type: images first, then
 * texts, then views. The root ConstraintLayout stays in this class's rootLayout field. A one-bit
 * dirty flag records pending rebinds, and executeBindings clears it without updating any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SortOptionsBinding extends ImageTextGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids cover slots 1 to 22 and the root takes slot 0, so mapBindings is given 23. Adding a view
     * means a new unique slot, a larger size and a new cast in matching order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_top_half_round, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_title, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_close, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_clear, 4);
        // For example, txt_relevance, img_relevance and view_relevance take slots 5, 6 and 7. They
        // land as the last text before txt_title, the last image, and the middle plain view
        // argument.
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_relevance, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_relevance, 6);
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_relevance, 7);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_position_asc, 8);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_position_asc, 9);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_position_dsc, 10);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_position_dsc, 11);
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_position_dsc, 12);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_price_low_to_high, 13);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_price_low_to_high, 14);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_price_high_to_low, 15);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_price_high_to_low, 16);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_name_a_to_z, 17);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_name_a_to_z, 18);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_name_z_to_a, 19);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_name_z_to_a, 20);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_cancel, 21);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_apply, 22);
    }
    
    public SortOptionsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ids missing from the inflated tree leave their slots null, and the matching superclass
        // fields stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SortOptionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order is 3, 18, 20, 9, 11, 16, 14, 6 for images, then 22, 21, 4, 17, 19, 8, 10,
        // 15, 13, 5, 2 for texts, then 12, 7, 1 for views. This follows the superclass parameters,
        // not slot order.
        super(bindingComponent, root, 0,
            (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[12]
            , (View) bindings[7]
            , (View) bindings[1]
            );
        // Slot 0 is the root; its tag is cleared once mapping has read it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }
    
    //--------------------------------------------------------------------------
    // BINDING LIFECYCLE
    //--------------------------------------------------------------------------
    
    @Override()
    public void invalidateAll() {
        // Guarded by the instance lock so the flag stays consistent between invalidation and the
        // scheduled pass.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override()
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending; the initial -1 qualifies too.
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }
    @Override()
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions in the layout, resetting the flag is the entire pass.
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }
}
