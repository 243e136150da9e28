package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class MobileVerifyBindingImpl extends FormInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  static {
    // There are 22 slots. Slot 0 is the root, slots 1 and 2 are the two labels with text
    // expressions, slot 3 is the included toolbar, and 4 to 21 come from the id table. The same 22
    // must be passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // toolbar_back_arrow is included under the root (slot 0) and its binding is stored in slot 3.
    // Slot 3 is passed on as includedHeader.
    sIncludes.setIncludes(0, new String[]{"toolbar_back_arrow"}, new int[]{3}, new int[]{R.layout.toolbar_back_arrow});
    // Slots 1 and 2 are not in this table. They are found by their layout tags, and those tags are
    // cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_edit_mobile_no, 4);
    sViewsWithIds.put(R.id.txt_info, 5);
    sViewsWithIds.put(R.id.til_country_code, 6);
    sViewsWithIds.put(R.id.et_country_code, 7);
    sViewsWithIds.put(R.id.txt_mobile, 8);
    sViewsWithIds.put(R.id.et_mobile, 9);
    sViewsWithIds.put(R.id.txt_mobile_validation, 10);
    sViewsWithIds.put(R.id.txt_save_button, 11);
    sViewsWithIds.put(R.id.cl_verify_mobile_no, 12);
    sViewsWithIds.put(R.id.et_mobile_number, 13);
    sViewsWithIds.put(R.id.view_edit_mobile_no, 14);
    sViewsWithIds.put(R.id.et1, 15);
    sViewsWithIds.put(R.id.et2, 16);
    sViewsWithIds.put(R.id.et3, 17);
    sViewsWithIds.put(R.id.et4, 18);
    sViewsWithIds.put(R.id.txt_verify, 19);
    sViewsWithIds.put(R.id.txt_did_not_get_code, 20);
    sViewsWithIds.put(R.id.txt_resend, 21);
  }

  /**
   * Starts fully dirty. invalidateAll narrows it to 0x2 before the first bind.
   */
  private long mDirtyFlags = -1L;

  public MobileVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private MobileVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must follow the superclass parameter order, not slot order. For example, slot 3
    // (the header) is the tenth argument.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[16]
        , (com.google.android.material.textfield.TextInputEditText) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.pelraro.uiutils.CustomEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (com.app.farmaciasdelahorro.binding.IconLabelBinding2) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.view.View) bindings[14]
        );
    // Registers the header as a child, so it follows this binding's lifecycle owner and rebinds
    // with it.
    setContainedBinding(this.includedHeader);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags mapBindings used to find these views. Views marked this way are the ones
    // later bound from expressions.
    this.mboundView0.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    // Attaches this binding to the root view, so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work can sit in the header alone. Returning false while it is dirty would skip the
    // header's update.
    if (includedHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x2 is the flag executeBindings checks before setting the label texts.
          mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so a full refresh reaches both layouts.
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A change that arrives during the bind then
      // stays pending for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The labels depend only on string resources, so they are set on the first pass and after each
    // invalidateAll. A string "X" is shown as "X*".
    if ((dirtyFlags & 0x2L) != 0) {
        // Both labels are marked as required fields
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, this.labelOne.getResources().getString(R.string.enter_your_number) + "*");
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, this.labelTwo.getResources().getString(R.string.enter_code) + "*");
    }
    // The header binds on every pass, even when no flag of this binding was set.
    executeBindingsOn(includedHeader);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
