/*
 * Shows each PatientBooking as a row of the item_book_applicant_detail layout, with the folio id
 * as subtitle and the full name as title. Rows are read-only: the adapter sets no click handlers
 * and never changes the list it was given.
 */
package com.app.farmaciasdelahorro.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.GuidelineTextBinding;
import com.app.farmaciasdelahorro.model.PatientBooking;

import java.util.List;

import mx.com.fahorro2.R;

public class ApplicantAdapter extends RecyclerView.Adapter<ApplicantAdapter.ApplicantViewHolder> {

    /**
     * Kept as passed in; a null list gives zero rows.
     */
    private final List<PatientBooking> applicants;

    public ApplicantAdapter(Context context, List<PatientBooking> applicants) {
        this.applicants = applicants;
    }

    @NonNull
    @Override
    public ApplicantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GuidelineTextBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_book_applicant_detail,
                parent,
                false);
        return new ApplicantViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplicantViewHolder holder, int position) {
        PatientBooking applicant = applicants.get(position);
        holder.binding.subtitleText.setText(applicant.getFolioId());
        // Joins first and last name with one space, so "Ana" and "Ruiz" give "Ana Ruiz".
        holder.binding.titleText.setText(applicant.getFirstName().concat(" ").concat(applicant.getLastName()));
    }

    @Override
    public int getItemCount() {
        return applicants != null ? applicants.size() : 0;
    }

    /**
     * Holds the inflated binding so each bind writes straight to its views without looking them up
     * again.
     */
    protected static class ApplicantViewHolder extends RecyclerView.ViewHolder {
        private final GuidelineTextBinding binding;

        public ApplicantViewHolder(GuidelineTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
