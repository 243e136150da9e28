package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class RatingBindingImpl extends ProgressLoadingBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  static {
    // This layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 27 and the root takes slot 0, which gives the 28 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.view_rating_space, 1);
    sViewsWithIds.put(R.id.txt_rate, 2);
    sViewsWithIds.put(R.id.cl_rated, 3);
    sViewsWithIds.put(R.id.rating_star1, 4);
    sViewsWithIds.put(R.id.rating_star2, 5);
    sViewsWithIds.put(R.id.rating_star3, 6);
    sViewsWithIds.put(R.id.rating_star4, 7);
    sViewsWithIds.put(R.id.rating_star5, 8);
    sViewsWithIds.put(R.id.txt_rated_count, 9);
    sViewsWithIds.put(R.id.txt_progress_bar1, 10);
    sViewsWithIds.put(R.id.progress_bar1, 11);
    sViewsWithIds.put(R.id.txt_progress_bar2, 12);
    sViewsWithIds.put(R.id.progress_bar2, 13);
    sViewsWithIds.put(R.id.txt_progress_bar3, 14);
    sViewsWithIds.put(R.id.progress_bar3, 15);
    sViewsWithIds.put(R.id.txt_progress_bar4, 16);
    sViewsWithIds.put(R.id.progress_bar4, 17);
    sViewsWithIds.put(R.id.txt_progress_bar5, 18);
    sViewsWithIds.put(R.id.progress_bar5, 19);
    sViewsWithIds.put(R.id.view_progress_bar, 20);
    sViewsWithIds.put(R.id.txt_your_rating, 21);
    sViewsWithIds.put(R.id.rating_bar, 22);
    sViewsWithIds.put(R.id.star_one, 23);
    sViewsWithIds.put(R.id.star_two, 24);
    sViewsWithIds.put(R.id.star_three, 25);
    sViewsWithIds.put(R.id.star_four, 26);
    sViewsWithIds.put(R.id.star_five, 27);
  }

  private long mDirtyFlags = -1L;

  public RatingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private RatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the alphabetical order of the ids, not slot order. So the second star group
    // arrives as five, four, one, three, two (slots 27, 26, 23, 25, 24), and star_one is the
    // fifteenth argument. The numbered bars and their labels keep numeric order because their
    // names sort that way.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.ProgressBar) bindings[13]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.ProgressBar) bindings[17]
        , (android.widget.ProgressBar) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[1]
        );
    // Clears the root's layout tag, the only view here marked by tag.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // This layout has no expressions. The flag only marks the binding pending until the next
          // bind.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind. Clearing the flags lets hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
