package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Binding of item_category_pager: one page of category tiles (layouts, icons, animations, texts).
 * The layout has no variables.
 */
public class CategoryGridBindingImpl extends AnimationListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.container_layout, 2);
        sViewsWithIds.put(R.id.item_layout1, 3);
        sViewsWithIds.put(R.id.item_layout2, 4);
        sViewsWithIds.put(R.id.item_layout3, 5);
        sViewsWithIds.put(R.id.item_layout4, 6);
        sViewsWithIds.put(R.id.item_layout5, 7);
        sViewsWithIds.put(R.id.item_layout6, 8);
        sViewsWithIds.put(R.id.item_layout7, 9);
        sViewsWithIds.put(R.id.item_layout8, 10);
        sViewsWithIds.put(R.id.item_layout9, 11);
        sViewsWithIds.put(R.id.item_layout10, 12);
        sViewsWithIds.put(R.id.icon_view1, 13);
        sViewsWithIds.put(R.id.icon_view2, 14);
        sViewsWithIds.put(R.id.icon_view3, 15);
        sViewsWithIds.put(R.id.icon_view4, 16);
        sViewsWithIds.put(R.id.icon_view5, 17);
        sViewsWithIds.put(R.id.icon_view6, 18);
        sViewsWithIds.put(R.id.icon_view7, 19);
        sViewsWithIds.put(R.id.icon_view8, 20);
        sViewsWithIds.put(R.id.icon_view9, 21);
        sViewsWithIds.put(R.id.animation1, 22);
        sViewsWithIds.put(R.id.animation2, 23);
        sViewsWithIds.put(R.id.animation3, 24);
        sViewsWithIds.put(R.id.animation4, 25);
        sViewsWithIds.put(R.id.animation5, 26);
        sViewsWithIds.put(R.id.animation6, 27);
        sViewsWithIds.put(R.id.animation7, 28);
        sViewsWithIds.put(R.id.animation8, 29);
        sViewsWithIds.put(R.id.animation9, 30);
        sViewsWithIds.put(R.id.text_view1, 31);
        sViewsWithIds.put(R.id.text_view2, 32);
        sViewsWithIds.put(R.id.text_view3, 33);
        sViewsWithIds.put(R.id.text_view4, 34);
        sViewsWithIds.put(R.id.text_view5, 35);
        sViewsWithIds.put(R.id.text_view6, 36);
        sViewsWithIds.put(R.id.text_view7, 37);
        sViewsWithIds.put(R.id.text_view8, 38);
        sViewsWithIds.put(R.id.text_view9, 39);
    }

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CategoryGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private CategoryGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
