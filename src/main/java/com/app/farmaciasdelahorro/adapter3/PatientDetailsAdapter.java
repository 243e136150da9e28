/*
 * Renders one expandable card per PatientBooking for reviewing booked appointments: a numbered
 * header, gender, a date-and-time line, identity fields, optional home and stay address cards, and
 * reschedule, cancel and edit actions. onBindViewHolder fills the binding through a fixed sequence
 * of helpers and ends with executePendingBindings. Each card's expanded state is stored on its
 * PatientBooking through the session flag, so it survives view recycling. Cancel and reschedule
 * taps go to the AppointmentListener, while edit opens PatientDetailsFormFragment with the booking
 * and the shared PatientDetailsSaveCallback; when readOnly is true no card offers editing.
 */
package com.app.farmaciasdelahorro.adapter3;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ProductDetailBinding2;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.app.farmaciasdelahorro.ui.listener.AppointmentListener;
import com.app.farmaciasdelahorro.listener.appointment.PatientDetailsSaveCallback;
import com.app.farmaciasdelahorro.ui.fragment.PatientDetailsFormFragment;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.pelraro.uiutils.ActivityCallbacks;

import app.date.DateHelper;
import app.text.StringUtils;

import app.storage.Preferences;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

public class PatientDetailsAdapter extends RecyclerView.Adapter<PatientDetailsAdapter.PatientDetailsViewHolder> {

    /**
     * Fixed for the adapter's life, so every card gets the same edit-button treatment.
     */
    private final boolean readOnly;
    /**
     * Not final because updatePatients swaps in the new list.
     */
    private List<PatientBooking> patients;
    private final Context context;
    private final PatientDetailsSaveCallback saveCallback;

    private final AppointmentListener appointmentListener;

    public PatientDetailsAdapter(Context context, List<PatientBooking> patients, boolean readOnly, PatientDetailsSaveCallback saveCallback, AppointmentListener appointmentListener) {
        this.context = context;
        this.patients = patients;
        this.readOnly = readOnly;
        this.saveCallback = saveCallback;
        this.appointmentListener = appointmentListener;
    }

    @NonNull
    @Override
    public PatientDetailsAdapter.PatientDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductDetailBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_patient_details,
                parent,
                false);
        return new PatientDetailsAdapter.PatientDetailsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PatientDetailsAdapter.PatientDetailsViewHolder holder, int position) {
        PatientBooking patientBooking = patients.get(position);

        holder.binding.bindViewModel(patientBooking);
        // The number is one-based: the item at position 0 reads as patient 1.
        holder.binding.patientCountText.setText(context.getString(R.string.patient_count2, (position + 1)));
        holder.binding.genderText.setText(CatalogUtils.translateGender(patientBooking.getGender()));
        holder.binding.appointmentDateText.setText(buildSubtitle(patientBooking));
        // Each button shows only when the booking allows that action; otherwise it is GONE and
        // takes no space.
        holder.binding.rescheduleButton.setVisibility(patientBooking.isAllowReschedule() ? View.VISIBLE : View.GONE);
        holder.binding.cancelButton.setVisibility(!patientBooking.isAllowCancel() ? View.GONE : View.VISIBLE);

        bindNotes(holder, patientBooking.getFolioId());
        bindPrimaryContact(holder, patientBooking);
        bindSecondaryContact(holder, patientBooking);
        bindEditButton(holder, position, patientBooking);

        holder.binding.expandArrow.setOnClickListener(v -> onToggleExpand(patientBooking, holder, v));
        holder.binding.cancelButton.setOnClickListener(v -> onCancelClicked(patientBooking, v));
        holder.binding.rescheduleButton.setOnClickListener(v -> onRescheduleClicked(patientBooking, v));

        bindPatientInfo(holder, patientBooking);
        // Must run before bindExpandState because it forces the first card's flag to true, so the
        // first card opens expanded on every bind, even after the user collapsed it and it was
        // rebound.
        expandFirstItem(holder, position, patientBooking);
        bindExpandState(holder, patientBooking.isSessionFlag());

        // Applies pending data-binding updates at once instead of on the next frame, so the bound
        // booking's values are in place when the row is laid out.
        holder.binding.executePendingBindings();

    }

    private void bindPatientInfo(PatientDetailsAdapter.PatientDetailsViewHolder holder, PatientBooking patientBooking) {
        // Null, empty or whitespace-only values show "NA"; a non-blank value is shown untrimmed.
        holder.binding.curpText.setText((patientBooking.getCurp() != null) && !TextUtils.isEmpty(patientBooking.getCurp().trim()) ? patientBooking.getCurp() : "NA");
        holder.binding.passportText.setText((patientBooking.getPassport() != null) && !TextUtils.isEmpty(patientBooking.getPassport().trim()) ? patientBooking.getPassport() : "NA");
        // Hotel text is written only for non-residents; for residents both hotel views become
        // INVISIBLE, which keeps their space in the layout, unlike GONE.
        if (!patientBooking.isMexicanResident()) {
            holder.binding.hotelText.setText((patientBooking.getHotel() != null) && !TextUtils.isEmpty(patientBooking.getHotel().trim()) ? patientBooking.getHotel() : "NA");
        }
        holder.binding.hotelText.setVisibility(!patientBooking.isMexicanResident() ? View.VISIBLE: View.INVISIBLE);
        holder.binding.hotelLabel.setVisibility(patientBooking.isMexicanResident() ? View.INVISIBLE: View.VISIBLE);
    }

    private void expandFirstItem(PatientDetailsAdapter.PatientDetailsViewHolder holder, int position, PatientBooking patientBooking) {
        if (position == 0) {
            patientBooking.setSessionFlag(true);
            holder.binding.expandArrow.setImageResource(R.drawable.up_arrow);
        }
    }

    private void bindPrimaryContact(PatientDetailsAdapter.PatientDetailsViewHolder holder, PatientBooking patientBooking) {
        // The home address section appears only when a non-empty ApiSession preference is stored
        // (a missing one reads as empty) and the booking allows disclosing the home address;
        // otherwise the header and container are hidden and nothing else is bound.
        if (Preferences.getString(context, "ApiSession", "").equals("") || !patientBooking.isDiscloseHomeAddress()) {
            setSectionVisibility(false, holder.binding.homeAddressHeader, holder.binding.homeAddressContainer);
            return;
        }

        setSectionVisibility(true, holder.binding.homeAddressHeader, holder.binding.homeAddressContainer);

        // A section made visible above is hidden again when there is no home address model, so it
        // never shows empty.
        if(patientBooking.getHomeAddressModel() != null) {
            // The alias line shows only when there is an alias, turned into a label by
            // AppUtils.getAddressTypeLabel.
            if (!TextUtils.isEmpty(patientBooking.getHomeAddressModel().getAlias())) {
                holder.binding.statusBarInclude.valueText.setText(AppUtils.getAddressTypeLabel(context, patientBooking.getHomeAddressModel().getAlias()));
                holder.binding.statusBarInclude.valueText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.statusBarInclude.valueText.setVisibility(View.GONE);
            }

            // The address's first and last names each pass through StringUtils.capitalize and are
            // joined by a space.
            holder.binding.statusBarInclude.subtitleText.setText(String.format("%s %s", StringUtils.capitalize(patientBooking.getHomeAddressModel().getFirstName()), StringUtils.capitalize(patientBooking.getHomeAddressModel().getLastName())));

            holder.binding.statusBarInclude.titleText.setText(AppUtils.formatPrimaryAddress(patientBooking.getHomeAddressModel(), context));
            holder.binding.statusBarInclude.footerText.setText(AppUtils.formatPhoneLine(context, patientBooking.getHomeAddressModel()));
            // The card gets no select click and its delete icon is hidden, because these cards only
            // display the address.
            holder.binding.statusBarInclude.getRoot().setOnClickListener(null);
            holder.binding.statusBarInclude.iconImage.setVisibility(View.GONE);
        } else {
            setSectionVisibility(false, holder.binding.homeAddressHeader, holder.binding.homeAddressContainer);
        }
    }

    /**
     * Same flow as the home address card but gated only on the ApiSession preference, with no
     * disclosure flag, and written to the toolbarInclude card.
     */
    private void bindSecondaryContact(PatientDetailsAdapter.PatientDetailsViewHolder holder, PatientBooking patientBooking) {
        if (Preferences.getString(context, "ApiSession", "").equals("")) {
            setSectionVisibility(false, holder.binding.footerText2, holder.binding.stayAddressContainer);
            return;
        }

        setSectionVisibility(true, holder.binding.footerText2, holder.binding.stayAddressContainer);

        if(patientBooking.getStayAddressModel() != null) {
            if (!TextUtils.isEmpty(patientBooking.getStayAddressModel().getAlias())) {
                holder.binding.toolbarInclude.valueText.setText(AppUtils.getAddressTypeLabel(context, patientBooking.getStayAddressModel().getAlias()));
                holder.binding.toolbarInclude.valueText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.toolbarInclude.valueText.setVisibility(View.GONE);
            }

            holder.binding.toolbarInclude.subtitleText.setText(String.format("%s %s", StringUtils.capitalize(patientBooking.getStayAddressModel().getFirstName()), StringUtils.capitalize(patientBooking.getStayAddressModel().getLastName())));

            holder.binding.toolbarInclude.titleText.setText(AppUtils.formatPrimaryAddress(patientBooking.getStayAddressModel(), context));
            holder.binding.toolbarInclude.footerText.setText(AppUtils.formatPhoneLine(context, patientBooking.getStayAddressModel()));
            holder.binding.toolbarInclude.getRoot().setOnClickListener(null);
            holder.binding.toolbarInclude.iconImage.setVisibility(View.GONE);

            // Re-anchors the stay address header only when a stay address is shown, because the
            // hotel line it may sit under can be INVISIBLE.
            updateContactLayout(holder, patientBooking.isMexicanResident());
        } else {
            setSectionVisibility(false, holder.binding.footerText2, holder.binding.stayAddressContainer);
        }
    }

    /**
     * Edits footerText2's top constraint in place and calls requestLayout so the new anchor takes
     * effect: true pins it below residentAnchor, false below hotelText. One branch is always set,
     * so a recycled card never keeps the anchor from its previous bind.
     */
    private void updateContactLayout(PatientDetailsAdapter.PatientDetailsViewHolder holder, boolean isForeigner) {
        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) holder.binding.footerText2.getLayoutParams();

        if (isForeigner){
            p.topToBottom = holder.binding.residentAnchor.getId();
        } else {
            p.topToBottom = holder.binding.hotelText.getId();
        }

        holder.binding.footerText2.requestLayout();
    }

    /**
     * The folio label and value are shown together only when the passed string is non-empty; both
     * become GONE for null or empty.
     */
    private void bindNotes(PatientDetailsAdapter.PatientDetailsViewHolder holder, String notes) {
        holder.binding.folioLabel.setVisibility(!TextUtils.isEmpty(notes) ? View.VISIBLE : View.GONE);
        holder.binding.folioValue.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
    }

    private void setSectionVisibility(boolean visible, TextView header, ConstraintLayout container) {
        header.setVisibility(visible ? View.VISIBLE : View.GONE);
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * In read-only mode the edit button is hidden and gets no new listener.
     */
    private void bindEditButton(PatientDetailsAdapter.PatientDetailsViewHolder holder, int position, PatientBooking patientBooking) {
        if (!readOnly) {
            holder.binding.editButton.setOnClickListener(v -> onEditClicked(patientBooking, position, v));
        } else {
            holder.binding.editButton.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the flag on the booking and restyles this card directly, without notifying the
     * adapter, so no other row is rebound.
     */
    private void onToggleExpand(PatientBooking patientBooking, PatientDetailsAdapter.PatientDetailsViewHolder holder, View view) {
        patientBooking.setSessionFlag(!patientBooking.isSessionFlag());
        bindExpandState(holder, patientBooking.isSessionFlag());
    }

    private void onCancelClicked(PatientBooking booking, View v) {
        appointmentListener.onCancelAppointment(booking);
    }

    private void onRescheduleClicked(PatientBooking booking, View v) {
        appointmentListener.onRescheduleAppointment(booking);
    }

    /**
     * Passes a one-based index, matching the patient number shown on the card.
     */
    private void onEditClicked(PatientBooking patientBooking, int position, View view) {
        openEditForm(patientBooking, position + 1);
    }

    /**
     * Content, section and arrow always switch together: the up arrow means expanded, the down
     * arrow collapsed.
     */
    private void bindExpandState(PatientDetailsAdapter.PatientDetailsViewHolder holder, boolean isExpanded) {
        if (isExpanded) {
            holder.binding.expandableContent.setVisibility(View.VISIBLE);
            holder.binding.expandableSection.setVisibility(View.VISIBLE);
            holder.binding.expandArrow.setImageResource(R.drawable.up_arrow);
        } else {
            holder.binding.expandableContent.setVisibility(View.GONE);
            holder.binding.expandableSection.setVisibility(View.GONE);
            holder.binding.expandArrow.setImageResource(R.drawable.down);
        }
    }

    /**
     * Opens the form in edit mode through the activity-wide fragment callback. The bundle carries
     * the booking, the number of bookings as a string (1 when the list is null) and the stored
     * module type.
     */
    private void openEditForm(PatientBooking patientBooking, int position) {
        PatientDetailsFormFragment fragment = new PatientDetailsFormFragment();
        fragment.setEditMode(true);
        fragment.setCurrentPatientIndex(position);
        fragment.setPatientDetailsSaveCallback(saveCallback);

        Bundle b = new Bundle();
        b.putSerializable("EDIT_PATIENT_DETAILS", patientBooking);
        b.putString("APPOINTMENTS_COUNT", String.valueOf(patients != null ? patients.size(): 1));
        b.putString("MODULE_TYPE", PreferenceHelper.getNoCartModuleType(context));
        fragment.setArguments(b);
        ActivityCallbacks.getActivityFragmentCallback().showFragment(fragment, getTitle(patientBooking), true);
    }

    private String getTitle(PatientBooking patientBooking) {
        // When the module type is COVIDINFLU (compared ignoring case), the title comes from
        // resources in the language chosen for that module and the booking's residency; for any
        // other or empty module type it comes from the context's own resources.
        return (!TextUtils.isEmpty(PreferenceHelper.getNoCartModuleType(context)) && PreferenceHelper.getNoCartModuleType(context).equalsIgnoreCase("COVIDINFLU")) ? getLocalizedResources(patientBooking.isMexicanResident()).getString(R.string.patient_details_title): context.getString(R.string.patient_details_title);
    }

    /**
     * For example, if the date formats as "Mon, 05 January 2025", d1 is "Mon", d2 is characters 1
     * to 6 of " 05 January 2025", giving "05 Jan", and d3 is the slot in 12-hour form, so the line
     * reads "Mon, 05 Jan, " followed by the time.
     */
    private String buildSubtitle(PatientBooking patientBooking) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMMM yyyy", Locale.getDefault());
        String date = DateHelper.convertDateString(patientBooking.getDate(), sdf);
        String d1 = date.split(",").length > 0 ? date.split(",")[0]:"";
        String d2 = date.split(",").length > 1 ? date.split(",")[1].substring(1,7):"";
        String d3 = DateHelper.formatTime12h(patientBooking.getSlot());
        return d1.concat(", ").concat(d2).concat(", ").concat(d3);
    }

    /**
     * Both lists must be non-null. The removal is announced with the old size before the list is
     * cleared. When updatedData is a different object, clear() empties the old list object, which
     * the caller may still hold, and the adapter then keeps updatedData itself.
     */
    public void updatePatients(List<PatientBooking> updatedData) {
        notifyItemRangeRemoved(0, patients.size());
        if (patients != updatedData) {
            patients.clear();
        }
        patients = updatedData;
        // Inserting the whole new range after the removal makes every card bind again, so the
        // first card is expanded again too.
        notifyItemRangeInserted(0, updatedData.size());
    }

    /**
     * Builds resources for the language code that AppUtils picks from the module type and the
     * foreign flag.
     */
    private Resources getLocalizedResources(boolean foreign) {
        return AppUtils.getLocalizedResources(context, AppUtils.getLanguageCode(PreferenceHelper.getNoCartModuleType(context), foreign));
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return patients != null ? patients.size(): 0;
    }

    protected static class PatientDetailsViewHolder extends RecyclerView.ViewHolder {
        private final ProductDetailBinding2 binding;

        public PatientDetailsViewHolder(ProductDetailBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
