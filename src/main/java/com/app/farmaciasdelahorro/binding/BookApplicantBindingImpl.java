/*
 * Maps one inflated screen into its superclass fields and keeps it in step with an included
 * layout. The static tables tell mapBindings where each view lands in a 13-slot array. The private
 * constructor casts those slots into the superclass. The dirty-flag methods mark, check and clear
 * pending work for this binding and the included one together. No variables or observable fields
 * are read.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

@SuppressWarnings("unchecked")
public class BookApplicantBindingImpl extends OrderListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the view holding the include, slot 2 the included binding,
        // and slots 3 to 12 the id views below; the 13 here must equal the size given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"item_book_applicant_detail"}, new int[]{2}, new int[]{R.layout.item_book_applicant_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.img_logo, 4);
        sViewsWithIds.put(R.id.txt_message, 5);
        sViewsWithIds.put(R.id.rv_applicant_details, 6);
        sViewsWithIds.put(R.id.cl_antigen_pay_booking_warning, 7);
        sViewsWithIds.put(R.id.txt_note, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.txt_antigen_warning, 10);
        sViewsWithIds.put(R.id.txt_privacy_notice_print_msg, 11);
        sViewsWithIds.put(R.id.txt_okay, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BookApplicantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // If a view's class differs from its cast in the private constructor, that cast throws
        // ClassCastException, so the layout and the casts must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BookApplicantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.app.farmaciasdelahorro.binding.GuidelineTextBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.footerLayout.setTag(null);
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        this.setContainedBinding(toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the pending flag and schedules the first binding pass, which also runs the included
        // binding.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the included binding runs, so an invalidateAll that arrives
        // during that run keeps its flag instead of having it wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; executeBindings clears the whole word
                // without reading which bits were set.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value without storing them, and callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
