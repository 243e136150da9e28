/*
 * Shows store search results in the same row layout as the pickup list. Distance appears only when
 * the fragment has a nonzero latitude and longitude. When a store's stored distance is 0.0, the
 * distance is computed and cached on that store. A row tap reloads the store from StoreDao by id,
 * then either hands it to the fragment's pickup selection or opens store details through
 * MainActivity's search controller, and finally records the tapped item in recent searches.
 * Coordinates are read from the fragment on every bind and click, so they follow its current
 * values.
 */
package com.app.farmaciasdelahorro.adapter2;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ProfileHeaderBinding;
import com.app.farmaciasdelahorro.dao.RecentStoreSearchDao;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.bottomsheet.ChooseMapSheet;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.StoreSearchFragment;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.pelraro.uiutils.BaseFragment;

import lib.shared.utils.phone.PhoneDialer;
import app.permission.PermissionHelper;

import java.util.List;

import mx.com.fahorro2.R;

public class StoreSearchAdapter extends RecyclerView.Adapter<StoreSearchAdapter.StoreSearchViewHolder> {

    private final List<StoreBranch> stores;
    /**
     * Used for resources and the DAOs. In non-pickup mode a row tap casts it to MainActivity.
     */
    private final Context context;
    /**
     * Decides what a row tap does. True sends the store to the fragment's pickup selection, and
     * false opens store details.
     */
    private final boolean pickupMode;
    private final StoreSearchFragment fragment;

    public StoreSearchAdapter(List<StoreBranch> stores, Context context, boolean pickupMode, StoreSearchFragment fragment) {
        this.stores = stores;
        this.context = context;
        this.pickupMode = pickupMode;
        this.fragment = fragment;
    }

    @Override
    public StoreSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProfileHeaderBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_pickup_store, parent, false);
        return new StoreSearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreSearchViewHolder holder, int position) {
        StoreBranch store = stores.get(position);

        holder.binding.setStore(store);

        holder.binding.tvStoreName.setText(TextUtils.isEmpty(store.getBranchOffice()) ? "" : store.getBranchOffice());
        // A coordinate of exactly 0.0 counts as an unknown location. The distance is then hidden
        // with INVISIBLE, which keeps its space.
        if (fragment.getLatitude() == 0.0D || fragment.getLongitude() == 0.0D)
            holder.binding.tvDistance.setVisibility(View.INVISIBLE);
        else {
            holder.binding.tvDistance.setVisibility(View.VISIBLE);
            // 0.0 also means "not yet computed". The distance is worked out with distanceKm from
            // the fragment's position and written back to the store, so later binds reuse it. A
            // store whose computed distance is exactly 0.0 is recomputed on every bind.
            if (store.getDistance() == 0.0){
                store.setDistance(LocationUtils.distanceKm(fragment.getLatitude(), fragment.getLongitude(), store.getLatitude(), store.getLongitude()));
            }
            holder.binding.tvDistance.setText(LocationUtils.formatDistance(store.getDistance()));
        }
        // set opening and closing time
        bindHours(position, holder);
        updateCallButtonVisibility(position, holder);
        bindCallButton(position, holder);
        bindDirectionsButton(position, holder);

        // The lambda keeps the store object as well as the position. The DAO lookup uses this
        // store's id.
        holder.binding.getRoot().setOnClickListener(v -> onStoreClicked(store, position, v));

        // GONE takes the divider and its space out of the first row. The else branch restores it
        // for recycled holders.
        if (position == 0) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        holder.binding.executePendingBindings();
    }

    /**
     * Besides null, the literal "NULL" in any letter case for either time counts as missing. The
     * final else makes the timing and separator visible again, which a recycled holder may need
     * after an earlier row hid them.
     */
    private void bindHours(int position, StoreSearchViewHolder holder) {
        if (stores.get(position).getStoreSchedule() == null || stores.get(position).getStoreSchedule().getStoreOpeningTime() == null ||
                stores.get(position).getStoreSchedule().getStoreClosingTime() == null || stores.get(position).getStoreSchedule().getStoreOpeningTime().equalsIgnoreCase("NULL")
                || stores.get(position).getStoreSchedule().getStoreClosingTime().equalsIgnoreCase("NULL")) {
            holder.binding.tvStatus.setText(context.getResources().getString(R.string.not_available));
            holder.binding.tvTiming.setVisibility(View.GONE);
            holder.binding.timingSeparator.setVisibility(View.GONE);
        }
        else{
            // The match is exact on strings. "00:00" with "00:00" or with "24:00" means open all
            // day, and any other form goes to buildOpeningStatus.
            if((stores.get(position).getStoreSchedule().getStoreOpeningTime().equals("00:00") && stores.get(position).getStoreSchedule().getStoreClosingTime().equals("00:00"))
                    || (stores.get(position).getStoreSchedule().getStoreOpeningTime().equals("00:00") && stores.get(position).getStoreSchedule().getStoreClosingTime().equals("24:00"))){
                holder.binding.tvStatus.setText(context.getResources().getString(R.string.open_24_hours));
                holder.binding.timingSeparator.setVisibility(View.GONE);
                holder.binding.tvTiming.setVisibility(View.GONE);
            }
            else {
                String storeTimeStatus =
                        StoreBranch.buildOpeningStatus(stores.get(position).getStoreSchedule().getStoreOpeningTime(), stores.get(position).getStoreSchedule().getStoreClosingTime(),
                                context);
                holder.binding.tvTiming.setText(storeTimeStatus);
                holder.binding.tvTiming.setVisibility(View.VISIBLE);
                holder.binding.timingSeparator.setVisibility(View.VISIBLE);
                // Open or closed is inferred from whether the built text contains the closest_at
                // string.
                if (storeTimeStatus.contains(context.getResources().getString(R.string.closest_at))) {
                    holder.binding.tvStatus.setText(context.getResources().getString(R.string.open));
                } else {
                    holder.binding.tvStatus.setText(context.getResources().getString(R.string.closed));
                }
            }
        }
    }

    private void updateCallButtonVisibility(int position, StoreSearchAdapter.StoreSearchViewHolder holder) {
        // The call button is visible only when contact details hold a non-empty telephone number.
        if (stores.get(position).getStoreContactDetails() == null ||
                stores.get(position).getStoreContactDetails().getTelephoneNo() == null ||
                stores.get(position).getStoreContactDetails().getTelephoneNo().isEmpty()) {
            holder.binding.btnCall.setVisibility(View.GONE);
        } else {
            holder.binding.btnCall.setVisibility(View.VISIBLE);
        }
    }

    private void bindCallButton(int position, StoreSearchViewHolder holder) {
        holder.binding.btnCall.setOnClickListener(v -> onCallClicked(position,v));
    }

    private void bindDirectionsButton(int position, StoreSearchViewHolder holder) {
        holder.binding.btnDirections.setOnClickListener(v -> onDirectionsClicked(position,v));
    }

    /**
     * Dials if CALL_PHONE is already granted. Otherwise it requests the permission with code 787
     * and registers a result listener on the fragment's activity, cast to MainActivity, that dials
     * when the permission is granted.
     */
    private void onCallClicked(int position,View v) {
        if (stores.get(position).getStoreContactDetails().getTelephoneNo() == null || stores.get(position).getStoreContactDetails().getTelephoneNo().equals("")) {
            return;
        }
        if (PermissionHelper.isPermissionGranted(fragment.getActivity(), Manifest.permission.CALL_PHONE))
        {
            PhoneDialer.dial(fragment.getActivity(), stores.get(position).getStoreContactDetails().getTelephoneNo());
        } else {
            String[]  permissionList = new String[1];
            permissionList[0] = Manifest.permission.CALL_PHONE;
            PermissionHelper.requestPermissions(fragment.getActivity(), permissionList, 787);
            ((MainActivity)fragment.getActivity()).setPermissionResultListener(granted -> callStoreIfGranted(position, granted));
        }
    }

    /**
     * Runs from the permission result listener and does nothing on denial.
     */
    private void callStoreIfGranted(int position, boolean granted) {
        if (granted) {
            PhoneDialer.dial(fragment.getActivity(), stores.get(position).getStoreContactDetails().getTelephoneNo());
        }
    }

    /**
     * Reads the fragment's coordinates at click time, not a stored snapshot, and passes them with
     * the store's coordinates as the sheet's arguments.
     */
    private void onDirectionsClicked(int position,View v) {
        ChooseMapSheet pickStoreSheet = ChooseMapSheet.newInstance();
        Bundle bundle = new Bundle();
        bundle.putDouble("MY_LATITUDE_KEY", fragment.getLatitude());
        bundle.putDouble("MY_LONGITUDE_KEY", fragment.getLongitude());
        bundle.putDouble("DESTINATION_LATITUDE_KEY", stores.get(position).getLatitude());
        bundle.putDouble("DESTINATION_LONGITUDE_KEY", stores.get(position).getLongitude());
        pickStoreSheet.setArguments(bundle);
        BaseFragment.getActivityFragmentCallback().showBottomSheet(pickStoreSheet);
    }

    private void onStoreClicked(StoreBranch store, int position,View v) {
        // resolve the full store record from the local store table
        StoreBranch localBranch = StoreDao.getInstance(context).getByStoreId(store.getStoreId());

        // Pickup mode passes the DAO record to the fragment. Otherwise the details screen opens
        // with addMode false and an empty search text.
        if (pickupMode) {
            fragment.onPickupStoreSelected(localBranch);
        } else {
            ((MainActivity) context).getSearchController().showStoreDetails(localBranch, false,"");
        }
        // Runs after navigation has started. It inserts the list's own item, not the DAO record,
        // into recent searches.
        saveStore(stores.get(position));
    }

    private void saveStore(StoreBranch item) {
        RecentStoreSearchDao.getInstance(context).insert(item);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    protected static class StoreSearchViewHolder extends RecyclerView.ViewHolder {

        private final ProfileHeaderBinding binding;

        public StoreSearchViewHolder(@NonNull ProfileHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
