/*
 * Lists addresses inside a bottom sheet so the user can choose one. When the sheet was given
 * arguments, row 0 is drawn as the current location with its own icon and street text. The other
 * rows show an alias label and the formatted address. A tap dismisses the sheet first and then
 * passes the chosen address to the navigator listener.
 */
package com.app.farmaciasdelahorro.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import adyen.address.model.UserAddress;

import com.app.farmaciasdelahorro.binding.BookingDetailBinding;
import com.app.farmaciasdelahorro.bottomsheet.ChooseAddressSheet;
import com.app.farmaciasdelahorro.listener.address.AddressSelectionNavigator;
import com.app.farmaciasdelahorro.util.AppUtils;

import java.util.List;

import mx.com.fahorro2.R;

public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressAdapter.ChooseAddressViewHolder> {

    private final Context context;
    private final List<UserAddress> addresses;
    private final ChooseAddressSheet host;
    /**
     * May be null; a tap then only dismisses the sheet.
     */
    private final AddressSelectionNavigator chooseListener;

    public ChooseAddressAdapter(ChooseAddressSheet host, List<UserAddress> addresses, AddressSelectionNavigator listener) {
        this.context = host.getContext();
        this.addresses = addresses;
        this.host = host;
        this.chooseListener = listener;
    }

    /**
     * The sheet is dismissed before the listener runs.
     */
    private void onAddressClicked(int position, View view) {
        host.dismissSafely();

        if (this.chooseListener != null) {
            this.chooseListener.chooseAddress(addresses.get(position));
        }
    }

    @Override
    public void onBindViewHolder(final ChooseAddressViewHolder holder, final int position) {
        holder.binding.setViewModel(addresses.get(position));
        // Resolves the theme's selectableItemBackground to a resource id so rows get the platform
        // touch feedback; the lookup is repeated on each bind.
        TypedValue outValue = new TypedValue();
        this.context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        holder.binding.layoutContent.setBackgroundResource(outValue.resourceId);
        // Any non-null arguments bundle marks row 0 as the current location; its street1 is shown,
        // or the not-available text when it is empty.
        if (this.host.getArguments() != null && position == 0) {
            holder.binding.messageText.setText(this.context.getResources().getString(R.string.current_location));
            holder.binding.actionText.setVisibility(View.GONE);
            holder.binding.titleText.setText(!TextUtils.isEmpty(addresses.get(position).getStreet1()) ? addresses.get(position).getStreet1() : this.context.getResources().getString(R.string.not_available));
            holder.binding.imageBanner.setImageResource(R.drawable.select_current_location_denim_blue);
        } else {
            // HOME, WORK and OTHER become localized labels, and any other alias is shown as is; an
            // empty alias falls back to the generic address label.
            if (!TextUtils.isEmpty(addresses.get(position).getAlias())) {
                switch (addresses.get(position).getAlias()) {
                    case "HOME":
                        holder.binding.messageText.setText(this.context.getResources().getString(R.string.home));
                        break;
                    case "WORK":
                        holder.binding.messageText.setText(this.context.getResources().getString(R.string.office));
                        break;
                    case "OTHER":
                        holder.binding.messageText.setText(this.context.getResources().getString(R.string.other));
                        break;
                    default:
                        holder.binding.messageText.setText(addresses.get(position).getAlias());
                        break;
                }
            } else {
                holder.binding.messageText.setText(this.context.getResources().getString(R.string.address));
            }

            holder.binding.messageText.setVisibility(View.VISIBLE);
            holder.binding.imageBanner.setImageResource(R.drawable.other_address_denim_blue);
            holder.binding.titleText.setText(AppUtils.formatPrimaryAddress(addresses.get(position), this.host.getContext()));
            // actionText is hidden in both branches.
            holder.binding.actionText.setVisibility(View.GONE);

        }
        // The position is captured at bind time and used to index addresses when the row is
        // tapped.
        holder.binding.getRoot().setOnClickListener(v -> onAddressClicked(position, v));
        holder.binding.executePendingBindings();
    }

    @Override
    public ChooseAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BookingDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_choose_address, parent, false);
        return new ChooseAddressViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return addresses != null ? addresses.size() : 0;
    }

    protected static class ChooseAddressViewHolder extends RecyclerView.ViewHolder {
        private final BookingDetailBinding binding;

        public ChooseAddressViewHolder(BookingDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
