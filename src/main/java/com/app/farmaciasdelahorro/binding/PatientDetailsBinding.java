/*
 * Binds a patient booking details screen to a PatientBooking. bindViewModel or invalidateAll set a
 * dirty bit and request a rebind. executeBindings then reads the booking's fields, joins the
 * country code with the mobile number and the first name with the last through joinParts, and
 * picks a yes or no string for residency. It writes seven text views and then runs the two
 * included bindings. invalidateAll and hasPendingBindings also reach both includes, so the screen
 * counts as up to date only when it and both includes are. The labels, separators and the
 * reschedule and cancel controls are only located, never written.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.farmaciasdelahorro.model.PatientBooking;

import mx.com.fahorro2.R;

public class PatientDetailsBinding extends ProductDetailBinding2 {

    /**
     * 41 slots: the root at 0, seven expression-bound text views at 1 to 7, two address containers
     * at 8 and 9, their item_address include bindings at 10 and 11, and id-only views at 12 to 40.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(41);
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // 4: view model changed, 8: full invalidation
    private long mDirtyFlags = -1L;

    static {
        // The container at slot 8 holds an item_address include whose binding goes to slot 10; the
        // next line does the same for slots 9 and 11.
        sIncludes.setIncludes(8, new String[]{"item_address"}, new int[]{10}, new int[]{R.layout.item_address});
        sIncludes.setIncludes(9, new String[]{"item_address"}, new int[]{11}, new int[]{R.layout.item_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_accordian_patient_details, 12);
        sViewsWithIds.put(R.id.img_edit_details, 13);
        sViewsWithIds.put(R.id.img_arrow, 14);
        sViewsWithIds.put(R.id.top_separator, 15);
        sViewsWithIds.put(R.id.cl_patient_details, 16);
        sViewsWithIds.put(R.id.txt_date_and_time_label, 17);
        sViewsWithIds.put(R.id.txt_date_and_time, 18);
        sViewsWithIds.put(R.id.txt_folio_number_label, 19);
        sViewsWithIds.put(R.id.txt_patient_name_label, 20);
        sViewsWithIds.put(R.id.txt_gender_label, 21);
        sViewsWithIds.put(R.id.txt_gender, 22);
        sViewsWithIds.put(R.id.txt_birth_date_label, 23);
        sViewsWithIds.put(R.id.txt_nationality_label, 24);
        sViewsWithIds.put(R.id.txt_phone_no_label, 25);
        sViewsWithIds.put(R.id.txt_email_label, 26);
        sViewsWithIds.put(R.id.txt_curp_label, 27);
        sViewsWithIds.put(R.id.txt_curp, 28);
        sViewsWithIds.put(R.id.txt_passport_number_label, 29);
        sViewsWithIds.put(R.id.txt_passport_number, 30);
        sViewsWithIds.put(R.id.txt_origin_label, 31);
        sViewsWithIds.put(R.id.txt_mexican_resident, 32);
        sViewsWithIds.put(R.id.txt_hotel_provided_folio_label, 33);
        sViewsWithIds.put(R.id.txt_hotel_provided_folio, 34);
        sViewsWithIds.put(R.id.txt_stay_address_label, 35);
        sViewsWithIds.put(R.id.txt_home_address_label, 36);
        sViewsWithIds.put(R.id.cl_reschedule_and_cancel_appointment, 37);
        sViewsWithIds.put(R.id.txt_cancel_appointment, 38);
        sViewsWithIds.put(R.id.txt_reschedule_appointment, 39);
        sViewsWithIds.put(R.id.bottom_separator, 40);
    }

    public PatientDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 41, sIncludes, sViewsWithIds));
    }

    @Override
    public void bindViewModel(PatientBooking viewModel) {
        // Bit 4 marks a new booking; the 0xC mask in executeBindings covers it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Passes the fixed property id 32 on to observers of this binding.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PatientBooking viewModel = this.viewModel;
        boolean isMexicanResident = false;
        // 0xC is 4 | 8, so either a new booking or a full invalidation rewrites all seven texts.
        // After construction the flags are 8, and 8 & 0xC = 8.
        long dataBindingBitmask = dirtyFlags & 0xCL;
        String birthDate = null;
        String folioId;
        String email;
        String mexicanResidentText;
        String patientName;
        String phoneNumber;
        String nationality;
        if (dataBindingBitmask != 0) {
            String countryCode = null;
            String mobileNumber;
            String firstName;
            String lastName;
            // With no booking every field stays null and the residency flag stays false.
            if (viewModel != null) {
                countryCode = viewModel.getCountryCode();
                lastName = viewModel.getLastName();
                mobileNumber = viewModel.getMobileNumber();
                birthDate = viewModel.getDob();
                isMexicanResident = viewModel.isMexicanResident();
                email = viewModel.getEmail();
                nationality = viewModel.getNationality();
                firstName = viewModel.getFirstName();
                folioId = viewModel.getFolioId();
            } else {
                firstName = null;
                mobileNumber = null;
                lastName = null;
                folioId = null;
                email = null;
                nationality = null;
            }
            if (dataBindingBitmask != 0) {
                dirtyFlags |= isMexicanResident ? 32L : 16L;
            }
            // Because the flag defaults to false, a missing view model still shows the "no"
            // string. The resources are borrowed from residentAnchor only to resolve the strings.
            mexicanResidentText = isMexicanResident
                    ? this.residentAnchor.getResources().getString(R.string.yes)
                    : this.residentAnchor.getResources().getString(R.string.no);
            // With a null booking both halves are null, so the phone and name views get empty
            // strings rather than null. Residency gets the "no" string, and the other four views
            // get null. Example: country code "+52" and number "5550000000" give "+52 5550000000".
            phoneNumber = joinParts(countryCode, mobileNumber);
            patientName = joinParts(firstName, lastName);
        } else {
            nationality = null;
            mexicanResidentText = null;
            patientName = null;
            phoneNumber = null;
            folioId = null;
            email = null;
        }

        if ((dirtyFlags & 0xCL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText2, birthDate);
            TextViewBindingAdapter.setText(this.shippingText, email);
            TextViewBindingAdapter.setText(this.folioValue, folioId);
            TextViewBindingAdapter.setText(this.residentAnchor, mexicanResidentText);
            TextViewBindingAdapter.setText(this.buttonSecondaryText, nationality);
            TextViewBindingAdapter.setText(this.badgeText, patientName);
            TextViewBindingAdapter.setText(this.warningText, phoneNumber);
        }

        // Both includes run on every pass, after this layout's own texts, whether or not the
        // booking changed.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.statusBarInclude);
    }

    /**
     * Reports pending work if this binding or either include has any. The lock covers only this
     * binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (statusBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 replaces any pending bits. Both includes are invalidated too, so the next pass
            // rewrites them as well.
            mDirtyFlags = 8L;
        }
        toolbarInclude.invalidateAll();
        statusBarInclude.invalidateAll();
        requestRebind();
    }

    private PatientDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (View) bindings[40]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[37]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[13]
                , (CardSummaryBinding) bindings[11]
                , (CardSummaryBinding) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (View) bindings[15]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[38]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[36]
                , (AppCompatTextView) bindings[34]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[31]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[29]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[39]
                , (AppCompatTextView) bindings[35]
        );
        // Registers both includes as children, so their rebind requests go through this binding.
        setContainedBinding(statusBarInclude);
        setContainedBinding(toolbarInclude);
        // Clears the binding tags that mapBindings matched on the two address containers. The
        // lines below do the same for the root and the seven text views that are written.
        this.homeAddressContainer.setTag(null);
        this.stayAddressContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText2.setTag(null);
        this.shippingText.setTag(null);
        this.folioValue.setTag(null);
        this.residentAnchor.setTag(null);
        this.buttonSecondaryText.setTag(null);
        this.badgeText.setTag(null);
        this.warningText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a PatientBooking fails the cast.
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            bindViewModel((PatientBooking) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Joins two parts with one space and drops a null side: ("A", "B") gives "A B", (null, "B")
     * gives "B", ("A", null) gives "A", and (null, null) gives an empty string. Empty strings are
     * not dropped, so ("", "B") gives " B".
     */
    private static String joinParts(String first, String second) {
        if (first == null) {
            return second == null ? "" : second;
        }
        return second == null ? first : first + " " + second;
    }
}
