/*
 * Binds a list of loyalty transactions to the rows of a RecyclerView. onCreateViewHolder inflates
 * the item layout into a binding, and TransactionViewHolder holds that binding. onBindViewHolder
 * then fills four labels of the binding from the item at the given position. Date, amount and
 * points are strings in the model and are turned into display text here; an empty field hides the
 * date, falls back to a store-name string resource, or blanks a number label.
 */
package com.app.farmaciasdelahorro.loyalty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.OptionListBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.date.DateHelper;
import app.loyalty.model.LoyaltyTransaction;
import mx.com.fahorro2.R;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Rows are read straight from this list in its order, and getItemCount returns its size, so
     * the row count follows whatever the list holds.
     */
    private final List<LoyaltyTransaction> items;
    private final Context context;

    public TransactionAdapter(Context context, List<LoyaltyTransaction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // The date is parsed with the pattern yyyyMMdd and shown with the pattern "MMM dd, yyyy".
        // An empty date hides the label instead of leaving a blank line.
        if (!TextUtils.isEmpty(items.get(position).getDate())) {
            Date date = DateHelper.parseDate(items.get(position).getDate(), new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH));
            holder.binding.textLabel1.setText(DateHelper.formatDate(date, "MMM dd, yyyy"));
            holder.binding.textLabel1.setVisibility(View.VISIBLE);
        } else {
            holder.binding.textLabel1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(items.get(position).getStoreName())) {
            holder.binding.textLabel4.setText(items.get(position).getStoreName());
        } else {
            // A missing store name shows the generic store string resource, so the label is never
            // left empty.
            holder.binding.textLabel4.setText(context.getResources().getString(R.string.fda_store));
        }

        // Amount text that is not empty must be a number, because Float.parseFloat throws
        // otherwise. A positive value is shown with two decimals, so "12.5" becomes "12.50"; zero
        // or a negative value is shown exactly as stored.
        if (!TextUtils.isEmpty(items.get(position).getAmount())) {
            float amount = Float.parseFloat(items.get(position).getAmount());
            if (amount > 0) {
                holder.binding.textLabel3.setText(String.format(Locale.ENGLISH, "%.2f", amount));
            } else {
                holder.binding.textLabel3.setText(items.get(position).getAmount());
            }
        } else {
            holder.binding.textLabel3.setText("");
        }

        // Points follow the same rule as the amount: "7" shows "7.00" and "0" stays "0". An empty
        // value sets the label to "" so that a recycled row keeps no text from its last item.
        if (!TextUtils.isEmpty(items.get(position).getPoints())) {
            float amount = Float.parseFloat(items.get(position).getPoints());
            if (amount > 0) {
                holder.binding.textLabel2.setText(String.format(Locale.ENGLISH, "%.2f", amount));
            } else {
                holder.binding.textLabel2.setText(items.get(position).getPoints());
            }
        } else {
            holder.binding.textLabel2.setText("");
        }
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionListBinding optionListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transactions, parent, false);
        return new TransactionViewHolder(optionListBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Keeps the inflated binding so onBindViewHolder can reach the labels without looking views up
     * again; the binding's root is the row view.
     */
    protected static class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final OptionListBinding binding;

        public TransactionViewHolder(OptionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
