package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Wires a layout's root ConstraintLayout, a description text and seven consultation-type text
 * buttons into the TextGridBinding constructor, and keeps one dirty flag. mapBindings fills a
 * nine-slot array from the root, and the private constructor casts and reorders the slots for its
 * superclass. It then tags the root and requests a first pass. There are no variables or observed
 * fields, so a pass only resets the flag.
 */
public class ConsultationTypeBinding extends TextGridBinding {

    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    
    /**
     * Slot 0 is the root, so the eight ids take slots 1 to 8 and mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.txt_description, 1);
        VIEWS_WITH_IDS.put(R.id.btn_face_to_face, 2);
        VIEWS_WITH_IDS.put(R.id.btn_tele_consultation, 3);
        VIEWS_WITH_IDS.put(R.id.btn_beauty_skin, 4);
        VIEWS_WITH_IDS.put(R.id.btn_nutrision, 5);
        VIEWS_WITH_IDS.put(R.id.btn_padiatric, 6);
        VIEWS_WITH_IDS.put(R.id.btn_salud_dental, 7);
        VIEWS_WITH_IDS.put(R.id.btn_mental_health, 8);
    }
    // views
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime
    
    private long pendingFlags = -1;

    public ConsultationTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private ConsultationTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the superclass's parameter order. For example, R.id.btn_beauty_skin (slot
        // 4) becomes the first view argument, and R.id.txt_description (slot 1) the last. All
        // eight views are cast to AppCompatTextView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single dirty bit is 1, and executeBindings sets it back to 0.
            pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value is pending, including the -1 that the field holds before the
        // constructor's invalidateAll.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only clears the flag.
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is kept, and the method reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is observed and this never requests a rebind.
        return false;
    }
}
