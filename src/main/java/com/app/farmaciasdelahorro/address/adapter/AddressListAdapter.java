/*
 * Binds saved user addresses into list rows and routes taps to one of two listeners, depending on
 * mode. With showActions false, a row tap selects the address through selectListener; with it
 * true, a row tap edits and an icon tap deletes through actionListener. Both listeners are set
 * after construction, and the one for the active mode must be set before any tap. The list is held
 * by reference, so the caller must notify after changing it.
 */
package com.app.farmaciasdelahorro.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import adyen.address.model.UserAddress;

import app.phone.PhoneNumberFormatter;
import app.text.StringUtils;

import com.app.farmaciasdelahorro.binding.CardSummaryBinding;
import com.app.farmaciasdelahorro.listener.address.AddressActionListener;
import com.app.farmaciasdelahorro.ui.listener.AddressListener;
import com.app.farmaciasdelahorro.util.AppUtils;

import java.util.List;

import mx.com.fahorro2.R;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {
    private final Context context;
    private final List<UserAddress> addresses;
    /**
     * Selects the mode for every row: selection when false, edit and delete when true.
     */
    private final boolean showActions;
    private AddressActionListener actionListener;
    private AddressListener selectListener;

    public AddressListAdapter(Context context, List<UserAddress> addresses, boolean showActions) {
        this.context = context;
        this.addresses = addresses;
        this.showActions = showActions;
    }

    /**
     * Hands over the address object captured at bind time, not its position.
     */
    private void onSelectAddress(UserAddress address, View view) {
        selectListener.onAddressSelected(address);
    }

    private void onEditAddress(UserAddress address, View view) {
        actionListener.onEditClick(address);
    }

    private void onDeleteAddress(UserAddress address, View view) {
        actionListener.onDeleteClick(address);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        UserAddress address = this.addresses.get(position);
        // HOME, WORK and OTHER map to localized labels, and any other non-empty alias is shown as
        // written; an empty or null alias hides the label.
        if (!TextUtils.isEmpty(address.getAlias())) {
            switch (address.getAlias()) {
                case "HOME":
                    holder.binding.valueText.setText(this.context.getResources().getString(R.string.home));
                    break;
                case "WORK":
                    holder.binding.valueText.setText(this.context.getResources().getString(R.string.office));
                    break;
                case "OTHER":
                    holder.binding.valueText.setText(this.context.getResources().getString(R.string.other));
                    break;
                default:
                    holder.binding.valueText.setText(address.getAlias());
                    break;
            }
            holder.binding.valueText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.valueText.setVisibility(View.GONE);
        }
        // Capitalizes first and last name separately and joins them with a space.
        holder.binding.subtitleText.setText(String.format("%s %s", StringUtils.capitalize(address.getFirstName()), StringUtils.capitalize(address.getLastName())));
        holder.binding.titleText.setText(AppUtils.formatPrimaryAddress(address, context));
        // With a country code the footer is the tel label, ": ", the code, a space and the
        // formatted number; without one it is the label, a space and the number, with no colon.
        if (!TextUtils.isEmpty(address.getCountryCode()))
            holder.binding.footerText.setText(this.context.getResources().getString(R.string.tel).concat(": ").concat(address.getCountryCode()).concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(address.getTelephone())));
        else
            holder.binding.footerText.setText(this.context.getResources().getString(R.string.tel).concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(address.getTelephone())));
        if (!this.showActions) {
            holder.binding.iconImage.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener(v -> onSelectAddress(address, v));
        } else {
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.getRoot().setOnClickListener(v -> onEditAddress(address, v));
            holder.binding.iconImage.setOnClickListener(v -> onDeleteAddress(address, v));
        }

        // The last row hides its divider but keeps its space. The else branch restores the divider
        // on recycled rows.
        if (position == addresses.size() - 1)
            holder.binding.dividerView.setVisibility(View.INVISIBLE);
        else
            holder.binding.dividerView.setVisibility(View.VISIBLE);

    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardSummaryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_address, parent, false);
        return new AddressViewHolder(binding);
    }

    public void setActionListener(AddressActionListener listener) {
        this.actionListener = listener;
    }

    public void setSelectListener(AddressListener listener) {
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return addresses.size();
    }

    protected static class AddressViewHolder extends RecyclerView.ViewHolder {
        private final CardSummaryBinding binding;

        public AddressViewHolder(CardSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
