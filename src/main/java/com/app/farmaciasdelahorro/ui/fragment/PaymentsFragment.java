/*
 * Shows the user's saved payment cards and lets them delete one or open the add-card screen.
 * initUI builds a PaymentPresenter and takes its session CheckoutState, which both the presenter
 * and the card adapter read. fetchCards reports back through onFetchCardSuccess or
 * onFetchCardFailure. A delete first asks for confirmation in a bottom sheet, then calls the
 * presenter, and a successful delete triggers a fresh fetch. Most PaymentListener callbacks have
 * no behaviour on this screen.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.PaymentCardAdapter;
import com.app.farmaciasdelahorro.ui.listener.PaymentMethodListener;
import com.app.farmaciasdelahorro.callbacks.model.CheckoutState;
import com.app.farmaciasdelahorro.callbacks.PaymentListener;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding7;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import checkout.payments.model.RecurringDetailWrapper;
import checkout.payments.model.ResponseBody;
import checkout.payments.model.PaymentResult;
import app.payments.model.Card;
import app.paypal.model.BillingAgreementToken;
import app.paypal.model.PaypalOrder;
import app.appointment.model.AppointmentResponse;
import app.checkout.order.OrderSummary;
import app.checkout.order.Order;
import app.subscription.model.Subscription;
import app.subscription.model.StripeSubscription;
import app.network.model.ApiErrorResponse;
import app.dialog.ToastUtils;
import com.app.farmaciasdelahorro.ui.listener.CardActionListener;
import com.app.farmaciasdelahorro.presenter.PaymentPresenter;
import com.pelraro.uiutils.BaseFragment;
import app.storage.Preferences;

import java.util.ArrayList;

import mx.com.fahorro2.R;

public class PaymentsFragment extends BaseFragment implements View.OnClickListener, PaymentListener, CardActionListener, PaymentMethodListener {

    /**
     * Assigned in onCreateView before initUI runs, so every later callback can use its views.
     */
    private ShimmerListBinding7 binding;
    private MainActivity mActivity;
    private PaymentPresenter mCardPaymentsPresenter;
    /**
     * The presenter fills this shared state, and onFetchCardSuccess reads its item list to choose
     * between the list view and the empty view.
     */
    private CheckoutState model;
    /**
     * Starts at 0, so the first tap passes the two-second check once the device has been up longer
     * than that.
     */
    private long mLastClickTime = 0;

    /**
     * The delete request only runs from the sheet's confirm callback. The loading indicator shown
     * there stays up through the refetch and is cleared by the fetch callbacks.
     */
    @Override
    public void deleteCard(Card deleteCard, int position) {
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", mActivity.getString(R.string.payments));
        deleteBottomSheet.setArguments(bundle);
        deleteBottomSheet.setDeleteListener(() -> {
            mActivity.showLoading(getString(R.string.loading));
            mCardPaymentsPresenter.deleteCard(deleteCard.getId(), position);
        });
        activityFragmentCallback.showBottomSheet(deleteBottomSheet);
    }


    /**
     * Empty no-argument constructor, needed because the Android framework recreates fragments
     * through it.
     */
    public PaymentsFragment() {

    }


    /**
     * Called from onCreateView after the binding is inflated. mActivity must be set before the
     * presenter is built, because the presenter is given that activity.
     */
    @Override
    public void initUI() {
        mActivity = (MainActivity) getActivity();
        mCardPaymentsPresenter = new PaymentPresenter(mActivity, this);
        model = mCardPaymentsPresenter.getSessionStore();
        binding.textTitle.setOnClickListener(this);
        onFetchData();
    }

    @Override
    public void onAddCardError(String errorMessage) {
        mActivity.hideLoading();
    }

    @Override
    public void onAddCardSuccess() {
        mActivity.hideLoading();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_add_new_card:
                // Debounce: with a tap at 10,000 ms, a second tap at 11,500 ms gives 1,500 < 2,000
                // and is ignored, while a tap at 12,100 ms proceeds.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                AddCardFragment addCardFragment = new AddCardFragment(this);
                // AddCardFragment is given this fragment as its listener, so a card added there
                // can report back here.
                addCardFragment.setFetchDataCallback();
                activityFragmentCallback.showFragment(addCardFragment, getString(R.string.add_new_card), true);
                // Disabling the title for one second blocks a second tap while the new fragment is
                // shown. onResume enables it again as well.
                binding.textTitle.setEnabled(false);
                Runnable runnable = () -> {
                    binding.textTitle.setEnabled(true);
                };
                new Handler(Looper.getMainLooper()).postDelayed(runnable, 1000);


                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initUI, which sets a click listener on binding.textTitle.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payments, container, false);
        initUI();
        return binding.getRoot();
    }


    @Override
    public void onDeleteCardFailure(String errorMessage) {
        mActivity.hideLoading();
        ToastUtils.showToast(mActivity, errorMessage);
    }


    /**
     * The list is rebuilt by refetching rather than by removing the item at position. hideLoading
     * is left to the fetch callbacks.
     */
    @Override
    public void onDeleteCardSuccess(int position) {
        ToastUtils.showToast(mActivity, getString(R.string.card_deleted_successfully));
        onFetchData();
    }

    /**
     * Hides the shimmer placeholders so the screen does not stay in its loading state after an
     * error.
     */
    @Override
    public void onFetchCardFailure(String errorMessage) {
        mActivity.hideLoading();
        binding.shimmerView.hideAll();
        ToastUtils.showToast(mActivity, errorMessage);
    }

    @Override
    public void onFetchCardSuccess() {
        mActivity.hideLoading();
        // Restores the saved card selection and falls back to position 0 when nothing was stored.
        int previousSelectedPosition = Preferences.getInt(getContext(), "SELECTED_CARD_POSITION_KEY", 0);
        // The adapter reads cards from the shared model rather than from a copied list. A new
        // adapter is created on every successful fetch.
        PaymentCardAdapter adapter = new PaymentCardAdapter(model, mActivity, false, false, new ArrayList<>(), false, previousSelectedPosition);
        adapter.setShowTotalPay(false);
        adapter.setHideAmount(false);
        adapter.setPaymentListener(this);
        binding.listItems.setAdapter(adapter);
        binding.listItems.setLayoutManager(new LinearLayoutManager(mActivity));
        // A non-empty list hides the shimmer and shows the subtitle. An empty list calls
        // showContent and hides the subtitle.
        if (!model.getItems().isEmpty()) {
            binding.shimmerView.hideAll();
            binding.textSubtitle.setVisibility(View.VISIBLE);
        } else {
            binding.shimmerView.showContent();
            binding.textSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Results arrive later through onFetchCardSuccess or onFetchCardFailure. initUI and
     * onDeleteCardSuccess both call this.
     */
    public void onFetchData() {
        mCardPaymentsPresenter.fetchCards();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the title in case it was left disabled when the add-card screen was opened.
        binding.textTitle.setEnabled(true);
    }

    /**
     * Only the Card overload opens the delete confirmation here, so wrapped recurring-detail
     * entries are not deleted from this screen.
     */
    @Override
    public void deleteCard(RecurringDetailWrapper deleteCard, int position) {

    }

    /**
     * This callback and the tip, order, payment and Adyen callbacks below have empty bodies, so
     * those presenter events cause no UI change on this screen.
     */
    @Override
    public void onUpdateOrderTipFailure(String errorMessage) {

    }

    @Override
    public void onUpdateOrderTipSuccess(String tip) {

    }

    @Override
    public void onPayButtonClicked(boolean canEnable, int paymentType) {

    }

    @Override
    public void onPaymentFailure(String error) {

    }

    @Override
    public void onSuccessAdyenStoredCardsResponse() {

    }

    @Override
    public void onFailureAdyenUpdateCardResponse(String errMessage) {

    }

    @Override
    public void onSuccessAdyenUpdateCardResponse(PaymentResult paymentResult) {

    }

    @Override
    public void onFailureAdyenRemoveCardResponse(String errMessage) {

    }

    @Override
    public void onSuccessAdyenRemoveCardResponse(ResponseBody responseBody) {

    }

    @Override
    public void onFailureAdyenAddCardResponse(String errMessage) {

    }

    @Override
    public void onSuccessAdyenAddCardResponse(PaymentResult paymentResult) {

    }

    @Override
    public void handle3DS2Response() {

    }

    @Override
    public void onOrderFailure(String errorMessage, OrderSummary orderSummary) {

    }

    @Override
    public void onOrderSuccess() {

    }

    @Override
    public void onUpdateOrderFailure(String errorMessage, Order order) {

    }

    @Override
    public void onUpdateOrderSuccess() {

    }

    @Override
    public void onPaymentSuccess() {

    }


    @Override
    public void onAdyenOrderFailure(String errorMessage) {

    }

    @Override
    public void onAdyenOrderSuccess() {

    }

    /**
     * Card selection is ignored here. The adapter's selected position comes only from the stored
     * preference.
     */
    @Override
    public void selectedCard(RecurringDetailWrapper deleteCard, int position) {

    }

    @Override
    public void selectedCard(Card deleteCard, int position) {

    }

    /**
     * The PayPal, initialization and payment-method callbacks that follow also do nothing on this
     * screen.
     */
    @Override
    public void onFailureCreatePayPalOrderResponse(String errMessage) {

    }

    @Override
    public void onSuccessCreatePayPalOrderResponse(PaypalOrder paypalOrderResponse) {

    }

    @Override
    public void onSuccessCreatePayPalMsiOrderResponse(BillingAgreementToken billingAgreementToken) {

    }

    @Override
    public void onSuccessInitializeResponse(String message) {

    }

    @Override
    public void onFailureInitializeResponse(String errorMessage) {

    }

    @Override
    public void onPaymentMethodAddedSuccessfully() {

    }

    /**
     * Subscription and OpenPay results are not shown here. These bodies are empty.
     */
    @Override
    public void onFailureSubscriptionPayment(String message) {

    }

    @Override
    public void onSuccessSubscriptionPayment(StripeSubscription stripeSubscription) {

    }

    @Override
    public void onSuccessUpdateSubscriptionOnOpenPayResponse(StripeSubscription response) {

    }

    @Override
    public void onFailureUpdateSubscriptionOnOpenPayResponse(String message) {

    }

    @Override
    public void onSuccessGetOpenPaySubscriptionResponse(StripeSubscription response) {

    }

    @Override
    public void onFailureGetOpenPaySubscriptionResponse(String message) {

    }

    @Override
    public void onSuccessTipTransactionResponse(ApiErrorResponse successMessage) {

    }

    @Override
    public void onFailureTipTransactionResponse(String message) {

    }

    @Override
    public void onSuccessUpdateSubscriptionResponse(Subscription subscription, boolean isSoldOutItem) {

    }

    @Override
    public void onFailureUpdateSubscriptionResponse(String message) {

    }

    /**
     * Appointment results are not handled by this fragment. Both appointment callbacks are empty.
     */
    @Override
    public void onCreateAppointmentSuccessResponse(AppointmentResponse response) {

    }

    @Override
    public void onCreateAppointmentErrorResponse(String errorMessage) {

    }

}
