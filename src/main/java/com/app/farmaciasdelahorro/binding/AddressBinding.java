/*
 * Shows a UserAddress as a full name in the actionText view of a BookingDetailBinding layout. A
 * caller hands the address in through setVariable with id 12 or directly through setViewModel,
 * which marks bit 0x1 dirty and requests a rebind; invalidateAll marks bit 0x2 instead.
 * executeBindings later snapshots and clears the flags under the object's lock, then writes the
 * first name, a space and the last name into actionText. Views are located once in the constructor
 * from a five-slot array in which slot 0 is the root.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import adyen.address.model.UserAddress;
import mx.com.fahorro2.R;

public class AddressBinding extends BookingDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put( R.id.img_address, 2 );
        viewIds.put( R.id.txt_address_type, 3 );
        viewIds.put( R.id.txt_address, 4 );
    }

    public AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, mapBindings( bindingComponent, root, 5, includes, viewIds ) );
    }


    private AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // The casts must match the view types in the inflated layout; a view of another type
        // raises ClassCastException while the binding is being created.
        super( bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.layoutContent.setTag( null );
        this.actionText.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (12 == variableId) {
            setViewModel( (UserAddress) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UserAddress ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps any bit already set, so 0x2 left by invalidateAll becomes 0x3 and the next
            // rebind still covers both causes.
            dirtyFlags |= 0x1L;
        }
        // Listeners for property id 12 are notified before the rebind is scheduled; the text on
        // screen changes only when executeBindings runs.
        notifyPropertyChanged( 12 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing inside one lock means a setViewModel arriving during the
            // rebind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserAddress viewModel = this.viewModel;

        // Mask 0x3 covers bit 0x1 (a new viewModel) and bit 0x2 (full invalidation); either one is
        // enough to refresh the text.
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel.firstName
            java.lang.String viewModelFirstName = null;
            // read viewModel.lastName
            java.lang.String viewModelLastName = null;
            // read viewModel.firstName + ' ' + viewModel.lastName
            java.lang.String viewModelFirstNameViewModelLastName = null;

            if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                    viewModelLastName = viewModel.getLastName();
                }

                // With a null viewModel both parts stay null, and Java string concatenation yields
                // "null null"; a single null name part is likewise rendered as the word null.
                viewModelFirstNameViewModelLastName = viewModelFirstName + ' ' + viewModelLastName;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText( this.actionText, viewModelFirstNameViewModelLastName );
            }
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
