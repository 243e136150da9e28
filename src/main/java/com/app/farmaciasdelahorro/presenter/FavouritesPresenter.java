/*
 * Requests favourites data from FavouriteProductService for a screen and reports the outcome
 * through a FavouritesListener. Each request builds token headers from the stored "ApiSession"
 * preference and also passes the stored "CART_ID" value. The anonymous callback then does one of
 * two things. On success it passes the result on. On error it forwards the first error's message
 * after hiding the MainActivity progress indicator. fetchFavourites also caches the returned page
 * in the ReferenceHolder, so a caller should read getFavouritesStore only after
 * onSuccessFetchFavourite fires.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.FavouritesListener;
import com.app.farmaciasdelahorro.callbacks.model.ReferenceHolder;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.api.favourites.FavouriteProductService;
import app.search.model.PagedRecords;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;

import java.util.List;
import java.util.Map;

public class FavouritesPresenter {

    private final FavouritesListener listener;
    private final Context context;
    /**
     * Holds the latest favourites page; it starts empty in the constructor, is replaced on each
     * successful fetch and is left unchanged when a fetch fails.
     */
    private final ReferenceHolder favouritesStore;

    public FavouritesPresenter(Context context, FavouritesListener listener) {
        this.context = context;
        this.listener = listener;
        favouritesStore = new ReferenceHolder();
    }

    /**
     * Calls the service's loadFavourites with the session headers and the stored cart id; on
     * success only the response message reaches the listener and nothing is stored.
     */
    public void addFavouritesToCart() {
        FavouriteProductService service = FavouriteProductService.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        service.loadFavourites(context, headers, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse response) {
                // A null response or a missing listener drops the result silently, so the screen
                // gets neither a success nor a failure callback.
                if (response != null && listener != null)
                    listener.onSuccessAddFavouritesToCart(response.getMessage());
            }

            @Override
            public void onError(List<ApiError> errors) {
                // Progress is hidden and the failure is reported only when there is at least one
                // error and a listener; only the first error's message is forwarded. The context
                // must be a MainActivity, or the cast throws ClassCastException.
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideProgress();
                    listener.onFailureAddFavouritesToCart(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }

    public void fetchFavourites() {
        FavouriteProductService service = FavouriteProductService.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        service.loadFavouriteProducts(context, headers, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords response) {
                if (response != null && listener != null) {
                    // The store is updated before the listener is notified, so the listener can
                    // read the new page through getFavouritesStore inside its callback.
                    favouritesStore.setReference(response);
                    listener.onSuccessFetchFavourite();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideProgress();
                    listener.onFailureFetchFavourites(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }

    public ReferenceHolder getFavouritesStore() {
        return favouritesStore;
    }

}
