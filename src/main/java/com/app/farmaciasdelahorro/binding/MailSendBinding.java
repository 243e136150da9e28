/*
 * Binds a card that embeds one included layout next to an image and a submit text. mapBindings
 * places the included binding in slot 1 and the root CardView in slot 0. This binding has nothing
 * of its own to write, so each pass, pending check and invalidation is forwarded to the included
 * binding, which keeps the child in step with the parent.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class MailSendBinding extends CardItemBinding3
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  private long mDirtyFlags = -1L;
  
  // Included layouts and view ids mapped to their slot in the bindings array
  static {
    // The size 4 matches the number of binding slots; index 0 means the include sits directly
    // inside the root view.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    // The include named toolbar_dashboard becomes the binding stored in slot 1.
    INCLUDES.setIncludes(0, new String[] { "toolbar_dashboard" }, new int[] { 1 }, new int[] { R.layout.toolbar_dashboard });
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.img_mail_send, 2);
    VIEW_IDS.put(R.id.txt_submit, 3);
  }
  
  public MailSendBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEW_IDS));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    } 
    // Without this call the included binding would never run its own pass when the parent rebinds.
    ViewDataBinding.executeBindingsOn(includedItem);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
    } 
    // The parent counts as pending while its child still is, even after its own flags are cleared.
    if (includedItem.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    } 
    // The child is invalidated before requestRebind so that the queued pass finds both dirty.
    includedItem.invalidateAll();
    requestRebind();
  }
  
  private MailSendBinding(DataBindingComponent component, View view, Object[] objects) {
    // The local field count of 1 reserves room for the contained binding; the root CardView in
    // slot 0 is passed to the superclass as cardView.
    super(component, view, 1, (AppCompatImageView)objects[2], (MultiFieldFormBinding)objects[1], (CardView)objects[0], (AppCompatTextView)objects[3]);
    // Registers the child with this binding as its parent.
    setContainedBinding(includedItem);
    cardView.setTag(null);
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
        return false;
    }
}
