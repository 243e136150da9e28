package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

public class EditProfileBinding extends ProductFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, new String[] {"toolbar_right_left_title"}, new int[] {6}, new int[] {R.layout.toolbar_right_left_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_loyalty, 7);
        sViewsWithIds.put(R.id.cv_loyalty_card, 8);
        sViewsWithIds.put(R.id.txt_card_message, 9);
        sViewsWithIds.put(R.id.txt_have_loyalty_card, 10);
        sViewsWithIds.put(R.id.txt_get_loyalty_card, 11);
        sViewsWithIds.put(R.id.img_gratis, 12);
        sViewsWithIds.put(R.id.cl_get_loyalty_message, 13);
        sViewsWithIds.put(R.id.img_get_loyalty_gratis, 14);
        sViewsWithIds.put(R.id.txt_get_loyalty_message, 15);
        sViewsWithIds.put(R.id.til_name, 16);
        sViewsWithIds.put(R.id.et_name, 17);
        sViewsWithIds.put(R.id.til_last_name, 18);
        sViewsWithIds.put(R.id.et_last_name, 19);
        sViewsWithIds.put(R.id.til_country_code, 20);
        sViewsWithIds.put(R.id.et_country_code, 21);
        sViewsWithIds.put(R.id.txt_mobile, 22);
        sViewsWithIds.put(R.id.et_mobile, 23);
        sViewsWithIds.put(R.id.txt_mobile_validation, 24);
        sViewsWithIds.put(R.id.til_birthdate, 25);
        sViewsWithIds.put(R.id.et_birthdate, 26);
        sViewsWithIds.put(R.id.view_birthdate_click, 27);
        sViewsWithIds.put(R.id.til_card_number, 28);
        sViewsWithIds.put(R.id.et_card_number, 29);
        sViewsWithIds.put(R.id.img_card, 30);
        sViewsWithIds.put(R.id.txt_save, 31);
    }

    public EditProfileBinding(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                32, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[7]
                , (CardView) bindings[8]
                , (CustomEditText) bindings[26]
                , (CustomEditText) bindings[29]
                , (AppCompatTextView) bindings[21]
                , (CustomEditText) bindings[19]
                , (CustomEditText) bindings[23]
                , (CustomEditText) bindings[17]
                , (AppCompatImageView) bindings[30]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[12]
                , (TextPairBinding) bindings[6]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[28]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[16]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (TextInputLayout) bindings[22]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[31]
                , (View) bindings[27]
        );
        setContainedBinding(this.customView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelEight.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        customView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Required field labels are marked with a trailing asterisk
            TextViewBindingAdapter.setText(this.labelTwo, this.labelTwo.getResources().getString(R.string.fecha_de_nacimiento) + "*");
            TextViewBindingAdapter.setText(this.labelThree, this.labelThree.getResources().getString(R.string.loyalty_card_number) + "*");
            TextViewBindingAdapter.setText(this.labelFour, this.labelFour.getResources().getString(R.string.enter_your_number) + "*");
            TextViewBindingAdapter.setText(this.labelEight, this.labelEight.getResources().getString(R.string.enter_last_name) + "*");
            TextViewBindingAdapter.setText(this.extraText, this.extraText.getResources().getString(R.string.first_name_signup) + "*");
        }
        executeBindingsOn(customView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
