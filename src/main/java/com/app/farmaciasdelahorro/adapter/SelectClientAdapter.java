/*
 * Lists appointment clients by name and highlights one row in gray. A tap flips that client's
 * selected flag, records the tapped index as the highlighted row, redraws the whole list and
 * reports the index to the SlotIndexListener. The gray highlight follows selectedPosition, not the
 * per-client flag.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.TitleDividerBinding;
import com.app.farmaciasdelahorro.listener.appointment.SlotIndexListener;

import app.appointment.model.AppointmentUser;

import java.util.List;

import mx.com.fahorro2.R;

public class SelectClientAdapter extends RecyclerView.Adapter<SelectClientAdapter.SelectClientViewHolder> {
    private final List<AppointmentUser> clients;
    private final SlotIndexListener listener;
    private final Context context;
    /**
     * Starts at 0, so the first client is highlighted before any tap.
     */
    private int selectedPosition;

    public SelectClientAdapter(Context context, List<AppointmentUser> clients, SlotIndexListener listener) {
        this.context = context;
        this.clients = clients;
        this.listener = listener;
    }

    /**
     * On client click.
     *
     * @param i int
     * @param v View
     */
    private void onClientClick(final int i, View v) {
        // Tapping the same row twice flips its flag back to false, but selectedPosition stays on
        // that row, so it remains gray.
        clients.get(i).setSelected(!clients.get(i).isSelected());
        selectedPosition = i;
        // notifyDataSetChanged() runs after the new position is stored and before the listener is told the index.
        notifyDataSetChanged();
        if (listener != null) {
            // The listener is optional; without it the selection only changes the highlight.
            listener.onSlotSelected(i);
        }
    }


    @Override
    public void onBindViewHolder(SelectClientViewHolder holder, final int position) {
        holder.binding.executePendingBindings();
        // Row 0 needs only a first name. Every other row needs both first and last name, so a
        // client with a first name but an empty last name shows a single space.
        if (position == 0) {
            holder.binding.titleText.setText(!TextUtils.isEmpty(clients.get(position).getFirstName()) ? clients.get(position).getFirstName() : " ");
        } else {
            holder.binding.titleText.setText(!TextUtils.isEmpty(clients.get(position).getFirstName()) && !TextUtils.isEmpty(clients.get(position).getLastName()) ? clients.get(position).getFirstName() + " " + clients.get(position).getLastName() : " ");
        }
        // Both colors are set on every bind so recycled rows drop an old highlight.
        if (selectedPosition == position) {
            holder.binding.titleText.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
        } else {
            holder.binding.titleText.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.binding.getRoot().setOnClickListener(v -> onClientClick(position, v));
    }

    @Override
    public SelectClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TitleDividerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select_client, parent, false);
        return new SelectClientViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Unlike the other counts, this has no null guard, so the clients list must be non-null
        // from construction.
        return clients.size();
    }

    /**
     * The type Select client view holder.
     */
    protected static class SelectClientViewHolder extends RecyclerView.ViewHolder {
        private final TitleDividerBinding binding;

        /**
         * Instantiates a new Select client view holder.
         *
         * @param binding the binding
         */
        public SelectClientViewHolder(TitleDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
