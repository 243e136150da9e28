/*
 * Builds a product detail binding on top of the views and child binding that HomeScreenBinding
 * holds. The static block describes one include, bottom_cart_view inside the view at slot 1, whose
 * binding is stored in slot 2, and maps 69 view ids to slots 3 to 71. The public constructor
 * collects all of these into a 72-entry array through ViewDataBinding.mapBindings. The private
 * constructor hands the entries to the superclass, registers the child binding and starts a first
 * pass. Invalidation, pending checks and binding passes each cover this binding's flag and then
 * headerBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class FragmentProductDetailBinding extends HomeScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // IncludedLayouts keeps one entry per slot, so its size must match the 72 passed to
        // mapBindings. Only entry 1 is filled.
        includes = new ViewDataBinding.IncludedLayouts(72);
        // The include tagged bottom_cart_view under slot 1's view is inflated from
        // R.layout.bottom_cart_view, and its binding lands in slot 2. That is why the ids below
        // start at slot 3.
        includes.setIncludes(1,
                new String[]{"bottom_cart_view"},
                new int[]{2},
                new int[]{R.layout.bottom_cart_view});
        // Slots 0 and 1 are absent because mapBindings finds those views by tag, and slot 2 holds
        // the child binding rather than a view.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cl_bottom_add_card, 3);
        viewsWithIds.put(R.id.holder_item_count, 4);
        viewsWithIds.put(R.id.img_remove, 5);
        viewsWithIds.put(R.id.txt_cart_cnt, 6);
        viewsWithIds.put(R.id.img_add, 7);
        viewsWithIds.put(R.id.txt_add_cart, 8);
        viewsWithIds.put(R.id.img_sold_out, 9);
        viewsWithIds.put(R.id.txt_sold_out, 10);
        viewsWithIds.put(R.id.nested_scroll, 11);
        viewsWithIds.put(R.id.cl_main, 12);
        viewsWithIds.put(R.id.cl_exclusive_online_bar, 13);
        viewsWithIds.put(R.id.img_exclusive_online_bar, 14);
        viewsWithIds.put(R.id.name_separator_view, 15);
        viewsWithIds.put(R.id.txt_product_name, 16);
        viewsWithIds.put(R.id.txt_current_price, 17);
        viewsWithIds.put(R.id.img_edit_profile, 18);
        viewsWithIds.put(R.id.iv_edit, 19);
        viewsWithIds.put(R.id.txt_original_price, 20);
        viewsWithIds.put(R.id.btn_subscribe, 21);
        viewsWithIds.put(R.id.txt_currency_label, 22);
        viewsWithIds.put(R.id.cl_hot_sale_timer, 23);
        viewsWithIds.put(R.id.txt_product_sale_timer_label2, 24);
        viewsWithIds.put(R.id.cl_hot_sale_timer_text, 25);
        viewsWithIds.put(R.id.txt_timer_hours, 26);
        viewsWithIds.put(R.id.txt_timer_hours_minutes_separator, 27);
        viewsWithIds.put(R.id.txt_timer_minutes, 28);
        viewsWithIds.put(R.id.txt_timer_minutes_seconds_separator, 29);
        viewsWithIds.put(R.id.txt_timer_seconds, 30);
        viewsWithIds.put(R.id.low_inventory_warning, 31);
        viewsWithIds.put(R.id.txt_product_sale_timer_label, 32);
        viewsWithIds.put(R.id.view_product_name, 33);
        viewsWithIds.put(R.id.cl_offers, 34);
        viewsWithIds.put(R.id.txt_offers, 35);
        viewsWithIds.put(R.id.rv_offers, 36);
        viewsWithIds.put(R.id.space, 37);
        viewsWithIds.put(R.id.view_desc_top, 38);
        viewsWithIds.put(R.id.view_desc, 39);
        viewsWithIds.put(R.id.txt_accordian_desc, 40);
        viewsWithIds.put(R.id.img_desciption_arrow, 41);
        viewsWithIds.put(R.id.txt_desc, 42);
        viewsWithIds.put(R.id.view_legal_top, 43);
        viewsWithIds.put(R.id.cl_legal_details, 44);
        viewsWithIds.put(R.id.txt_accordian_legal, 45);
        viewsWithIds.put(R.id.img_legal_arrow, 46);
        viewsWithIds.put(R.id.txt_legal, 47);
        viewsWithIds.put(R.id.cl_similar_products, 48);
        viewsWithIds.put(R.id.txt_similar_item, 49);
        viewsWithIds.put(R.id.rv_similar, 50);
        viewsWithIds.put(R.id.cl_recommended_products, 51);
        viewsWithIds.put(R.id.txt_recommended_item, 52);
        viewsWithIds.put(R.id.rv_recommended_products, 53);
        viewsWithIds.put(R.id.img_no_product_image, 54);
        viewsWithIds.put(R.id.vp_img_product, 55);
        viewsWithIds.put(R.id.cl_exclusive_hrs, 56);
        viewsWithIds.put(R.id.txt_exclusive_hrs_label, 57);
        viewsWithIds.put(R.id.cl_favorite, 58);
        viewsWithIds.put(R.id.img_favorite, 59);
        viewsWithIds.put(R.id.img_prescription, 60);
        viewsWithIds.put(R.id.img_event_one, 61);
        viewsWithIds.put(R.id.img_event_two, 62);
        viewsWithIds.put(R.id.txt_promotion_tag, 63);
        viewsWithIds.put(R.id.tl_dots, 64);
        viewsWithIds.put(R.id.view, 65);
        viewsWithIds.put(R.id.txt_delivery_days, 66);
        viewsWithIds.put(R.id.cl_no_product_found, 67);
        viewsWithIds.put(R.id.img_verified, 68);
        viewsWithIds.put(R.id.txt_fragment, 69);
        viewsWithIds.put(R.id.txt_message, 70);
        viewsWithIds.put(R.id.txt_go_back, 71);
    }

    // pending rebind flags; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentProductDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 72 slots are the root at 0, the tagged container at 1, the child binding at 2 and
        // the ids at 3 to 71. A new id at slot 72 or above needs this count and the
        // IncludedLayouts size raised together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 72, includes, viewsWithIds));
    }
    /**
     * Passes every slot from 1 to 71 exactly once: slot 2 as the BottomCartViewBinding and the
     * rest as views. They follow the superclass's parameter order, not slot order. A cast throws
     * ClassCastException if the inflated view or child binding has another type, while a null slot
     * passes through as null.
     */
    private FragmentProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count the superclass sizes its listener slots by.
        super(bindingComponent, root, 1
                , (com.app.farmaciasdelahorro.binding.BottomCartViewBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (android.view.View) bindings[15]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[53]
                , (androidx.recyclerview.widget.RecyclerView) bindings[50]
                , (android.view.View) bindings[37]
                , (com.google.android.material.tabs.TabLayout) bindings[64]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (android.view.View) bindings[65]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[43]
                , (android.view.View) bindings[33]
                , (com.github.demono.AutoScrollViewPager) bindings[55]
        );
        // Registers headerBinding as a child so it shares this binding's lifecycle. It has to come
        // before invalidateAll, which calls headerBinding.invalidateAll and would throw
        // NullPointerException if headerBinding were null.
        setContainedBinding(this.headerBinding);
        // Clears panel11's tag in the same way as the root's below, so that view carries no marker
        // left from mapping.
        this.panel11.setTag(null);
        // Slot 0 is the root view, located by its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view for later lookup. This happens after the root's
        // tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets; hasPendingBindings tests for any nonzero
                // value.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also rebinds the bottom cart view's
        // layout.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. Example: with this flag at 0 but the child still
        // dirty, this returns true.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every id reaches return false and no change schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }


    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each variable id is rejected with false; this layout stores no variables.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After resetting its own flag, this runs headerBinding's pending bindings in the same
        // pass, so both finish together.
        executeBindingsOn(headerBinding);
    }
}
