/*
 * Shows promotion offers as rows in a RecyclerView, each with an icon and a title. The constructor
 * sorts the given list in place and keeps whatever OfferUtils.getNonEventOffers returns. Each bind
 * passes one of those items, the row's icon and title views and the source string to
 * OfferUtils.bindOffer.
 */
package com.app.farmaciasdelahorro.adapter.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.IconRowBinding;
import com.app.farmaciasdelahorro.model.PromotionItem;
import com.app.farmaciasdelahorro.util.OfferUtils;

import java.util.Collections;
import java.util.List;

import mx.com.fahorro2.R;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferHolder> {

    private final Context context;
    private final List<PromotionItem> offers;
    private final String source;

    public OffersAdapter(Context context, List<PromotionItem> offers, String source) {
        this.context = context;
        this.source = source;

        // This sorts the caller's own list, so its order also changes outside this adapter;
        // PromotionItem's natural ordering decides it.
        Collections.sort(offers);
        this.offers = OfferUtils.getNonEventOffers(offers);
    }

    @Override
    public void onBindViewHolder(OffersAdapter.OfferHolder holder, int position) {
        OfferUtils.bindOffer(context, offers.get(position), holder.binding.iconImage,
                holder.binding.titleText, source);
        // Applies pending data-binding changes now instead of on the next frame, so the row is
        // measured with this offer's content.
        holder.binding.executePendingBindings();
    }

    @Override
    public OffersAdapter.OfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        IconRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_offers, parent, false);
        return new OffersAdapter.OfferHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (offers != null) ? offers.size() : 0;
    }

    protected static class OfferHolder extends RecyclerView.ViewHolder {
        private final IconRowBinding binding;

        public OfferHolder(IconRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
