/*
 * Shows loyalty card records as a single-choice list, each row with the holder's name, the card
 * number and a radio-style icon. The selected index starts at 0 and moves on row taps, which
 * rebind only the old and new rows. The hosting activity reads the choice through
 * getSelectedPosition.
 */
package com.app.farmaciasdelahorro.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.IconRowBinding2;
import com.app.farmaciasdelahorro.ui.activity.MdaValidationActivity;

import app.loyalty.model.LoyaltyRecord;

import java.util.List;

import mx.com.fahorro2.R;

public class MdaValidationAdapter extends RecyclerView.Adapter<MdaValidationAdapter.MdaValidationViewHolder> {


    private final List<LoyaltyRecord> options;
    /**
     * Index 0 counts as selected before any tap. With an empty list, it points at no row.
     */
    private int selectedPosition = 0;
    private final MdaValidationActivity activity;

    public MdaValidationAdapter(MdaValidationActivity activity,
                                List<LoyaltyRecord> options) {
        this.activity = activity;
        this.options = options;
    }

    private void onOptionClicked(int position, View v) {
        int oldPosition = selectedPosition;

        // Tapping the row that is already selected causes no rebind.
        if(oldPosition == position) return;
        selectedPosition = position;

        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void onBindViewHolder(@NonNull MdaValidationViewHolder holder, int position) {
        LoyaltyRecord optionItem = options.get(position);

        // Missing name parts become empty strings, so a record with only a first name shows that
        // name followed by a space.
        String name = !TextUtils.isEmpty(optionItem.getFirstName())
                ? optionItem.getFirstName() : "";

        String lastName = !TextUtils.isEmpty(optionItem.getLastName())
                ? optionItem.getLastName() : "";

        holder.binding.textView2.setText(name.concat(" ").concat(lastName));

        String idMda = !TextUtils.isEmpty(optionItem.getCardNumber())
                ? optionItem.getCardNumber() : "";

        // Reads as the card label, " : " and the card number, or the label alone with an empty
        // number.
        holder.binding.textView1.setText(activity.getString(R.string.monedero_card)
                .concat(" : ").
                concat(!(TextUtils.isEmpty(idMda)) ? idMda : ""));


        // The icon is set on every bind, so a recycled row never keeps an old selection mark.
        if(selectedPosition == position) {
            holder.binding.imageView1.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.rb_blue_selected));
        } else {
            holder.binding.imageView1.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.rb_without_selection));
        }

        // Captures the bind-time position, which both notifyItemChanged calls refresh after a
        // change.
        holder.binding.getRoot().setOnClickListener(v -> onOptionClicked(position, v));
    }

    @NonNull
    @Override
    public MdaValidationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconRowBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_mda_validation, parent, false);
        return new MdaValidationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return options != null ? options.size() : 0;
    }

    protected static class MdaValidationViewHolder extends RecyclerView.ViewHolder {
        private final IconRowBinding2 binding;

        public MdaValidationViewHolder(@NonNull IconRowBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
