/*
 * Loads subscription data through SubscriptionManager and reports results to a
 * SubscriptionListCallback. Both methods read the "ApiSession" token from Preferences and hide the
 * loader by casting the context to MainActivity, so the context must be a MainActivity. The loader
 * is hidden only on paths where the listener is also notified. A null response, an empty error
 * list or a null listener therefore leaves the loader showing.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.search.model.PagedRecords;
import app.storage.Preferences;
import app.subscription.SubscriptionManager;
import app.subscription.model.SubscriptionListResponse;
import com.app.farmaciasdelahorro.callbacks.SubscriptionListCallback;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;

public class SubscriptionRepository {
    private final Context context;
    private final SubscriptionListCallback listener;

    public SubscriptionRepository(Context context, SubscriptionListCallback subscriptionListListener) {
        this.context = context;
        this.listener = subscriptionListListener;
    }

    /**
     * Calls placeOrder with the literal "subscription", the sku and subscriptionId, and the cart
     * id stored under "CART_ID" (default "") as the last argument.
     */
    public void loadSubscriptionRecommendation(String sku, String subscriptionId) {
        SubscriptionManager client = SubscriptionManager.getInstance();
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        client.placeOrder(context, authToken, "subscription", sku, subscriptionId,
                new ResultCallback<PagedRecords>() {
                    @Override
                    public void onSuccess(PagedRecords response){
                        if (response != null && listener != null) {
                            // The listener is notified before the loader is hidden.
                            listener.onSuccessRecommendationOfSubscriptionResponse(response);
                            ((MainActivity) context).hideLoader();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty() && listener != null) {
                            ((MainActivity) context).hideLoader();
                            listener.onFailureRecommendationOfSubscriptionResponse(errors.get(0).getMessage());
                        }
                    }
                }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Requests the subscription list with "0" and "0" as its two string arguments.
     */
    public void loadSubscriptionList() {
        SubscriptionManager client = SubscriptionManager.getInstance();
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        client.listSubscriptions(context, authToken, "0", "0", new ResultCallback<SubscriptionListResponse>() {
            @Override
            public void onSuccess(SubscriptionListResponse response){
                if (response != null && listener != null) {
                    listener.onSuccessSubscriptionListResponse(response);
                    ((MainActivity) context).hideLoader();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null && errors != null && !errors.isEmpty()) {
                    // The listener receives the first error message, and then the loader is
                    // hidden.
                    listener.onFailureSubscriptionListResponse(errors.get(0).getMessage());
                    ((MainActivity) context).hideLoader();
                }
            }
        });
    }
}
