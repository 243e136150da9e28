package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.StoreBranch;

import mx.com.fahorro2.R;

public class StoreItemBinding extends ProfileHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is missing from this map because textOne is found by its binding tag, not by id.
    sViewsWithIds.put(R.id.selectable_background, 2);
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(R.id.txt_store_name, 4);
    sViewsWithIds.put(R.id.txt_store_distance, 5);
    sViewsWithIds.put(R.id.img_time, 6);
    sViewsWithIds.put(R.id.txt_store_status, 7);
    sViewsWithIds.put(R.id.dot_one, 8);
    sViewsWithIds.put(R.id.txt_store_open_close, 9);
    sViewsWithIds.put(R.id.img_call, 10);
    sViewsWithIds.put(R.id.img_direction, 11);
  }
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 12 slots: the root, textOne and the ten ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textOne.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setViewModel(StoreBranch ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and clear under the lock, so a concurrent setViewModel leaves its bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelState = null;
    java.lang.String viewModelStreet = null;
    java.lang.String viewModelColony = null;
    java.lang.String viewModelMunicipality = null;
    java.lang.String viewModelCity = null;
    java.lang.String viewModelPincode = null;
    // The view model is read once into a local, so all six getters hit the same object even if
    // setViewModel runs during the pass.
    com.app.farmaciasdelahorro.model.StoreBranch viewModel = this.viewModel;
    java.lang.String streetAddSpace = null;
    java.lang.String streetAddColony = null;
    java.lang.String colonyAddSpaces = null;
    java.lang.String colonyAddCity = null;
    java.lang.String cityAddSpace = null;
    java.lang.String cityAddMunicipality = null;
    java.lang.String municipalityAddSpace = null;
    java.lang.String municipalityAddState = null;
    java.lang.String stateAddSpace = null;
    java.lang.String fullAddress = null;

    // Both bits share one mask, so a new view model (1) or a full invalidate (2) recomputes the
    // whole address.
    if ((dirtyFlags & 0x3L) != 0) {



            // Java concatenation renders each null part as "null". With no view model the line
            // reads "null null  null null null null" rather than being empty.
            if (viewModel != null) {
              // read viewModel.state
              viewModelState = viewModel.getState();
              // read viewModel.street
              viewModelStreet = viewModel.getStreet();
              // read viewModel.colony
              viewModelColony = viewModel.getColony();
              // read viewModel.municipality
              viewModelMunicipality = viewModel.getMunicipality();
              // read viewModel.city
              viewModelCity = viewModel.getCity();
              // read viewModel.pincode
              viewModelPincode = viewModel.getPincode();
            }


                // street, colony, city, municipality, state and pincode joined by spaces
                streetAddSpace = (viewModelStreet) + (" ");


                streetAddColony = (streetAddSpace) + (viewModelColony);


                // Colony and city are joined by two spaces, and every other pair by one. For
                // example, "Main", "North", "Town", "Mun", "State", "12345" gives "Main North
                // Town Mun State 12345".
                colonyAddSpaces = (streetAddColony) + ("  ");


                colonyAddCity = (colonyAddSpaces) + (viewModelCity);


                cityAddSpace = (colonyAddCity) + (" ");


                cityAddMunicipality = (cityAddSpace) + (viewModelMunicipality);


                municipalityAddSpace = (cityAddMunicipality) + (" ");


                municipalityAddState = (municipalityAddSpace) + (viewModelState);


                stateAddSpace = (municipalityAddState) + (" ");


                fullAddress = (stateAddSpace) + (viewModelPincode);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, fullAddress);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            setViewModel((StoreBranch) variable);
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
