package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mx.com.fahorro2.R;

/**
 * Binds the address form layout to the views declared by RegistrationFormBinding3. Only one dirty
 * bit exists, and it only drives eight fixed label texts, so binding never depends on variables or
 * observables.
 */
public class AddressFormBindingImpl extends RegistrationFormBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 8 are absent
     * here: the root and the eight label views are found by their layout tags, not by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view of the layout. It is slot 0 of the bindings array.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    static {
        // Slot numbers must be unique and below the array size passed to mapBindings (71). A
        // duplicate would make two fields share one view, and a number of 71 or more would fall
        // outside the array.
        sViewsWithIds.put(R.id.underline, 9);
        sViewsWithIds.put(R.id.sv_container, 10);
        sViewsWithIds.put(R.id.img_back_press, 11);
        sViewsWithIds.put(R.id.center_point, 12);
        sViewsWithIds.put(R.id.img_zoom_out, 13);
        sViewsWithIds.put(R.id.img_current_location, 14);
        sViewsWithIds.put(R.id.txt_set_delivery_address, 15);
        sViewsWithIds.put(R.id.cl_header, 16);
        sViewsWithIds.put(R.id.location, 17);
        sViewsWithIds.put(R.id.txt_header_title, 18);
        sViewsWithIds.put(R.id.txt_my_location, 19);
        sViewsWithIds.put(R.id.cl_address_details, 20);
        sViewsWithIds.put(R.id.txt_hint_non_mexican_user, 21);
        sViewsWithIds.put(R.id.til_address, 22);
        sViewsWithIds.put(R.id.et_address, 23);
        sViewsWithIds.put(R.id.til_outside_no, 24);
        sViewsWithIds.put(R.id.et_outside_no, 25);
        sViewsWithIds.put(R.id.txt_hint_references_of_your_address, 26);
        sViewsWithIds.put(R.id.til_references_of_your_address, 27);
        sViewsWithIds.put(R.id.etReferencesOfYourAddress, 28);
        sViewsWithIds.put(R.id.til_postal_code, 29);
        sViewsWithIds.put(R.id.at_postal_code, 30);
        sViewsWithIds.put(R.id.pb_post_code, 31);
        sViewsWithIds.put(R.id.til_country_code, 32);
        sViewsWithIds.put(R.id.et_country_code, 33);
        sViewsWithIds.put(R.id.til_mobile_no, 34);
        sViewsWithIds.put(R.id.et_mobile_no, 35);
        sViewsWithIds.put(R.id.txt_home, 36);
        sViewsWithIds.put(R.id.txt_error_alias, 37);
        sViewsWithIds.put(R.id.txt_office, 38);
        sViewsWithIds.put(R.id.txt_other, 39);
        sViewsWithIds.put(R.id.til_other_alias, 40);
        sViewsWithIds.put(R.id.et_other_alias, 41);
        sViewsWithIds.put(R.id.cl_address_for_other, 42);
        sViewsWithIds.put(R.id.chb_delivery_for_someone, 43);
        sViewsWithIds.put(R.id.txt_default_address, 44);
        sViewsWithIds.put(R.id.til_alias, 45);
        sViewsWithIds.put(R.id.et_alias, 46);
        sViewsWithIds.put(R.id.cl_other_user_details, 47);
        sViewsWithIds.put(R.id.til_first_name, 48);
        sViewsWithIds.put(R.id.et_first_name, 49);
        sViewsWithIds.put(R.id.til_last_name, 50);
        sViewsWithIds.put(R.id.et_last_name, 51);
        sViewsWithIds.put(R.id.til_other_user_country_code, 52);
        sViewsWithIds.put(R.id.et_other_user_country_code, 53);
        sViewsWithIds.put(R.id.til_other_user_mobile_no, 54);
        sViewsWithIds.put(R.id.et_other_user_mobile_no, 55);
        sViewsWithIds.put(R.id.til_business_name, 56);
        sViewsWithIds.put(R.id.et_business_name, 57);
        sViewsWithIds.put(R.id.til_between_calle1, 58);
        sViewsWithIds.put(R.id.et_between_calle1, 59);
        sViewsWithIds.put(R.id.til_between_calle2, 60);
        sViewsWithIds.put(R.id.et_between_calle2, 61);
        sViewsWithIds.put(R.id.til_company, 62);
        sViewsWithIds.put(R.id.et_company, 63);
        sViewsWithIds.put(R.id.cb_home_location, 64);
        sViewsWithIds.put(R.id.cb_default_billing_address, 65);
        sViewsWithIds.put(R.id.cb_default_shipping_address, 66);
        sViewsWithIds.put(R.id.cl_save_button, 67);
        sViewsWithIds.put(R.id.view_top, 68);
        sViewsWithIds.put(R.id.btn_cancel, 69);
        sViewsWithIds.put(R.id.txt_save_button, 70);
    }

    public AddressFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 71 is the highest slot (70) plus one. Adding a view means raising this count and giving
        // the view the next free slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }

    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the superclass constructor's parameter order
        // exactly. A swap may still compile when the types match, but it binds the wrong view to a
        // field. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0

                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
                , (android.widget.CheckBox) bindings[65]
                , (android.widget.CheckBox) bindings[66]
                , (android.widget.CheckBox) bindings[64]
                , (android.view.View) bindings[12]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (com.pelraro.uiutils.CustomEditText) bindings[23]
                , (com.pelraro.uiutils.CustomEditText) bindings[46]
                , (com.pelraro.uiutils.CustomEditText) bindings[59]
                , (com.pelraro.uiutils.CustomEditText) bindings[61]
                , (com.pelraro.uiutils.CustomEditText) bindings[57]
                , (com.pelraro.uiutils.CustomEditText) bindings[63]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (com.pelraro.uiutils.CustomEditText) bindings[49]
                , (com.pelraro.uiutils.CustomEditText) bindings[51]
                , (com.pelraro.uiutils.CustomEditText) bindings[35]
                , (com.pelraro.uiutils.CustomEditText) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
                , (com.pelraro.uiutils.CustomEditText) bindings[55]
                , (com.pelraro.uiutils.CustomEditText) bindings[25]
                , (com.pelraro.uiutils.CustomEditText) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (android.widget.ProgressBar) bindings[31]
                , (android.widget.ScrollView) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[45]
                , (com.google.android.material.textfield.TextInputLayout) bindings[58]
                , (com.google.android.material.textfield.TextInputLayout) bindings[60]
                , (com.google.android.material.textfield.TextInputLayout) bindings[56]
                , (com.google.android.material.textfield.TextInputLayout) bindings[62]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (com.google.android.material.textfield.TextInputLayout) bindings[48]
                , (com.google.android.material.textfield.TextInputLayout) bindings[50]
                , (com.google.android.material.textfield.TextInputLayout) bindings[34]
                , (com.google.android.material.textfield.TextInputLayout) bindings[40]
                , (com.google.android.material.textfield.TextInputLayout) bindings[52]
                , (com.google.android.material.textfield.TextInputLayout) bindings[54]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[68]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag only served to locate this view during mapBindings. Clearing it leaves the tag
        // free for other use.
        this.mRootLayout.setTag(null);
        // These eight label views were located by tag, so their tags are cleared the same way.
        // errorText is the view that receives the address label text below.
        this.errorText.setTag(null);
        this.helperText.setTag(null);
        this.labelOneText.setTag(null);
        this.labelThreeText.setTag(null);
        this.labelFourText.setTag(null);
        this.labelFiveText.setTag(null);
        this.labelSixText.setTag(null);
        this.labelEightText.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings, which writes the label texts. Without it the labels
        // keep whatever text the layout declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags are read and written under this object's lock, because requestRebind and
        // executeBindings may run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, then applied outside the lock. An
        // invalidateAll that arrives meanwhile sets a fresh bit and triggers another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only flag invalidateAll sets, so this branch runs on every full rebind and
        // re-reads the strings. That picks up resource changes such as a new locale.
        if ((dirtyFlags & 0x1L) != 0) {
            // Required-field labels get a trailing asterisk
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText,errorText.getResources().getString(R.string.address)+"*");

            // Example: a mobile_number string "Mobile" becomes "Mobile*". The same suffix is
            // applied to each of the eight labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperText,helperText.getResources().getString(R.string.mobile_number)+"*");

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOneText,labelOneText.getResources().getString(R.string.receiver_name)+"*");

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThreeText,labelThreeText.getResources().getString(R.string.alias)+"*");

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFourText,labelFourText.getResources().getString(R.string.receiver_number)+"*");

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFiveText,labelFiveText.getResources().getString(R.string.outside_number)+"*");

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSixText,labelSixText.getResources().getString(R.string.postal_code)+"*");

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEightText,labelEightText.getResources().getString(R.string.address_aliases)+"*");
        }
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
