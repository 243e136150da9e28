/*
 * Shows service menu cards sorted by their natural order, each with a title and an image loaded
 * from its file URL. A tap, throttled to one per two seconds, records the item's position and
 * routes it through CarouselActionRouter with the adapter's listener and module callback.
 * openPendingService later replays one of two things through the same router. It replays either a
 * laboratories entry requested through a stored preference flag, or the last tapped item held in
 * selectedPosition.
 */
package com.app.farmaciasdelahorro.adapter.services;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.AnimatedCardBinding2;
import com.app.farmaciasdelahorro.model.ServiceMenuItem;
import com.app.farmaciasdelahorro.navigation.CarouselActionRouter;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.ui.listener.CarouselClickListener;

import app.storage.Preferences;
import app.image.ImageLoader;

import java.util.Collections;
import java.util.List;

import mx.com.fahorro2.R;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {

    private final Context context;
    private final CarouselClickListener serviceHandler;
    private final ModuleCallback moduleCallback;
    private long lastClickTime = 0;
    /**
     * Index of the last tapped service; -1 when none, or after openPendingService has consumed it.
     */
    private int selectedPosition = -1;

    /**
     * Package-private and sorted in place by the constructor, so the caller's list is reordered
     * too.
     */
    List<ServiceMenuItem> services;

    public ServicesAdapter(Context context, List<ServiceMenuItem> services, CarouselClickListener serviceHandler, ModuleCallback moduleCallback) {
        this.context = context;
        this.services = services;
        this.serviceHandler = serviceHandler;
        this.moduleCallback = moduleCallback;
        Collections.sort(services);
    }

    protected static class ServiceViewHolder extends RecyclerView.ViewHolder {

        private final AnimatedCardBinding2 binding;

        public ServiceViewHolder(@NonNull AnimatedCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void onServiceClicked(ServiceMenuItem item, View v) {
        // Ignora clics repetidos dentro de 2 segundos
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // indexOf uses equals and returns the first match; -1 if the item is absent, in which case
        // openPendingService has nothing to replay.
        selectedPosition = services.indexOf(item);
        CarouselActionRouter.onPromotionBannerClick(context, item, serviceHandler, moduleCallback);
    }

    private void bindClickListener(ServiceViewHolder holder, ServiceMenuItem item) {
        holder.binding.getRoot().setOnClickListener(v -> onServiceClicked(item, v));
    }

    public void openPendingService() {
        // The preference flag takes precedence: while it is set, the stored selection is neither
        // replayed nor cleared.
        if (Preferences.getBoolean(context, "IS_LAB_CATEGORY_CLICKED", false)) {
            if (services != null) {
                int position = 0;
                for (ServiceMenuItem serviceItem : services) {
                    // Every entry whose module matches LABORATORIES case-insensitively is routed,
                    // not just the first; the flag is cleared on the first match, so later calls
                    // skip this branch. Example: for [A, LABORATORIES, B] only index 1 is routed.
                    if (serviceItem.getModule().equalsIgnoreCase("LABORATORIES")) {
                        Preferences.putBoolean(context, "IS_LAB_CATEGORY_CLICKED", false);
                        CarouselActionRouter.onPromotionBannerClick(context, services.get(position), serviceHandler, moduleCallback);
                    }
                    ++position;
                }
            }
        } else {
            if (selectedPosition != -1) {
                // Replays the last tapped service once, then clears the position so a repeat call
                // does nothing.
                CarouselActionRouter.onPromotionBannerClick(context, services.get(selectedPosition), serviceHandler, moduleCallback);
                selectedPosition = -1;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        ServiceMenuItem item = services.get(position);
        // Cargar imagen con ImageLoader
        if (item.getFileUrl() != null && !item.getFileUrl().isEmpty()) {
            ImageLoader.loadWithLoader(
                    context,
                    item.getFileUrl(),
                    holder.binding.iconImage,
                    R.drawable.place_holder_product_details,
                    holder.binding.rootLayout
            );
        }
        holder.binding.titleText.setText(item.getLabel());
        // The listener captures the item rather than the position, so a tap stays tied to that
        // service object.
        bindClickListener(holder, item);
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AnimatedCardBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_services, parent, false);
        return new ServiceViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return services != null ? services.size() : 0;
    }

}
