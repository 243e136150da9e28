/*
 * Builds a product list screen that embeds a search bar layout as a nested binding. mapBindings
 * fills sixteen slots: twelve views by id; the root, the view hosting the include and a
 * LinearLayout by binding tags; and slot 3 with the search bar's own binding. The private
 * constructor hands these to the superclass, links the nested binding to this one, and keeps the
 * root and the LinearLayout. No expressions are bound here, so the only work in a pass is running
 * the nested binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

/**
 * Layout that includes a search bar. The included binding, searchToolbar, is kept in step with this
 * one for pending state, invalidation and execution.
 */
public class ProductListBinding6 extends HomeScreenBinding2 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The includes table is sized at 16, the same count passed to mapBindings.
        includes = new IncludedLayouts(16);
        // The included search bar sits inside the view in slot 1, and its binding object goes into
        // slot 3, which the constructor casts to SearchInputBinding.
        includes.setIncludes(1
                , new String[]{"layout_packages_search_bar"}
                , new int[]{3}
                , new int[]{R.layout.layout_packages_search_bar});
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 15; slots 0, 1 and 2 are found by binding tags, and slot 3 is the
        // include.
        viewsWithIds.put(R.id.scroll_view, 4);
        viewsWithIds.put(R.id.container, 5);
        viewsWithIds.put(R.id.img_banner, 6);
        viewsWithIds.put(R.id.img_progress_bar, 7);
        viewsWithIds.put(R.id.txt_title, 8);
        viewsWithIds.put(R.id.txt_module_name, 9);
        viewsWithIds.put(R.id.separator, 10);
        viewsWithIds.put(R.id.rv_sub_module_products, 11);
        viewsWithIds.put(R.id.cl_reschedule, 12);
        viewsWithIds.put(R.id.txt_consult_result, 13);
        viewsWithIds.put(R.id.txt_reschedule_or_cancel_appointment, 14);
        viewsWithIds.put(R.id.shimmerProductList, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout19;
    @NonNull
    private final LinearLayout footerLayout;
    // Dirty Flag
    private long pendingFlags = -1L;

    public ProductListBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
        // This binding's flag is cleared first, then the search bar's pending work runs in the
        // same pass.
        executeBindingsOn(searchToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // Checked after leaving this binding's lock, so the nested binding's own state decides the
        // rest of the answer.
        if (searchToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding and then the nested one, so both report pending work until the
            // next pass.
            pendingFlags = 2L;
        }
        searchToolbar.invalidateAll();
        requestRebind();
    }
    private ProductListBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the local field count given to the base binding, whereas the other bindings
        // here pass 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (LottieAnimationView) bindings[7]
                , (SearchInputBinding) bindings[3]
                , (RecyclerView) bindings[11]
                , (NestedScrollView) bindings[4]
                , (View) bindings[10]
                , (CustomShimmerView) bindings[15]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[8]
        );
        // This view was found by its binding tag, so the tag is cleared once the superclass holds
        // it.
        this.contentLayout.setTag(null);
        // invalidateAll below dereferences searchToolbar, so it must be non-null by this point.
        setContainedBinding(searchToolbar);
        // The root in slot 0 and the LinearLayout in slot 2 are kept here rather than in the
        // superclass, and both lose their binding tags.
        this.rootLayout19 = (ConstraintLayout) bindings[0];
        this.rootLayout19.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets this flag to 2, invalidates the search bar, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observer is acted on, so even with one local field slot, a change here never
        // requests a rebind.
        return false;
    }
}
