package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.OrderPrescription;

/**
 * Binding of item_reorders, one past order with a prescription: the view model's order number,
 * prescription date and item count go to textLabel3, textLabel4 and textLabel5; ReordersAdapter
 * fills the amount (textLabel1), the doctor (textLabel2) and the radio icon (iconB).
 */
public class OrderItemBindingImpl extends ProductDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.img_prescription, 1);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.img_select, 2);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.txt_order_number_label, 3);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.txt_order_number, 4);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.txt_date, 5);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.txt_doctor_name, 6);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.txt_items, 7);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.txt_items_label, 8);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.txt_amount, 9);
        VIEWS_WITH_IDS.put(mx.com.fahorro2.R.id.bottom_line, 10);
    }

    /** 0x1: viewModel; 0x2: everything (after invalidateAll). */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setViewModel(OrderPrescription viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.fahorro2.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderPrescription viewModel = this.viewModel;
        String orderNumber = null;
        String date = null;
        String items = null;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            orderNumber = viewModel.getMagentoOrderIncrementId();
            date = viewModel.getPrescriptionDate();
            items = viewModel.getTotalItemCount() == null ? null : String.valueOf(viewModel.getTotalItemCount());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel3, orderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel4, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel5, items);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            setViewModel((OrderPrescription) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
