/*
 * Binds a Laboratory view model to a row: setViewModel stores it, sets dirty bit 0x1 and requests
 * a rebind, and executeBindings writes the address into messageText and the name into actionText.
 * Only the bottom view is found by id; the two text views are the ones written by expressions.
 * setVariable is the generic entry point, and it routes the viewModel id to setViewModel.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.laboratory.Laboratory;

import mx.com.fahorro2.R;

public class PharmacyStatusBinding extends MessageItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_bottom, 3);
  }
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public PharmacyStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PharmacyStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // messageText is bindings[2] and actionText is bindings[1], the reverse of slot order, because
    // the superclass takes them in this order.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (android.view.View) bindings[3]
      );
    this.messageText.setTag(null);
    this.actionText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 2 sets only the rebind-all bit; it and the 0x1 bit from setViewModel both pass
        // the 0x3 mask in executeBindings.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(Laboratory ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    java.lang.String viewModelAddress = null;
    com.app.farmaciasdelahorro.model.laboratory.Laboratory viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {



            // When the view model is null both strings stay null and both text views receive null.
            if (viewModel != null) {
              // read viewModel.name
              viewModelName = viewModel.getName();
              // read viewModel.address
              viewModelAddress = viewModel.getAddress();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelName);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell nothing was set; a value that is not a
        // Laboratory throws ClassCastException, while null passes the cast.
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            setViewModel((Laboratory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
