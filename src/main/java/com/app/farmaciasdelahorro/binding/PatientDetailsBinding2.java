/*
 * Binds a long patient-details form and hosts one included layout whose binding it owns.
 * mapBindings fills 89 slots: slot 0 is the ScrollView root, slot 1 is the address container, slot
 * 2 is the included binding, and slots 3 to 88 are views found by id. Every slot goes to the
 * parent constructor. This binding computes no values of its own. Its work is to keep the included
 * binding in step: invalidateAll marks both dirty, hasPendingBindings checks both, and
 * executeBindings clears its own flag and then runs the child's pending bindings.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.fahorro2.R;

public class PatientDetailsBinding2 extends RegistrationFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Lists only slots 3 to 88. Slots 0, 1 and 2 are absent because they are the root, the
     * container that holds the include, and the include's binding, which mapBindings fills through
     * layout tags and sIncludes.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size, 89, matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(89);
        // item_address is included inside slot 1, the address container. Its binding is stored in
        // slot 2 and reaches the parent as layoutHomeAddressItem.
        sIncludes.setIncludes(1, new String[]{"item_address"}, new int[]{2}, new int[]{R.layout.item_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_separator, 3);
        sViewsWithIds.put(R.id.cl_patient_details, 4);
        sViewsWithIds.put(R.id.cl_inner_patient_details, 5);
        sViewsWithIds.put(R.id.txt_patients_count, 6);
        sViewsWithIds.put(R.id.rv_patients_detail_progress, 7);
        sViewsWithIds.put(R.id.chb_logged_user_info, 8);
        sViewsWithIds.put(R.id.txt_logged_user_info, 9);
        sViewsWithIds.put(R.id.txt_hint_first_name, 10);
        sViewsWithIds.put(R.id.til_first_name, 11);
        sViewsWithIds.put(R.id.et_first_name, 12);
        sViewsWithIds.put(R.id.txt_hint_last_name, 13);
        sViewsWithIds.put(R.id.til_last_name, 14);
        sViewsWithIds.put(R.id.et_last_name, 15);
        sViewsWithIds.put(R.id.txt_hint_mother_last_name, 16);
        sViewsWithIds.put(R.id.til_mother_last_name, 17);
        sViewsWithIds.put(R.id.et_mother_last_name, 18);
        sViewsWithIds.put(R.id.txt_hint_birth_date, 19);
        sViewsWithIds.put(R.id.til_birth_date, 20);
        sViewsWithIds.put(R.id.et_birth_date, 21);
        sViewsWithIds.put(R.id.view_birth_date_click, 22);
        sViewsWithIds.put(R.id.txt_hint_sex, 23);
        sViewsWithIds.put(R.id.til_gender, 24);
        sViewsWithIds.put(R.id.sp_gender, 25);
        sViewsWithIds.put(R.id.img_arrow_down, 26);
        sViewsWithIds.put(R.id.txt_hint_nationality, 27);
        sViewsWithIds.put(R.id.til_nationality, 28);
        sViewsWithIds.put(R.id.sp_nationality, 29);
        sViewsWithIds.put(R.id.img_arrow_down2, 30);
        sViewsWithIds.put(R.id.txt_hint_email, 31);
        sViewsWithIds.put(R.id.til_email, 32);
        sViewsWithIds.put(R.id.et_email, 33);
        sViewsWithIds.put(R.id.txt_hint_mobile_no, 34);
        sViewsWithIds.put(R.id.til_country_code, 35);
        sViewsWithIds.put(R.id.et_country_code, 36);
        sViewsWithIds.put(R.id.til_mobile_no, 37);
        sViewsWithIds.put(R.id.et_mobile_no, 38);
        sViewsWithIds.put(R.id.txt_hint_curp, 39);
        sViewsWithIds.put(R.id.til_curp, 40);
        sViewsWithIds.put(R.id.et_curp, 41);
        sViewsWithIds.put(R.id.con_address, 42);
        sViewsWithIds.put(R.id.txt_hint_cp, 43);
        sViewsWithIds.put(R.id.til_cp, 44);
        sViewsWithIds.put(R.id.et_cp, 45);
        sViewsWithIds.put(R.id.txt_hint_calle, 46);
        sViewsWithIds.put(R.id.til_calle, 47);
        sViewsWithIds.put(R.id.et_calle, 48);
        sViewsWithIds.put(R.id.txt_hint_ext_number, 49);
        sViewsWithIds.put(R.id.til_ext_number, 50);
        sViewsWithIds.put(R.id.et_ext_number, 51);
        sViewsWithIds.put(R.id.txt_hint_int_number, 52);
        sViewsWithIds.put(R.id.til_int_number, 53);
        sViewsWithIds.put(R.id.et_int_number, 54);
        sViewsWithIds.put(R.id.txt_hint_colony, 55);
        sViewsWithIds.put(R.id.til_colony, 56);
        sViewsWithIds.put(R.id.et_colony, 57);
        sViewsWithIds.put(R.id.txt_hint_city, 58);
        sViewsWithIds.put(R.id.til_city, 59);
        sViewsWithIds.put(R.id.et_city, 60);
        sViewsWithIds.put(R.id.txt_hint_state, 61);
        sViewsWithIds.put(R.id.til_state, 62);
        sViewsWithIds.put(R.id.et_state, 63);
        sViewsWithIds.put(R.id.txt_hint_country, 64);
        sViewsWithIds.put(R.id.til_country, 65);
        sViewsWithIds.put(R.id.et_country, 66);
        sViewsWithIds.put(R.id.txt_hint_loyalty, 67);
        sViewsWithIds.put(R.id.til_loyalty, 68);
        sViewsWithIds.put(R.id.et_loyalty, 69);
        sViewsWithIds.put(R.id.txt_select_home_address, 70);
        sViewsWithIds.put(R.id.txt_home_address_label, 71);
        sViewsWithIds.put(R.id.txt_change_home_address, 72);
        sViewsWithIds.put(R.id.chb_doctor_info, 73);
        sViewsWithIds.put(R.id.txt_doctor_info, 74);
        sViewsWithIds.put(R.id.txt_hint_medico_name, 75);
        sViewsWithIds.put(R.id.til_medico_name, 76);
        sViewsWithIds.put(R.id.et_medico_name, 77);
        sViewsWithIds.put(R.id.txt_hint_medico_id, 78);
        sViewsWithIds.put(R.id.til_medico_id, 79);
        sViewsWithIds.put(R.id.et_medico_id, 80);
        sViewsWithIds.put(R.id.txt_hint_medico_email, 81);
        sViewsWithIds.put(R.id.til_medico_email, 82);
        sViewsWithIds.put(R.id.et_medico_email, 83);
        sViewsWithIds.put(R.id.chb_agreement, 84);
        sViewsWithIds.put(R.id.accept, 85);
        sViewsWithIds.put(R.id.cl_next_btn, 86);
        sViewsWithIds.put(R.id.txt_back, 87);
        sViewsWithIds.put(R.id.txt_next, 88);
    }

    /**
     * Set to -1 in the constructor and then narrowed by invalidateAll to 0x2. Zero means this
     * binding itself owes no pass.
     */
    private long mDirtyFlags;

    public PatientDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }

    private PatientDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 85 comes first and
        // slot 0, the ScrollView root, appears near the end. Each cast must match the view type in
        // the layout, or construction throws ClassCastException. For example, slot 45 is an
        // AppCompatAutoCompleteTextView while most neighbouring input slots are CustomEditText.
        // The third argument is 1 here, where the bindings without an include in these files pass
        // 0.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[85], (android.widget.CheckBox) bindings[84], (android.widget.CheckBox) bindings[73], (android.widget.CheckBox) bindings[8], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[86], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[42], (com.pelraro.uiutils.CustomEditText) bindings[21], (com.pelraro.uiutils.CustomEditText) bindings[48], (com.pelraro.uiutils.CustomEditText) bindings[60], (com.pelraro.uiutils.CustomEditText) bindings[57], (com.pelraro.uiutils.CustomEditText) bindings[66], (androidx.appcompat.widget.AppCompatTextView) bindings[36], (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[45], (com.pelraro.uiutils.CustomEditText) bindings[41], (com.pelraro.uiutils.CustomEditText) bindings[33], (com.pelraro.uiutils.CustomEditText) bindings[51], (com.pelraro.uiutils.CustomEditText) bindings[12], (com.pelraro.uiutils.CustomEditText) bindings[54], (com.pelraro.uiutils.CustomEditText) bindings[15], (com.pelraro.uiutils.CustomEditText) bindings[69], (com.pelraro.uiutils.CustomEditText) bindings[83], (com.pelraro.uiutils.CustomEditText) bindings[80], (com.pelraro.uiutils.CustomEditText) bindings[77], (com.pelraro.uiutils.CustomEditText) bindings[38], (com.pelraro.uiutils.CustomEditText) bindings[18], (com.pelraro.uiutils.CustomEditText) bindings[63], (androidx.appcompat.widget.AppCompatImageView) bindings[26], (androidx.appcompat.widget.AppCompatImageView) bindings[30], (CardSummaryBinding) bindings[2], (RecyclerView) bindings[7], (android.widget.Spinner) bindings[25], (android.widget.Spinner) bindings[29], (android.widget.ScrollView) bindings[0], (com.google.android.material.textfield.TextInputLayout) bindings[20], (com.google.android.material.textfield.TextInputLayout) bindings[47], (com.google.android.material.textfield.TextInputLayout) bindings[59], (com.google.android.material.textfield.TextInputLayout) bindings[56], (com.google.android.material.textfield.TextInputLayout) bindings[65], (com.google.android.material.textfield.TextInputLayout) bindings[35], (com.google.android.material.textfield.TextInputLayout) bindings[44], (com.google.android.material.textfield.TextInputLayout) bindings[40], (com.google.android.material.textfield.TextInputLayout) bindings[32], (com.google.android.material.textfield.TextInputLayout) bindings[50], (com.google.android.material.textfield.TextInputLayout) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[24], (com.google.android.material.textfield.TextInputLayout) bindings[53], (com.google.android.material.textfield.TextInputLayout) bindings[14], (com.google.android.material.textfield.TextInputLayout) bindings[68], (com.google.android.material.textfield.TextInputLayout) bindings[82], (com.google.android.material.textfield.TextInputLayout) bindings[79], (com.google.android.material.textfield.TextInputLayout) bindings[76], (com.google.android.material.textfield.TextInputLayout) bindings[37], (com.google.android.material.textfield.TextInputLayout) bindings[17], (com.google.android.material.textfield.TextInputLayout) bindings[28], (com.google.android.material.textfield.TextInputLayout) bindings[62], (View) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[87], (androidx.appcompat.widget.AppCompatTextView) bindings[72], (androidx.appcompat.widget.AppCompatTextView) bindings[74], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[46], (androidx.appcompat.widget.AppCompatTextView) bindings[58], (androidx.appcompat.widget.AppCompatTextView) bindings[55], (androidx.appcompat.widget.AppCompatTextView) bindings[64], (androidx.appcompat.widget.AppCompatTextView) bindings[43], (androidx.appcompat.widget.AppCompatTextView) bindings[39], (androidx.appcompat.widget.AppCompatTextView) bindings[31], (androidx.appcompat.widget.AppCompatTextView) bindings[49], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[52], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[67], (androidx.appcompat.widget.AppCompatTextView) bindings[81], (androidx.appcompat.widget.AppCompatTextView) bindings[78], (androidx.appcompat.widget.AppCompatTextView) bindings[75], (androidx.appcompat.widget.AppCompatTextView) bindings[34], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[27], (androidx.appcompat.widget.AppCompatTextView) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[61], (androidx.appcompat.widget.AppCompatTextView) bindings[71], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[88], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[70], (View) bindings[22]);
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings read to place the address container in slot 1, since
        // that container is not listed by id.
        this.layoutHomeAddress.setTag(null);
        // Registering this as the containing binding routes the child's rebind requests through
        // this binding, so one scheduled pass updates both.
        setContainedBinding(layoutHomeAddressItem);
        // scrollView is slot 0, the root of this layout.
        this.scrollView.setTag(null);
        // Stores this binding on the root view after its layout tag is no longer needed.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches the included binding and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared without being read because nothing here depends on which bit was
            // set.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, so the address layout is
        // updated whenever this binding rebinds.
        ViewDataBinding.executeBindingsOn(this.layoutHomeAddressItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set. executeBindings tests no bits, so any nonzero value leads to
            // the same pass.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds it dirty and
        // executeBindingsOn updates it too.
        this.layoutHomeAddressItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child makes this binding report pending work, even when its own flag is zero.
        if (this.layoutHomeAddressItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and any variable id and value are reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change marks this binding dirty. The
        // child's updates arrive through the contained-binding link instead.
        return false;
    }
}
