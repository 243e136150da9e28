/*
 * Holds a service card's views with no bound values. The card, its image, a progress animation and
 * its container, and the service name are found by id into slots 1 to 5, and the root comes from
 * its binding tag in slot 0. The superclass receives the five id-mapped views, and executeBindings
 * only clears the flag that invalidateAll sets.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class ServiceItemBinding extends AnimatedCardBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are filled by id; slot 0 is left for the root, found by its binding tag.
        viewsWithIds.put(R.id.cv_services, 1);
        viewsWithIds.put(R.id.img_service, 2);
        viewsWithIds.put(R.id.cl_img_progress_bar, 3);
        viewsWithIds.put(R.id.img_progress_bar, 4);
        viewsWithIds.put(R.id.txt_service_name, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout20;
    // Dirty Flag
    private long pendingFlags = -1L;

    public ServiceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it stays set until the next pass clears it.
            pendingFlags = 1L;
        }
        requestRebind();
    }
    private ServiceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Order follows the superclass parameters: progress container (3), card (1), animation
        // (4), image (2), then name (5).
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (CardView) bindings[1]
                , (LottieAnimationView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[5]
        );
        // The root is kept here as rootLayout20 rather than passed up, and its binding tag is
        // removed.
        this.rootLayout20 = (ConstraintLayout) bindings[0];
        this.rootLayout20.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }
}
