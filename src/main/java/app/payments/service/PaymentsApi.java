/*
 * Declares the payment HTTP endpoints as a Retrofit interface, all scoped under
 * v1/{merchantId}/customers/{customerId}. Each method returns an unexecuted Call; PaymentsClient
 * builds these through its inherited client and queues them. Retrofit fills the path segments from
 * the Path arguments, adds every HeaderMap entry as a request header and serializes any Body
 * argument.
 */
package app.payments.service;

import app.payments.model.Card;
import app.payments.model.CardDeleteResponse;
import app.payments.model.CardRequest;
import app.payments.model.Charge;
import app.payments.model.ChargeRequest;
import app.subscription.model.PaymentSourceRequest;
import app.subscription.model.StripeSubscription;
import app.subscription.model.SubscriptionCreateBody;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.PUT;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentsApi {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's own path. With a
     * base URL whose path is /gateway/, a merchantId of m1 and a customerId of c1 resolve to
     * /gateway/v1/m1/customers/c1/cards.
     */
    @GET("v1/{merchantId}/customers/{customerId}/cards")
    Call<ArrayList<Card>> listCards(
            @HeaderMap Map<String, String> requestHeaders,
            @Path("merchantId") String merchantId,
            @Path("customerId") String customerId
    );

    /**
     * Path values are URL-encoded by default, so an id containing a slash stays inside its segment
     * instead of adding a new one.
     */
    @GET("v1/{merchantId}/customers/{customerId}/subscriptions/{subscriptionId}")
    Call<StripeSubscription> getSubscription(
            @HeaderMap Map<String, String> requestHeaders,
            @Path("merchantId") String merchantId,
            @Path("customerId") String customerId,
            @Path("subscriptionId") String subscriptionId
    );

    @POST("v1/{merchantId}/customers/{customerId}/cards")
    Call<Card> createCard(
            @HeaderMap Map<String, String> requestHeaders,
            @Path("merchantId") String merchantId,
            @Path("customerId") String customerId,
            @Body CardRequest cardRequest
    );

    @POST("v1/{merchantId}/customers/{customerId}/charges")
    Call<Charge> createCharge(
            @HeaderMap Map<String, String> requestHeaders,
            @Path("merchantId") String merchantId,
            @Path("customerId") String customerId,
            @Body ChargeRequest chargeRequest
    );

    @POST("v1/{merchantId}/customers/{customerId}/subscriptions")
    Call<StripeSubscription> createSubscription(
            @HeaderMap Map<String, String> requestHeaders,
            @Path("merchantId") String merchantId,
            @Path("customerId") String customerId,
            @Body SubscriptionCreateBody subscriptionCreateBody
    );

    /**
     * Uses PUT with the subscription id in the path, the same path that getSubscription reads.
     */
    @PUT("v1/{merchantId}/customers/{customerId}/subscriptions/{subscriptionId}")
    Call<StripeSubscription> updateSubscription(
            @HeaderMap Map<String, String> requestHeaders,
            @Path("merchantId") String merchantId,
            @Path("customerId") String customerId,
            @Path("subscriptionId") String subscriptionId,
            @Body PaymentSourceRequest paymentSourceRequest
    );

    /**
     * Takes no Body, so the request carries only headers and the path.
     */
    @DELETE("v1/{merchantId}/customers/{customerId}/cards/{cardId}")
    Call<CardDeleteResponse> deleteCard(
            @HeaderMap Map<String, String> requestHeaders,
            @Path("merchantId") String merchantId,
            @Path("customerId") String customerId,
            @Path("cardId") String cardId
    );

}
