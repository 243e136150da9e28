/*
 * Shows the loyalty balance and the list of past transactions. onCreateView inflates the layout
 * and then calls initUI, which creates an AccountPresenter with this fragment as its listener,
 * takes the presenter's transaction store, starts loading and shows the loader. The presenter
 * answers through onSuccessResult or onFailureResult. Both callbacks draw the screen with
 * renderContent and hide the loader; the success path first copies the fetched history records
 * into the store's transaction list.
 */
package com.app.farmaciasdelahorro.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.callbacks.RefreshListener;
import com.app.farmaciasdelahorro.callbacks.model.TransactionStore;
import com.app.farmaciasdelahorro.binding.ProductCardBinding3;
import com.app.farmaciasdelahorro.presenter.AccountPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseFragment;

import app.dialog.ToastUtils;

import java.util.Locale;

import mx.com.fahorro2.R;

public class TransactionsFragment extends BaseFragment implements RefreshListener {
    private ProductCardBinding3 binding;
    private TransactionStore transactionStore;
    private MainActivity activity;

    private void renderContent() {
        // The balance comes from the fragment arguments under "BALANCE", and 0.00 is shown without
        // it. It is always shown with two decimals and an English locale, so the decimal mark is a
        // dot.
        if (getArguments() != null && getArguments().containsKey("BALANCE")) {
            binding.textThree.setText(String.format(Locale.ENGLISH, "%.2f", getArguments().getDouble("BALANCE")));
        } else {
            binding.textThree.setText(String.format(Locale.ENGLISH, "%.2f", 0.00));
        }
        // A non-empty list gets a fresh adapter and shows the list and its card. An empty list
        // shows cardContainer in their place.
        if (!transactionStore.getTransactions().isEmpty()) {
            binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.itemList.setAdapter(new TransactionAdapter(getContext(), transactionStore.getTransactions()));
            binding.cardContainer.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.VISIBLE);
            binding.cardLayout.setVisibility(View.VISIBLE);
        } else {
            binding.cardContainer.setVisibility(View.VISIBLE);
            binding.cardLayout.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailureResult(String failureMessage) {
        ToastUtils.showToast(activity, failureMessage);
        // The screen is still drawn with whatever the store already holds, so a failed load shows
        // either the empty state or earlier data.
        renderContent();
        activity.hideLoader();
    }

    @Override
    public void onSuccessResult() {
        // renderContent reads getTransactions, so the records have to be copied there before it
        // runs.
        transactionStore.setTransactions(transactionStore.getTransactionHistory().getRecords());
        renderContent();
        activity.hideLoader();
    }

    @Override
    public void initUI() {
        super.initUI();
        activity = (MainActivity) getActivity();

        AccountPresenter presenter = new AccountPresenter(this,getContext());
        // The store is taken before loadTransactions starts, so it is already set when either
        // callback reads it.
        transactionStore = presenter.getTransactionStore();
        presenter.loadTransactions();

        activity.showLoader(getString(R.string.loading));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // binding is assigned before initUI, since the callbacks that initUI starts draw into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_transactions, container, false);
        initUI();
        return binding.getRoot();
    }
}
