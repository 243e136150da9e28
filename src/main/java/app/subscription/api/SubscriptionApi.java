/*
 * Declares the Retrofit endpoints for subscriptions: one method each to update, create, list,
 * fetch, cancel and preview. Each takes a header map that is sent with the request as given. The
 * paths have no leading slash, so Retrofit resolves them against the base URL's own path.
 */
package app.subscription.api;

import app.network.model.ApiErrorResponse;
import app.subscription.model.OpenpaySubscriptionUpdate;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionListResponse;
import app.subscription.model.SubscriptionRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SubscriptionApi {

  @PUT("api/subscriptions/{subscriptionId}")
  Call<Subscription> updateSubscription(@HeaderMap Map<String, String> headers,
      @Path("subscriptionId") String subscriptionId, @Body OpenpaySubscriptionUpdate subscriptionUpdate);

  @POST("api/subscriptions")
  Call<Subscription> createSubscription(@HeaderMap Map<String, String> headers,
      @Body SubscriptionRequest subscriptionRequest);

  /**
   * For limit "20" and offset "40" the request is GET api/subscriptions?limit=20&offset=40, and
   * Retrofit leaves out any parameter whose value is null.
   */
  @GET("api/subscriptions")
  Call<SubscriptionListResponse> listSubscriptions(@HeaderMap Map<String, String> headers,
      @Query("limit") String limit, @Query("offset") String offset);

  @GET("api/subscriptions/{subscriptionId}")
  Call<Subscription> getSubscription(@HeaderMap Map<String, String> headers,
      @Path("subscriptionId") String subscriptionId);

  /**
   * Cancelling is a DELETE on the /cancel sub-path, and the response body is read as
   * ApiErrorResponse rather than Subscription.
   */
  @DELETE("api/subscriptions/{subscriptionId}/cancel")
  Call<ApiErrorResponse> cancelSubscription(@HeaderMap Map<String, String> headers,
      @Path("subscriptionId") String subscriptionId);

  /**
   * The preview is looked up by product and quantity instead of a subscription id, and its
   * response is parsed as a Subscription.
   */
  @GET("api/subscription-preview")
  Call<Subscription> previewSubscription(@HeaderMap Map<String, String> headers,
      @Query("productId") String productLocalId, @Query("qty") String quantity);
}
