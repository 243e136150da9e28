/*
 * Loads a single subscription for a details screen and can cancel it. fetchSubscriptionDetails
 * caches the result in a ValueHolder store and passes it to the SubscriptionDetailsCallback view.
 * When cancelSubscription succeeds, it calls fetchSubscriptionDetails with the same id, so the
 * view gets the refreshed subscription through the same success callback. Both requests carry the
 * token from the "ApiSession" preference. On error, both pass the first error message to the view
 * and hide the progress dialog.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.SubscriptionDetailsCallback;
import com.app.farmaciasdelahorro.callbacks.model.ValueHolder;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.subscription.SubscriptionManager;
import app.subscription.model.Subscription;
import app.network.api.ResultCallback;
import app.storage.Preferences;

import java.util.List;

public class SubscriptionDetailsPresenter {

    /**
     * Holds the last subscription fetched. It is set just before the view's success callback, so
     * getStore reads the new value from inside that callback.
     */
    private final ValueHolder store;

    private final SubscriptionDetailsCallback view;
    private final Context context;

    public SubscriptionDetailsPresenter(Context context, SubscriptionDetailsCallback view) {
        this.context = context;
        this.view = view;
        store = new ValueHolder();
    }

    public ValueHolder getStore() {
        return store;
    }

    public void fetchSubscriptionDetails(String planId) {
        SubscriptionManager.getInstance().getSubscription(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                planId,
                new ResultCallback<Subscription>() {
                    @Override
                    public void onSuccess(Subscription data) {
                        // A null body or a null view ends here with no callback, and the progress
                        // dialog is left as it is.
                        if (data == null) return;
                        if (view != null) {
                            store.setValue(data);
                            view.onSuccessSubscriptionDetailsResponse(data);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // With no view or no error entries, nothing is reported and the dialog
                        // stays up. Otherwise context must be a MainActivity for the cast below.
                        if (view == null || errors == null || errors.isEmpty()) {
                            return;
                        }
                        ApiError error = errors.get(0);
                        view.onFailureSubscriptionDetailsResponse(error.getMessage());
                        ((MainActivity) context).hideProgressDialog();
                    }
                });
    }

    /**
     * The modify screen's cancel request (SubscriptionPresenter.cancelSubscription); once done the
     * subscription is loaded again, so the view shows it cancelled.
     */
    public void cancelSubscription(String subscriptionId) {
        SubscriptionManager.getInstance().cancelSubscription(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                subscriptionId,
                new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse data) {
                        // The cancel response body is ignored, null or not. The view sees the
                        // result only through the reloaded subscription, or through an error from
                        // that fetch.
                        fetchSubscriptionDetails(subscriptionId);
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (view == null || errors == null || errors.isEmpty()) {
                            return;
                        }
                        view.onFailureSubscriptionDetailsResponse(errors.get(0).getMessage());
                        ((MainActivity) context).hideProgressDialog();
                    }
                });
    }
}
