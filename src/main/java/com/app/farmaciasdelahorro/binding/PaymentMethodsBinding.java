/*
 * Binds a payment-selection layout of 98 views to a form-screen superclass through the androidx
 * data-binding library. The static id table maps 96 view ids to slots, and mapBindings fills a
 * 98-entry array from the inflated tree. The private constructor casts each slot and passes it by
 * position to the superclass. Apart from the dirty flag, the only view kept as a field here is the
 * LinearLayout container. No variables are bound, so the remaining methods only record whether a
 * rebind is outstanding, and executeBindings clears that record.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class PaymentMethodsBinding extends FormScreenBinding {

    /**
     * No included layouts, so mapBindings gets null here and resolves every slot as a plain view
     * of this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id values to slots in the bindings array. Slots 0 and 1 have no entry, so they are
     * found by view tag rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by the root and the container.
        // Each later id takes the next slot, up to 97.
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.rv_saved_cards, 3);
        sViewsWithIds.put(R.id.separator_antigen_pay_booking_warning, 4);
        sViewsWithIds.put(R.id.cl_antigen_pay_booking_warning, 5);
        sViewsWithIds.put(R.id.txt_note, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.txt_antigen_payment_warning, 8);
        // Example: this id lands in slot 9, and bindings[9] is the first view handed to the
        // superclass constructor, cast to ConstraintLayout.
        sViewsWithIds.put(R.id.btn_add_payment_method, 9);
        sViewsWithIds.put(R.id.img_add, 10);
        sViewsWithIds.put(R.id.txt_add_payment_method, 11);
        sViewsWithIds.put(R.id.cl_no_adyen_cards, 12);
        sViewsWithIds.put(R.id.img_no_data, 13);
        sViewsWithIds.put(R.id.txt_no_data_title, 14);
        sViewsWithIds.put(R.id.txt_no_data_description, 15);
        sViewsWithIds.put(R.id.cl_paypal_holder, 16);
        sViewsWithIds.put(R.id.view_paypal_selection, 17);
        sViewsWithIds.put(R.id.img_paypal_radio, 18);
        sViewsWithIds.put(R.id.img_paypal_icon, 19);
        sViewsWithIds.put(R.id.txt_paypal_radio, 20);
        sViewsWithIds.put(R.id.txt_paypal_national_cards, 21);
        sViewsWithIds.put(R.id.btn_pay_using_paypal, 22);
        sViewsWithIds.put(R.id.checkbox_msi, 23);
        sViewsWithIds.put(R.id.txt_msi, 24);
        sViewsWithIds.put(R.id.til_msi_option, 25);
        sViewsWithIds.put(R.id.sp_msi, 26);
        sViewsWithIds.put(R.id.img_arrow_down, 27);
        sViewsWithIds.put(R.id.cl_net_pay_holder, 28);
        sViewsWithIds.put(R.id.view_net_pay_selection, 29);
        sViewsWithIds.put(R.id.img_rb_net_pay, 30);
        sViewsWithIds.put(R.id.img_net_pay, 31);
        sViewsWithIds.put(R.id.txt_rb_net_pay, 32);
        sViewsWithIds.put(R.id.til_net_pay_cod, 33);
        sViewsWithIds.put(R.id.et_net_pay_cod, 34);
        sViewsWithIds.put(R.id.btn_net_pay, 35);
        sViewsWithIds.put(R.id.txt_net_pay_amount_hint, 36);
        sViewsWithIds.put(R.id.cl_cash_pay_holder, 37);
        sViewsWithIds.put(R.id.view_cash_selection, 38);
        sViewsWithIds.put(R.id.img_cash, 39);
        sViewsWithIds.put(R.id.txt_cash_radio, 40);
        sViewsWithIds.put(R.id.txt_i_will_pay_with, 41);
        sViewsWithIds.put(R.id.til_cod, 42);
        sViewsWithIds.put(R.id.et_cod, 43);
        sViewsWithIds.put(R.id.txt_cod_error, 44);
        sViewsWithIds.put(R.id.txt_pay_with_cash_error_msg, 45);
        sViewsWithIds.put(R.id.btn_pay_cash, 46);
        sViewsWithIds.put(R.id.txt_amount_hint, 47);
        sViewsWithIds.put(R.id.til_any_intruction, 48);
        sViewsWithIds.put(R.id.et_any_intruction, 49);
        sViewsWithIds.put(R.id.cl_pos_pay_holder, 50);
        sViewsWithIds.put(R.id.view_pos_selection, 51);
        sViewsWithIds.put(R.id.img_pos, 52);
        sViewsWithIds.put(R.id.txt_pos_radio, 53);
        sViewsWithIds.put(R.id.til_pos_cod, 54);
        sViewsWithIds.put(R.id.et_pos_cod, 55);
        sViewsWithIds.put(R.id.btn_pos, 56);
        sViewsWithIds.put(R.id.txt_pos_amount_hint, 57);
        sViewsWithIds.put(R.id.view_save_card, 58);
        sViewsWithIds.put(R.id.txt_saved_cards, 59);
        sViewsWithIds.put(R.id.view_add_card, 60);
        sViewsWithIds.put(R.id.txt_add_cards, 61);
        sViewsWithIds.put(R.id.cl_txt_add_cart, 62);
        sViewsWithIds.put(R.id.img_debit_card, 63);
        sViewsWithIds.put(R.id.txt_delivery_later, 64);
        sViewsWithIds.put(R.id.view_debit_selection, 65);
        sViewsWithIds.put(R.id.cl_credit, 66);
        sViewsWithIds.put(R.id.img_credit_card, 67);
        sViewsWithIds.put(R.id.txt_credit_card, 68);
        sViewsWithIds.put(R.id.view_credit_card_selection, 69);
        sViewsWithIds.put(R.id.cl_credit_cart, 70);
        sViewsWithIds.put(R.id.til_card_no, 71);
        sViewsWithIds.put(R.id.et_card_number, 72);
        sViewsWithIds.put(R.id.til_expiry_date, 73);
        sViewsWithIds.put(R.id.et_expiry_date, 74);
        sViewsWithIds.put(R.id.txt_expiry_date_error, 75);
        sViewsWithIds.put(R.id.til_cvv, 76);
        sViewsWithIds.put(R.id.et_cvv, 77);
        sViewsWithIds.put(R.id.txt_cvv_error, 78);
        sViewsWithIds.put(R.id.til_card_name, 79);
        sViewsWithIds.put(R.id.et_card_name, 80);
        sViewsWithIds.put(R.id.view_space_bottom_cl_credit, 81);
        sViewsWithIds.put(R.id.cl_debit_cart, 82);
        sViewsWithIds.put(R.id.til_card_no_debit, 83);
        sViewsWithIds.put(R.id.et_card_number_debit, 84);
        sViewsWithIds.put(R.id.til_expiry_date_debit, 85);
        sViewsWithIds.put(R.id.et_expiry_date_debit, 86);
        sViewsWithIds.put(R.id.txt_expiry_date_error_debit, 87);
        sViewsWithIds.put(R.id.til_cvv_debit, 88);
        sViewsWithIds.put(R.id.et_cvv_debit, 89);
        sViewsWithIds.put(R.id.txt_cvv_error_debit, 90);
        sViewsWithIds.put(R.id.til_card_name_debit, 91);
        sViewsWithIds.put(R.id.et_card_name_debit, 92);
        sViewsWithIds.put(R.id.view_cash, 93);
        sViewsWithIds.put(R.id.txt_cash, 94);
        sViewsWithIds.put(R.id.cv_proceed_to_pay, 95);
        sViewsWithIds.put(R.id.txt_proceed_to_payment, 96);
        // The highest slot is 97, which is why mapBindings below is asked for 98 entries. Adding a
        // view to this table means raising that count.
        sViewsWithIds.put(R.id.shimmer_payments, 97);
    }
    // views
    private final android.widget.LinearLayout container;

    public PaymentMethodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns an Object array with indexes 0 to
        // 97, each found view sitting at its slot. A slot whose view is not found stays null, and
        // the cast in the private constructor passes that null along.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array filled by the public constructor above, which is the only caller since this
     * one is private.
     */
    private PaymentMethodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass parameter order, not slot order.
        // Two slots of the same type, such as the TextInputEditText entries, could be swapped
        // without a compile error and would then bind the wrong views. Each cast must match the
        // class of the view actually inflated at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[95]
            , (com.google.android.material.textfield.TextInputEditText) bindings[49]
            , (com.google.android.material.textfield.TextInputEditText) bindings[80]
            , (com.google.android.material.textfield.TextInputEditText) bindings[92]
            , (com.google.android.material.textfield.TextInputEditText) bindings[72]
            , (com.google.android.material.textfield.TextInputEditText) bindings[84]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[77]
            , (com.google.android.material.textfield.TextInputEditText) bindings[89]
            , (com.google.android.material.textfield.TextInputEditText) bindings[74]
            , (com.google.android.material.textfield.TextInputEditText) bindings[86]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (com.app.farmaciasdelahorro.ui.utils.CustomShimmerView) bindings[97]
            , (android.widget.Spinner) bindings[26]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[48]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[79]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[91]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[71]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[83]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[42]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[76]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[88]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[73]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[85]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[33]
            , (com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[94]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[87]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[96]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[93]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[81]
            );
        // Slot 1, the container, is absent from the id table, so mapBindings resolved it through
        // its tag rather than an id.
        this.container = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.container.setTag(null);
        // rootLayout is not declared in this class. It is the inherited field, and its tag is
        // cleared for the same reason as the container's.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the library can return this same object when
        // asked for the binding of that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings has run.
        invalidateAll();
    }

    /**
     * Sets exactly one dirty bit, since the layout has no variables. Any nonzero value counts as
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the lock is not held while the rebind is
        // scheduled. The library then runs executeBindings on a later frame, or sooner if pending
        // bindings are executed directly.
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use when writing
     * it, so a reader on another thread sees their latest value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables or expressions to apply, a pass only resets the flag to 0. After that,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The field starts with all 64 bits set, but the constructor's invalidateAll call
            // replaces that with 0x1 before the object is returned. This reset is therefore the
            // first write made by a binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for any id and value without storing either. Callers see every variable as
     * accepted, and nothing is rebound as a result.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for any field, so a change reported by an observed object never marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
