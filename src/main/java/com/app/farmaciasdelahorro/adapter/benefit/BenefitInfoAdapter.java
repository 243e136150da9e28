/*
 * Shows a list of PromoItem benefits, one item_benefit_info row each. Each row is bound to its
 * item through data binding, and then given an icon chosen from the item's code. The adapter keeps
 * the list it is given and reads it at every bind.
 */
package com.app.farmaciasdelahorro.adapter.benefit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ProfileItemBinding;
import com.app.farmaciasdelahorro.model.PromoItem;

import java.util.List;

import mx.com.fahorro2.R;

public class BenefitInfoAdapter extends RecyclerView.Adapter<BenefitInfoAdapter.ViewHolder> {
    private final List<PromoItem> benefits;
    private final Context context;

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final ProfileItemBinding binding;

        public ViewHolder(ProfileItemBinding profileItemBinding) {
            super(profileItemBinding.getRoot());
            this.binding = profileItemBinding;
        }
    }

    public BenefitInfoAdapter(List<PromoItem> list, Context context) {
        this.benefits = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The whole PromoItem goes to the layout's model variable, and only the icon below is set
        // by hand.
        viewHolder.binding.bindModel(this.benefits.get(position));
        String code = this.benefits.get(position).getCode();
        // 65535 is the largest char value, and no case of the second switch matches it, so a code
        // other than the three listed leaves imageView1 as it already is. A null code makes the
        // string switch throw NullPointerException.
        char c = 65535;
        switch (code) {
            case "COLLECTPOINTS":
                c = 0;
                break;
            case "EMONEY":
                c = 1;
                break;
            case "FREEPRODUCTS":
                c = 2;
                break;
        }
        // The code is mapped to a small number first and then to a drawable. For example, "EMONEY"
        // gives 1, which shows real_money.
        switch (c) {
            case 0:
                viewHolder.binding.imageView1.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, R.drawable.wallet));
                break;
            case 1:
                viewHolder.binding.imageView1.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, R.drawable.real_money));
                break;
            case 2:
                viewHolder.binding.imageView1.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, R.drawable.free_product));
                break;
        }
        // Applies the model binding now, so the row is measured and drawn with this item's data
        // instead of waiting for the next frame.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder((ProfileItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_benefit_info, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        List<PromoItem> list = this.benefits;
        // A null list shows no rows instead of throwing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
