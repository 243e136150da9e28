package com.app.farmaciasdelahorro.adapter2;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ProfileHeaderBinding;
import com.app.farmaciasdelahorro.bottomsheet.ChooseMapSheet;
import com.app.farmaciasdelahorro.ui.listener.PickupStoreListener;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.PickUpStoreFragment;
import com.app.farmaciasdelahorro.ui.fragment.PickUpStoreMapFragment;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.pelraro.uiutils.BaseFragment;

import lib.shared.utils.phone.PhoneDialer;
import app.permission.PermissionHelper;

import java.util.Collections;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Lists pickup stores, one row per StoreBranch, with name, distance, opening status and call and
 * directions buttons. Rows keep the order set once here.
 */
public class PickUpStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StoreBranch> stores;
    private final PickupStoreListener listener;
    private BaseFragment host;
    private double myLatitude, myLongitude;
    public PickUpStoreAdapter(List<StoreBranch> stores, BaseFragment host,String fromFragment, PickupStoreListener listener) {
        this.stores = stores;
        // Sorts the caller's own list in place, using StoreBranch's natural ordering, so the
        // caller sees the new order too.
        Collections.sort(stores); // Sorting list
        // The user's coordinates are read from the host, cast to the fragment type whose simple
        // class name matches fromFragment, ignoring case. If neither name matches, host stays
        // unset and both coordinates stay 0.0.
        if(fromFragment.equalsIgnoreCase(PickUpStoreFragment.class.getSimpleName())){
            this.host = host;
            // The cast throws ClassCastException if host is not really the fragment type named by
            // fromFragment.
            myLatitude = ((PickUpStoreFragment)host).getMyLatitude();
            myLongitude = ((PickUpStoreFragment)host).getMyLongitude();
        }else if(fromFragment.equalsIgnoreCase(PickUpStoreMapFragment.class.getSimpleName())){
            this.host = host;
            myLatitude = ((PickUpStoreMapFragment)host).getMyLatitude();
            myLongitude = ((PickUpStoreMapFragment)host).getMyLongitude();
        }
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProfileHeaderBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_pickup_store, parent, false);
        return new PickUpStoreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PickUpStoreViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return stores != null ? stores.size() : 0;
    }

    private void bindItem(@NonNull PickUpStoreViewHolder holder, int position) {
        holder.binding.setStore(stores.get(position));
        holder.binding.tvStoreName.setText(TextUtils.isEmpty(stores.get(position).getName()) ? "" : stores.get(position).getName());

        holder.binding.tvDistance.setText(LocationUtils.formatDistance(stores.get(position).getDistance()));
        // set opening and closing time
        bindHours(position, holder);
        updateCallButtonVisibility(position, holder);
        bindCallButton(position, holder);
        bindDirectionsButton(position, holder);

        // The click handlers capture the position given at bind time and look the store up in the
        // list again when tapped.
        holder.binding.getRoot().setOnClickListener(v -> onStoreClicked(position,v));

        //hides the divider above the first item
        if(position==0){
            // INVISIBLE keeps the divider's space. The else branch resets it because recycled
            // holders keep the last visibility.
            holder.binding.divider.setVisibility(View.INVISIBLE);
        }
        else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        // Applies the binding now, so the row is drawn with this store's data.
        holder.binding.executePendingBindings();
    }

    /**
     * A missing timing, or a missing opening or closing time, shows "not available" and hides both
     * the hours text and its separator.
     */
    private void bindHours(int position, PickUpStoreViewHolder holder) {
        if (stores.get(position).getTiming() == null || stores.get(position).getTiming().getOpeningTime() == null ||
                stores.get(position).getTiming().getClosingTime() == null) {
            holder.binding.tvStatus.setText(host.getString(R.string.not_available));
            holder.binding.tvTiming.setVisibility(View.GONE);
            holder.binding.timingSeparator.setVisibility(View.GONE);
        } else {

            // Both "00:00" to "00:00" and "00:00" to "24:00" mean open all day. These are exact
            // string matches, so "0:00" does not count.
            if((stores.get(position).getTiming().getOpeningTime().equals("00:00") && stores.get(position).getTiming().getClosingTime().equals("00:00"))
                    || (stores.get(position).getTiming().getOpeningTime().equals("00:00") && stores.get(position).getTiming().getClosingTime().equals("24:00"))){
                holder.binding.tvStatus.setText(host.getString(R.string.open_24_hours));
                holder.binding.timingSeparator.setVisibility(View.GONE);
                holder.binding.tvTiming.setVisibility(View.GONE);
            }
            else {
                String storeTimeStatus =
                        StoreBranch.buildOpeningStatus(stores.get(position).getTiming().getOpeningTime(), stores.get(position).getTiming().getClosingTime(),
                                host.getContext());
                holder.binding.tvTiming.setText(storeTimeStatus);
                // Open or closed is taken from the status text: open only when it contains the
                // closest_at string. Rewording that resource or buildOpeningStatus's output
                // changes this label.
                if (storeTimeStatus.contains(host.getString(R.string.closest_at))) {
                    holder.binding.tvStatus.setText(host.getString(R.string.open));
                } else {
                    holder.binding.tvStatus.setText(host.getString(R.string.closed));
                }
            }
        }
    }

    /**
     * The call button shows only when there is contact info with a non-empty phone number.
     */
    private void updateCallButtonVisibility(int position, PickUpStoreViewHolder holder) {
        if (stores.get(position).getContactInfo() == null ||
                stores.get(position).getContactInfo().getPhoneNumber() == null ||
                stores.get(position).getContactInfo().getPhoneNumber().isEmpty()) {
            holder.binding.btnCall.setVisibility(View.GONE);
        } else {
            holder.binding.btnCall.setVisibility(View.VISIBLE);
        }
    }

    private void bindCallButton(int position, PickUpStoreViewHolder holder) {
        holder.binding.btnCall.setOnClickListener(v -> onCallClicked(position,v));
    }

    private void bindDirectionsButton(int position, PickUpStoreViewHolder holder) {
        holder.binding.btnDirections.setOnClickListener(v -> onDirectionsClicked(position,v));
    }

    private void onCallClicked(int position,View v) {
        if (stores.get(position).getContactInfo().getPhoneNumber() == null || stores.get(position).getContactInfo().getPhoneNumber().equals("")) {
            return;
        }
        // With CALL_PHONE granted, dials at once. Otherwise it requests the permission with
        // request code 787 and dials from the result callback.
        if (PermissionHelper.hasPermission(host.getActivity(), Manifest.permission.CALL_PHONE))
        {
            PhoneDialer.dial(host.getActivity(), stores.get(position).getContactInfo().getPhoneNumber());
        } else {
            String[]  permissionList = new String[1];
            permissionList[0] = Manifest.permission.CALL_PHONE;
            // The cast needs the host's activity to be a MainActivity.
            PermissionHelper.requestPermissions(host.getActivity(), permissionList, 787);
            ((MainActivity)host.getActivity()).setPermissionResultListener(granted -> callStoreIfGranted(position, granted));
        }
    }

    /**
     * Runs with the permission result. A denial does nothing.
     */
    private void callStoreIfGranted(int position, boolean granted) {
        if (granted) {
            PhoneDialer.dial(host.getActivity(), stores.get(position).getContactInfo().getPhoneNumber());
        }
    }

    /**
     * Opens the map chooser with the user's coordinates as captured at construction, not refreshed
     * later, and the store's coordinates.
     */
    private void onDirectionsClicked(int position,View v) {
        ChooseMapSheet pickStoreSheet = ChooseMapSheet.newInstance();
        Bundle bundle = new Bundle();
        bundle.putDouble("MY_LATITUDE_KEY", myLatitude);
        bundle.putDouble("MY_LONGITUDE_KEY", myLongitude);
        bundle.putDouble("DESTINATION_LATITUDE_KEY", stores.get(position).getLatitude());
        bundle.putDouble("DESTINATION_LONGITUDE_KEY", stores.get(position).getLongitude());
        pickStoreSheet.setArguments(bundle);

        BaseFragment.getActivityFragmentCallback().showBottomSheet(pickStoreSheet);
    }

    private void onStoreClicked(int position,View v) {
        // With no listener, a tap on the row does nothing.
        if (listener != null) {
            listener.onPickupStoreSelected(stores.get(position));
        }
    }

    protected static class PickUpStoreViewHolder extends RecyclerView.ViewHolder {

        private final ProfileHeaderBinding binding;

        public PickUpStoreViewHolder(@NonNull ProfileHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
