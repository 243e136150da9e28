/*
 * Shows a sorted list of pharmacy store rows in a RecyclerView and turns taps on each row into
 * navigation: store details, antigen registration, a map chooser for directions, a phone call, or
 * a callback to the host. The constructor sorts the list and attaches a scroll listener that calls
 * loadMoreListener near the end of the list. It then blocks further requests with isLoading until
 * setStores delivers a new list. Each bind reads one StoreBranch through small helpers that
 * bindStoreItem calls in a fixed order, and helpers that write the same view override earlier
 * ones. Doctor availability and separators depend on flags the host sets, and for separators a
 * rebind.
 */
package com.app.farmaciasdelahorro.adapter2;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.date.DateHelper;
import app.permission.PermissionHelper;

import com.app.farmaciasdelahorro.bottomsheet.ChooseMapSheet;
import com.app.farmaciasdelahorro.binding.LoadingBinding;
import com.app.farmaciasdelahorro.binding.LoadingProgressBinding;
import com.app.farmaciasdelahorro.listener.appointment.CartCallback;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.RegisterAntigenSlotFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreDetailsFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreFragment;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackD;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.pelraro.uiutils.AppNavigator;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.google.gson.Gson;
import lib.shared.utils.phone.PhoneDialer;

import java.util.Collections;
import java.util.List;

import mx.com.fahorro2.R;

@Instrumented
public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final StoreFragment fragment;
    /**
     * When true, the subtitle link to antigen registration is shown, the call icon can show even
     * when allowCall is false, and the flag is passed to the details screen.
     */
    private final boolean isAntigenStore;
    /**
     * When true, iconFour is shown on every row but the last; it is changed through
     * setShowSeparators, which rebinds all rows.
     */
    private boolean showSeparators = false;
    private final boolean allowCall;
    /**
     * Forwarded in the bundles for the details and antigen registration screens; it stays empty
     * until setModuleType is called.
     */
    private String moduleType = "";
    /**
     * While false, every row shows the fetching text instead of availability. Changing it does not
     * rebind rows by itself.
     */
    private boolean doctorAvailabilityLoaded = false;
    private List<StoreBranch> stores;
    private VoidCallbackD loadMoreListener;
    /**
     * Blocks repeated load-more calls. It is set in onScrolled after a request and cleared only by
     * setStores.
     */
    private boolean isLoading;
    /**
     * firstVisibleItem receives the layout manager's item count, not a position; lastVisibleItem
     * receives the last visible adapter position.
     */
    private int firstVisibleItem, lastVisibleItem;
    /**
     * Time of the last accepted row tap, taken from SystemClock.elapsedRealtime, used to ignore
     * taps that come within 2000 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * Receives taps on iconFour; when null, those taps do nothing.
     */
    private final CartCallback itemListener;

    public StoreListAdapter(List<StoreBranch> segments, StoreFragment fragment, RecyclerView recyclerView, boolean allowCall,
                            boolean isAntigenStore, CartCallback listener) {
        this.stores = segments;
        // The caller's list is sorted in place by StoreBranch's natural order, so the caller sees
        // the new order too. The list must be non-null and mutable.
        Collections.sort(this.stores);
        this.fragment = fragment;
        // Colors and strings in every bind come from this context, so the fragment should be
        // attached when the adapter is built.
        context = fragment.getContext();
        this.allowCall = allowCall;
        this.isAntigenStore = isAntigenStore;
        this.itemListener = listener;

        // The cast requires the RecyclerView to use a LinearLayoutManager; any other manager
        // throws ClassCastException here.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ask for more items once the last visible row is within 5 of the item count
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and last visible position 15, 20 <= 15 + 5 holds and a
                // request is made; at position 14 it does not. isLoading is set even when no
                // listener is registered, so no check passes again until setStores.
                if (!isLoading && firstVisibleItem <= lastVisibleItem + 5) {
                    if (loadMoreListener != null) {
                        loadMoreListener.run();
                    }
                    // Set after the request so that later scroll events do not ask again until
                    // setStores brings the stores asked for.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * The click listener is set on every row, but the subtitle is only visible, and so tappable,
     * for antigen stores.
     */
    private void bindAntigenButton(final StoreViewHolder holder, int position) {
        holder.binding.labelSubtitle.setVisibility(isAntigenStore ? View.VISIBLE : View.GONE);
        holder.binding.labelSubtitle.setOnClickListener(v -> openAntigenRegistration(position, v));
    }

    /**
     * Runs after bindStoreItem has written labelAction, so its text and color are the ones shown.
     * Both times must be non-null, non-empty and not the literal "NULL". Otherwise labelMessage is
     * hidden but keeps its space, and the not-available text is shown in grey.
     */
    private void bindStoreHours(final StoreViewHolder holder, int position) {
        if (stores.get(position).getStoreSchedule() != null && stores.get(position).getStoreSchedule().getStoreOpeningTime() != null
                && !stores.get(position).getStoreSchedule().getStoreOpeningTime().equals("") && !stores.get(position).getStoreSchedule().getStoreOpeningTime().equals("NULL")
                && stores.get(position).getStoreSchedule().getStoreClosingTime() != null && !stores.get(position).getStoreSchedule().getStoreClosingTime().equals("")
                && !stores.get(position).getStoreSchedule().getStoreClosingTime().equals("NULL")) {
            holder.binding.labelMessage.setVisibility(View.VISIBLE);
            // Both 00:00 to 00:00 and 00:00 to 24:00 count as open all day and show the green
            // 24-hour text. Any other pair is shown as the two times formatted by DateHelper with
            // " - " between them, in grey.
            if ((stores.get(position).getStoreSchedule().getStoreOpeningTime().equals("00:00") && stores.get(position).getStoreSchedule().getStoreClosingTime().equals("00:00"))
                    || (stores.get(position).getStoreSchedule().getStoreOpeningTime().equals("00:00") && stores.get(position).getStoreSchedule().getStoreClosingTime().equals("24:00"))) {
                holder.binding.labelAction.setTextColor(ContextCompat.getColor(context, R.color.denotativePositiveGreen));
                holder.binding.labelAction.setText(fragment.getString(R.string.open_24_hours));
            } else {
                holder.binding.labelAction.setText(DateHelper.formatTime12h(stores.get(position).getStoreSchedule().getStoreOpeningTime()).concat(" ").concat("-").concat(" ")
                        .concat(DateHelper.formatTime12h(stores.get(position).getStoreSchedule().getStoreClosingTime())));
                holder.binding.labelAction.setTextColor(ContextCompat.getColor(context, R.color.slateGrey));
            }
        } else {
            holder.binding.labelMessage.setVisibility(View.INVISIBLE);
            holder.binding.labelAction.setText(fragment.getString(R.string.not_available));
            holder.binding.labelAction.setTextColor(ContextCompat.getColor(context, R.color.slateGrey));
        }
    }

    /**
     * These listeners capture the position at bind time; notifyDataSetChanged in setStores rebinds
     * the rows, so captured positions match the new list.
     */
    private void bindCallClick(final StoreViewHolder holder, int position) {
        holder.binding.iconTwo.setOnClickListener(v -> onCallClicked(position, v));
    }

    private void bindDirectionsClick(final StoreViewHolder holder, int position) {
        holder.binding.iconThree.setOnClickListener(v -> onDirectionsClicked(position, v));
    }

    private void bindNextClick(final StoreViewHolder holder, int position) {
        holder.binding.iconFour.setOnClickListener(v -> onNextClicked(position, v));
    }

    private void bindDetailsClick(StoreViewHolder holder, int position) {
        holder.binding.getRoot().setOnClickListener(v -> openStoreDetails(position, v));
    }

    /**
     * Passes the whole store as Gson JSON plus the module type. The screen title depends on the
     * module type stored in preferences, which is compared with "COVIDINFLU" ignoring case.
     */
    private void openAntigenRegistration(int position, View v) {
        Bundle bundle = new Bundle();
        // GsonInstrumentation.toJson wraps Gson.toJson for New Relic tracing; openStoreDetails
        // uses the same bundle key for the store.
        bundle.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), (stores.get(position))));
        bundle.putString("MODULE_TYPE", moduleType);
        RegisterAntigenSlotFragment fragment = new RegisterAntigenSlotFragment();
        fragment.setArguments(bundle);

        if(PreferenceHelper.getNoCartModuleType(context).equalsIgnoreCase("COVIDINFLU"))
            AppNavigator.getActivityFragmentCallback().replaceFragment(fragment, context.getString(R.string.covid_influenza_duo_antigen_test), true);
        else
            AppNavigator.getActivityFragmentCallback().replaceFragment(fragment, context.getString(R.string.register_antigen_title), true);
    }

    /**
     * Runs from the MainActivity permission callback and dials only when CALL_PHONE was granted;
     * otherwise nothing happens.
     */
    private void callStoreAfterPermission(int position, boolean isGranted) {
        if (isGranted)
            PhoneDialer.dial(fragment.getActivity(), stores.get(position).getStoreContactDetails().getTelephoneNo());
    }

    /**
     * Does nothing for a null or empty phone number. With CALL_PHONE already granted it dials at
     * once; otherwise it requests the permission and dials later from the callback. Contact
     * details are read without a null check, so this relies on bindCallVisibility hiding the icon
     * when they are missing.
     */
    private void onCallClicked(int position, View v) {
        if (stores.get(position).getStoreContactDetails().getTelephoneNo() != null && !stores.get(position).getStoreContactDetails().getTelephoneNo().equals(""))
            if (PermissionHelper.isPermissionGranted(fragment.getActivity(), Manifest.permission.CALL_PHONE))
                PhoneDialer.dial(fragment.getActivity(), stores.get(position).getStoreContactDetails().getTelephoneNo());
            else {
                String[] permissions = {Manifest.permission.CALL_PHONE};
                // Uses request code 787. The cast requires the fragment's activity to be
                // MainActivity, and the callback keeps the tapped position for
                // callStoreAfterPermission.
                PermissionHelper.requestPermissions(fragment.getActivity(), permissions, 787);
                ((MainActivity) fragment.getActivity()).setPermissionCallback(isGranted -> callStoreAfterPermission(position, isGranted));
            }
    }

    /**
     * Opens a map chooser sheet with the user's coordinates from the fragment and the store's
     * coordinates. The local variable named fragment shadows the field, so the field is reached
     * through this.fragment.
     */
    private void onDirectionsClicked(int position, View v) {
        ChooseMapSheet fragment = ChooseMapSheet.newInstance();
        Bundle bundle = new Bundle();
        bundle.putDouble("MY_LATITUDE_KEY", this.fragment.getMyLatitude());
        bundle.putDouble("MY_LONGITUDE_KEY", this.fragment.getMyLongitude());
        bundle.putDouble("DESTINATION_LATITUDE_KEY", stores.get(position).getLatitude());
        bundle.putDouble("DESTINATION_LONGITUDE_KEY", stores.get(position).getLongitude());
        fragment.setArguments(bundle);
        // When no navigation callback is registered, the sheet is built but not shown.
        if (AppNavigator.getActivityFragmentCallback() != null)
            AppNavigator.getActivityFragmentCallback().addFragment(fragment);
    }

    /**
     * Reports the tap with the row position and false, then rebinds that row.
     */
    private void onNextClicked(int position, View v) {
        if (null != this.itemListener) {
            this.itemListener.onNextButtonClicked(position, false);
            notifyItemChanged(position);
        }

    }
    private void openStoreDetails(int position, View v) {
        // Example: a tap at 10,500 ms after one accepted at 9,000 ms is within 2000 ms and is
        // dropped, and lastClickTime stays 9,000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;

        lastClickTime = SystemClock.elapsedRealtime();

        Bundle bundle = new Bundle();
        bundle.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), (stores.get(position))));
        bundle.putBoolean("IS_ANTIGEN_STORE", isAntigenStore);
        bundle.putDouble("MY_LATITUDE_KEY", fragment.getMyLatitude());
        bundle.putDouble("MY_LONGITUDE_KEY", fragment.getMyLongitude());
        bundle.putString("MODULE_TYPE", moduleType);
        // This local shadows the field, which is why the coordinates above are read before it is
        // declared.
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        fragment.setArguments(bundle);
        if (AppNavigator.getActivityFragmentCallback() != null)
            AppNavigator.getActivityFragmentCallback().replaceFragment(fragment, context.getString(R.string.details_title), true);
    }

    /**
     * Shows one of three states in labelTitle: the grey fetching text until availability is
     * loaded, red not-available when the store has no record, and green or red from the first
     * doctor only.
     */
    private void bindDoctorAvailability(final StoreViewHolder holder, final int position) {
        if (doctorAvailabilityLoaded) {
            // Returns before touching progressBar, so rows without a record keep its current
            // visibility.
            if (stores.get(position).getDoctorAvailableRecord() == null) {
                holder.binding.labelTitle.setTextColor(ContextCompat.getColor(context, R.color.secondaryRed));
                holder.binding.labelTitle.setText(fragment.getString(R.string.doctor_not_available));
                return;
            }
            holder.binding.progressBar.setVisibility(View.GONE);

            // Assumes the record lists at least one doctor; only index 0 is read.
            if (stores.get(position).getDoctorAvailableRecord().getDoctors().get(0).isAvailable()) {
                holder.binding.labelTitle.setTextColor(ContextCompat.getColor(context, R.color.denotativePositiveGreen));
                holder.binding.labelTitle.setText(fragment.getString(R.string.doctor_available));
            } else {
                holder.binding.labelTitle.setTextColor(ContextCompat.getColor(context, R.color.secondaryRed));
                holder.binding.labelTitle.setText(fragment.getString(R.string.doctor_not_available));
            }
        } else {
            holder.binding.labelTitle.setTextColor(ContextCompat.getColor(context, R.color.slateGrey));
            holder.binding.labelTitle.setText(fragment.getString(R.string.fetching));
        }
    }

    /**
     * The name shows only when a record exists and its first doctor has a non-empty name and is
     * available; otherwise labelAmount is removed from the layout.
     */
    private void bindDoctorName(final StoreViewHolder holder, int position) {
        if (stores.get(position).getDoctorAvailableRecord() != null && !TextUtils.isEmpty(stores.get(position).getDoctorAvailableRecord().getDoctors().get(0).getDoctor())
                && stores.get(position).getDoctorAvailableRecord().getDoctors().get(0).isAvailable()) {
            holder.binding.labelAmount.setVisibility(View.VISIBLE);
            holder.binding.labelAmount.setText(stores.get(position).getDoctorAvailableRecord().getDoctors().get(0).getDoctor());
        } else {
            holder.binding.labelAmount.setVisibility(View.GONE);
        }
    }

    /**
     * iconFour is the same view that bindNextClick sets a listener on. Example: with 3 stores and
     * separators on, rows 0 and 1 show it and row 2 does not; with a single store no row shows it.
     */
    private void bindSeparator(StoreViewHolder holder, int position) {
        if (showSeparators && stores.size() > 1 && position != stores.size() - 1)
            holder.binding.iconFour.setVisibility(View.VISIBLE);
        else
            holder.binding.iconFour.setVisibility(View.GONE);
    }

    private void hideLabel(StoreViewHolder holder, int position) {
        if(isAntigenStore)
            holder.binding.iconFive.setVisibility(View.GONE);
        else
            holder.binding.iconFive.setVisibility(View.GONE);
    }

    /**
     * The call icon appears only when contact details and a non-empty phone exist, and calls are
     * allowed or the list is for antigen stores.
     */
    private void bindCallVisibility(StoreViewHolder holder, int position) {
        if (stores.get(position).getStoreContactDetails() != null && stores.get(position).getStoreContactDetails().getTelephoneNo() != null
                && !stores.get(position).getStoreContactDetails().getTelephoneNo().equals("") && (allowCall || isAntigenStore))
            holder.binding.iconTwo.setVisibility(View.VISIBLE);
        else
            holder.binding.iconTwo.setVisibility(View.GONE);
    }

    /**
     * Sorted like the constructor does, so the order stays the same across updates. The list must
     * be non-null for the sort. New stores end a load-more, so scrolling to the end asks again.
     */
    public void setStores(List<StoreBranch> stores) {
        this.stores = stores;
        Collections.sort(this.stores);
        isLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Sets the data binding model first, then listeners and views. executePendingBindings at the
     * end applies the binding expressions now instead of on the next frame, so a recycled row
     * updates at once.
     */
    private void bindStoreItem(final StoreViewHolder holder, final int position) {
        holder.binding.setViewModel(stores.get(position));
        bindDetailsClick(holder, position);
        bindCallVisibility(holder, position);
        bindCallClick(holder, position);
        bindDirectionsClick(holder, position);
        bindAntigenButton(holder, position);
        bindNextClick(holder, position);

        // An empty or null branch office is set as empty text so a recycled row does not keep the
        // previous store's value.
        holder.binding.labelStatus.setText(TextUtils.isEmpty(stores.get(position).getBranchOffice()) ? "" : stores.get(position).getBranchOffice());

        holder.binding.labelDate.setText(LocationUtils.formatDistance(stores.get(position).getDistance()));

        // This hours text uses only emptiness checks; bindStoreHours below rewrites labelAction
        // with stricter checks and also sets its color.
        if(stores.get(position).getStoreSchedule() != null && !TextUtils.isEmpty(stores.get(position).getStoreSchedule().getStoreOpeningTime()) && !TextUtils.isEmpty(stores.get(position).getStoreSchedule().getStoreClosingTime())) {
            String openCloseTime = DateHelper.formatTime12h(stores.get(position).getStoreSchedule().getStoreOpeningTime()) + " - " + DateHelper.formatTime12h(stores.get(position).getStoreSchedule().getStoreClosingTime());
            holder.binding.labelAction.setText(openCloseTime);
        }else {
            holder.binding.labelAction.setText(holder.binding.getRoot().getContext().getResources().getString(R.string.not_available));
        }

        bindStoreHours(holder, position);
        bindDoctorName(holder, position);
        bindDoctorAvailability(holder, position);
        hideLabel(holder, position);
        bindSeparator(holder, position);

        holder.binding.executePendingBindings();
    }

    /**
     * Both view types are wrapped in StoreViewHolder with the same binding class: type 0 inflates
     * item_store and type 1 inflates item_loading. The adapter's default view type is 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                LoadingProgressBinding binding0 = DataBindingUtil.inflate(inflater, R.layout.item_store, parent, false);
                vh = new StoreViewHolder(binding0);
                break;
            case 1:
                LoadingProgressBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.item_loading, parent, false);
                vh = new StoreViewHolder(binding1);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only StoreViewHolder, and those rows are bound with store
        // data here.
        if (holder instanceof StoreViewHolder) {
            bindStoreItem((StoreViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).binding.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list is set.
        return stores != null ? stores.size() : 0;
    }

    /**
     * Visible rows keep their current text until they are rebound.
     */
    public void setDoctorAvailabilityLoaded(boolean doctorAvailabilityLoaded) {
        this.doctorAvailabilityLoaded = doctorAvailabilityLoaded;
    }

    /**
     * Read only when a row is tapped, so a new value applies to the next tap without a rebind.
     */
    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setShowSeparators(boolean showSeparators) {
        this.showSeparators = showSeparators;
        // Rebinds every row so iconFour visibility follows the new flag.
        this.notifyItemRangeChanged(0, this.getItemCount());
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingBinding binding;

        protected LoadingViewHolder() {
            super(null);
        }
    }

    /**
     * Keeps the binding so the bind helpers can reach views as fields.
     */
    protected static class StoreViewHolder extends RecyclerView.ViewHolder {
        private final LoadingProgressBinding binding;

        public StoreViewHolder(LoadingProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
