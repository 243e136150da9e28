/*
 * Shows store search suggestions as rows with a name and an optional address line. A tap reloads
 * the store from StoreDao by its id. It then either passes the store to the fragment's pickup
 * selection, or opens store details through MainActivity's search controller with addMode and the
 * current search text. Last, it inserts the tapped list item into recent store searches. The
 * search text comes only from setSearchText, so it is null until that has been called.
 */
package com.app.farmaciasdelahorro.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.DividerLabelBinding;
import com.app.farmaciasdelahorro.dao.RecentStoreSearchDao;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.StoreSearchFragment;

import java.util.List;

import mx.com.fahorro2.R;

public class StoreSuggestionAdapter extends RecyclerView.Adapter<StoreSuggestionAdapter.StoreSuggestionViewHolder> {

    private final List<StoreBranch> stores;
    private final Context context;
    /**
     * addMode only reaches showStoreDetails, which means it matters only when pickupMode is false.
     */
    private final boolean pickupMode, addMode;
    /**
     * Passed on to the details screen on a tap, and null until setSearchText sets it.
     */
    private String searchText;
    private final StoreSearchFragment fragment;

    public StoreSuggestionAdapter(List<StoreBranch> stores, Context context, boolean pickupMode, boolean addMode, StoreSearchFragment fragment) {
        this.stores = stores;
        this.context = context;
        this.pickupMode = pickupMode;
        this.addMode = addMode;
        this.fragment = fragment;
    }

    @Override
    public StoreSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DividerLabelBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_store_suggesion, parent, false);
        return new StoreSuggestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreSuggestionViewHolder holder, int position) {
        StoreBranch store = stores.get(position);
        holder.binding.tvStoreName.setText(!TextUtils.isEmpty(store.getBranchOffice()) ? store.getBranchOffice() : "");
        // The address line is shown only when the street is non-empty. Other address parts alone
        // do not make it visible.
        if (!TextUtils.isEmpty(store.getStreet())) {
            bindAddress(holder, store);
            holder.binding.tvStoreAddress.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvStoreAddress.setVisibility(View.GONE);
        }

        bindClickListener(holder, position);
        holder.binding.executePendingBindings();
    }

    /**
     * Joins street, exterior number, colony, city and state with single spaces and skips empty
     * parts. For example, a street of "Main St", an empty number and a city of "Springfield" give
     * "Main St Springfield".
     */
    private void bindAddress(StoreSuggestionViewHolder holder, StoreBranch store) {
        StringBuilder storeAddress = new StringBuilder();
        storeAddress.append(store.getStreet());
        if (!TextUtils.isEmpty(store.getNumExt())) {
            storeAddress.append(" ").append(store.getNumExt());
        }
        if (!TextUtils.isEmpty(store.getColony())) {
            storeAddress.append(" ").append(store.getColony());
        }
        if (!TextUtils.isEmpty(store.getCity())) {
            storeAddress.append(" ").append(store.getCity());
        }
        if (!TextUtils.isEmpty(store.getState())) {
            storeAddress.append(" ").append(store.getState());
        }
        holder.binding.tvStoreAddress.setText(storeAddress);
    }

    private void bindClickListener(StoreSuggestionViewHolder holder, int position) {
        // The lambda keeps the position passed to this bind and uses it to look the store up again
        // on tap.
        holder.binding.getRoot().setOnClickListener(v -> onItemClicked(position, v));
    }

    private void onItemClicked(int position,View v) {
        // The store is fetched fresh from the local table by id, so the receiver gets the full
        // stored record and not the suggestion item.
        StoreBranch localBranch = StoreDao.getInstance(context).getByStoreId(stores.get(position).getStoreId());
        if (pickupMode) {
            fragment.onPickupStoreSelected(localBranch);
        } else {
            ((MainActivity) context).getSearchController().showStoreDetails(localBranch, addMode, searchText);
        }
        // Recent searches store the suggestion item itself, after navigation has been triggered.
        saveStore(stores.get(position));

    }

    private void saveStore(StoreBranch item) {
        RecentStoreSearchDao.getInstance(context).insert(item);
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        return stores != null ? stores.size() : 0;
    }

    protected static class StoreSuggestionViewHolder extends RecyclerView.ViewHolder {

        private final DividerLabelBinding binding;

        public StoreSuggestionViewHolder(@NonNull DividerLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
