/*
 * Lists place predictions, showing each one's main text as the title and its description
 * underneath. A tap passes that prediction's place id to the PlaceListener. The adapter keeps the
 * caller's list and reads it again on every bind and tap.
 */
package com.app.farmaciasdelahorro.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.IconTextInfoBinding;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;

import app.places.model.Prediction;

import java.util.List;

import mx.com.fahorro2.R;

public class PopularLocationsAdapter extends RecyclerView.Adapter<PopularLocationsAdapter.PopularLocationViewHolder> {
    private final List<Prediction> locations;
    /**
     * Called without a null check on each tap, so a null listener throws NullPointerException when
     * a row is clicked.
     */
    private final PlaceListener listener;

    /**
     * Instantiates a new Popular locations adapter.
     *
     * @param locations the locations
     * @param listener  the listener
     */
    public PopularLocationsAdapter(List<Prediction> locations, PlaceListener listener) {
        this.locations = locations;
        this.listener = listener;
    }

    /**
     * On location click.
     *
     * @param i the position
     * @param v the clicked view
     */
    private void onLocationClick(final int i, View v) {
        // The index comes from the bind that set the click lambda, so it refers to that row's
        // prediction at bind time.
        listener.getPlaceId(locations.get(i).getPlaceId());
    }

    @Override
    public void onBindViewHolder(PopularLocationViewHolder holder, final int position) {
        final Prediction prediction = this.locations.get(position);
        // A missing formatting object or main text clears the title.
        if (prediction.getFormatting() != null && !TextUtils.isEmpty(prediction.getFormatting().getMainText())) {
            holder.binding.setTitle(prediction.getFormatting().getMainText());
        } else {
            holder.binding.setTitle("");
        }
        // The description also depends on the formatting object being present. A prediction with a
        // description but no formatting therefore has its description hidden.
        if (prediction.getFormatting() != null && !TextUtils.isEmpty(prediction.getDescription())) {
            holder.binding.textValue.setText(prediction.getDescription());
            holder.binding.textValue.setVisibility(View.VISIBLE);
        } else {
            holder.binding.textValue.setVisibility(View.GONE);
        }
        holder.binding.getRoot().setOnClickListener(v -> onLocationClick(position, v));
        // Forces the pending setTitle to apply now rather than on the next frame, so a recycled
        // row does not briefly show the old title.
        holder.binding.executePendingBindings();
    }

    @Override
    public PopularLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconTextInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_popular_location, parent, false);
        return new PopularLocationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return locations != null ? locations.size() : 0;
    }

    /**
     * The type Popular location view holder.
     */
    protected static class PopularLocationViewHolder extends RecyclerView.ViewHolder {
        private final IconTextInfoBinding binding;

        /**
         * Instantiates a new Popular location view holder.
         *
         * @param binding the binding
         */
        public PopularLocationViewHolder(IconTextInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
