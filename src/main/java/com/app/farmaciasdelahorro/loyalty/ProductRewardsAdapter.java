/*
 * Draws a horizontal strip of purchase slots followed by one free-reward slot for a buy-and-get
 * offer. The constructor parses the offer's bonus rule into buy and free counts, and works out how
 * many purchases are done from the pending count. onBindViewHolder then fills the slots up to that
 * count and highlights the reward once all purchases are made. Both parts of the rule and the
 * pending count must be integers, because parseInt throws on anything else.
 */
package com.app.farmaciasdelahorro.loyalty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ImageTextBinding2;
import com.pelraro.application.ApplicationController;

import app.loyalty.model.LoyaltyOffer;

import mx.com.fahorro2.R;

public class ProductRewardsAdapter extends RecyclerView.Adapter<ProductRewardsAdapter.RewardViewHolder> {

    private final Context context;
    /**
     * First number of the bonus rule; also the number of purchase slots.
     */
    private final int buyQuantity;
    /**
     * Second number of the rule, or 0 when the rule has no "+".
     */
    private final int freeQuantity;
    /**
     * Purchases already made; stays 0 when the pending count is empty.
     */
    private int purchasedCount;
    private final int itemCount;

    public ProductRewardsAdapter(Context context, LoyaltyOffer plan) {
        this.context = context;
        String[] spans = plan.getBonusRule().split("\\+");
        buyQuantity = Integer.parseInt(spans[0]);
        freeQuantity = spans.length > 1 ? Integer.parseInt(spans[1]) : 0;
        if (!TextUtils.isEmpty(plan.getPendingCount())) {
            // For rule "3+1" with pending "1", this gives 3 - 1 = 2.
            purchasedCount = buyQuantity - Integer.parseInt(plan.getPendingCount());
        }
        // One slot per purchase plus a final slot for the free reward
        this.itemCount = buyQuantity + 1;
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ImageTextBinding2 binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_product_rewards, parent, false);
        return new RewardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        // Only the first slot hides imageRight; every later slot shows it.
        if (position == 0) {
            holder.binding.imageRight.setVisibility(View.GONE);
        } else {
            holder.binding.imageRight.setVisibility(View.VISIBLE);
        }

        if (position < buyQuantity) {
            // Slots before purchasedCount use the completed drawables. With "3+1" and 2 purchases,
            // slots 0 and 1 are filled and slot 2 is not.
            if (position < purchasedCount) {
                holder.binding.imageRight.setImageDrawable(ApplicationController.getAppContext().getDrawable(R.drawable.background_line_mint_green));
                holder.binding.imageLeft.setImageDrawable(ApplicationController.getAppContext().getDrawable(R.drawable.offer_purchase));
            } else {
                holder.binding.imageRight.setImageDrawable(ApplicationController.getAppContext().getDrawable(R.drawable.background_offer_purchased_unselected));
                holder.binding.imageLeft.setImageDrawable(ApplicationController.getAppContext().getDrawable(R.drawable.background_circle_border_white_unslected));
            }
            holder.binding.imageLeft.setVisibility(View.VISIBLE);
            holder.binding.textTitle.setVisibility(View.GONE);
        } else {
            // itemCount - 1 equals buyQuantity, so the reward turns green with white text only
            // when every purchase is made, for example pending "0" on "3+1".
            if (purchasedCount == itemCount - 1) {
                holder.binding.imageRight.setImageDrawable(ApplicationController.getAppContext().getDrawable(R.drawable.background_line_mint_green));
                holder.binding.textTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.background_round_border_solid_rectangle_green));
                holder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.binding.imageRight.setImageDrawable(ApplicationController.getAppContext().getDrawable(R.drawable.background_offer_purchased_unselected));
                holder.binding.textTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.background_round_border_rectangle_smoke_white));
                holder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.slateGrey));
            }
            // Shows the free count followed by the localized free word, for example 1 and that
            // word for "3+1".
            holder.binding.textTitle.setText(String.valueOf(freeQuantity).concat(" ").concat(context.getResources().getString(R.string.free)));
            holder.binding.imageLeft.setVisibility(View.GONE);
            holder.binding.textTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    protected static class RewardViewHolder extends RecyclerView.ViewHolder {

        private final ImageTextBinding2 binding;

        public RewardViewHolder(@NonNull ImageTextBinding2 itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
