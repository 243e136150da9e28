/*
 * Makes two loyalty calls through LoyaltyClient with headers from the stored ApiSession value and
 * reports each outcome to an OrderTrackingListener. fetchProfile sends a BalanceTransferRequest to
 * transferBalance and passes the returned LoyaltyCardInfo to onItemUpdated. loadUserInfo calls
 * getUserData and passes the LoyaltyUserInfo to onItemFetched. Nothing is kept in the presenter.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.network.api.ResultCallback;
import app.loyalty.client.LoyaltyClient;
import app.loyalty.model.BalanceTransferRequest;
import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyUserInfo;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import com.app.farmaciasdelahorro.callbacks.OrderTrackingListener;

import java.util.List;

public class SessionPresenter {
    private final OrderTrackingListener listener;
    private final Context context;

    public SessionPresenter(OrderTrackingListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Returns at once; a null result or a null listener drops the success without a callback.
     */
    public void fetchProfile(BalanceTransferRequest request) {
        LoyaltyClient.getInstance().transferBalance(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), request, new ResultCallback<LoyaltyCardInfo>() {
            @Override
            public void onSuccess(LoyaltyCardInfo result) {
                if (result != null && listener != null) {
                    listener.onItemUpdated(result);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null) {
                    // A failed transfer is reported through onFailureFetch with the first error
                    // message.
                    listener.onFailureFetch(errors.get(0).getMessage());
                }
            }
        });
    }

    public void loadUserInfo() {
        LoyaltyClient.getInstance().getUserData(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), new ResultCallback<LoyaltyUserInfo>() {
            @Override
            public void onSuccess(LoyaltyUserInfo result) {
                if (result != null && listener != null) {
                    listener.onItemFetched(result);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null) {
                    // A failed user data call is reported through onFailureUpdate with the first
                    // error message.
                    listener.onFailureUpdate(errors.get(0).getMessage());
                }
            }
        });
    }
}
