/*
 * Offers one asynchronous method per payment endpoint on a single shared PaymentsClient. Each
 * public method captures its arguments in a lambda and passes it, with the caller's Context and
 * RequestCallback, to ApiRequest.getInstance().enqueue. When that lambda runs, it calls a private
 * helper that asks the inherited client for a PaymentsApi implementation and returns the matching
 * Call. Results reach the caller only through the callback, so no public method returns anything.
 */
package app.payments.client;

import android.content.Context;

import app.payments.model.Card;
import app.payments.model.CardDeleteResponse;
import app.payments.model.CardRequest;
import app.payments.model.Charge;
import app.payments.model.ChargeRequest;
import app.payments.service.PaymentsApi;
import app.request.ApiRequest;
import app.request.BaseApi;
import app.request.RequestCallback;
import app.subscription.model.PaymentSourceRequest;
import app.subscription.model.StripeSubscription;
import app.subscription.model.SubscriptionCreateBody;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

public class PaymentsClient extends BaseApi {

    /**
     * Set once by getInstance and not cleared anywhere in this class, so it holds the first
     * instance built for as long as the class is loaded.
     */
    private static PaymentsClient instance;

    /**
     * Private so that getInstance is the only way to build one; the varargs go unchanged to the
     * BaseApi constructor.
     */
    private PaymentsClient(String... basicPass) {
        super(basicPass);
    }

    /**
     * Synchronized so two threads racing on the first call cannot build two instances. The
     * arguments matter only on that first call: once instance is set, later calls return it and
     * ignore what they pass, so getInstance("a") followed by getInstance("b") both yield the
     * client built with "a".
     */
    public synchronized static PaymentsClient getInstance(String... basicPass) {
        if (instance == null)
            instance = new PaymentsClient(basicPass);

        return instance;
    }

    /**
     * Each private helper builds a fresh Call through client.create every time it runs. A Retrofit
     * Call can execute only once, so every run needs a new one.
     */
    private Call<Card> postCard(Map<String, String> requestHeaders, String merchantId, String customerId, CardRequest cardRequest) {
        return client.create(PaymentsApi.class).createCard(requestHeaders, merchantId, customerId, cardRequest);
    }

    private Call<CardDeleteResponse> removeCard(Map<String, String> requestHeaders, String merchantId, String customerId, String cardId) {
        return client.create(PaymentsApi.class).deleteCard(requestHeaders, merchantId, customerId, cardId);
    }

    private Call<ArrayList<Card>> fetchCards(Map<String, String> requestHeaders, String merchantId, String customerId) {
        return client.create(PaymentsApi.class).listCards(requestHeaders, merchantId, customerId);
    }

    private Call<StripeSubscription> fetchSubscription(Map<String, String> requestHeaders, String merchantId, String customerId, String subscriptionId) {
        return client.create(PaymentsApi.class).getSubscription(requestHeaders, merchantId, customerId, subscriptionId);
    }

    private Call<Charge> postCharge(Map<String, String> requestHeaders, String merchantId, String customerId, ChargeRequest chargeRequest) {
        return client.create(PaymentsApi.class).createCharge(requestHeaders, merchantId, customerId, chargeRequest);
    }

    private Call<StripeSubscription> postSubscription(Map<String, String> requestHeaders, String merchantId, String customerId, SubscriptionCreateBody subscriptionCreateBody) {
        return client.create(PaymentsApi.class).createSubscription(requestHeaders, merchantId, customerId, subscriptionCreateBody);
    }

    /**
     * Takes subscriptionId before the request body, matching the parameter order of
     * PaymentsApi.updateSubscription.
     */
    private Call<StripeSubscription> patchSubscription(Map<String, String> requestHeaders, String merchantId, String customerId, String subscriptionId, PaymentSourceRequest source_request) {
        return client.create(PaymentsApi.class).updateSubscription(requestHeaders, merchantId, customerId, subscriptionId, source_request);
    }

    /**
     * The lambda holds references to the arguments and builds the Call only when ApiRequest
     * invokes it. If the caller changes cardRequest or requestHeaders before the lambda runs, the
     * changed values are what get sent.
     */
    public void createCard(Context context, Map<String, String> requestHeaders, String merchantId, String customerId, CardRequest cardRequest, RequestCallback<Card> callback) {
        ApiRequest.getInstance().enqueue(context, () -> postCard(requestHeaders, merchantId, customerId, cardRequest), callback);
    }

    public void deleteCard(Context context, Map<String, String> requestHeaders, String merchantId, String customerId, String cardId, RequestCallback<CardDeleteResponse> callback) {
        ApiRequest.getInstance().enqueue(context, () -> removeCard(requestHeaders, merchantId, customerId, cardId), callback);
    }

    public void getCards(Context context, Map<String, String> requestHeaders, String merchantId, String customerId, RequestCallback<ArrayList<Card>> callback) {
        ApiRequest.getInstance().enqueue(context, () -> fetchCards(requestHeaders, merchantId, customerId), callback);
    }

    public void getSubscription(Context context, Map<String, String> requestHeaders, String merchantId, String customerId, String subscriptionId, RequestCallback<StripeSubscription> callback) {
        ApiRequest.getInstance().enqueue(context, () -> fetchSubscription(requestHeaders, merchantId, customerId, subscriptionId), callback);
    }

    public void createCharge(Context context, Map<String, String> requestHeaders, String merchantId, String customerId, ChargeRequest chargeRequest, RequestCallback<Charge> callback) {
        ApiRequest.getInstance().enqueue(context, () -> postCharge(requestHeaders, merchantId, customerId, chargeRequest), callback);
    }

    public void createSubscription(Context context, Map<String, String> requestHeaders, String merchantId, String customerId, SubscriptionCreateBody subscriptionCreateBody, RequestCallback<StripeSubscription> callback) {
        ApiRequest.getInstance().enqueue(context, () -> postSubscription(requestHeaders, merchantId, customerId, subscriptionCreateBody), callback);
    }

    /**
     * The public signature puts paymentSourceRequest before subscriptionId, while
     * patchSubscription expects the reverse. The lambda swaps them, so callers must follow this
     * signature, not the helper's.
     */
    public void updateSubscription(Context context, Map<String, String> requestHeaders, String merchantId, String customerId, PaymentSourceRequest paymentSourceRequest, String subscriptionId, RequestCallback<StripeSubscription> callback) {
        ApiRequest.getInstance().enqueue(context, () -> patchSubscription(requestHeaders, merchantId, customerId, subscriptionId, paymentSourceRequest), callback);
    }

}
