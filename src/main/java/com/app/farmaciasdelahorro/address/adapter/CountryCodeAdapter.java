/*
 * Lists countries and highlights the one whose code equals the selected code in bold blue, with
 * the rest in normal grey. A tap reports only the row position to the listener, so the caller
 * looks it up in the same list it passed in.
 */
package com.app.farmaciasdelahorro.address.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.TitleItemBinding;
import com.app.farmaciasdelahorro.model.CountryInfo;

import java.util.List;

import mx.com.fahorro2.R;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder> {

    private final Context context;
    private final List<CountryInfo> countries;
    private final OnPositionSelectedListener positionListener;
    /**
     * Compared with equals against each country's code; a null value matches no row.
     */
    private final String selectedCode;

    public CountryCodeAdapter(List<CountryInfo> countries, Context context, OnPositionSelectedListener listener, String selected) {
        this.countries = countries;
        this.positionListener = listener;
        this.context = context;
        this.selectedCode = selected;
    }

    private void onPositionClicked(int position, View view) {
        this.positionListener.position(position);
    }

    @Override
    public void onBindViewHolder(final CountryCodeViewHolder holder, final int position) {
        holder.binding.bindModel(countries.get(position));
        // Pending bindings run before the color and typeface changes below, so those manual styles
        // are applied after the bound values.
        holder.binding.executePendingBindings();
        // getCountryCode must be non-null, since equals is called on it. Both branches set color
        // and typeface on both text views, so a recycled highlighted row is reset.
        if(countries.get(position).getCountryCode().equals(this.selectedCode)){
            holder.binding.textView1.setTextColor(context.getColor(R.color.denimBlue));
            holder.binding.textView2.setTextColor(context.getColor(R.color.denimBlue));
            holder.binding.textView2.setTypeface(null, Typeface.BOLD);
            holder.binding.textView1.setTypeface(null, Typeface.BOLD);
        }else{
            holder.binding.textView1.setTextColor(context.getColor(R.color.slateGrey));
            holder.binding.textView2.setTextColor(context.getColor(R.color.slateGrey));
            holder.binding.textView2.setTypeface(null, Typeface.NORMAL);
            holder.binding.textView1.setTypeface(null, Typeface.NORMAL);
        }
        holder.binding.getRoot().setOnClickListener(v -> onPositionClicked(position, v));
    }

    @Override
    public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_country_code, parent, false);
        return new CountryCodeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return countries.size();
    }

    protected static class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        private final TitleItemBinding binding;

        public CountryCodeViewHolder(TitleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the index within the list given to the constructor.
     */
    public interface OnPositionSelectedListener {
        void position(int position);
    }
}
