/*
 * Shows the outcome of an order from whichever of three parcelable extras the intent carries:
 * ORDER_SUCCESS, ORDER_FAILED or ORDER_PAYMENT_FAILED. loadOrder copies them into a StoreHolder2
 * store and shows the success view whenever a success order is present, else the failure view.
 * Each view plays a result animation on a green or lipstick background and fades it out over 500
 * ms once it ends. Only success then shows a second animation, which hides itself when done. Back
 * and keep-shopping go to the main screen, while the failure button just closes this screen.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.StoreLayoutBinding;
import com.app.farmaciasdelahorro.presenter.StoreHolder2;
import com.pelraro.uiutils.BaseActivity;

import app.date.DateHelper;
import app.text.StringUtils;

import java.text.SimpleDateFormat;

import mx.com.fahorro2.R;

public class OrderResponseActivity extends BaseActivity implements View.OnClickListener {
    private StoreLayoutBinding binding;
    private StoreHolder2 orderState;

    /**
     * Picks the store's success or failure animation and background colour, makes the view
     * visible, and starts the fade once that animation ends.
     */
    private void playResultAnimation(final boolean success) {
        if (!success) {
            binding.loadingAnimation.setAnimation(orderState.getStore().getFailureAnimation());
            binding.loadingAnimation.setBackgroundColor(ContextCompat.getColor(this, R.color.lipstick));
        } else {
            binding.loadingAnimation.setAnimation(orderState.getStore().getSuccessAnimation());
            binding.loadingAnimation.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        }
        binding.loadingAnimation.setVisibility(View.VISIBLE);
        binding.loadingAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fadeOutResult(success);
            }
        });
    }

    /**
     * Fades alpha to zero over 500 ms and then removes the view from layout; only success goes on
     * to the second animation.
     */
    private void fadeOutResult(final boolean success) {
        binding.loadingAnimation.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.loadingAnimation.setVisibility(View.GONE);
                if (success) {
                    fadeOutBanner();
                }
            }
        });
    }

    /**
     * With ORDER_FAILED present, only its payment method is filled in. Otherwise the
     * payment-failed record fills order id, transaction id, method, date and amount; that branch
     * expects ORDER_PAYMENT_FAILED to be present.
     */
    private void showFailedOrder() {
        playResultAnimation(false);
        binding.toggleImage.setImageResource(R.drawable.failed_alert);
        binding.oldPriceText.setText(getString(R.string.order_failed_msg));
        binding.priceText.setText(getString(R.string.try_again));
        if (orderState.getStore().getFailedOrder() != null) {
            binding.shippingText.setText(orderState.getStore().getFailedOrder().getPaymentMethod());
        } else {
            binding.discountText.setText(orderState.getStore().getPaymentFailedOrder().getOrderId());
            binding.unitText.setText(orderState.getStore().getPaymentFailedOrder().getId());
            binding.shippingText.setText("OPENPAY");
            // Keeps the first ten characters of the operation date, so the string must be at least
            // ten long.
            binding.brandText.setText(orderState.getStore().getPaymentFailedOrder().getOperationDate().substring(0, 10));
            // The amount is turned into a string by concatenation, formatted, and prefixed with
            // the currency symbol.
            binding.labelText.setText(getString(R.string.dollar_symbol) + StringUtils.formatDecimal(orderState.getStore().getPaymentFailedOrder().getAmount() + ""));
        }
        // The failure button closes this screen instead of going to the main screen.
        binding.priceText.setOnClickListener(this::closeScreen);
    }

    /**
     * With a card transaction, shows type, the card word and brand. A card type equal to Debit,
     * ignoring case, gives the debit label, and any other value, null included, gives credit.
     * Underscores in the brand become spaces. Without a transaction, the raw payment type is
     * shown.
     */
    private void showCardPayment() {
        if (orderState.getStore().getSuccessOrder().getOpenPayTransaction() != null) {
            String cardBrand = StringUtils.capitalize(orderState.getStore().getSuccessOrder().getOpenPayTransaction().getBrand());
            String cardType = orderState.getStore().getSuccessOrder().getOpenPayTransaction().getCardType() != null
                    && orderState.getStore().getSuccessOrder().getOpenPayTransaction().getCardType().equalsIgnoreCase("Debit")
                    ? getString(R.string.debit) : getString(R.string.credit);
            binding.shippingText.setText(cardType + " " + getString(R.string.card) + " " + cardBrand.replace("_", " "));
        } else {
            binding.shippingText.setText(orderState.getStore().getSuccessOrder().getPayment().getPaymentType());
        }
    }

    private void showSuccessOrder() {
        playResultAnimation(true);
        binding.toggleImage.setImageResource(R.drawable.verified);
        binding.oldPriceText.setText(getString(R.string.order_success_msg));
        binding.priceText.setText(getString(R.string.keep_shopping));
        // Concatenating with an empty string turns the order id into text.
        binding.discountText.setText(orderState.getStore().getSuccessOrder().getMagentoOrderId() + "");
        // Cash on delivery, a missing payment or a missing transaction has no transaction id, so
        // the id rows are hidden. Every other case reads the transaction id.
        if (orderState.getStore().getSuccessOrder().getPayment() != null
                && !orderState.getStore().getSuccessOrder().getPayment().getPaymentType().equalsIgnoreCase("cashondelivery")
                && orderState.getStore().getSuccessOrder().getOpenPayTransaction() != null) {
            binding.unitText.setText(orderState.getStore().getSuccessOrder().getOpenPayTransaction().getTransactionId());
        } else {
            binding.unitText.setVisibility(View.GONE);
            binding.sellerText.setVisibility(View.GONE);
        }

        if (orderState.getStore().getSuccessOrder().getPayment() != null) {
            showPaymentMethod();
        } else {
            binding.shippingText.setVisibility(View.GONE);
            binding.expiryText.setVisibility(View.GONE);
            binding.labelText.setVisibility(View.GONE);
        }
        // Shows the order's placed-on time in milliseconds as day-month-year.
        binding.brandText.setText(DateHelper.formatMillis(orderState.getStore().getSuccessOrder().getOrderPlacedOn(),
                new SimpleDateFormat("dd-MM-yyyy")));
        // Routes the button to onClick, which reacts only to the keep-shopping id.
        binding.priceText.setOnClickListener(this);
    }

    /**
     * Matches cashondelivery and openpay_cards ignoring case; any other type is shown as its raw
     * value. The total is shown in every case.
     */
    private void showPaymentMethod() {
        if (orderState.getStore().getSuccessOrder().getPayment().getPaymentType().equalsIgnoreCase("cashondelivery")) {
            binding.shippingText.setText(getString(R.string.cash_on_delivery));
        } else if (orderState.getStore().getSuccessOrder().getPayment().getPaymentType().equalsIgnoreCase("openpay_cards")) {
            showCardPayment();
        } else {
            binding.shippingText.setText(orderState.getStore().getSuccessOrder().getPayment().getPaymentType());
        }
        binding.labelText.setText(getString(R.string.dollar_symbol) + StringUtils.formatDecimal(orderState.getStore().getSuccessOrder().getPayment().getTotal() + ""));
    }

    /**
     * A fresh store is built on each call. A null intent leaves all three orders null, which picks
     * the failure view. The action button is made visible before either view fills it.
     */
    private void loadOrder() {
        orderState = new StoreHolder2();
        Intent intent = getIntent();
        if (intent != null) {
            orderState.getStore().setSuccessOrder(intent.getParcelableExtra("ORDER_SUCCESS"));
            orderState.getStore().setFailedOrder(intent.getParcelableExtra("ORDER_FAILED"));
            orderState.getStore().setPaymentFailedOrder(intent.getParcelableExtra("ORDER_PAYMENT_FAILED"));
        }
        binding.priceText.setVisibility(View.VISIBLE);
        if (orderState.getStore().getSuccessOrder() != null) {
            showSuccessOrder();
        } else {
            showFailedOrder();
        }
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Makes the second animation visible and hides it again once it ends.
     */
    private void fadeOutBanner() {
        binding.secondAnimation.setVisibility(View.VISIBLE);
        binding.secondAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.secondAnimation.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        switchToActivity(this, MainActivity.class, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_keep_shopping) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (StoreLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_response);
        loadOrder();
    }
}
