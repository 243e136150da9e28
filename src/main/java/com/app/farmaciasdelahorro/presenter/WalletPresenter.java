/*
 * Manages the user's loyalty card: removing the linked card, searching for or registering one, and
 * looking up a card's details. Each method sends one request with the token from the "ApiSession"
 * preference and reports to a ViewActionListener view. addWallet also logs an analytics event
 * through the BaseActivity context. Only updateWallet stores its result, in a TransactionStore
 * that the view reads through getStore after onEmptyResult.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.ViewActionListener;
import com.app.farmaciasdelahorro.callbacks.model.TransactionStore;
import com.pelraro.uiutils.BaseActivity;

import app.loyalty.client.LoyaltyClient;
import app.loyalty.model.CardSearchRequest;
import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyUserData;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.api.ResultCallback;
import app.network.support.HeaderFactory;
import app.text.StringUtils;
import app.storage.Preferences;

import java.util.List;

public class WalletPresenter {

    private final ViewActionListener view;
    private final Context context;
    /**
     * Holds the card info from the last successful updateWallet; no other method here writes it.
     */
    private final TransactionStore store;

    public WalletPresenter(ViewActionListener view, Context context) {
        this.view = view;
        this.context = context;
        this.store = new TransactionStore();
    }

    public void removeLoyaltyCard() {
        LoyaltyClient.getInstance().detachCard(context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse data) {
                        // A successful detach passes the response message to onFailureChange. A
                        // null body produces no callback.
                        if (data != null) {
                            if (view != null) {
                                view.onFailureChange(data.getMessage());
                            }
                        }
                    }


                    @Override
                    public void onError(List<ApiError> errors) {
                        // Only the first error is reported, through onFailureDelete, and only when
                        // a view exists.
                        if (errors == null || errors.isEmpty()) {
                            return;
                        }
                        ApiError error = errors.get(0);
                        if (view != null) {
                            view.onFailureDelete(error.getMessage());
                        }
                    }
                });
    }

    public void addWallet(CardSearchRequest searchRequest) {
        // The search carries both the session token and the id stored under "userId".
        LoyaltyClient.getInstance().searchCard(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                Preferences.getString(context, "userId", ""),
                searchRequest,
                new ResultCallback<LoyaltyUserData>() {
                    @Override
                    public void onSuccess(LoyaltyUserData data) {
                        if (data != null) {
                            if (view != null) {
                                // The analytics event is logged only when the response holds a
                                // user with a loyalty card, but onItemLoaded is called either way.
                                // Example: isLoyaltyCardExist() true with a card present logs
                                // "add_monedero_successful" with the card status; false logs
                                // "new_monedero_successful".
                                if (data.getUser() != null) {
                                    if (data.getUser().getUserLoyaltyCard() != null) {
                                        ((BaseActivity) context).getAnalyticsManager().logWalletEvent(searchRequest.isLoyaltyCardExist() ? "add_monedero_successful" : "new_monedero_successful", "NA", data.getUser().getUserLoyaltyCard().getStatus());
                                    }
                                }
                                view.onItemLoaded(data);
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {

                        if (errors.isEmpty()) {
                            return;
                        }
                        // The failure event records the first error's message passed through
                        // truncateAsSlug with 36. The view gets the full message.
                        ApiError error = errors.get(0);
                        if (view != null) {
                            ((BaseActivity) context).getAnalyticsManager().logWalletEvent(searchRequest.isLoyaltyCardExist() ? "add_monedero_unsuccessful" : "new_monedero_unsuccessful", StringUtils.truncateAsSlug(error.getMessage(), 36), "NA");
                            view.onFailureFetch(error.getMessage());
                        }
                    }
                });
    }

    public void updateWallet(String cardNumber, String cardPin, String cardNip) {
        // Looks the card up by number, pin and nip. Success is signalled through onEmptyResult
        // once the info is stored.
        LoyaltyClient.getInstance().getCardInfo(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                cardNumber, cardPin, cardNip,
                new ResultCallback<LoyaltyCardInfo>() {
                    @Override
                    public void onSuccess(LoyaltyCardInfo data) {
                        if (data != null) {
                            if (view != null) {
                                // Stored before onEmptyResult so the view finds the new card info
                                // through getStore.
                                store.setLoyaltyCard(data);
                                view.onEmptyResult();
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // A null or empty error list returns without telling the view; otherwise
                        // only the first message goes to onFailureUpdate.
                        if (errors == null || errors.isEmpty()) {
                            return;
                        }
                        ApiError error = errors.get(0);
                        if (view != null) {
                            view.onFailureUpdate(error.getMessage());
                        }
                    }
                });
    }

    public TransactionStore getStore() {
        return store;
    }

}
