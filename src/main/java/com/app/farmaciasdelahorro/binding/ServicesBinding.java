/*
 * Binds a store services layout of 47 slots to ProgressDetailBinding's fields and fills three text
 * views from one StoreBranch: a joined address, the branch office name and the contact phone.
 * setDetail stores the branch and sets dirty bit 0x1, while invalidateAll sets 0x2;
 * executeBindings takes and clears both bits under the lock, then reads the branch and writes all
 * three texts when either bit was set. Because both bits share one mask, a full invalidation
 * recomputes from whatever detailData holds, including null.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.StoreContact;

import mx.com.fahorro2.R;

public class ServicesBinding extends ProgressDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 4: slot 0 is the ScrollView root and slots 1 to 3 are the three text
        // views found by tag because they carry bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.txt_store_open_close, 6);
        sViewsWithIds.put(R.id.txt_time, 7);
        sViewsWithIds.put(R.id.txt_services, 8);
        sViewsWithIds.put(R.id.ll_services, 9);
        sViewsWithIds.put(R.id.ll_telemedicine, 10);
        sViewsWithIds.put(R.id.img_telemedicine, 11);
        sViewsWithIds.put(R.id.txt_telemedicine, 12);
        sViewsWithIds.put(R.id.ll_store_available, 13);
        sViewsWithIds.put(R.id.img__store_available, 14);
        sViewsWithIds.put(R.id.txt_store_available, 15);
        sViewsWithIds.put(R.id.ll_doctor_available, 16);
        sViewsWithIds.put(R.id.img_available, 17);
        sViewsWithIds.put(R.id.txt_doctor_available, 18);
        sViewsWithIds.put(R.id.ll_sending_of_money, 19);
        sViewsWithIds.put(R.id.img_sending_money, 20);
        sViewsWithIds.put(R.id.txt_sending_money, 21);
        sViewsWithIds.put(R.id.ll_service_pay, 22);
        sViewsWithIds.put(R.id.img_service_pay, 23);
        sViewsWithIds.put(R.id.txt_service_pay, 24);
        sViewsWithIds.put(R.id.ll_catlog_sale, 25);
        sViewsWithIds.put(R.id.img_catlog_sales, 26);
        sViewsWithIds.put(R.id.txt_catlog_sales, 27);
        sViewsWithIds.put(R.id.ll_entertainment, 28);
        sViewsWithIds.put(R.id.img_entertainment, 29);
        sViewsWithIds.put(R.id.txt_entertainment, 30);
        sViewsWithIds.put(R.id.txt_doctor, 31);
        sViewsWithIds.put(R.id.cl_doctor, 32);
        sViewsWithIds.put(R.id.img_doctor_available, 33);
        sViewsWithIds.put(R.id.txt_doctor_available_status, 34);
        sViewsWithIds.put(R.id.progress_bar, 35);
        sViewsWithIds.put(R.id.txt_doctor_name, 36);
        sViewsWithIds.put(R.id.txt_doctor_id, 37);
        sViewsWithIds.put(R.id.img_timings, 38);
        sViewsWithIds.put(R.id.txt_doctor_time1, 39);
        sViewsWithIds.put(R.id.txt_customer_service, 40);
        sViewsWithIds.put(R.id.cl_customer_services, 41);
        sViewsWithIds.put(R.id.ll_store_contact, 42);
        sViewsWithIds.put(R.id.img_call, 43);
        sViewsWithIds.put(R.id.txt_book_appointment, 44);
        sViewsWithIds.put(R.id.txt_book_appointment2, 45);
        sViewsWithIds.put(R.id.img_direction, 46);
    }
    // views
    private final android.widget.ScrollView scrollRoot;

    public ServicesBinding(DataBindingComponent bindingComponent, View root) {
        // 47 is the top slot, 46 for img_direction, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 fall inside the long text-view run; which superclass fields receive
        // them is fixed by the superclass's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[35]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag, which mapBindings needed only to place it.
        this.scrollRoot.setTag(null);
        // label1, label13 and label14 are the views written in executeBindings; their tags are
        // cleared once mapBindings has placed them.
        this.label1.setTag(null);
        this.label13.setTag(null);
        this.label14.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 alone, so the first pass still writes all
        // three texts, from a null branch if setDetail has not yet run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit and drops 0x1; both fall under the 0x3 mask, so
                // either one causes a full rewrite.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, or the starting value, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(StoreBranch Detail) {
        // Stored before the bit is set so the pass scheduled below reads the new branch.
        this.detailData = Detail;
        synchronized(this) {
            // OR keeps a 0x2 bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 28 to registered property-change callbacks before the rebind is
        // queued.
        notifyPropertyChanged(28);
        // Only schedules the pass; the views change when it runs, not during this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setDetail that arrives during the
            // pass sets a fresh bit and brings another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so all three texts come from the same branch.
        StoreBranch detail = detailData;
        java.lang.String addressText = null;
        java.lang.String detailName = null;
        java.lang.String contactPhone = null;

        // 0x3 covers bit 0, the detail being set, and bit 1, a full invalidation; when both are
        // clear the three outputs stay null and are not written.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String detailStreet = null;
                StoreContact detailContact = null;
                java.lang.String detailExteriorNumber = null;
                java.lang.String detailMunicipality = null;
                java.lang.String detailNeighborhood = null;
                java.lang.String detailState = null;
                java.lang.String detailPostalCode = null;

                // A null branch leaves every part null; name and phone are then written as null,
                // which shows those text views empty.
                if (detail != null) {
                    detailStreet = detail.getStreet();
                    detailContact = detail.getStoreContactDetails();
                    detailExteriorNumber = detail.getNumExt();
                    detailMunicipality = detail.getMunicipality();
                    detailNeighborhood = detail.getColony();
                    detailState = detail.getState();
                    detailName = detail.getBranchOffice();
                    detailPostalCode = detail.getPincode();
                }
                // The phone comes only from the nested contact object, so a branch without one
                // leaves it null while the other parts are still read.
                if (detailContact != null) {
                    contactPhone = detailContact.getTelephoneNo();
                }

                // missing parts are concatenated as "null"
                addressText = detailStreet + " " + detailExteriorNumber + " " + " " + detailNeighborhood
                        + " " + detailMunicipality + " " + detailState + " " + detailPostalCode;
        }
        // Same mask as the block above, so texts are written only in the pass that computed them.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: street "Juarez", number "12", neighborhood "Centro", municipality "Leon",
            // state "GTO" and postal code "37000" give "Juarez 12  Centro Leon GTO 37000", with
            // two spaces before the neighborhood from the extra " " piece.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, addressText);
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // repeated passes with the same branch leave the view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label13, detailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label14, contactPhone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // StoreBranch is not observed, so a change inside it shows only after another setDetail or
        // invalidateAll.
        return false;
    }
}
