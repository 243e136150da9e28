package com.app.farmaciasdelahorro.callbacks;

import app.appointment.model.AppointmentResponse;
import app.checkout.order.Order;
import app.checkout.order.OrderSummary;
import app.network.model.ApiErrorResponse;
import app.paypal.model.BillingAgreementToken;
import app.paypal.model.PaypalOrder;
import app.subscription.model.StripeSubscription;
import app.subscription.model.Subscription;
import checkout.payments.model.PaymentResult;
import checkout.payments.model.ResponseBody;

/**
 * Declares callbacks for payment work: orders, 3DS2, cards, Adyen orders and stored cards, tips,
 * PayPal orders, OpenPay subscriptions, subscription payment and appointment creation. Some
 * methods share a name and parameter types with methods in other interfaces:
 * onFailureInitializeResponse and onFetchCardSuccess (ProductListListener), and
 * onFailureUpdateSubscriptionResponse (SubscriptionListener). onSuccessAdyenStoredCardsResponse
 * appears in all three. A class implementing several of these interfaces writes one body for each
 * such method.
 */
public interface PaymentListener {

    void onOrderSuccess();

    /**
     * Order failure hands over the OrderSummary along with the message.
     */
    void onOrderFailure(String errorMessage, OrderSummary orderSummary);

    void onUpdateOrderSuccess();

    /**
     * Update failure hands over an Order rather than an OrderSummary.
     */
    void onUpdateOrderFailure(String errorMessage, Order order);

    void handle3DS2Response();

    void onAddCardSuccess();

    void onAddCardError(String errorMessage);

    /**
     * This is the only callback here that receives an int, passed as the card's position.
     */
    void onDeleteCardSuccess(int position);

    void onDeleteCardFailure(String errorMessage);

    void onFetchCardSuccess();

    void onFetchCardFailure(String errorMessage);

    void onPaymentSuccess();

    void onPaymentFailure(String errorMessage);

    void onFailureInitializeResponse(String errorMessage);

    void onAdyenOrderSuccess();

    void onAdyenOrderFailure(String errorMessage);

    /**
     * This takes a String. The no-argument onSuccessInitializeResponse in ProductListListener and
     * SubscriptionListener is therefore a separate overload.
     */
    void onSuccessInitializeResponse(String errorMessage);

    void onSuccessTipTransactionResponse(ApiErrorResponse apiErrorResponse);

    void onFailureTipTransactionResponse(String errorMessage);

    void onSuccessCreatePayPalOrderResponse(PaypalOrder paypalOrder);

    void onFailureCreatePayPalOrderResponse(String errorMessage);

    /**
     * The MSI variant delivers a BillingAgreementToken instead of a PaypalOrder.
     */
    void onSuccessCreatePayPalMsiOrderResponse(BillingAgreementToken billingAgreementToken);

    // Adyen Callbacks

    void onSuccessAdyenStoredCardsResponse();

    void onFailureAdyenAddCardResponse(String errorMessage);

    void onSuccessAdyenAddCardResponse(PaymentResult paymentResult);

    void onFailureAdyenUpdateCardResponse(String errorMessage);

    void onSuccessAdyenUpdateCardResponse(PaymentResult paymentResult);

    void onFailureAdyenRemoveCardResponse(String errorMessage);

    /**
     * This ResponseBody is checkout.payments.model.ResponseBody, not the okhttp3 type used in
     * AccountActionListener.
     */
    void onSuccessAdyenRemoveCardResponse(ResponseBody responseBody);

    // Openpay related callbacks

    void onFailureUpdateSubscriptionOnOpenPayResponse(String errorMessage);

    /**
     * The OpenPay subscription callbacks, and the subscription payment success below, deliver a
     * StripeSubscription.
     */
    void onSuccessUpdateSubscriptionOnOpenPayResponse(StripeSubscription stripeSubscription);

    void onFailureGetOpenPaySubscriptionResponse(String errorMessage);

    void onSuccessGetOpenPaySubscriptionResponse(StripeSubscription stripeSubscription);

    // Tip Callbacks
    void onUpdateOrderTipSuccess(String successMessage);

    void onUpdateOrderTipFailure(String errorMessage);

    // Subscription Callbacks
    void onSuccessUpdateSubscriptionResponse(Subscription subscription, boolean isContextApp);

    /**
     * The update-subscription success above adds a boolean, so it is a separate overload from
     * SubscriptionListener's one-argument version.
     */
    void onFailureUpdateSubscriptionResponse(String errorMessage);

    void onSuccessSubscriptionPayment(StripeSubscription stripeSubscription);

    void onFailureSubscriptionPayment(String errorMessage);

    // Appointment Callbacks
    void onCreateAppointmentSuccessResponse(AppointmentResponse appointmentResponse);

    void onCreateAppointmentErrorResponse(String errorMessage);
}
