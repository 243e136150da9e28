/*
 * Drives a subscription checkout screen. It loads saved OpenPay cards and Adyen stored payment
 * methods, initializes the order for the stored cart, and previews, creates, updates or cancels
 * subscriptions through SubscriptionManager. Each method starts one asynchronous request and
 * returns, and results come back through the SubscriptionListener view. Cards, stored payment
 * methods and the initialize response go into a shared SelectionState store before the matching
 * success callback, so the view reads them through getStore. Subscriptions and messages are passed
 * to the view directly. Most error paths hide the progress dialog through the context, which must
 * then be a MainActivity.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.app.farmaciasdelahorro.callbacks.SubscriptionListener;
import com.app.farmaciasdelahorro.callbacks.model.SelectionState;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.payment.api.CheckoutPaymentService;
import app.payment.api.service.ResponseCallback;
import app.payments.client.PaymentsClient;
import app.payments.model.Card;
import app.request.RequestCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.api.ResultCallback;
import app.network.support.HeaderFactory;
import app.orders.service.OrderService;
import app.subscription.SubscriptionManager;
import app.subscription.model.OpenpaySubscriptionUpdate;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionRequest;
import checkout.payments.model.AppointmentRequest;
import checkout.payments.model.ErrorResponse;
import checkout.payments.model.PaymentMethodsResponse;
import checkout.payments.model.SplitPaymentRequest;
import checkout.payments.model.StoredPaymentMethods;
import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPresenter {

    private final SubscriptionListener view;
    private final Context context;
    /**
     * Written only by loadOpenPayCards, loadAdyenStoredCards and initializeCart, each storing its
     * own kind of result.
     */
    private final SelectionState store;
    /**
     * The singleton is fetched once here for the subscription calls. The card, payment-method and
     * order calls get their own clients at call time.
     */
    private final SubscriptionManager service;

    public SubscriptionPresenter(Context context, SubscriptionListener view) {
        this.context = context;
        this.view = view;
        service = SubscriptionManager.getInstance();
        store = new SelectionState();
    }

    public void loadOpenPayCards() {
        // Authenticated with basic-auth headers and a merchant id rather than the session token.
        // The OpenPay customer id comes from preferences.
        PaymentsClient.getInstance().getCards(
                context,
                HeaderFactory.basicAuthHeaders("sk_YOUR_OPENPAY_PRIVATE_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""),
                new RequestCallback<ArrayList<Card>>() {
                    @Override
                    public void onError(app.request.error.ApiError error) {
                        // An error only hides the progress dialog, and the view gets no error
                        // callback. A null error returns early, leaving the dialog up.
                        if (error == null) return;
                        if (view != null) {
                            ((MainActivity) context).hideProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<Card> response) {

                        // Cards are stored before onFetchOpenPayCardSuccess so the view can read
                        // them from getStore.
                        if (response != null) {
                            if (view != null) {
                                store.setOpenPayCards(response);
                                view.onFetchOpenPayCardSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * On success the view receives only the server's message, not a refreshed subscription.
     */
    public void cancelSubscription(String subscriptionId) {
        service.cancelSubscription(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                subscriptionId,
                new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse data) {
                        // A null body gives no callback at all, so any progress dialog stays up.
                        if (data == null) return;
                        if (view != null) {
                            view.onSuccessCancelSubscriptionResponse(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (view == null || errors == null || errors.isEmpty()) {
                            return;
                        }
                        ApiError error = errors.get(0);
                        view.onFailureCancelSubscriptionResponse(error.getMessage());
                        ((MainActivity) context).hideProgressDialog();
                    }
                });
    }

    public void createSubscription(SubscriptionRequest subscriptionRequest) {
        service.createSubscription(
                context,
                HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context),
                subscriptionRequest,
                new ResultCallback<Subscription>() {
                    @Override
                    public void onSuccess(Subscription data) {
                        if (data == null) return;
                        if (view != null) {
                            view.onSuccessCreateSubscriptionResponse(data);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (view == null || errors == null || errors.isEmpty()) {
                            return;
                        }
                        ApiError error = errors.get(0);
                        view.onFailureCreateSubscriptionResponse(error.getMessage());
                        ((MainActivity) context).hideProgressDialog();
                    }
                });
    }

    public void loadAdyenStoredCards(SplitPaymentRequest splitPaymentRequest, String token) {
        CheckoutPaymentService.getInstance().startPaymentMethods(
                context,
                HeaderFactory.apiKeyHeaders(token),
                splitPaymentRequest,
                new ResponseCallback<StoredPaymentMethods>() {
                    @Override
                    public void onError(ErrorResponse error) {
                        // The dialog is hidden only for a non-null error with a non-empty message,
                        // and the view gets no error callback here.
                        if (error != null) {
                            if (!TextUtils.isEmpty(error.getMessage())) {
                                if (view != null) {
                                    ((MainActivity) context).hideProgressDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(StoredPaymentMethods response) {
                        if (response != null) {
                            if (view != null) {
                                // Only the stored-methods list is kept from the response, and it
                                // is stored before the view is notified.
                                store.setStoredPaymentMethods(response.getStoredPaymentMethods());
                                view.onSuccessAdyenStoredCardsResponse();
                            }
                        }
                    }
                });
    }

    public SelectionState getStore() {
        return store;
    }

    public void previewSubscription(String planId, String deliveryAddressId) {
        service.previewSubscription(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                planId, deliveryAddressId,
                new ResultCallback<Subscription>() {
                    @Override
                    public void onSuccess(Subscription data) {
                        // The preview goes straight to the view and nothing is stored, so the view
                        // must keep it if it needs it later.
                        view.onSubscriptionPreviewSuccess(data);
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (view == null || errors == null || errors.isEmpty()) {
                            return;
                        }
                        ApiError error = errors.get(0);
                        view.onSubscriptionPreviewError(error.getMessage());
                        ((MainActivity) context).hideProgressDialog();
                    }
                });
    }

    public void initializeCart() {
        AppointmentRequest appointmentRequest = new AppointmentRequest();
        // The request names the cart saved under the "CART_ID" preference, read at the moment this
        // runs.
        appointmentRequest.setCartId(Preferences.getString(context, "CART_ID", ""));
        OrderService.getInstance().initializeOrder(
                context,
                HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context),
                appointmentRequest,
                new ResultCallback<PaymentMethodsResponse>() {
                    @Override
                    public void onSuccess(PaymentMethodsResponse data) {
                        if (data == null) return;
                        if (view != null) {
                            // The payment-methods response is stored before
                            // onSuccessInitializeResponse so the view can read it back.
                            store.setPaymentMethodsResponse(data);
                            view.onSuccessInitializeResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // The dialog is hidden only when the list has entries and a view exists,
                        // and no message reaches the view.
                        if (errors == null || errors.isEmpty()) {
                            return;
                        }
                        if (view == null) {
                            return;
                        }
                        ((MainActivity) context).hideProgressDialog();
                    }
                });
    }

    /**
     * planId goes as its own argument beside the update body.
     */
    public void updateSubscription(OpenpaySubscriptionUpdate subscriptionUpdateRequest, String planId) {
        service.updateSubscription(
                context,
                HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context),
                planId,
                subscriptionUpdateRequest,
                new ResultCallback<Subscription>() {
                    @Override
                    public void onSuccess(Subscription data) {
                        if (data == null)
                            return;
                        if (view != null) {
                            view.onSuccessUpdateSubscriptionResponse(data);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors == null || errors.isEmpty())
                            return;
                        // Here the dialog is hidden before the view gets the first error message,
                        // the reverse of the order in the other error handlers.
                        if (view != null) {
                            ((MainActivity) context).hideProgressDialog();
                            view.onFailureUpdateSubscriptionResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }
}
