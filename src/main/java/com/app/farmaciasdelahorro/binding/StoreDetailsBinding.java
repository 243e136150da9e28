/*
 * Resolves the views of a store row and passes them to the LoadingProgressBinding parent. These
 * include the name, opening hours with an open or closed status, distance, availability, doctor
 * name, the telemedicine, call, direction and booking controls, and a progress bar. It accepts a
 * StoreBranch under BR.viewModel and stores it in the parent's viewModel field. Storing it sets no
 * dirty bit and requests no rebind, and executeBindings writes nothing to the views. The
 * dirty-flag cycle therefore follows only invalidateAll, which sets bit 0x2.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import com.app.farmaciasdelahorro.model.StoreBranch;

import mx.com.fahorro2.BR;

public class StoreDetailsBinding extends LoadingProgressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put( mx.com.fahorro2.R.id.cl_store_details, 1 );
        viewIds.put( mx.com.fahorro2.R.id.txt_store_name, 2 );
        viewIds.put( mx.com.fahorro2.R.id.img_next, 3 );
        viewIds.put( mx.com.fahorro2.R.id.img_time, 4 );
        viewIds.put( mx.com.fahorro2.R.id.txt_store_time, 5 );
        viewIds.put( mx.com.fahorro2.R.id.dot_one, 6 );
        viewIds.put( mx.com.fahorro2.R.id.txt_store_open_close, 7 );
        viewIds.put( mx.com.fahorro2.R.id.dot_two, 8 );
        viewIds.put( mx.com.fahorro2.R.id.txt_store_distance, 9 );
        viewIds.put( mx.com.fahorro2.R.id.img_available, 10 );
        viewIds.put( mx.com.fahorro2.R.id.txt_available, 11 );
        viewIds.put( mx.com.fahorro2.R.id.txt_doctor_name, 12 );
        viewIds.put( mx.com.fahorro2.R.id.img_telemedicine, 13 );
        viewIds.put( mx.com.fahorro2.R.id.img_call, 14 );
        viewIds.put( mx.com.fahorro2.R.id.img_direction, 15 );
        viewIds.put( mx.com.fahorro2.R.id.txt_book_appointment, 16 );
        viewIds.put( mx.com.fahorro2.R.id.progress_bar, 17 );
        viewIds.put( mx.com.fahorro2.R.id.bottom_separator, 18 );
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StoreDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 19 slots: the root at 0 and the 18 ids at 1 to 18.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 19, includes, viewIds ) );
    }


    private StoreDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots 6, 8 and 18 are plain Views, and slot 17 must be an android.widget.ProgressBar; a
        // view of any other type in a slot throws ClassCastException at construction.
        super( bindingComponent, root, 0
                , (android.view.View) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ProgressBar) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // The parent does not take the root, so it is kept here. Its tag is cleared after
        // mapBindings, and the binding is then stored on root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag ever set in this class, so after executeBindings the flags
            // return to 0 and hasPendingBindings reports false.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; for any other id the value is ignored, and false tells
        // the caller it was not used.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object that is not a StoreBranch is
            // supplied under this id; null passes the cast and is stored as is.
            setViewModel( (StoreBranch) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StoreBranch ViewModel) {
        // Only the reference is stored. No property change is announced and no rebind is
        // scheduled, so the views keep what they show until other code updates them.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
