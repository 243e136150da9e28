/*
 * Holds the views of a product search screen: a barcode prompt, recent and popular searches,
 * suggestions, results and an empty-result message. mapBindings gathers twenty-seven slots, with
 * the root found by its binding tag in slot 0 and the rest by the ids listed in the static block.
 * The private constructor then casts them into the superclass fields. No values are bound, so a
 * pass only resets the flag that invalidateAll sets to 1, and hasPendingBindings stays true until
 * that pass has run.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.BaselineLayout;

public class ProductSearchBinding2 extends MainScreenBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Ids are written with the full mx.com.fahorro2.R path because R is not imported in this
        // file. Each id's number is the slot the constructor reads. If the layout lacks a view,
        // its slot stays null, and a cast lets null pass through.
        viewsWithIds.put(mx.com.fahorro2.R.id.top_margin, 1);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_scan_barcode, 2);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_barcode_icon, 3);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_scan_bar_code_message, 4);
        viewsWithIds.put(mx.com.fahorro2.R.id.scan_barcode_footer, 5);
        viewsWithIds.put(mx.com.fahorro2.R.id.progress_bar, 6);
        viewsWithIds.put(mx.com.fahorro2.R.id.scroll_view, 7);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_recent_search_list, 8);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_recent_search_hint, 9);
        viewsWithIds.put(mx.com.fahorro2.R.id.rv_recent_search, 10);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_search_product_suggesion, 11);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_search_result_hint, 12);
        viewsWithIds.put(mx.com.fahorro2.R.id.rv_search_result_suggesion, 13);
        viewsWithIds.put(mx.com.fahorro2.R.id.bl_search_result_suggesion, 14);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_search_result, 15);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_search_result, 16);
        viewsWithIds.put(mx.com.fahorro2.R.id.rv_search_result, 17);
        viewsWithIds.put(mx.com.fahorro2.R.id.bl_search_result, 18);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_popular_products, 19);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_popular_products, 20);
        viewsWithIds.put(mx.com.fahorro2.R.id.rv_recent_search2, 21);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_no_product_found, 22);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_verified, 23);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_fragment, 24);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_message, 25);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_go_back, 26);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty Flag
    private long pendingFlags = -1L;

    public ProductSearchBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array holds 27 entries, indices 0 to 26: the root plus the 26 ids above. A new
        // id needs both a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag under the lock is the whole pass.
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs, and again after each
            // invalidateAll.
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here.
            pendingFlags = 1L;
        }
        requestRebind();
    }
    private ProductSearchBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers; for example, bindings[18]
        // comes first. A cast that does not match the layout throws ClassCastException at
        // construction. Each field gets the view SearchProductFragment reads it as: cartLayout the
        // scan block, promoLayout the suggestions, sectionLayout and productList the recent (or
        // similar) searches, footerLayout, bannerList and labelText the results and their count,
        // oldPriceText the popular products' title, buttonText the recent searches' title.
        super(bindingComponent, root, 0
                , (BaselineLayout) bindings[18]
                , (BaselineLayout) bindings[14]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[15]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[23]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[17]
                , (RecyclerView) bindings[21]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[13]
                , (View) bindings[5]
                , (NestedScrollView) bindings[7]
                , (View) bindings[1]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[12]
        );
        // Slot 0 is not in the id map; mapBindings finds the root by its binding tag, which is
        // cleared here before setRootTag records this binding on the root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
}
