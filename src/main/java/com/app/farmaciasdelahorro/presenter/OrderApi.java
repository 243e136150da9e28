/*
 * Sends transaction approval requests through the loyalty client and reports the outcome to a
 * GenericActionListener. addItem builds a request from a status and the token held in the
 * LoyaltyCardData store, then hands it to fetchOrder. fetchOrder saves the returned approval in
 * that same store before notifying the listener. The store therefore both supplies the token for
 * requests and receives their results.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.ui.listener.MainView;
import com.app.farmaciasdelahorro.callbacks.GenericActionListener;
import com.app.farmaciasdelahorro.callbacks.model.LoyaltyCardData;

import app.network.api.ResultCallback;
import app.loyalty.client.LoyaltyClient;
import app.loyalty.model.TransactionApproval;
import app.loyalty.model.TransactionApprovalRequest;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import mx.com.fahorro2.R;

import java.util.List;

public class OrderApi {

    private final Context context;
    private final GenericActionListener listener;
    private final LoyaltyCardData store;

    public OrderApi(Context context, GenericActionListener listener) {
        this.context = context;
        this.listener = listener;
        store=new LoyaltyCardData();
    }

    public void fetchOrder(final TransactionApprovalRequest request) {
        LoyaltyClient.getInstance().approveTransaction(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")),request, new ResultCallback<TransactionApproval>() {
            @Override
            public void onSuccess(TransactionApproval result) {
                if (result != null&&listener!=null) {
                    store.setTransactionApproval(result);
                    // The listener receives the status of the request that was sent, not a value
                    // read from the response.
                    listener.onMessageReceived(request.getStatus());
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                if (errorList != null&&!errorList.isEmpty()&&listener!=null) {
                    listener.onFailureResponse(errorList.get(0).getMessage());
                }
            }
        });
    }

    /**
     * The loader is shown only when a view is given. This class never hides it, so that must
     * happen in the listener callbacks.
     */
    public void addItem(String status,MainView view) {
        if(view!=null) {
            view.showLoader();
        }
        final TransactionApprovalRequest request=new TransactionApprovalRequest();
        request.setStatus(status);
        // The token comes from whatever was last set in the store, which is the same object that
        // fetchOrder writes approvals into.
        request.setToken(store.getToken());
        fetchOrder(request);
    }

    public LoyaltyCardData getStore() {
        return store;
    }
}
