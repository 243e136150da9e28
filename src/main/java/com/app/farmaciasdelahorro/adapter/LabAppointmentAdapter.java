/*
 * Lists lab appointment records. Each row shows the test name, laboratory name, client name, date
 * and a 12-hour slot time, and, when cancelling is not allowed, a cancel message in the device
 * language. A reschedule tap converts the record's Laboratory into a StoreBranch, serializes it to
 * JSON and opens ScheduleLabAppointmentFragment in reschedule mode with the record's folio id.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.SummaryBinding;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;
import com.app.farmaciasdelahorro.ui.fragment.labs.ScheduleLabAppointmentFragment;
import com.google.gson.Gson;
import com.pelraro.uiutils.ActivityCallbackProvider;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.model.appointments.AppointmentRecord;
import app.date.DateHelper;

import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

@Instrumented
public class LabAppointmentAdapter extends RecyclerView.Adapter<LabAppointmentAdapter.LabAppointmentViewHolder> {

    private final List<AppointmentRecord> items;
    private final Context context;

    public LabAppointmentAdapter(Context context, List<AppointmentRecord> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A null laboratory yields an empty StoreBranch. An empty laboratory id becomes 0, and a
     * non-numeric id makes parseLong throw NumberFormatException.
     */
    private StoreBranch toStoreDetails(Laboratory laboratory) {
        StoreBranch partnerStoreItem = new StoreBranch();
        if (laboratory != null) {
            partnerStoreItem.setFilalCode(Long.parseLong(
                    !(TextUtils.isEmpty(laboratory.getClientLaboratoryId()))
                            ? laboratory.getClientLaboratoryId() : "0"));
            partnerStoreItem.setBranchOffice(laboratory.getName());
            partnerStoreItem.setStreet(laboratory.getAddress());
            partnerStoreItem.setMunicipality(laboratory.getMunicipality());
            partnerStoreItem.setState(laboratory.getState());
            partnerStoreItem.setPincode(laboratory.getZipCode());
            partnerStoreItem.setLatitude(laboratory.getLatitude());
            partnerStoreItem.setLongitude(laboratory.getLongitude());
        }
        return partnerStoreItem;
    }

    private void onRescheduleClicked(AppointmentRecord item, View view) {
        ScheduleLabAppointmentFragment fragment = new ScheduleLabAppointmentFragment();
        Gson gson = new Gson();

        Bundle bundle = new Bundle();
        // Serialized with Gson through the instrumentation wrapper so the whole branch fits in the
        // Bundle as one string.
        bundle.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(gson, toStoreDetails(item.getLaboratory())));
        bundle.putString("LAB_FOLIO_ID", item.getFolioId());
        // Marks the opened schedule screen as a reschedule of the folio given above.
        bundle.putBoolean("IS_LAB_RESCHEDULE_APPOINTMENT", true);
        fragment.setArguments(bundle);

        // The title comes from the context passed to the constructor, and the fragment is added
        // through the activity callback.
        ActivityCallbackProvider.getActivityFragmentCallback()
                .addFragmentToStack(fragment,
                        context.getString(R.string.reschedule_appointment),
                        true);
    }


    @Override
    public void onBindViewHolder(@NonNull LabAppointmentViewHolder holder, int position) {
        AppointmentRecord item = items.get(position);
        holder.binding.labelEight.setText(item.getLabTestName());
        // A record without a laboratory shows an empty name instead of failing.
        holder.binding.labelFour.setText(item.getLaboratory() != null
                ? item.getLaboratory().getName() : "");
        holder.binding.labelFive.setText(item.getClientName()
                + " " + item.getClientLastName());
        holder.binding.labelThree.setText(item.getDate());
        holder.binding.labelSeven.setText(DateHelper.formatTime12h(item.getSlot()));

        // INVISIBLE keeps the reschedule label's space reserved when rescheduling is not allowed.
        holder.binding.labelSix.setVisibility(item.isAllowReschedule() ? View.VISIBLE : View.INVISIBLE);

        holder.binding.labelOne.setVisibility(item.isAllowCancel() ?
                View.INVISIBLE : View.INVISIBLE);

        // The message is shown only when cancelling is not allowed and a message exists. It is in
        // English only for an en default locale and in Spanish for any other language.
        if (!item.isAllowCancel() && item.getCancelMessage() != null) {
            holder.binding.labelTwo.setVisibility(View.VISIBLE);
            if(Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
                holder.binding.labelTwo.setText(item.getCancelMessage().getEnglish());
            } else {
                holder.binding.labelTwo.setText(item.getCancelMessage().getSpanish());
            }
        } else {
            holder.binding.labelTwo.setVisibility(View.GONE);
        }

        // The listener captures the record bound to this row, so a recycled row reschedules its
        // current record.
        holder.binding.labelSix.setOnClickListener(v -> onRescheduleClicked(item, v));

        holder.binding.labelOne.setOnClickListener(v -> {
        });
    }

    @NonNull
    @Override
    public LabAppointmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_lab_appointment, parent, false);
        return new LabAppointmentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected static class LabAppointmentViewHolder extends RecyclerView.ViewHolder {
        private final SummaryBinding binding;

        public LabAppointmentViewHolder(@NonNull SummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
