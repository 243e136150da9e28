/*
 * Binds a promotion layout to LottieIconBinding2: a background image, an art image, a close image,
 * and a Lottie progress animation inside its own container. There are no variables or includes, so
 * the only state is a dirty flag that invalidateAll sets and executeBindings clears under the
 * instance lock.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class PromotionBinding extends LottieIconBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // All five non-root slots come from ids; slot 0 is the root, so no other view needs its
        // tag cleared.
        sparseIntArray.put(R.id.img_campaign_bg, 1);
        sViewsWithIds.put(R.id.img_campaign_art, 2);
        sViewsWithIds.put(R.id.cl_img_promotion_progress_bar, 3);
        sViewsWithIds.put(R.id.img_promotion_progress_bar, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
    }

    @NonNull
    private final ConstraintLayout rootView;
    private long dirtyFlags;

    public PromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private PromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in reverse of slot order for the images: the close image is slot 5, the
        // art slot 2 and the background slot 1.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (LottieAnimationView) bindings[4]
        );
        // The all-ones -1 lasts only until invalidateAll, the last constructor step, sets bit 0.
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag stores this binding on it.
        this.rootView.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads the flag, so clearing it completes the rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty bit; requestRebind schedules the pass that clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Nothing is stored; every id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field can dirty this binding.
        return false;
    }
}
