/*
 * Sends subscription requests to the server through one shared instance: cancel, create, fetch,
 * list, preview and update, plus an order-placement request. Each public method wraps a private
 * builder in a lambda and hands it to ApiRequester with the caller's Context and callback, so
 * results come back only through that callback. The builders get the endpoint interface from the
 * inherited api field and pass headers and arguments through unchanged. The builders return raw
 * Call, so the compiler does not check that each endpoint's response type matches the callback
 * type; that pairing is kept by hand.
 */
package app.subscription;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.products.api.ProductEndpoints;
import app.search.model.PagedRecords;
import app.subscription.api.SubscriptionApi;
import app.subscription.model.OpenpaySubscriptionUpdate;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionListResponse;
import app.subscription.model.SubscriptionRequest;

import java.util.Map;

import retrofit2.Call;

public class SubscriptionManager extends BaseApiService {

  /**
   * Set once by getInstance and never reset, so the constructor arguments from the first call stay
   * in effect from then on.
   */
  private static SubscriptionManager instance;

  /**
   * Pairs with SubscriptionApi.cancelSubscription, whose response type is ApiErrorResponse; this
   * matches the callback type of cancelSubscription below.
   */
  private Call cancelRequest(Map<String, String> headers, String id){
    return api.create(SubscriptionApi.class)
        .cancelSubscription(headers, id);
  }

  private Call createRequest(Map<String, String> headers, SubscriptionRequest subscriptionRequest){
    return api.create(SubscriptionApi.class)
        .createSubscription(headers, subscriptionRequest);
  }

  /**
   * Goes through ProductEndpoints.getListingPage, not SubscriptionApi, so its result is parsed
   * as PagedRecords.
   */
  private Call placeOrderRequest(Map<String, String> headers, String sku, String serviceName, String orderSource, String sourceType){
    return api.create(ProductEndpoints.class)
        .getListingPage(headers, sku, serviceName, orderSource, sourceType);
  }

  private Call getRequest(Map<String, String> headers, String id){
    return api.create(SubscriptionApi.class)
        .getSubscription(headers, id);
  }

  /**
   * limit and offset go out as query strings exactly as given, with no parsing or range check
   * here.
   */
  private Call listRequest(Map<String, String> headers, String limit, String offset){
    return api.create(SubscriptionApi.class)
        .listSubscriptions(headers, limit, offset);
  }

  private Call previewRequest(Map<String, String> headers, String productLocalId,String quantity){
    return api.create(SubscriptionApi.class)
        .previewSubscription(headers, productLocalId, quantity);
  }

  private Call updateRequest(Map<String, String> headers, String id, OpenpaySubscriptionUpdate subscriptionUpdate){
    return api.create(SubscriptionApi.class)
        .updateSubscription(headers, id, subscriptionUpdate);
  }

  private SubscriptionManager(String... params) {
    super(params);
  }

  /**
   * Synchronized so that two threads making the first call at once cannot create two instances.
   * params count only on the first call: getInstance("a") followed by getInstance("b") returns the
   * object built with "a".
   */
  public static synchronized SubscriptionManager getInstance(String... params) {
    if(instance == null)
      instance = new SubscriptionManager(params);
    return instance;
  }

  public void cancelSubscription(Context context, Map<String, String> headers, String id, ResultCallback<ApiErrorResponse> callback){
    // Passes a lambda rather than a built Call, so ApiRequester decides when the request is
    // actually created.
    ApiRequester.getInstance().execute(context, () -> cancelRequest(headers, id), callback);
  }

  public void createSubscription(Context context, Map<String, String> headers, SubscriptionRequest subscriptionRequest,ResultCallback<Subscription> callback){
    ApiRequester.getInstance().execute(context, () -> createRequest(headers, subscriptionRequest), callback);
  }

  /**
   * callback comes before sourceType in this signature, while placeOrderRequest takes sourceType
   * straight after orderSource, so callers must use this order.
   */
  public void placeOrder(Context context,
      Map<String, String> headers,
      String sku,
      String serviceName,
      String orderSource,
      ResultCallback<PagedRecords> callback,
      String sourceType) {
    ApiRequester.getInstance().execute(context,
        () -> placeOrderRequest(headers, sku, serviceName, orderSource, sourceType), callback);
  }

  public void getSubscription(Context context, Map<String, String> headers, String id, ResultCallback<Subscription> callback){
    ApiRequester.getInstance().execute(context, () -> getRequest(headers, id), callback);
  }

  public void listSubscriptions(Context context, Map<String, String> headers, String limit, String offset,ResultCallback<SubscriptionListResponse> callback){
    ApiRequester.getInstance().execute(context, () -> listRequest(headers, limit, offset), callback);
  }

  public void previewSubscription(Context context, Map<String, String> headers, String productIdLocal, String quantity ,ResultCallback<Subscription> callback){
    ApiRequester.getInstance().execute(context, () -> previewRequest(headers, productIdLocal, quantity), callback);
  }

  public void updateSubscription(Context context, Map<String, String> headers, String id, OpenpaySubscriptionUpdate subscriptionUpdate,ResultCallback<Subscription> callback){
    ApiRequester.getInstance().execute(context, () -> updateRequest(headers, id,subscriptionUpdate), callback);
  }

}
