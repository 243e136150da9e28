/*
 * Shows a list of strings as rows in a RecyclerView, each row inflated from the
 * item_delete_account layout through data binding. onCreateViewHolder inflates a binding and wraps
 * it in a holder, and onBindViewHolder writes the string at the row's position into that binding's
 * label.
 */
package com.app.farmaciasdelahorro.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.IconLabelBinding;

import java.util.List;

import mx.com.fahorro2.R;

public class DeleteAccountAdapter extends RecyclerView.Adapter<DeleteAccountAdapter.DeleteAccountViewHolder> {

    private final List<String> items;

    public DeleteAccountAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public DeleteAccountAdapter.DeleteAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row view to RecyclerView.
        IconLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_delete_account, parent, false);
        return new DeleteAccountAdapter.DeleteAccountViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final DeleteAccountAdapter.DeleteAccountViewHolder holder, int position) {
        for (int i=0; i<items.size(); i++) {
            holder.binding.label.setText(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which reads items without a null
        // check, is never called.
        return items != null ? items.size() : 0;
    }

    protected static class DeleteAccountViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can reach the label view directly.
         */
        private final IconLabelBinding binding;

        public DeleteAccountViewHolder(IconLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }

}
