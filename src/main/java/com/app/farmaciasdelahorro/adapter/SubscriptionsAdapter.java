package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.SummaryBinding2;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.SubscriptionDetailsFragment;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.text.StringUtils;

import app.subscription.model.Subscription;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

/**
 * Lists subscriptions. Tapping a row opens the details of the subscription bound to that row,
 * always with fromAccount set to true.
 */
public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.SubscriptionViewHolder> {
    private final List<Subscription> subscriptions;
    private final Context context;

    /**
     * Instantiates a new Subscriptions adapter.
     *
     * @param context       the context
     * @param subscriptions the subscriptions
     */
    public SubscriptionsAdapter(Context context, List<Subscription> subscriptions) {
        this.context = context;
        this.subscriptions = subscriptions;
    }

    /**
     * Open subscription details.
     *
     * @param subscription the subscription
     * @param v            the clicked view
     */
    private void openSubscriptionDetails(final Subscription subscription, View v) {
        final SubscriptionDetailsFragment subscriptionDetailsFragment = new SubscriptionDetailsFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("SUBSCRIPTION_ID", subscription.getSubscriptionId());
        subscriptionDetailsFragment.setFromAccount(true);
        subscriptionDetailsFragment.setArguments(bundle);
        ((MainActivity) context).navigateToFragment(subscriptionDetailsFragment, context.getResources().getString(R.string.subscription_details), true);
    }

    /**
     * Bind subscription status.
     *
     * @param holder       the holder
     * @param subscription the subscription
     */
    private void bindStatus(SubscriptionViewHolder holder, Subscription subscription) {
        // The String switch matches exactly and is case-sensitive. Only CANCELED and
        // PM_UPDATE_NEEDED show the status label. Any other status, an empty one or a null one
        // hides it.
        if (!TextUtils.isEmpty(subscription.getStatus())) {
            switch (subscription.getStatus()) {
                case "CANCELED":
                    holder.binding.summaryTwo.setText(context.getResources().getString(R.string.cancelled));
                    holder.binding.summaryTwo.setVisibility(View.VISIBLE);
                    break;
                case "PM_UPDATE_NEEDED":
                    holder.binding.summaryTwo.setText(context.getResources().getString(R.string.payment_failed));
                    holder.binding.summaryTwo.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.binding.summaryTwo.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.binding.summaryTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Bind subscription price.
     *
     * @param holder       the holder
     * @param subscription the subscription
     */
    private void bindPrice(SubscriptionViewHolder holder, Subscription subscription) {
        // An empty price clears summaryOne.
        if (!TextUtils.isEmpty(subscription.getAmount())) {
            holder.binding.summaryOne.setText(context.getResources().getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(subscription.getAmount())));
        } else {
            holder.binding.summaryOne.setText("");
        }
    }

    /**
     * Append frequency unit.
     *
     * @param subscription the subscription
     * @param stringFreq   the string freq
     */
    private void appendFrequencyUnit(Subscription subscription, StringBuilder stringFreq) {
        // This is called only after getRepeatUnit() is checked as non-empty, because a switch
        // on a null String throws. Units match case-sensitively. An unknown unit, or a frequency
        // of 0 or below, appends nothing, leaving the text ending in the number and a space.
        switch (subscription.getRepeatUnit()) {
            case "WEEK":
                if (subscription.getRepeatFrequency() > 1) {
                    stringFreq.append(context.getResources().getString(R.string.weeks));
                } else if (subscription.getRepeatFrequency() == 1) {
                    stringFreq.append(context.getResources().getString(R.string.week));
                }
                break;
            case "MONTH":
                if (subscription.getRepeatFrequency() > 1) {
                    stringFreq.append(context.getResources().getString(R.string.months));
                } else if (subscription.getRepeatFrequency() == 1) {
                    stringFreq.append(context.getResources().getString(R.string.month));
                }
                break;
            case "YEAR":
                if (subscription.getRepeatFrequency() > 1) {
                    stringFreq.append(context.getResources().getString(R.string.years));
                } else if (subscription.getRepeatFrequency() == 1) {
                    stringFreq.append(context.getResources().getString(R.string.year));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bind subscription description.
     *
     * @param holder       the holder
     * @param subscription the subscription
     */
    private void bindDescription(SubscriptionViewHolder holder, Subscription subscription) {
        // Without a description the row is hidden here. With one it is made visible again.
        if (!TextUtils.isEmpty(subscription.getName())) {
            holder.binding.summarySix.setText(subscription.getName());
            holder.binding.summarySix.setVisibility(View.VISIBLE);
        } else {
            holder.binding.summarySix.setVisibility(View.GONE);
        }
    }

    /**
     * Bind subscription frequency.
     *
     * @param holder       the holder
     * @param subscription the subscription
     */
    private void bindFrequency(SubscriptionViewHolder holder, Subscription subscription) {
        // Example: frequency 2 with unit WEEK builds frequency + ": " + every + " 2 " + weeks.
        // Frequency 1 uses the singular unit string.
        if (!TextUtils.isEmpty(subscription.getRepeatUnit())) {
            final StringBuilder stringFrequency = new StringBuilder();
            stringFrequency.append(context.getResources().getString(R.string.every));
            stringFrequency.append(" ");
            stringFrequency.append(subscription.getRepeatFrequency());
            stringFrequency.append(" ");
            appendFrequencyUnit(subscription, stringFrequency);
            holder.binding.summaryFour.setText(context.getResources().getString(R.string.frequency).concat(": ").concat(stringFrequency.toString()));
            holder.binding.summaryFour.setVisibility(View.VISIBLE);
        } else {
            holder.binding.summaryFour.setVisibility(View.GONE);
        }
    }



    /**
     * Bind subscription start date.
     *
     * @param holder       the holder
     * @param subscription the subscription
     */
    private void bindStartDate(SubscriptionViewHolder holder, Subscription subscription) {
        if (!TextUtils.isEmpty(subscription.getStartDate())) {
            // The stored start date is year-month-day and is shown as day-month-year, for example
            // "yyyy-MM-dd" shown as "dd-MM-yyyy".
            final Date startDate = DateHelper.parseDate(subscription.getStartDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            holder.binding.summarySeven.setText(context.getResources().getString(R.string.start_date)
                    .concat(" ").concat(DateHelper.formatDate(startDate, "dd-MM-yyyy")));
            holder.binding.summarySeven.setVisibility(View.VISIBLE);
        } else {
            // A missing start date uses INVISIBLE, so the row keeps its space. The other missing
            // fields use GONE.
            holder.binding.summarySeven.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        final Subscription subscription = subscriptions.get(position);
        // A creation time of 0 or below clears summaryThree. Only the Spanish branch
        // applies capitalizeWords, so English month abbreviations keep the formatter's case.
        if (subscription.getCreatedAt() > 0L) {
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
                holder.binding.summaryThree.setText(DateHelper.formatMillis(subscription.getCreatedAt(), new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)));
            } else {
                holder.binding.summaryThree.setText(StringUtils.capitalizeWords(DateHelper.formatMillis(subscription.getCreatedAt(), new SimpleDateFormat("MMM dd, yyyy", new Locale("es", "ES")))));
            }
        } else {
            holder.binding.summaryThree.setText("");
        }
        bindStatus(holder, subscription);
        bindPrice(holder, subscription);
        bindDescription(holder, subscription);
        bindFrequency(holder, subscription);
        bindStartDate(holder, subscription);
        // The listener captures the subscription object rather than the position.
        holder.binding.getRoot().setOnClickListener(v -> openSubscriptionDetails(subscription, v));
        // Only the last row hides its header divider.
        if (position == subscriptions.size() - 1) {
            holder.binding.headerDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.headerDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SummaryBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_subscriptions, parent, false);
        return new SubscriptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return subscriptions != null ? subscriptions.size() : 0;
    }

    /**
     * The type Subscription view holder.
     */
    protected static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final SummaryBinding2 binding;

        /**
         * Instantiates a new Subscription view holder.
         *
         * @param binding the binding
         */
        public SubscriptionViewHolder(SummaryBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
