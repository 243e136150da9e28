/*
 * Binds the patient details form. The static setup declares four included layouts and 66 id-mapped
 * views, and the constructor casts all 74 slots into the fields of RegistrationFormBinding2. The
 * form binds no expressions itself: each pass clears its own flag and then runs the four included
 * bindings, two option panels and two address panels. hasPendingBindings, invalidateAll and
 * executeBindings each visit the same four children. Adding or removing a child in one of them
 * needs the same change in the other two, or the parent and children fall out of step.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

public class PatientFormBinding extends RegistrationFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts =
                new ViewDataBinding.IncludedLayouts(74);
        // The view in slot 1 hosts two copies of item_address_origin_selection, bound into slots 4
        // and 5.
        includedLayouts.setIncludes(1,
                new String[]{"item_address_origin_selection", "item_address_origin_selection"},
                new int[]{4, 5},
                new int[]{R.layout.item_address_origin_selection, R.layout.item_address_origin_selection});
        // The view in slot 2 hosts one item_address include, bound into slot 6.
        includedLayouts.setIncludes(2,
                new String[]{"item_address"},
                new int[]{6},
                new int[]{R.layout.item_address});
        // The view in slot 3 hosts a second item_address include, bound into slot 7; each copy of
        // the same layout gets its own slot and so its own binding.
        includedLayouts.setIncludes(3,
                new String[]{"item_address"},
                new int[]{7},
                new int[]{R.layout.item_address});
        INCLUDES = includedLayouts;
        // Each slot from 8 to 73 is used once here, 66 ids in all; a view that is neither listed
        // nor tagged gets no slot.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_separator, 8);
        VIEWS_WITH_IDS.put(R.id.cl_patient_details, 9);
        VIEWS_WITH_IDS.put(R.id.txt_patients_count, 10);
        VIEWS_WITH_IDS.put(R.id.rv_patients_detail_progress, 11);
        VIEWS_WITH_IDS.put(R.id.chb_logged_user_info, 12);
        VIEWS_WITH_IDS.put(R.id.txt_logged_user_info, 13);
        VIEWS_WITH_IDS.put(R.id.txt_hint_client_name, 14);
        VIEWS_WITH_IDS.put(R.id.til_client_name, 15);
        VIEWS_WITH_IDS.put(R.id.txt_client_name, 16);
        VIEWS_WITH_IDS.put(R.id.img_arrow_down1, 17);
        VIEWS_WITH_IDS.put(R.id.txt_hint_first_name, 18);
        VIEWS_WITH_IDS.put(R.id.til_first_name, 19);
        VIEWS_WITH_IDS.put(R.id.et_first_name, 20);
        VIEWS_WITH_IDS.put(R.id.txt_hint_last_name, 21);
        VIEWS_WITH_IDS.put(R.id.til_last_name, 22);
        VIEWS_WITH_IDS.put(R.id.et_last_name, 23);
        VIEWS_WITH_IDS.put(R.id.txt_hint_mother_last_name, 24);
        VIEWS_WITH_IDS.put(R.id.til_mother_last_name, 25);
        VIEWS_WITH_IDS.put(R.id.et_mother_last_name, 26);
        VIEWS_WITH_IDS.put(R.id.txt_hint_sex, 27);
        VIEWS_WITH_IDS.put(R.id.til_gender, 28);
        VIEWS_WITH_IDS.put(R.id.sp_gender, 29);
        VIEWS_WITH_IDS.put(R.id.img_arrow_down, 30);
        VIEWS_WITH_IDS.put(R.id.txt_hint_birth_date, 31);
        VIEWS_WITH_IDS.put(R.id.til_birth_date, 32);
        VIEWS_WITH_IDS.put(R.id.et_birth_date, 33);
        VIEWS_WITH_IDS.put(R.id.view_birth_date_click, 34);
        VIEWS_WITH_IDS.put(R.id.txt_hint_nationality, 35);
        VIEWS_WITH_IDS.put(R.id.til_nationality, 36);
        VIEWS_WITH_IDS.put(R.id.sp_nationality, 37);
        VIEWS_WITH_IDS.put(R.id.img_arrow_down2, 38);
        VIEWS_WITH_IDS.put(R.id.txt_hint_curp, 39);
        VIEWS_WITH_IDS.put(R.id.til_curp, 40);
        VIEWS_WITH_IDS.put(R.id.et_curp, 41);
        VIEWS_WITH_IDS.put(R.id.txt_hint_passport_number, 42);
        VIEWS_WITH_IDS.put(R.id.til_passport_number, 43);
        VIEWS_WITH_IDS.put(R.id.et_passport_number, 44);
        VIEWS_WITH_IDS.put(R.id.txt_hint_mobile_no, 45);
        VIEWS_WITH_IDS.put(R.id.til_country_code, 46);
        VIEWS_WITH_IDS.put(R.id.et_country_code, 47);
        VIEWS_WITH_IDS.put(R.id.til_mobile_no, 48);
        VIEWS_WITH_IDS.put(R.id.et_mobile_no, 49);
        VIEWS_WITH_IDS.put(R.id.txt_hint_email, 50);
        VIEWS_WITH_IDS.put(R.id.til_email, 51);
        VIEWS_WITH_IDS.put(R.id.et_email, 52);
        VIEWS_WITH_IDS.put(R.id.txt_hint_confirm_email, 53);
        VIEWS_WITH_IDS.put(R.id.til_confirm_email, 54);
        VIEWS_WITH_IDS.put(R.id.et_confirm_email, 55);
        VIEWS_WITH_IDS.put(R.id.txt_hint_hotel_folio, 56);
        VIEWS_WITH_IDS.put(R.id.til_hotel_folio, 57);
        VIEWS_WITH_IDS.put(R.id.et_hotel_folio, 58);
        VIEWS_WITH_IDS.put(R.id.txt_select_stay_address, 59);
        VIEWS_WITH_IDS.put(R.id.txt_stay_address_label, 60);
        VIEWS_WITH_IDS.put(R.id.txt_change_stay_address, 61);
        VIEWS_WITH_IDS.put(R.id.stay_address_separator, 62);
        VIEWS_WITH_IDS.put(R.id.cl_disclose_home_address, 63);
        VIEWS_WITH_IDS.put(R.id.chb_dont_disclose_home_address, 64);
        VIEWS_WITH_IDS.put(R.id.guideline, 65);
        VIEWS_WITH_IDS.put(R.id.txt_dont_disclose_home_address, 66);
        VIEWS_WITH_IDS.put(R.id.txt_select_home_address, 67);
        VIEWS_WITH_IDS.put(R.id.txt_home_address_label, 68);
        VIEWS_WITH_IDS.put(R.id.txt_change_home_address, 69);
        VIEWS_WITH_IDS.put(R.id.bottom_separator, 70);
        VIEWS_WITH_IDS.put(R.id.cl_next_btn, 71);
        VIEWS_WITH_IDS.put(R.id.txt_back, 72);
        VIEWS_WITH_IDS.put(R.id.txt_next, 73);
    }

    private long mDirtyFlags;

    public PatientFormBinding(DataBindingComponent bindingComponent, View view) {
        // The count must be one above the highest slot in INCLUDES or VIEWS_WITH_IDS (73 here), or
        // mapBindings would index past its array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 74, INCLUDES, VIEWS_WITH_IDS));
    }

    private PatientFormBinding(DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 4 is the number of observed fields. Slots are passed in the superclass's parameter
        // order, not slot order. The includes arrive as ProductCardBinding7 (slots 4, 5) and
        // CardSummaryBinding (slots 6, 7), and the ScrollView root in slot 0 is passed as a field,
        // so no separate root field is kept here.
        super(bindingComponent, view, 4, (View) bindings[70], (AppCompatCheckBox) bindings[64],
                (AppCompatCheckBox) bindings[12], (ProductCardBinding7) bindings[5], (ProductCardBinding7) bindings[4],
                (ConstraintLayout) bindings[63], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[71], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[2],
                (CustomEditText) bindings[33], (CustomEditText) bindings[55], (AppCompatTextView) bindings[47],
                (CustomEditText) bindings[41], (CustomEditText) bindings[52], (CustomEditText) bindings[20],
                (CustomEditText) bindings[58], (CustomEditText) bindings[23], (CustomEditText) bindings[49],
                (CustomEditText) bindings[26], (CustomEditText) bindings[44], (Guideline) bindings[65],
                (AppCompatImageView) bindings[30], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[38],
                (CardSummaryBinding) bindings[7], (CardSummaryBinding) bindings[6], (RecyclerView) bindings[11],
                (Spinner) bindings[29], (Spinner) bindings[37], (View) bindings[62], (ScrollView) bindings[0],
                (TextInputLayout) bindings[32], (TextInputLayout) bindings[15], (TextInputLayout) bindings[54],
                (TextInputLayout) bindings[46], (TextInputLayout) bindings[40], (TextInputLayout) bindings[51],
                (TextInputLayout) bindings[19], (TextInputLayout) bindings[28], (TextInputLayout) bindings[57],
                (TextInputLayout) bindings[22], (TextInputLayout) bindings[48], (TextInputLayout) bindings[25],
                (TextInputLayout) bindings[36], (TextInputLayout) bindings[43], (View) bindings[8],
                (AppCompatTextView) bindings[72], (AppCompatTextView) bindings[69], (AppCompatTextView) bindings[61],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[66], (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[53], (AppCompatTextView) bindings[39],
                (AppCompatTextView) bindings[50], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[56],
                (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[42], (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[68], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[73],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[67], (AppCompatTextView) bindings[59],
                (AppCompatTextView) bindings[60], (View) bindings[34]);
        // invalidateAll at the end of the constructor overwrites this with 0x10.
        mDirtyFlags = -1L;
        // Registers all four included bindings as children, so their rebind requests route through
        // this binding.
        setContainedBinding(optionPanelTwo);
        setContainedBinding(optionPanelOne);
        // Clears the tags that mapBindings used to find these views.
        layoutTwo.setTag(null);
        layoutThree.setTag(null);
        layoutSix.setTag(null);
        setContainedBinding(homeAddressPanel);
        setContainedBinding(stayAddressPanel);
        formScroll.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist here, so the form's own flag is only cleared.
            mDirtyFlags = 0L;
        }
        // The children run in a fixed order after the parent's flag is cleared; every pass reaches
        // all four, whichever one triggered it.
        ViewDataBinding.executeBindingsOn(optionPanelOne);
        ViewDataBinding.executeBindingsOn(optionPanelTwo);
        ViewDataBinding.executeBindingsOn(stayAddressPanel);
        ViewDataBinding.executeBindingsOn(homeAddressPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Children are asked one after another, and the first with pending work ends the check.
        if (optionPanelOne.hasPendingBindings()) {
            return true;
        }
        if (optionPanelTwo.hasPendingBindings()) {
            return true;
        }
        if (stayAddressPanel.hasPendingBindings()) {
            return true;
        }
        if (homeAddressPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the bit just above the four low bits that match the four observed fields.
            // Any non-zero value keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x10L;
        }
        // Each child is invalidated before the rebind is requested, so the next pass refreshes the
        // form and all four children.
        optionPanelOne.invalidateAll();
        optionPanelTwo.invalidateAll();
        stayAddressPanel.invalidateAll();
        homeAddressPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id reports success and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a change in an observed slot does not by itself mark
        // the form dirty.
        return false;
    }
}
