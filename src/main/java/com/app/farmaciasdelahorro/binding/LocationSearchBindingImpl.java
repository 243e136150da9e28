package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Binding of toolbar_dashboard: its root (slot 0) and 47 views found by id, in layout order. It
 * binds no expressions.
 */
public class LocationSearchBindingImpl extends MultiFieldFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 1);
        sViewsWithIds.put(R.id.img_back_press, 2);
        sViewsWithIds.put(R.id.img_search_back, 3);
        sViewsWithIds.put(R.id.img_store, 4);
        sViewsWithIds.put(R.id.cl_location_holder, 5);
        sViewsWithIds.put(R.id.cl_header, 6);
        sViewsWithIds.put(R.id.cl_appointment, 7);
        sViewsWithIds.put(R.id.txt_book_appointment, 8);
        sViewsWithIds.put(R.id.txt_title, 9);
        sViewsWithIds.put(R.id.txt_title_view, 10);
        sViewsWithIds.put(R.id.txt_subtitle, 11);
        sViewsWithIds.put(R.id.cl_search_product, 12);
        sViewsWithIds.put(R.id.cl_search_medicine, 13);
        sViewsWithIds.put(R.id.et_store_search, 14);
        sViewsWithIds.put(R.id.et_place_search, 15);
        sViewsWithIds.put(R.id.et_search, 16);
        sViewsWithIds.put(R.id.txt_search_hint, 17);
        sViewsWithIds.put(R.id.img_search_divider, 18);
        sViewsWithIds.put(R.id.img_clear_search, 19);
        sViewsWithIds.put(R.id.search_microphone, 20);
        sViewsWithIds.put(R.id.search_stores_microphone, 21);
        sViewsWithIds.put(R.id.img_map_list_toggle, 22);
        sViewsWithIds.put(R.id.cl_store, 23);
        sViewsWithIds.put(R.id.ll_store_info, 24);
        sViewsWithIds.put(R.id.ll_postal, 25);
        sViewsWithIds.put(R.id.img_status, 26);
        sViewsWithIds.put(R.id.img_footer, 27);
        sViewsWithIds.put(R.id.img_note, 28);
        sViewsWithIds.put(R.id.img_icon, 29);
        sViewsWithIds.put(R.id.cl_grid_and_list, 30);
        sViewsWithIds.put(R.id.img_grid_list, 31);
        sViewsWithIds.put(R.id.btn_clear_cart, 32);
        sViewsWithIds.put(R.id.txt_clear_all, 33);
        sViewsWithIds.put(R.id.img_notification_menu, 34);
        sViewsWithIds.put(R.id.img_share, 35);
        sViewsWithIds.put(R.id.img_call_support, 36);
        sViewsWithIds.put(R.id.img_close, 37);
        sViewsWithIds.put(R.id.img_notification, 38);
        sViewsWithIds.put(R.id.img_cart, 39);
        sViewsWithIds.put(R.id.txt_cart_label, 40);
        sViewsWithIds.put(R.id.img_settings, 41);
        sViewsWithIds.put(R.id.img_bottom_three, 42);
        sViewsWithIds.put(R.id.img_bottom_four, 43);
        sViewsWithIds.put(R.id.img_bottom_five, 44);
        sViewsWithIds.put(R.id.txt_value, 45);
        sViewsWithIds.put(R.id.txt_helper, 46);
        sViewsWithIds.put(R.id.txt_footnote, 47);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LocationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private LocationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in the superclass's parameter order; each takes the slot of its view.
        super(bindingComponent, root, 0
                , (AppCompatAutoCompleteTextView) bindings[14]
                , (AppCompatAutoCompleteTextView) bindings[15]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[24]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[12]
                , (AppCompatImageView) bindings[19]
                , (AppCompatEditText) bindings[16]
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[37]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[34]
                , (AppCompatImageView) bindings[35]
                , (AppCompatImageView) bindings[39]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[38]
                , (AppCompatImageView) bindings[41]
                , (ConstraintLayout) bindings[23]
                , (AppCompatImageView) bindings[36]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[29]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[28]
                , (LinearLayout) bindings[25]
                , (AppCompatImageView) bindings[32]
                , (ConstraintLayout) bindings[30]
                , (AppCompatImageView) bindings[31]
                , (AppCompatImageView) bindings[42]
                , (AppCompatImageView) bindings[43]
                , (AppCompatImageView) bindings[44]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[40]
                , (AppCompatTextView) bindings[45]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[46]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[47]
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
