/*
 * Lists loyalty offers, one row each, on the card screen. Each row shows a label and a title
 * chosen from the offer's product name, description and bonus rule. Offers that have a bonus rule
 * also get a horizontal ProductRewardsAdapter strip. A tap opens the product detail screen, so the
 * context must be a MainActivity, which the tap handler casts it to.
 */
package com.app.farmaciasdelahorro.loyalty;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.RecyclerListBinding3;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProductDetailFragment;

import app.loyalty.model.LoyaltyOffer;

import java.util.List;

import mx.com.fahorro2.R;

public class LoyaltyPlanAdapter extends RecyclerView.Adapter<LoyaltyPlanAdapter.PlanViewHolder> {

    /**
     * Used for resources and the nested strip adapter, and cast to MainActivity on tap.
     */
    private final Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private final List<LoyaltyOffer> plans;

    public LoyaltyPlanAdapter(Context context, List<LoyaltyOffer> plans) {
        this.context = context;
        this.plans = plans;
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerListBinding3 binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_loyalty_plan, parent, false);
        return new PlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        LoyaltyOffer plan = plans.get(position);
        // Rows are reused, so the label is made visible again before the branches decide. It shows
        // the product name, else the description, else it is hidden.
        holder.binding.emptyLabel.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(plan.getProductName())) {
            holder.binding.emptyLabel.setText(plan.getProductName());
            // With a product name, the title shows the description. Without one, the description
            // is already in the label, so the title comes from the bonus rule.
            bindPlanDescription(holder, plan);
        } else {
            if (!TextUtils.isEmpty(plan.getDescription())) {
                holder.binding.emptyLabel.setText(plan.getDescription());
            } else {
                holder.binding.emptyLabel.setVisibility(View.GONE);
            }
            bindAccumulatesText(holder, plan);
        }
        // The purchase strip appears only for offers with a bonus rule; ProductRewardsAdapter
        // parses that rule itself.
        if (!TextUtils.isEmpty(plan.getBonusRule())) {
            holder.binding.recyclerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.binding.recyclerList.setAdapter(new ProductRewardsAdapter(context, plan));
            holder.binding.recyclerList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.recyclerList.setVisibility(View.GONE);
        }
        holder.binding.getRoot().setOnClickListener(view -> {
            openPlanDetail(plan, view);
        });

        // Hides the divider only under the last row.
        holder.binding.separator.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    // The promotion rule has the form "<buy>+<free>"
    private void bindAccumulatesText(@NonNull PlanViewHolder holder, LoyaltyOffer plan) {
        // "3+1" gives the accumulates text, 3, the get text, 1 and the free text, all taken from
        // string resources. "5" leaves the count after get empty. The length check covers a rule
        // made only of plus signs, which splits to an empty array.
        if (!TextUtils.isEmpty(plan.getBonusRule())) {
            String[] spans = plan.getBonusRule().split("\\+");
            if (spans.length > 0) {
                holder.binding.titleLabel.setText(context.getResources().getString(R.string.accumulates).concat(" ").concat(spans[0]).concat(", ").concat(context.getResources().getString(R.string.get).concat(" ").concat(spans.length > 1 ? spans[1] : "").concat(" ").concat(context.getResources().getString(R.string.free))));
                holder.binding.titleLabel.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.titleLabel.setVisibility(View.GONE);
        }
    }

    private void openPlanDetail(LoyaltyOffer plan, View view) {
        // Passes the offer's SKU under "PRODUCT_SKU_KEY" to the product detail screen.
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putString("PRODUCT_SKU_KEY", plan.getSku());
        fragment.setArguments(args);
        ((MainActivity) context).openFragment(fragment, context.getString(R.string.product_details_title),true);
    }

    private void bindPlanDescription(@NonNull PlanViewHolder holder, LoyaltyOffer plan) {
        // Uses the description when present; otherwise uses the bonus-rule text, which hides the
        // title when there is no rule.
        if (!TextUtils.isEmpty(plan.getDescription())) {
            holder.binding.titleLabel.setText(plan.getDescription());
            holder.binding.titleLabel.setVisibility(View.VISIBLE);
        } else {
            bindAccumulatesText(holder, plan);
        }
    }

    @Override
    public int getItemCount() {
        return plans != null ? plans.size() : 0;
    }

    protected static class PlanViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerListBinding3 binding;

        public PlanViewHolder(@NonNull RecyclerListBinding3 itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
