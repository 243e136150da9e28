/*
 * Connects checkout screens to several singleton network services and hands each outcome back
 * through a PaymentListener. Every request method builds its headers from stored preferences,
 * either the "ApiSession" token or fixed basic-auth credentials plus the "openPayCustomerId"
 * customer id, and sends an asynchronous call. Many success handlers first save the payload into a
 * CheckoutState that callers later read through getSessionStore; error handlers pass on one
 * message and most also hide the loading indicator. Card-number entry shares the same
 * CheckoutState: onCardTextChanged checks the groups, formatCardNumber inserts separators, and the
 * key listener it installs raises a flag after a deletion so the next change skips formatting.
 * Error paths cast the context to MainActivity, and the card-submit methods cast it to
 * BaseActivity, so the context must be an activity of those types.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.app.farmaciasdelahorro.binding.AddressFormBinding2;
import com.app.farmaciasdelahorro.callbacks.PaymentListener;
import com.app.farmaciasdelahorro.callbacks.model.CheckoutState;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.utils.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.pelraro.uiutils.BaseActivity;

import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.payment.api.CheckoutPaymentService;
import app.payment.api.RecurringPaymentService;
import app.payment.api.service.ResponseCallback;
import checkout.payments.model.ErrorResponse;
import checkout.payments.model.PaymentDeviceRequest;
import checkout.payments.model.PaymentMethodsResponse;
import checkout.payments.model.PaymentRequest;
import checkout.payments.model.PaymentResult;
import checkout.payments.model.PaymentSubmission;
import checkout.payments.model.RecurringDetailRequest;
import checkout.payments.model.ResponseBody;
import checkout.payments.model.SplitPaymentRequest;
import checkout.payments.model.StoredPaymentDetails;
import adyen.errors.ErrorMessages;
import app.network.api.ResultCallback;
import app.schedule.ScheduleService;
import app.appointment.model.AppointmentRequest;
import app.appointment.model.AppointmentResponse;
import app.orders.service.OrderService;
import app.checkout.order.Order;
import app.checkout.order.OrderDetail;
import app.checkout.order.OrderRequest;
import app.checkout.order.OrderResponse;
import app.checkout.order.OrderSummary;
import app.checkout.order.PaymentTransaction;
import app.subscription.SubscriptionManager;
import app.subscription.model.OpenpaySubscriptionUpdate;
import app.subscription.model.PaymentSourceRequest;
import app.subscription.model.StripeSubscription;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionCreateBody;
import app.request.RequestCallback;
import app.payments.client.PaymentsClient;
import app.payments.model.Card;
import app.payments.model.CardDeleteResponse;
import app.payments.model.CardRequest;
import app.payments.model.Charge;
import app.payments.model.ChargeRequest;
import app.paypal.PaypalService;
import app.paypal.model.BillingAgreementToken;
import app.paypal.model.PaypalOrder;
import app.paypal.model.PaypalOrderRequest;
import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Holds no request state apart from sessionStore, so several calls can be in flight at once; each
 * one reports only through its own anonymous callback, and results saved into sessionStore
 * overwrite whatever an earlier call of the same kind stored.
 */
public class PaymentPresenter {

    /**
     * Used for preference lookups, string resources and the activity casts that show or hide
     * loading, so it must stay a live activity for as long as requests are pending.
     */
    private final Context context;
    /**
     * Created fresh for each presenter, so saved responses and the card-entry flags last only as
     * long as this instance; it is shared between the card-formatting helpers and every network
     * handler.
     */
    private final CheckoutState sessionStore;
    /**
     * May be null; most success handlers check it before saving, so with no listener those
     * responses are neither saved nor reported, while the two appointment handlers save their
     * result before the check.
     */
    private final PaymentListener callback;

    /**
     * Only the session store is built here; no request is sent until a public method is called.
     */
    public PaymentPresenter(Context context, PaymentListener callback) {
        this.context = context;
        this.callback = callback;
        this.sessionStore = new CheckoutState();
    }

    /**
     * Matches the View.OnKeyListener signature but ignores the view and the event, so key-down and
     * key-up for the same key both reach handleKeyCode.
     */
    private boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        return handleKeyCode(keyCode);
    }

    /**
     * Shared by startInitialize and initializeWithCart; to_cart_id is not sent, only carried
     * through to the success callback unchanged.
     */
    private void initializeApi(String to_cart_id, checkout.payments.model.AppointmentRequest request) {

        // buildRequestHeaders gets the stored session token (empty string if none is saved)
        // together with the context, unlike the withToken headers used by the order-update and tip
        // calls.
        OrderService.getInstance().initializeOrder(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context), request,
                new ResultCallback<PaymentMethodsResponse>() {
                    @Override
                    public void onSuccess(PaymentMethodsResponse result) {
                        // A null body with no error fires neither listener method, so any loading
                        // indicator shown by the caller stays on screen.
                        if (result != null) {
                            if (callback != null) {
                                // Payment methods are saved before the listener fires, so the
                                // listener can read them from getSessionStore during
                                // onSuccessInitializeResponse.
                                sessionStore.savePaymentMethods(result);
                                callback.onSuccessInitializeResponse(to_cart_id);
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Only the first error's message is reported; a null or empty list is
                        // ignored entirely, including the hideLoading call.
                        if (errors != null && !errors.isEmpty() && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFailureInitializeResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Returns true only for key code 261, which consumes that key; a deletion returns false so the
     * editor still removes the character after the flag is raised.
     */
    private boolean handleKeyCode(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // A deletion makes the next text change skip separator insertion
            sessionStore.setCurrentPage(1);
        } else if (keyCode == 261) {
            return true;
        }
        return false;
    }

    /**
     * The page value acts as a one-shot flag: 0 means the last key was not a deletion and
     * formatting may run, 1 means it was. Setting the key listener again on each call just
     * replaces the previous one, since a view keeps a single key listener.
     */
    private void formatCardNumber(TextInputEditText editText, String character) {
        editText.setOnKeyListener((view1, keyCode, keyEvent) -> handleKeyEvent(view1, keyCode, keyEvent));
        // Skipping formatting after a deletion lets the user erase a separator; without it,
        // deleting back to length 4 would append the space again at once.
        if (sessionStore.getCurrentPage() == 0) {
            // Append the separator after every group of four digits
            if ((editText.getText().length() + 1) % 5 == 0) {
                // split drops trailing empty strings, so "1234 5678 9012" counts as 3 groups and
                // still gets a separator; the check stops appending once the text splits into more
                // than four groups.
                if (editText.getText().toString().split(character).length <= 4) {
                    editText.setText(editText.getText() + character);
                    // setText does not leave the cursor after the new separator, so the selection
                    // is moved to the end and typing continues from there.
                    editText.setSelection(editText.getText().length());
                }
            }
            // Records the last accepted text, which onCardTextChanged restores when a group grows
            // past four characters.
            sessionStore.setCardNumber(editText.getText().toString());
        } else {
            // After a deletion the current text is still recorded, so a later revert goes back to
            // the shortened number and not to the number as it was before the deletion.
            sessionStore.setCardNumber(editText.getText().toString());
            // Resetting the flag here means only the first change after a deletion skips
            // formatting.
            sessionStore.setCurrentPage(0);
        }
    }

    /**
     * The caller supplies the request as it is, while initializeWithCart builds one from the
     * stored cart id.
     */
    public void startInitialize(String to_cart_id, checkout.payments.model.AppointmentRequest cartRequest) {
        initializeApi(to_cart_id, cartRequest);
    }

    /**
     * The charge goes to the card-payments client under the stored customer id; if none is saved
     * an empty string is sent. This client's error type carries a single error instead of a list.
     */
    public void submitOpenPayPayment(ChargeRequest request) {
        PaymentsClient.getInstance().createCharge(context,
                HeaderFactory.basicAuthHeaders("YOUR_OPENPAY_SECRET_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""), request, new RequestCallback<Charge>() {
                    @Override
                    public void onSuccess(Charge result) {
                        if (result != null && callback != null) {
                            // The Charge is saved before onPaymentSuccess, so the listener can
                            // read it from the session store.
                            sessionStore.savePayment(result);
                            callback.onPaymentSuccess();
                        }
                    }

                    @Override
                    public void onError(app.request.error.ApiError apiError) {
                        if (apiError != null && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onPaymentFailure(apiError.getMessage());
                        }
                    }
                });
    }

    /**
     * The group check runs on the field's current text, while the length check further down uses
     * the CharSequence passed in. For "1234 56789" the group "56789" has five characters, so the
     * field reverts to the stored "1234 5678" and no separator logic runs.
     */
    public void onCardTextChanged(CharSequence s, TextInputEditText cardEdit, CustomTextInputLayout cardInputLayout) {
        String[] segments = cardEdit.getText().toString().split(" ");
        boolean validSegments = true;
        for (String segment : segments) {
            if (segment.length() > 4) {
                validSegments = false;
            }
        }
        // Nineteen characters correspond to sixteen digits in four groups of four plus three
        // single-space separators.
        if (validSegments) {
            formatCardNumber(cardEdit, " ");
        } else {
            // Replaces the whole text with the last accepted value, which puts the cursor back at
            // the start of the field.
            cardEdit.setText(sessionStore.getCardNumber());
        }
        // The error is cleared only when the changed text is exactly 19 characters long,
        // separators included.
        if (s.toString().length() == 19) {
            cardInputLayout.setError(null);
        }
    }

    /**
     * Uses withToken headers; the response is handed to the listener as it is and nothing is saved
     * in the session store.
     */
    public void sendTip(PaymentDeviceRequest request, String orderId) {
        OrderService.getInstance().sendTipV2(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), orderId, request, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse result) {
                if (result != null) {
                    if (callback != null) {
                        callback.onSuccessTipTransactionResponse(result);
                    }
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && callback != null) {
                    ((MainActivity) context).hideLoading();
                    callback.onFailureTipTransactionResponse(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * The tag string becomes API-key headers; the listener gets the raw response body and nothing
     * is saved.
     */
    public void removeAdyenCard(RecurringDetailRequest request, String tag) {
        RecurringPaymentService.getInstance().startDisableRecurring(context, HeaderFactory.apiKeyHeaders(tag), request,
                new ResponseCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        if (result != null) {
                            if (callback != null) callback.onSuccessAdyenRemoveCardResponse(result);

                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // An error whose message is empty or null is dropped: the loading
                        // indicator stays visible and the listener is not called.
                        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage()) && callback != null) {
                            ((MainActivity) context).hideLoading();
                            // The message shown is mapped from the error code and raw text by
                            // ErrorMessages, not taken straight from the response.
                            callback.onFailureAdyenRemoveCardResponse(ErrorMessages.getErrorMessage(context, errorResponse.getErrorCode(), errorResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * orderId is passed as the last argument, after the callback; the order detail is saved
     * through the same saveOrderDetail call that placeOrder uses.
     */
    public void updateOrder(Order request, String orderId) {
        OrderService.getInstance().updateOrder(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), request, new ResultCallback<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail result) {
                if (result != null) {
                    if (callback != null) {
                        sessionStore.saveOrderDetail(result);
                        callback.onUpdateOrderSuccess();
                    }
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && callback != null) {
                    ((MainActivity) context).hideLoading();
                    // The original request goes back with the message, so the listener has the
                    // data it needs to retry.
                    callback.onUpdateOrderFailure(errors.get(0).getMessage(), request);
                }
            }
        }, orderId);
    }

    /**
     * Only the message string from the response reaches the listener; nothing is saved.
     */
    public void updateOrderTip(PaymentTransaction request, String orderId) {
        OrderService.getInstance().sendTipTransaction(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), request, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse result) {
                if (result != null) {
                    if (callback != null) {
                        callback.onUpdateOrderTipSuccess(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && callback != null) {
                    ((MainActivity) context).hideLoading();
                    callback.onUpdateOrderTipFailure(errors.get(0).getMessage());
                }
            }
        }, orderId);
    }

    /**
     * hasMultiDetailId is not sent with the request; it is only passed back unchanged to the
     * success callback so the listener keeps its context.
     */
    public void updateSubscription(OpenpaySubscriptionUpdate request, String subscriptionId, boolean hasMultiDetailId) {
        SubscriptionManager.getInstance().updateSubscription(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), subscriptionId, request, new ResultCallback<Subscription>() {
            @Override
            public void onSuccess(Subscription result) {
                if (result != null) {
                    if (callback != null) {
                        callback.onSuccessUpdateSubscriptionResponse(result, hasMultiDetailId);
                    }
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && callback != null) {
                    ((MainActivity) context).hideLoading();
                    callback.onFailureUpdateSubscriptionResponse(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Wraps the single source id in a PaymentSourceRequest; subId names the subscription on the
     * card-payments client, under the stored customer id.
     */
    public void updateSubscriptionOpenPay(String sourceId, String subId) {
        PaymentSourceRequest request = new PaymentSourceRequest();
        request.setSourceId(sourceId);
        PaymentsClient.getInstance().updateSubscription(context,
                HeaderFactory.basicAuthHeaders("YOUR_OPENPAY_SECRET_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""), request, subId, new RequestCallback<StripeSubscription>() {
                    @Override
                    public void onSuccess(StripeSubscription subscription) {
                        if (subscription != null && callback != null) {
                            callback.onSuccessUpdateSubscriptionOnOpenPayResponse(subscription);
                        }
                    }

                    @Override
                    public void onError(app.request.error.ApiError errors) {
                        if (errors != null && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFailureUpdateSubscriptionOnOpenPayResponse(errors.getMessage());
                        }
                    }
                });
    }

    /**
     * The card number is read from emailInput and the CVV from phoneInput. Expiration month and
     * year come from the session store's getExpiryMonth() and getExpiryYear(), so those must be set
     * before submitting.
     */
    public void submitCardForm(AddressFormBinding2 binding) {
        // Trimming and then removing every space turns "1234 5678 9012 3456" into sixteen digits;
        // the CVV and holder name are sent without trimming.
        String cardNumber = binding.emailInput.getText().toString().trim().replace(" ", "");
        CardRequest request = new CardRequest();
        request.setCardNumber(cardNumber);
        request.setCvv2(binding.phoneInput.getText().toString());
        request.setHolderName(binding.nameInput.getText().toString());
        request.setExpirationMonth(sessionStore.getExpiryMonth());
        request.setExpirationYear(sessionStore.getExpiryYear());
        ((BaseActivity) context).showLoading(context.getString(R.string.loading));
        addCard(request);
    }

    /**
     * Builds the same CardRequest as submitCardForm, but reads it from three separate fields, and
     * takes the expiry from the session store in the same way.
     */
    public void submitCardFields(TextInputEditText cardFieldNumber, TextInputEditText cvvNumber, TextInputEditText cardHolderName) {
        // The same space stripping as in submitCardForm, so formatted and unformatted numbers give
        // the same digits.
        String cardNumber = cardFieldNumber.getText().toString().trim().replace(" ", "");
        CardRequest request = new CardRequest();
        request.setCardNumber(cardNumber);
        request.setCvv2(cvvNumber.getText().toString());
        request.setHolderName(cardHolderName.getText().toString());
        request.setExpirationMonth(sessionStore.getExpiryMonth());
        request.setExpirationYear(sessionStore.getExpiryYear());
        ((BaseActivity) context).showLoading(context.getString(R.string.loading));
        addCard(request);
    }

    /**
     * A successful HTTP response can still be a refusal: only a result code equal to "Authorised",
     * ignoring case, counts as success. Any other code is turned into a failure message built from
     * the refusal code and reason.
     */
    public void addAdyenCard(PaymentRequest request, String tag) {
        CheckoutPaymentService.getInstance().startPayment(context, HeaderFactory.apiKeyHeaders(tag), request,
                new ResponseCallback<PaymentResult>() {
                    @Override
                    public void onSuccess(PaymentResult result) {
                        if (result != null) {
                            if (callback != null) {
                                if (result.getResultCode().equalsIgnoreCase("Authorised")) {
                                    callback.onSuccessAdyenAddCardResponse(result);
                                } else {
                                    ((MainActivity) context).hideLoading();
                                    callback.onFailureAdyenAddCardResponse(ErrorMessages.getErrorMessage(context, result.getRefusalReasonCode(), result.getRefusalReason()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage()) && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFailureAdyenAddCardResponse(ErrorMessages.getErrorMessage(context, errorResponse.getErrorCode(), errorResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Applies the same "Authorised" rule as addAdyenCard to a payment-details submission,
     * reporting through the update-card listener methods.
     */
    public void updateAdyenCard(PaymentSubmission request, String tag) {
        CheckoutPaymentService.getInstance().startPaymentDetails(context, HeaderFactory.apiKeyHeaders(tag), request,
                new ResponseCallback<PaymentResult>() {
                    @Override
                    public void onSuccess(PaymentResult result) {
                        if (result != null) {
                            if (callback != null) {
                                if (result.getResultCode().equalsIgnoreCase("Authorised")) {
                                    callback.onSuccessAdyenUpdateCardResponse(result);
                                } else {
                                    ((MainActivity) context).hideLoading();
                                    callback.onFailureAdyenUpdateCardResponse(ErrorMessages.getErrorMessage(context, result.getRefusalReasonCode(), result.getRefusalReason()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage()) && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFailureAdyenUpdateCardResponse(ErrorMessages.getErrorMessage(context, errorResponse.getErrorCode(), errorResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Public so a caller with a prebuilt CardRequest can skip the form helpers; the new Card is
     * saved before onAddCardSuccess fires.
     */
    public void addCard(CardRequest request) {
        PaymentsClient.getInstance().createCard(context,
                HeaderFactory.basicAuthHeaders("YOUR_OPENPAY_SECRET_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""), request, new RequestCallback<Card>() {
                    @Override
                    public void onSuccess(Card result) {
                        if (result != null && callback != null) {
                            sessionStore.saveCard(result);
                            callback.onAddCardSuccess();
                        }
                    }

                    @Override
                    public void onError(app.request.error.ApiError apiError) {
                        if (apiError != null && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onAddCardError(apiError.getMessage());
                        }
                    }
                });
    }

    /**
     * position is not sent; it is passed back so the listener can remove the matching row. The
     * success path does not check the response body, so onDeleteCardSuccess fires even when it is
     * null.
     */
    public void deleteCard(String cardId, int position) {
        PaymentsClient.getInstance().deleteCard(context,
                HeaderFactory.basicAuthHeaders("YOUR_OPENPAY_SECRET_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""), cardId, new RequestCallback<CardDeleteResponse>() {
                    @Override
                    public void onSuccess(CardDeleteResponse deleteResponse) {
                        if (callback != null) {
                            callback.onDeleteCardSuccess(position);
                        }
                    }

                    @Override
                    public void onError(app.request.error.ApiError apiError) {
                        if (apiError != null && callback != null) {
                            ((MainActivity) context).hideLoading();
                            // Error code "1007", compared ignoring case, is shown with the
                            // localized can_not_delete_card text; every other code shows the
                            // server's message.
                            if (apiError.getErrorCode().equalsIgnoreCase("1007")) {
                                callback.onDeleteCardFailure(
                                        context.getResources().getString(R.string.can_not_delete_card));
                            } else {
                                callback.onDeleteCardFailure(apiError.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * An empty list still counts as success and is saved, so the listener should be ready for zero
     * cards.
     */
    public void fetchCards() {
        PaymentsClient.getInstance().getCards(context,
                HeaderFactory.basicAuthHeaders("YOUR_OPENPAY_SECRET_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""), new RequestCallback<ArrayList<Card>>() {
                    @Override
                    public void onSuccess(ArrayList<Card> result) {
                        if (result != null && callback != null) {
                            sessionStore.saveCards(result);
                            callback.onFetchCardSuccess();
                        }
                    }

                    @Override
                    public void onError(app.request.error.ApiError apiError) {
                        if (apiError != null && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFetchCardFailure(apiError.getMessage());
                        }
                    }
                });
    }

    /**
     * The created subscription goes straight to the listener and is not saved in the session
     * store.
     */
    public void paySubscription(SubscriptionCreateBody request) {
        PaymentsClient.getInstance().createSubscription(context,
                HeaderFactory.basicAuthHeaders("YOUR_OPENPAY_SECRET_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""), request, new RequestCallback<StripeSubscription>() {
                    @Override
                    public void onSuccess(StripeSubscription result) {
                        if (result != null && callback != null) {
                            callback.onSuccessSubscriptionPayment(result);
                        }
                    }

                    @Override
                    public void onError(app.request.error.ApiError apiError) {
                        if (apiError != null && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFailureSubscriptionPayment(apiError.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike most methods here, neither handler hides the loading indicator, and the response is
     * saved before anything is checked. A result code of "RedirectShopper", ignoring case,
     * together with a non-null action sends the flow to handle3DS2Response, which takes no
     * arguments, so the listener reads the action from the session store.
     */
    public void createAppointment(AppointmentRequest request) {
        ScheduleService.getInstance().createAppointment(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), request,
                new ResultCallback<AppointmentResponse>() {
                    @Override
                    public void onSuccess(AppointmentResponse result) {
                        sessionStore.saveAppointment(result);
                        if (callback != null && result.getResultCode() != null && result.getResultCode().equalsIgnoreCase("RedirectShopper") && result.getAction() != null) {
                            callback.handle3DS2Response();
                        } else if (callback != null) {
                            callback.onCreateAppointmentSuccessResponse(result);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Only the first error message is passed on; the loading state is left to
                        // the listener.
                        if (callback != null && errors != null && !errors.isEmpty()) {
                            callback.onCreateAppointmentErrorResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the request through submitAdditionalAuth and has no redirect branch; any non-null
     * result counts as success, after it has been saved.
     */
    public void createAppointmentDirect(AppointmentRequest request) {
        ScheduleService.getInstance().submitAdditionalAuth(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), request,
                new ResultCallback<AppointmentResponse>() {
                    @Override
                    public void onSuccess(AppointmentResponse result) {
                        sessionStore.saveAppointment(result);
                        if (callback != null && result != null) {
                            callback.onCreateAppointmentSuccessResponse(result);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (callback != null && errors != null && !errors.isEmpty()) {
                            callback.onCreateAppointmentErrorResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }


    /**
     * Saves the order response and reports success without checking for a redirect result, unlike
     * placeAdyenOrderRedirect.
     */
    public void placeAdyenOrder(OrderRequest orderRequest) {
        OrderService.getInstance().submitAdditionalAuth(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context), orderRequest,
                new ResultCallback<OrderResponse>() {
                    @Override
                    public void onSuccess(OrderResponse orderResponse) {
                        if (orderResponse != null) {
                            if (callback != null) {
                                sessionStore.saveAdyenOrder(orderResponse);
                                callback.onAdyenOrderSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty() && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onAdyenOrderFailure(errors.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Creates the order through createOrderV3 and saves the response before branching, so the
     * redirect handler can find the action in the session store.
     */
    public void placeAdyenOrderRedirect(OrderRequest orderRequest) {
        OrderService.getInstance().createOrderV3(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context), orderRequest,
                new ResultCallback<OrderResponse>() {
                    @Override
                    public void onSuccess(OrderResponse orderResponse) {
                        if (orderResponse != null) {
                            if (callback != null) {
                                sessionStore.saveAdyenOrder(orderResponse);
                                // Redirect requires both the "RedirectShopper" code, ignoring
                                // case, and a non-null action; a redirect code without an action
                                // counts as a completed order.
                                if (orderResponse.getResultCode() != null && orderResponse.getResultCode().equalsIgnoreCase("RedirectShopper") &&
                                        orderResponse.getAction() != null) {
                                    callback.handle3DS2Response();
                                } else {
                                    // The stored flag is reset to false only when the order
                                    // completes without a redirect.
                                    Preferences.putBoolean(context, "KEY_IS_SHOWN_RX_PRESCRIPTION_POP_UP_ONE_TIME", false);
                                    callback.onAdyenOrderSuccess();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty() && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onAdyenOrderFailure(errors.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Saves the OrderDetail through the same saveOrderDetail call as updateOrder, so whichever of
     * the two completes later leaves its result in the store.
     */
    public void placeOrder(OrderSummary request) {
        OrderService.getInstance().submitOrderSummary(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context), request,
                new ResultCallback<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail result) {
                        if (result != null) {
                            if (callback != null) {
                                sessionStore.saveOrderDetail(result);
                                callback.onOrderSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty() && callback != null) {
                            ((MainActivity) context).hideLoading();
                            // The original summary goes back with the message, so the listener can
                            // resubmit it.
                            callback.onOrderFailure(errors.get(0).getMessage(), request);
                        }
                    }
                });
    }

    /**
     * The billing-agreement token is passed straight to the listener and is not saved; failures
     * use the same listener method as the two order variants below.
     */
    public void createPayPalMsiOrder(PaypalOrderRequest request) {
        PaypalService.getInstance().requestBillingAgreement(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), request,
                new ResultCallback<BillingAgreementToken>() {
                    @Override
                    public void onSuccess(BillingAgreementToken result) {
                        if (result != null) {
                            if (callback != null) {
                                callback.onSuccessCreatePayPalMsiOrderResponse(result);
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty() && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFailureCreatePayPalOrderResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * The order is saved and also passed to the listener, so it can be read later through
     * getSessionStore.
     */
    public void createPayPalOrder(PaypalOrderRequest orderRequest) {
        PaypalService.getInstance().requestOrder(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), orderRequest, new ResultCallback<PaypalOrder>() {
            @Override
            public void onSuccess(PaypalOrder result) {
                if (result != null) {
                    if (callback != null) {
                        sessionStore.savePaypalOrder(result);
                        callback.onSuccessCreatePayPalOrderResponse(result);
                    }
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && callback != null) {
                    ((MainActivity) context).hideLoading();
                    callback.onFailureCreatePayPalOrderResponse(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Reports through the same success method as createPayPalOrder but does not save the order, so
     * a value stored earlier by createPayPalOrder stays in the session store.
     */
    public void createPayPalOrderSimple(AppointmentRequest request) {
        PaypalService.getInstance().requestAppointmentOrder(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), request, new ResultCallback<PaypalOrder>() {
            @Override
            public void onSuccess(PaypalOrder result) {
                if (result != null) {
                    if (callback != null) {
                        callback.onSuccessCreatePayPalOrderResponse(result);
                    }
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && callback != null) {
                    ((MainActivity) context).hideLoading();
                    callback.onFailureCreatePayPalOrderResponse(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Stored cards are saved before the listener is notified; failures go through
     * onFailureAdyenRemoveCardResponse, the same method removeAdyenCard uses, so the listener
     * cannot tell the two apart by callback.
     */
    public void fetchAdyenStoredCards(SplitPaymentRequest request, String tag) {
        RecurringPaymentService.getInstance().startListRecurringDetails(context, HeaderFactory.apiKeyHeaders(tag), request,
                new ResponseCallback<StoredPaymentDetails>() {
                    @Override
                    public void onSuccess(StoredPaymentDetails result) {
                        if (result != null) {
                            if (callback != null) {
                                sessionStore.saveStoredCards(result);
                                callback.onSuccessAdyenStoredCardsResponse();
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage()) && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFailureAdyenRemoveCardResponse(ErrorMessages.getErrorMessage(context, errorResponse.getErrorCode(), errorResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Returns the live instance, not a copy, so a caller can set the expiry month and year before
     * a card submit and read saved responses after a success callback.
     */
    public CheckoutState getSessionStore() {
        return sessionStore;
    }

    /**
     * Reads the subscription and passes it straight to the listener; nothing is saved.
     */
    public void getOpenPaySubscription(String subscriptionId) {
        PaymentsClient.getInstance().getSubscription(context,
                HeaderFactory.basicAuthHeaders("YOUR_OPENPAY_SECRET_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""), subscriptionId, new RequestCallback<StripeSubscription>() {
                    @Override
                    public void onSuccess(StripeSubscription subscription) {
                        if (subscription != null && callback != null) {
                            callback.onSuccessGetOpenPaySubscriptionResponse(subscription);
                        }
                    }

                    @Override
                    public void onError(app.request.error.ApiError errors) {
                        if (errors != null && callback != null) {
                            ((MainActivity) context).hideLoading();
                            callback.onFailureGetOpenPaySubscriptionResponse(errors.getMessage());
                        }
                    }
                });
    }

    /**
     * The request carries the cart id saved under "CART_ID", or an empty string if none is stored;
     * toCheckoutQueryParam is not sent and comes back unchanged in onSuccessInitializeResponse.
     */
    public void initializeWithCart(String toCheckoutQueryParam) {
        checkout.payments.model.AppointmentRequest request = new checkout.payments.model.AppointmentRequest();
        request.setCartId(Preferences.getString(context, "CART_ID", ""));
        initializeApi(toCheckoutQueryParam, request);
    }
}
