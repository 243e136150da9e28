package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Binding of dialog_order_rating_fragment, the order rating dialog: the five stars, the comment,
 * the tip chips with the custom tip field, the order label, the close icon and the submit button.
 * It has no variables.
 */
public class RatingFeedbackBinding extends SearchFormBinding4 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_close, 1);
        VIEWS_WITH_IDS.put(R.id.img_rating_header, 2);
        VIEWS_WITH_IDS.put(R.id.txt_rating_title, 3);
        VIEWS_WITH_IDS.put(R.id.txt_rating_subtitle, 4);
        VIEWS_WITH_IDS.put(R.id.txt_order_id, 5);
        VIEWS_WITH_IDS.put(R.id.cl_rating_stars, 6);
        VIEWS_WITH_IDS.put(R.id.star_one, 7);
        VIEWS_WITH_IDS.put(R.id.star_two, 8);
        VIEWS_WITH_IDS.put(R.id.star_three, 9);
        VIEWS_WITH_IDS.put(R.id.star_four, 10);
        VIEWS_WITH_IDS.put(R.id.star_five, 11);
        VIEWS_WITH_IDS.put(R.id.txt_feedback_title, 12);
        VIEWS_WITH_IDS.put(R.id.edt_feedback, 13);
        VIEWS_WITH_IDS.put(R.id.cl_tip, 14);
        VIEWS_WITH_IDS.put(R.id.txt_tip_title, 15);
        VIEWS_WITH_IDS.put(R.id.rv_tips, 16);
        VIEWS_WITH_IDS.put(R.id.til_custom_tip, 17);
        VIEWS_WITH_IDS.put(R.id.edt_custom_tip, 18);
        VIEWS_WITH_IDS.put(R.id.txt_submit, 19);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long pendingFlags = -1;

    public RatingFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    private RatingFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the superclass's parameter order; the stars are imageView5, 7, 6, 4 and 3 for one to
        // five, as OrderRatingFragment reads them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (com.pelraro.uiutils.CustomEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
