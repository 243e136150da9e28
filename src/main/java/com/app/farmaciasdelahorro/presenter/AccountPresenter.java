/*
 * Fetches the signed-in user's loyalty transaction history and hands it to a RefreshListener view.
 * loadTransactions sends the request with a token header built from the "ApiSession" preference.
 * On success the history is kept in a TransactionStore, which the view reads back through
 * getTransactionStore. On error the view gets only a message.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.RefreshListener;
import com.app.farmaciasdelahorro.callbacks.model.TransactionStore;

import app.loyalty.client.LoyaltyClient;
import app.loyalty.model.TransactionHistory;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;

import java.util.List;

public class AccountPresenter  {

    /**
     * Created once per presenter and shared with the view through getTransactionStore; each
     * successful load stores its history here again.
     */
    private final TransactionStore store;
    private final RefreshListener view;
    private final Context context;

    public AccountPresenter(RefreshListener view, Context context) {
        this.view = view;
        this.context = context;
        store = new TransactionStore();
    }

    public void loadTransactions() {
        // The call is asynchronous, so it returns at once and the outcome arrives through the
        // callback. The session token is read each time this runs, so a session saved after
        // construction is still used.
        LoyaltyClient.getInstance().getTransactionHistory(context, HeaderFactory.withToken(
                Preferences.getString(context, "ApiSession", "")),
                new ResultCallback<TransactionHistory>() {
                    @Override
                    public void onSuccess(TransactionHistory data) {
                        // A null history or a null view drops the response with no callback, so
                        // the view hears nothing in that case.
                        if (data != null && view != null) {
                            // The history is saved before onSuccessResult, so the view can read it
                            // from getTransactionStore().
                            store.setTransactionHistory(data);
                            view.onSuccessResult();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // The first entry's message is passed on; a null or empty list gives an
                        // empty message.
                        if (view != null) {
                            view.onFailureResult(errors != null && !errors.isEmpty()
                                    ? errors.get(0).getMessage() : "");
                        }
                    }
                });
    }

    public TransactionStore getTransactionStore() {
        return store;
    }


}
