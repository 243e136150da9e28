/*
 * Maps a root ConstraintLayout and seven groups of container, image and text view into the
 * HomeSectionsBinding fields. mapBindings builds a 22-slot array, and the private constructor
 * casts each slot, tags the root and calls invalidateAll. The layout has no variables, so
 * executeBindings only clears the dirty flag that invalidateAll set before it requested a rebind.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class SettingsMenuBinding extends HomeSectionsBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Each group takes three consecutive slots, container then image then text, starting at 1:
    // favorite is 1 to 3, change_password 16 to 18 and logout 19 to 21; with slot 0 for the root
    // this gives 22.
    viewsWithIds.put(R.id.cl_favorite, 1);
    viewsWithIds.put(R.id.img_favorite, 2);
    viewsWithIds.put(R.id.txt_favorite, 3);
    viewsWithIds.put(R.id.cl_manage_address, 4);
    viewsWithIds.put(R.id.img_manage_address, 5);
    viewsWithIds.put(R.id.txt_manage_address, 6);
    viewsWithIds.put(R.id.cl_payment, 7);
    viewsWithIds.put(R.id.img_payment, 8);
    viewsWithIds.put(R.id.txt_payment, 9);
    viewsWithIds.put(R.id.cl_settings, 10);
    viewsWithIds.put(R.id.img_settings, 11);
    viewsWithIds.put(R.id.txt_settings, 12);
    viewsWithIds.put(R.id.cl_help, 13);
    viewsWithIds.put(R.id.img_help, 14);
    viewsWithIds.put(R.id.txt_help, 15);
    viewsWithIds.put(R.id.cl_change_password, 16);
    viewsWithIds.put(R.id.img_change_password, 17);
    viewsWithIds.put(R.id.txt_change_password, 18);
    viewsWithIds.put(R.id.cl_logout, 19);
    viewsWithIds.put(R.id.img_logout, 20);
    viewsWithIds.put(R.id.txt_logout, 21);
  }

  public SettingsMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flag matters, because the layout has no included bindings to ask.
      if(dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  private SettingsMenuBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // All seven containers come first, then the seven images and then the seven texts, and each
    // group uses the same item order: change_password, favorite, help, logout, manage_address,
    // payment, settings. For logout that means slots 19, 20 and 21, each in the fourth position of
    // its group.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[16]
      , (ConstraintLayout) bindings[1]
      , (ConstraintLayout) bindings[13]
      , (ConstraintLayout) bindings[19]
      , (ConstraintLayout) bindings[4]
      , (ConstraintLayout) bindings[7]
      , (ConstraintLayout) bindings[10]
      , (AppCompatImageView) bindings[17]
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageView) bindings[14]
      , (AppCompatImageView) bindings[20]
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[8]
      , (AppCompatImageView) bindings[11]
      , (AppCompatTextView) bindings[18]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[15]
      , (AppCompatTextView) bindings[21]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[12]
      );
    // All bits are set first, then invalidateAll stores 1, so hasPendingBindings reports true from
    // construction until the first bind.
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flag
    invalidateAll();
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
