package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.dialog.ToastUtils;

import com.app.farmaciasdelahorro.binding.OrderStatusBinding3;
import com.app.farmaciasdelahorro.callbacks.GenericActionListener;
import com.app.farmaciasdelahorro.callbacks.model.LoyaltyCardData;
import com.app.farmaciasdelahorro.presenter.OrderApi;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class LoyaltyCardBottomSheet extends SafeBottomSheetDialog implements GenericActionListener {
    //Binding object
    private OrderStatusBinding3 binding;

    //Presenter object
    private OrderApi presenter;

    //Loyalty card data object
    private LoyaltyCardData cardData;

    //Main activity reference
    private MainActivity activity;

    /**
     * Setup UI elements
     **/
    private void setView() {
        // A null or empty amount hides the title instead of showing a bare currency prefix.
        if (!TextUtils.isEmpty(cardData.getAmount())) {
            // Title is the text_e string, then the dollar symbol, then the raw amount string, e.g.
            // amount "150" is placed right after the symbol.
            binding.titleText.setText(getString(R.string.text_e).concat(activity.getString(R.string.dollar_symbol)).concat(cardData.getAmount()));
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        binding.totalText.setText(cardData.getMessage());

        // Approve and decline both go through the presenter. The response arrives through
        // onMessageReceived or onFailureResponse.
        binding.subtitleText.setOnClickListener(view -> presenter.addItem("APPROVE", appComponent));

        binding.priceText.setOnClickListener(view -> presenter.addItem("DECLINE", appComponent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_loyalty_card, container, false);

        //Get the bundle
        Bundle bundle = getArguments();

        activity = (MainActivity) getActivity();

        //Initialize presenter object
        presenter = new OrderApi(getActivity(), this);
        // The card data object comes from the presenter. The bundle values below overwrite its
        // message, token and amount.
        cardData = presenter.getStore();

        activity = (MainActivity) getActivity();

        //Get loyalty card data from the bundle
        if (null != bundle) {
            // A missing bundle key gives null for that field.
            cardData.setMessage(bundle.getString("MESSAGE"));
            cardData.setToken(bundle.getString("LOYALTY_CARD_TRANSACTION_TOKEN"));
            cardData.setAmount(bundle.getString("LOYALTY_CARD_TRANSACTION_AMOUNT"));
        }

        //Setup UI elements
        setView();

        return binding.getRoot();
    }

    /**
     * Method called when the service responds with a generic failure message
     * - Hide the progress bar
     * - Show the failure message in a Toast
     * - Dismiss this sheet
     *
     * @param message response
     */
    @Override
    public void onFailureResponse(String message) {
        //Dismiss progress
        appComponent.hideProgress();

        //Set the message to toast utils to show it
        ToastUtils.showToast(getActivity(), message);

        //Dismiss the dialog
        dismiss();
    }

    /**
     * Method called when the service responds with a success
     * - Hide the progress bar
     * - Pass the amount and the response to the main activity
     * - Show a message in a Toast based on approve/decline action
     * - Dismiss this sheet
     *
     * @param message response
     */
    @Override
    public void onMessageReceived(String message) {
        //Dismiss progress
        appComponent.hideProgress();

        //Pass the result to the main activity
        activity.getLoyaltyCardHandler().handleLoyaltyCardResult(cardData.getAmount(), message);

        // No toast when there is no action result or the action is neither APPROVE nor DECLINE
        // (compared ignoring case).
        if (null != cardData.getTransactionApproval()) {
            if (cardData.getTransactionApproval().getStatus().equalsIgnoreCase("APPROVE"))
                ToastUtils.showToast(getActivity(), getString(R.string.approve_success));
            else if (cardData.getTransactionApproval().getStatus().equalsIgnoreCase("DECLINE"))
                ToastUtils.showToast(getActivity(), getString(R.string.decline_success));
        }

        //Dismiss the dialog
        dismiss();
    }
}
