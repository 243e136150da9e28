/*
 * Binds a ProductCategory to a card layout: setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later copies the category name into messageText. The
 * card, the category image and the Lottie animation view are found by id and handed to
 * LoyaltyCardBinding, while the root ConstraintLayout stays here. mDirtyFlags, read and cleared
 * under synchronized(this), links the setter to the deferred binding pass.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.ProductCategory;

import mx.com.fahorro2.R;

public class LoyaltyCardBinding2 extends LoyaltyCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1, messageText, has no entry here; it is the one view an expression writes to, so
   * mapBindings finds it by its binding tag rather than by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cv_loyalty_card, 2);
    sViewsWithIds.put(R.id.img_category, 3);
    sViewsWithIds.put(R.id.img_progress_bar, 4);
  }
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public LoyaltyCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LoyaltyCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (com.airbnb.lottie.LottieAnimationView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything and bit 0x1 means the item changed; both fall inside the
        // 0x3 mask in executeBindings, so either one triggers the text update.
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
  public void setItem(ProductCategory Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemCategoryName = null;
    com.app.farmaciasdelahorro.model.ProductCategory item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null and setText receives null.
                if (item != null) {
                    // read item.categoryName
                    itemCategoryName = item.getCategoryName();
                }
            }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, itemCategoryName);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
