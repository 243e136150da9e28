/*
 * Wires a prescription prompt into the SummaryRowBinding constructor: a rounded top view, a
 * prescription image, title, product name and info texts, and no/yes text buttons. It also keeps
 * one dirty flag. mapBindings fills a nine-slot array, the private constructor casts and reorders
 * the slots, and then the root is tagged and a first pass requested. Having no variables or
 * observed fields, a pass only clears the flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class PrescriptionDialogBinding extends SummaryRowBinding {

    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    
    /**
     * The root holds slot 0, so the eight ids use slots 1 to 8, and 9 is passed to mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view_top_half_round, 1);
        VIEWS_WITH_IDS.put(R.id.img_prescription, 2);
        VIEWS_WITH_IDS.put(R.id.txt_title, 3);
        VIEWS_WITH_IDS.put(R.id.txt_product_name, 4);
        VIEWS_WITH_IDS.put(R.id.txt_info_msg, 5);
        VIEWS_WITH_IDS.put(R.id.txt_info, 6);
        VIEWS_WITH_IDS.put(R.id.txt_no, 7);
        VIEWS_WITH_IDS.put(R.id.txt_yes, 8);
    }
    // views
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime
    
    private long pendingFlags = -1;

    public PrescriptionDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private PrescriptionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's parameter order. For example, R.id.img_prescription (slot
        // 2) goes first as an image view, and R.id.view_top_half_round (slot 1) goes last as a
        // plain View.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared, and setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only dirty bit, and it is cleared when a pass runs.
            pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while the flag is nonzero, which includes its starting value of -1.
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
        // Nothing is stored, and the method returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
