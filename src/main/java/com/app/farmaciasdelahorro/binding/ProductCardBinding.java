/*
 * Binds a thirteen-view card layout for the AnimatedCardBinding base class: a root
 * ConstraintLayout plus twelve id-tagged children, with no variables and no observed fields. The
 * public constructor asks mapBindings for a thirteen-slot array built from viewsWithIds. The
 * private constructor passes twelve slots to the superclass and keeps slot 0 as the root. A single
 * dirty-flag long, locked on this, links invalidateAll, executeBindings and hasPendingBindings.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class ProductCardBinding extends AnimatedCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. The private constructor reads the
        // same numbers, so renumbering an entry here means editing the matching cast there.
        viewsWithIds.put(R.id.card_view, 1);
        viewsWithIds.put(R.id.img_product, 2);
        viewsWithIds.put(R.id.txt_small_label, 3);
        viewsWithIds.put(R.id.txt_big_label, 4);
        viewsWithIds.put(R.id.img_progress_bar, 5);
        viewsWithIds.put(R.id.buttons_holder, 6);
        viewsWithIds.put(R.id.btn_view_details, 7);
        viewsWithIds.put(R.id.btn_add_to_cart, 8);
        viewsWithIds.put(R.id.buttons_holder_url_flyer, 9);
        viewsWithIds.put(R.id.btn_open_now, 10);
        viewsWithIds.put(R.id.btn_open_later, 11);
        viewsWithIds.put(R.id.btn_cancel, 12);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 covers slot 0 for the root and the twelve ids above, one more than the highest
        // index, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is no binding work, so clearing the flag is all that ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding as pending. requestRebind then schedules
            // executeBindings rather than running it immediately.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order. The first argument is slot 8
        // (btn_add_to_cart), the second is slot 12 (btn_cancel, cast to an image view), and the
        // eighth is slot 1 (card_view, cast to a CardView).
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.cardview.widget.CardView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (com.airbnb.lottie.LottieAnimationView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
