/*
 * Binds a two-step mobile number screen: a block for editing the number, with a country code
 * field, and a block for verifying a code typed into four single-field inputs. Twenty views come
 * from ids; slots 1 and 2 are the two labels, found by tag. The only bound values are those two
 * label texts, built from string resources plus a trailing asterisk and written on a pass where
 * bit 0 is set, which invalidateAll provides.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

public class MobileVerificationBinding extends FormInputBinding2
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  /**
   * VIEW_IDS is created by its initializer before the static block below fills it, since static
   * initializers run in textual order.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  
  private final ConstraintLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  // View ids mapped to their slot in the bindings array
  static {
    VIEW_IDS.put(R.id.separator, 3);
    VIEW_IDS.put(R.id.cl_edit_mobile_no, 4);
    VIEW_IDS.put(R.id.til_country_code, 5);
    VIEW_IDS.put(R.id.et_country_code, 6);
    VIEW_IDS.put(R.id.txt_mobile, 7);
    VIEW_IDS.put(R.id.et_mobile, 8);
    VIEW_IDS.put(R.id.txt_mobile_validation, 9);
    VIEW_IDS.put(R.id.txt_save_button, 10);
    VIEW_IDS.put(R.id.cl_verify_mobile_no, 11);
    VIEW_IDS.put(R.id.et_email_or_mobile, 12);
    VIEW_IDS.put(R.id.view_edit_mobile_no, 13);
    VIEW_IDS.put(R.id.et1, 14);
    VIEW_IDS.put(R.id.et2, 15);
    VIEW_IDS.put(R.id.et3, 16);
    VIEW_IDS.put(R.id.et4, 17);
    VIEW_IDS.put(R.id.txt_verify, 18);
    VIEW_IDS.put(R.id.txt_did_not_get_code, 19);
    VIEW_IDS.put(R.id.txt_resend, 20);
  }
  
  public MobileVerificationBinding(DataBindingComponent component, View view) {
    // The array size 21 is one more than the highest slot used (20).
    this(component, view, ViewDataBinding.mapBindings(component, view, 21, INCLUDES, VIEW_IDS));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    } 
    // Only bit 0 is used; invalidateAll sets exactly this bit, so the labels are written on the
    // first pass and after each invalidation.
    if ((dirtyFlags & 0x1L) != 0L) {
      // The text is the resource string with "*" appended, e.g. a string "Code" becomes "Code*";
      // both labels follow this pattern.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(labelOne, labelOne.getResources().getString(R.string.enter_code) + "*");
      androidx.databinding.adapters.TextViewBindingAdapter.setText(labelThree, labelThree.getResources().getString(R.string.enter_your_number) + "*");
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
      // Using 1 here matters: a value without bit 0 would queue a pass that skips the labels.
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private MobileVerificationBinding(DataBindingComponent component, View view, Object[] objects) {
    // The casts must match the layout: slot 8 is a CustomEditText, slot 12 a plain EditText and
    // slots 14 to 17 TextInputEditText; the order follows the superclass parameters, not the slot
    // numbers.
    super(component, view, 0, (ConstraintLayout)objects[4], (ConstraintLayout)objects[11], (TextInputEditText)objects[14], (TextInputEditText)objects[15], (TextInputEditText)objects[16], (TextInputEditText)objects[17], (AppCompatTextView)objects[6], (EditText)objects[12], (CustomEditText)objects[8], (View)objects[3], (TextInputLayout)objects[5], (AppCompatTextView)objects[2], (AppCompatTextView)objects[19], (AppCompatTextView)objects[1], (TextInputLayout)objects[7], (AppCompatTextView)objects[9], (AppCompatTextView)objects[20], (AppCompatTextView)objects[10], (AppCompatTextView)objects[18], (View)objects[13]);
    rootLayout = (ConstraintLayout)objects[0];
    rootLayout.setTag(null);
    // Tags are cleared on both label views after mapBindings has used them, since these are the
    // views written in executeBindings.
    labelOne.setTag(null);
    labelThree.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched.
        return false;
    }
}
