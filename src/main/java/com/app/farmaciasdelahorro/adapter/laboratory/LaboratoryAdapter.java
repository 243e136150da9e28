/*
 * Lists laboratories sorted by their natural order, each row showing name, full address and
 * formatted distance, with buttons for directions, details and "next". A row tap is throttled to
 * one per two seconds and then, depending on flags set through setters, opens
 * StoreDetailsFragment, hands the lab back as a reschedule slot and closes the screen, or opens
 * ScheduleLabAppointmentFragment with the cart response. A scroll listener attached in the
 * constructor calls loadMoreListener when the end of the list comes near. The user's coordinates
 * given at construction feed the directions sheet.
 */
package com.app.farmaciasdelahorro.adapter.laboratory;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.LoadingBinding;
import com.app.farmaciasdelahorro.binding.ProgressPanelBinding;
import com.app.farmaciasdelahorro.bottomsheet.ChooseMapSheet;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.ui.callback.StoreSaveCallback;
import com.app.farmaciasdelahorro.listener.appointment.CartCallback;
import com.app.farmaciasdelahorro.ui.fragment.StoreDetailsFragment;
import com.app.farmaciasdelahorro.ui.fragment.labs.ScheduleLabAppointmentFragment;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackD;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.google.gson.Gson;
import com.pelraro.uiutils.FragmentCallbacks;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import mx.com.fahorro2.R;

@Instrumented
public class LaboratoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sorted in place by the constructor, so row positions follow the sorted order and the
     * caller's list is reordered too.
     */
    private final List<Laboratory> laboratories;
    private final Context context;
    private boolean rescheduling;

    /** Latitud del usuario. */
    private final double latitude;
    /** Longitud del usuario. */
    private final double longitude;

    /**
     * Holds the layout manager's total item count, written in onScrolled and compared with
     * lastVisibleItem.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    private VoidCallbackD loadMoreListener;
    /**
     * Set to true after the first trigger; nothing in this class clears it, so loadMoreListener
     * runs at most once per adapter.
     */
    private boolean loadMoreTriggered;
    /**
     * Elapsed-realtime value of the last accepted row tap, read by the two-second throttle in
     * onItemClicked.
     */
    private long lastClickTime = 0;
    private boolean detailsOnTap = false;
    /**
     * Row whose details were opened by a tap in details mode; -1 means none, and
     * reopenPendingDetails consumes it.
     */
    private int pendingDetailsPosition = -1;
    private ModuleCallback moduleCallback;
    private boolean showNextButton = false;
    /**
     * Receives next-button taps; when null, the next button does nothing.
     */
    private final CartCallback slotListener;
    private Serializable cartResponse;
    private StoreSaveCallback rescheduleCallback;

    public LaboratoryAdapter(Context context, List<Laboratory> itemsData, RecyclerView recyclerView,
                             double latitude, double longitude, CartCallback slotListener) {
        this.context = context;
        this.laboratories = itemsData;
        this.latitude = latitude;
        this.longitude = longitude;
        this.slotListener = slotListener;
        // Collections.sort reorders the caller's list in place using Laboratory's compareTo, and
        // it runs before any bind, so every position used later refers to the sorted order.
        Collections.sort(laboratories);
        // The RecyclerView's layout manager must be a LinearLayoutManager, otherwise the cast in
        // attachScrollListener throws ClassCastException.
        attachScrollListener(recyclerView);
    }

    private void bindInfoAction(int pos, LaboratoryViewHolder holder) {
        holder.binding.textLabel2.setVisibility(View.GONE);
        holder.binding.textLabel2.setOnClickListener(v -> onInfoClicked(pos, v));
    }

    /**
     * Formatea y muestra la distancia del laboratorio.
     */
    private void bindPriceView(int pos, LaboratoryViewHolder holder) {
        holder.binding.iconImage5.setVisibility(View.GONE);
        holder.binding.textLabel9.setVisibility(View.GONE);
        holder.binding.textLabel9.setVisibility(View.GONE);
        holder.binding.textLabel8.setVisibility(View.GONE);
        holder.binding.divider3.setVisibility(View.GONE);
        holder.binding.divider4.setVisibility(View.GONE);
        holder.binding.textLabel4.setVisibility(View.VISIBLE);
        holder.binding.divider2.setVisibility(View.VISIBLE);
        // The distance is read from the laboratory itself; the user coordinates held by the
        // adapter play no part here.
        holder.binding.textLabel4.setText(LocationUtils.formatDistance(laboratories.get(pos).getDistance()));
    }

    private StoreBranch buildStoreDetails(Laboratory lab) {
        StoreBranch c = new StoreBranch();
        if (lab != null) {
            // A null or empty client id gives branch code 0; a non-numeric id throws
            // NumberFormatException.
            c.setFilalCode(Long.parseLong(!TextUtils.isEmpty(lab.getClientLaboratoryId()) ?  lab.getClientLaboratoryId() : "0"));
            c.setBranchOffice(lab.getName());
            c.setStreet(lab.getAddress());
            c.setMunicipality(lab.getMunicipality());
            c.setState(lab.getState());
            c.setPincode(lab.getZipCode());
            c.setLatitude(lab.getLatitude());
            c.setLongitude(lab.getLongitude());
        }
        return c;
    }

    /**
     * Passes only the StoreBranch JSON, the mode flags and the lab's coordinates, with no cart
     * response or home-flow flag; the module callback goes to the fragment directly.
     */
    private void openStoreDetails(int position) {
        Bundle args = new Bundle();
        args.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), buildStoreDetails(laboratories.get(position))));
        args.putBoolean("IS_ANTIGEN_STORE", false);
        args.putBoolean("IS_LABORATORIES_MODE", true);
        args.putDouble("MY_LATITUDE_KEY", laboratories.get(position).getLatitude());
        args.putDouble("MY_LONGITUDE_KEY", laboratories.get(position).getLongitude());
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        fragment.setModuleCallback(moduleCallback);
        fragment.setArguments(args);
        FragmentCallbacks.getActivityFragmentCallback().openFragment(fragment, context.getString(R.string.details_title), true);
    }

    private void openScheduleAppointment(int position) {
        ScheduleLabAppointmentFragment fragment = new ScheduleLabAppointmentFragment();
        Bundle args = new Bundle();
        args.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), buildStoreDetails(laboratories.get(position))));
        // CART_RESPONSE is added only when set, so without it the fragment sees no such key at
        // all.
        if (cartResponse != null){
            args.putSerializable("CART_RESPONSE", cartResponse);
        }
        fragment.setArguments(args);
        FragmentCallbacks.getActivityFragmentCallback().openFragment(fragment, context.getString(R.string.lab_schedule_appointment_title), true);
    }


    private void hideBadge(LaboratoryViewHolder holder) {
        holder.binding.iconImage2.setVisibility(View.GONE);
    }

    private void bindMapClick(int pos, LaboratoryViewHolder holder) {
        holder.binding.iconImage3.setOnClickListener(v -> openDirections(pos, v));
    }

    private void bindNextClick(int pos, LaboratoryViewHolder holder) {
        holder.binding.iconImage4.setOnClickListener(v -> onNextClicked(pos, v));
    }

    private void bindItemClick(int pos, LaboratoryViewHolder holder) {
        holder.binding.getRoot().setOnClickListener(v -> onItemClicked(pos, v));
    }

    private void onInfoClicked(int pos, View view) {
        openStoreDetails(pos);
    }

    private void openDirections(int pos, View view) {
        ChooseMapSheet chooseMapSheet = ChooseMapSheet.newInstance();
        Bundle bundle = new Bundle();
        // The user's position from the constructor is the origin, and the tapped lab is the
        // destination.
        bundle.putDouble("MY_LATITUDE_KEY", latitude);
        bundle.putDouble("MY_LONGITUDE_KEY", longitude);
        bundle.putDouble("DESTINATION_LATITUDE_KEY", laboratories.get(pos).getLatitude());
        bundle.putDouble("DESTINATION_LONGITUDE_KEY", laboratories.get(pos).getLongitude());
        chooseMapSheet.setArguments(bundle);
        FragmentCallbacks.getActivityFragmentCallback().showBottomSheet(chooseMapSheet);
    }

    private void onNextClicked(int pos, View view) {
        if (slotListener != null) {
            slotListener.onNextButtonClicked(pos, true);
            // Rebinds the tapped row after the listener has acted, so its next-button state is
            // evaluated again.
            notifyItemChanged(pos);
        }
    }

    private void onItemClicked(int pos, View view) {
        // Ignora clics repetidos dentro de 2 segundos
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Outcomes in priority order: details mode wins over rescheduling, rescheduling needs both
        // the flag and a callback, and otherwise the appointment screen opens.
        if (detailsOnTap) {
            pendingDetailsPosition = pos;
            openStoreDetails(pos);
        } else {
            if (rescheduling && rescheduleCallback != null) {
                // The callback gets the lab before the screen is popped; context must be a
                // BaseActivity, or the cast on the next line throws ClassCastException.
                rescheduleCallback.onSaveRescheduleSlotCallBack(buildStoreDetails(laboratories.get(pos)));
                ((com.pelraro.uiutils.BaseActivity) context).onBackPressed();
            } else {
                openScheduleAppointment(pos);
            }
        }
    }

    private void hideExtraActions(LaboratoryViewHolder holder) {
        holder.binding.textLabel1.setVisibility(View.GONE);
        holder.binding.iconImage1.setVisibility(View.GONE);
    }

    private void updateNextButtonVisibility(LaboratoryViewHolder holder, int pos) {
        // Example: with 3 labs, rows 0 and 1 show the button and row 2 hides it; with one lab it
        // never shows, even when showNextButton is true.
        if (showNextButton && laboratories.size() > 1 && pos != laboratories.size() - 1) {
            holder.binding.iconImage4.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iconImage4.setVisibility(View.GONE);
        }
    }

    private void attachScrollListener(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (layoutManager != null) {
                    // Example: with 20 items and last visible index 15, 20 <= 20 fires the
                    // listener; at last visible index 14 it waits.
                    firstVisibleItem = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Avisa una sola vez al listener de carga
                    if (!loadMoreTriggered && firstVisibleItem <= lastVisibleItem + 5) {
                        if (loadMoreListener != null)
                            loadMoreListener.run();
                        loadMoreTriggered = true;
                    }
                }
            }
        });
    }

    private void bindLaboratory(LaboratoryViewHolder holder, int pos) {
        Laboratory laboratory = laboratories.get(pos);
        bindItemClick(pos, holder);
        hideBadge(holder);
        bindMapClick(pos, holder);
        bindInfoAction(pos, holder);
        holder.binding.textLabel3.setVisibility(View.GONE);
        // A null or empty name is shown as empty text.
        holder.binding.textLabel7.setText(!TextUtils.isEmpty(laboratory.getName()) ?  laboratory.getName() : "");
        // The parts are joined by plain concatenation, so a null field appears as the text "null"
        // inside the address.
        String address = laboratory.getAddress() + ", " + laboratory.getMunicipality() + ", " + laboratory.getState() + ", " + laboratory.getZipCode();
        holder.binding.textLabel5.setText(address);
        holder.binding.textLabel5.setVisibility(View.VISIBLE);
        bindPriceView(pos, holder);
        hideExtraActions(holder);
        bindNextClick(pos, holder);
        updateNextButtonVisibility(holder, pos);
        holder.binding.executePendingBindings();
    }

    /**
     * Reopens details for the last row tapped in details mode, once; the position is reset, so a
     * second call does nothing until another tap.
     */
    public void reopenPendingDetails() {
        if (detailsOnTap && pendingDetailsPosition != -1) {
            openStoreDetails(pendingDetailsPosition);
            pendingDetailsPosition = -1;
        }
    }

    public void setCartResponse(Serializable laboratoryNextResponse) {
        this.cartResponse = laboratoryNextResponse;
    }

    @Override
    public int getItemCount() {
        return laboratories != null ? laboratories.size() : 0;
    }

    public void setRescheduling(boolean rescheduling) {
        this.rescheduling = rescheduling;
    }

    public void setDetailsOnTap(boolean detailsOnTap) {
        this.detailsOnTap = detailsOnTap;
    }

    public void setModuleCallback(ModuleCallback moduleCallback) {
        this.moduleCallback = moduleCallback;
    }

    public void setShowNextButton(boolean showNextButton) {
        this.showNextButton = showNextButton;
        // Rebinds every row so that updateNextButtonVisibility runs again for each one.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setLoadMoreListener(VoidCallbackD loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setRescheduleCallback(StoreSaveCallback rescheduleCallback) {
        this.rescheduleCallback = rescheduleCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // Dispatches on the holder's class; laboratory rows get full binding, and loading rows
        // only get an indeterminate progress bar.
        if (holder instanceof LaboratoryViewHolder) {
            bindLaboratory((LaboratoryViewHolder) holder, pos);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).binding.progressBar.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the laboratory row. Any other value inflates item_loading, held by
        // LoadingViewHolder.
        return viewType == 0 ? new LaboratoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_laboratory, parent, false))
                             : new LoadingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_loading, parent, false));
    }

    protected static class LaboratoryViewHolder extends RecyclerView.ViewHolder {
        private final ProgressPanelBinding binding;

        public LaboratoryViewHolder(@NonNull ProgressPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingBinding binding;

        protected LoadingViewHolder(@NonNull LoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
