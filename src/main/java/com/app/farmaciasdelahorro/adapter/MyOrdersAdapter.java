/*
 * Fills each row of an order-history list from an Order and opens that order's details when the
 * row is tapped. onCreateViewHolder inflates the row layout once per holder, and onBindViewHolder
 * then fills it through setOrderData and attaches the tap handler. The tap handler puts the
 * order's id and type in a Bundle for an OrderDetailsFragment, which MainActivity adds. The
 * adapter keeps the list it is given and reads it again on every bind and tap. Hence the list's
 * order and content must match what the RecyclerView was last told.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.CartBinding;
import com.app.farmaciasdelahorro.model.Order;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.OrderDetailsFragment;
import com.app.farmaciasdelahorro.util.AppUtils;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.OrderViewHolder> {
    /**
     * Kept as the caller's reference; a null list gives a count of 0, but binding and taps index
     * into it directly.
     */
    private final List<Order> orders;
    private final Context context;
    /**
     * Passed to the details screen as IS_FROM_ACCOUNT on every tap.
     */
    private final boolean fromAccount;

    /**
     * Instantiates a new My orders adapter.
     *
     * @param context     the context
     * @param orders      the orders
     * @param fromAccount the from account
     */
    public MyOrdersAdapter(Context context, List<Order> orders, boolean fromAccount) {
        this.context = context;
        this.orders = orders;
        this.fromAccount = fromAccount;
    }

    /**
     * Sets click listener.
     *
     * @param holder   the holder
     * @param position the position
     */
    private void setClickListener(OrderViewHolder holder, final int position) {
        // The lambda captures the position from this bind, so a tap opens whichever order was at
        // that index when the row was last bound.
        holder.binding.getRoot().setOnClickListener(view -> openOrderDetails(position, view));
    }

    /**
     * Open order details.
     *
     * @param i the position
     * @param v the clicked view
     */
    private void openOrderDetails(final int i, View v) {
        // The context is cast to MainActivity to add the fragment, so this adapter must be built
        // with a MainActivity as its context; any other Context throws ClassCastException on the
        // first tap.
        final OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_ACCOUNT", fromAccount);
        // Rows from this list always ask the details screen not to show the order-success dialog.
        bundle.putBoolean("SHOW_ORDER_SUCCESS_DIALOG", false);
        bundle.putString("ORDER_ID", orders.get(i).getOrderId());
        bundle.putString("ORDER_TYPE", orders.get(i).getOrderType());
        orderDetailsFragment.setArguments(bundle);
        ((MainActivity) context).addFragment(orderDetailsFragment, context.getResources().getString(R.string.order_details), true);
    }

    /**
     * Sets order data.
     *
     * @param holder   the holder
     * @param position the position
     */
    private void setOrderData(OrderViewHolder holder, int position) {
        // Only the exact locale code en-US, ignoring case, gets English month names; every other
        // locale gets Spanish. Both results go through capitalizeWords.
        if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
            holder.binding.labelThree.setText(StringUtils.capitalizeWords(DateHelper.formatMillis(orders.get(position).getOrderDate(), new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH))));
        } else {
            holder.binding.labelThree.setText(StringUtils.capitalizeWords(DateHelper.formatMillis(orders.get(position).getOrderDate(), new SimpleDateFormat("MMM dd, yyyy", new Locale("es", "ES")))));
        }
        // When charges are present, the shown total is subtotal + tax + shipping and the tips, as the
        // order's detail totals it, rather than getTotal(). For example, 100 + 16 + 50 + 10 gives 176
        // before formatDecimal. Without charges, getTotal() is used instead.
        if (orders.get(position).getCharges() != null) {
            holder.binding.labelOne.setText(context.getResources().getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(orders.get(position).getCharges().getSubtotal() + orders.get(position).getCharges().getTax() + orders.get(position).getCharges().getShippingFee()
                    + orders.get(position).getCharges().getTip() + orders.get(position).getCharges().getTipTwo()))));
        } else {
            holder.binding.labelOne.setText(context.getResources().getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(orders.get(position).getTotal()))));
        }
        // The currency message is shown only outside the default country; otherwise the label is
        // blanked so a recycled row keeps no old text.
        holder.binding.labelTwo.setText(AppUtils.isDefaultCountry(context) ? "" : AppUtils.getCurrencyMessage(context));
        // Service types ANTIGEN and COVIDINFLU, matched ignoring case, show the folio; all others
        // show the order number. A missing value leaves just the label and a trailing space.
        if (!TextUtils.isEmpty(orders.get(position).getServiceType()) && (orders.get(position).getServiceType().equalsIgnoreCase("ANTIGEN") || orders.get(position).getServiceType().equalsIgnoreCase("COVIDINFLU"))) {
            holder.binding.labelSeven.setText(context.getResources().getString(R.string.folio_colon).concat(" ").concat(!TextUtils.isEmpty(orders.get(position).getFolio()) ? orders.get(position).getFolio() : ""));
        } else {
            holder.binding.labelSeven.setText(context.getResources().getString(R.string.order_no).concat(" ").concat(!TextUtils.isEmpty(orders.get(position).getOrderNumber()) ? orders.get(position).getOrderNumber() : ""));
        }
        // Only counts above 1 take the plural word. A count of 1 or 0 takes the singular, so 0
        // shows as the number followed by the singular item text.
        if (orders.get(position).getItemsCount() > 1) {
            holder.binding.labelFour.setText(String.valueOf(orders.get(position).getItemsCount()).concat(" ").concat(context.getResources().getString(R.string.items)));
        } else {
            holder.binding.labelFour.setText(String.valueOf(orders.get(position).getItemsCount()).concat(" ").concat(context.getResources().getString(R.string.item)));
        }
        // Both branches set visibility so a recycled holder never keeps the previous order's
        // expanded state.
        if (orders.get(position).isBodyVisible()) {
            holder.binding.bodyLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bodyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        setOrderData(holder, position);
        setClickListener(holder, position);
        // The last row hides its divider with INVISIBLE rather than GONE, so the row keeps the
        // same height as the others.
        if (position == orders.size() - 1) {
            holder.binding.topDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.topDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CartBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_orders, parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which the constructor accepts.
        return orders != null ? orders.size() : 0;
    }

    /**
     * The type Order view holder.
     */
    protected static class OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held so bind code can reach the row's views without lookups.
         */
        private final CartBinding binding;

        /**
         * Instantiates a new Order view holder.
         *
         * @param binding the binding
         */
        public OrderViewHolder(CartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
