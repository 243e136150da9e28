package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.HeaderItemBinding;
import com.app.farmaciasdelahorro.model.LabeledIcon;
import com.app.farmaciasdelahorro.ui.listener.OptionSelectedListener;

import app.storage.Preferences;

import java.util.List;

import mx.com.fahorro2.R;

/**
 * Shows one account menu row per LabeledIcon and reports taps to the listener by row index.
 */
public class AccountMenuAdapter extends RecyclerView.Adapter<AccountMenuAdapter.AccountMenuViewHolder>{

    private final OptionSelectedListener listener;
    private final List<LabeledIcon> items;
    private final Context context;

    public AccountMenuAdapter(Context context, List<LabeledIcon> items, OptionSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public AccountMenuAdapter.AccountMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        HeaderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_account, parent, false);
        return new AccountMenuAdapter.AccountMenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AccountMenuViewHolder holder, int position) {
        holder.binding.rightIcon.setImageDrawable(items.get(position).getIcon());
        holder.binding.subtitleText.setText(items.get(position).getLabel());
        holder.binding.executePendingBindings();

        // The listener receives the position captured when this row was bound.
        holder.binding.getRoot().setOnClickListener(v -> onOptionClicked(position, v));

        // La quinta opción muestra el número de notificaciones sin leer
        if (position== 4) {
            // A missing key reads as 0, which hides the badge. The count is read only when the row
            // is bound, so a new value appears only after a rebind.
            if (Preferences.getInt(context, "UNREAD_NOTIFICATION_COUNT", 0)>0) {
                holder.binding.titleText.setText(String.valueOf(Preferences.getInt(context, "UNREAD_NOTIFICATION_COUNT",0)));
                holder.binding.titleText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.titleText.setVisibility(View.GONE);
            }
        }

        // INVISIBLE rather than GONE keeps the divider's space, so the last row stays as tall as
        // the others.
        if (position == items.size()-1) {
            holder.binding.divider.setVisibility(View.INVISIBLE);
        }
    }

    /** Binds that row again, so the unread-notification badge shows the stored count. */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onOptionClicked(int position, View v) {
        listener.onOptionSelected(position);
    }

    protected static class AccountMenuViewHolder extends RecyclerView.ViewHolder {

        private final HeaderItemBinding binding;

        public AccountMenuViewHolder(HeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
