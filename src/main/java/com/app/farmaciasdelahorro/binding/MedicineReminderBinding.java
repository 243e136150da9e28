/*
 * Shows a reminder group's code and label above a list and two spacer views. setViewModel stores
 * the group, sets dirty bit 0 and requests a rebind; executeBindings then copies the code to
 * titleText and the label to subtitleText. invalidateAll sets bit 1, and because the pass tests
 * both bits, either path causes the texts to be written. setVariable routes the viewModel variable
 * id to setViewModel and rejects any other id.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.model.ReminderGroup;

import mx.com.fahorro2.R;

public class MedicineReminderBinding extends ListFragmentBinding
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  private final ConstraintLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  // View ids mapped to their slot in the bindings array
  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Slots 1 and 2 are the two bound text views, found through their tags rather than by id.
    VIEW_IDS.put(R.id.rv_medicine, 3);
    VIEW_IDS.put(R.id.view_space_reminder_item, 4);
    VIEW_IDS.put(R.id.view_space_last_in_reminder_item, 5);
  }
  
  public MedicineReminderBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
  }
  
  @Override
  public void setViewModel(ReminderGroup viewModel) {
    // The field is written before the flag is set, so a pass triggered by the flag already sees
    // the new group.
    this.viewModel = viewModel;
    synchronized (this) {
      // OR keeps a pending bit 1 from invalidateAll; replacing the value would lose it.
      mDirtyFlags |= 0x1L;
    } 
    // Tells observers of this binding that property id 29 changed.
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are snapshotted and cleared under the lock, so a setViewModel that arrives
      // during the pass sets its bit again and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    } 
    ReminderGroup reminderGroup = viewModel;
    // Examples: after setViewModel only, 1 & 3 = 1; after invalidateAll only, 2 & 3 = 2; either
    // way the texts are updated.
    long l1 = dirtyFlags & 0x3L;
    String code = null;
    String label;
    if (l1 != 0L && reminderGroup != null) {
      code = reminderGroup.getCode();
      label = reminderGroup.getLabel();
    } else {
      // A null group leaves both texts null, so the views are cleared.
      label = null;
    } 
    if (l1 != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, code);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, label);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  private MedicineReminderBinding(DataBindingComponent component, View view, Object[] objects) {
    super(component, view, 0, (RecyclerView)objects[3], (AppCompatTextView)objects[2], (AppCompatTextView)objects[1], (View)objects[5], (View)objects[4]);
    rootLayout = (ConstraintLayout)objects[0];
    rootLayout.setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            // A value that is not a ReminderGroup throws ClassCastException here.
            setViewModel((ReminderGroup) variable);
        } else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
