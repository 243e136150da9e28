/*
 * Loads promotions for two banners, a general one and one on search, and reports each through its
 * own PromotionBannerListener callbacks. Both methods send the same loadPromotions request, with
 * token headers from the "ApiSession" preference and the caller's cart, customer and promo values.
 * They differ only in which total the OrderSummary store receives and which listener methods are
 * called. On error each hides the MainActivity progress indicator and forwards the first error's
 * message, provided a listener exists and the list is non-empty.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.PromotionBannerListener;
import com.app.farmaciasdelahorro.callbacks.model.OrderSummary;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.promotions.PromotionsManager;
import app.promotions.model.PromotionsResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.List;
import java.util.Map;

public class PromotionBannerPresenter {
    private final PromotionBannerListener listener;
    private final Context context;
        /**
         * Keeps the two banner totals in separate fields, so a general fetch and a search fetch do
         * not overwrite each other's count.
         */
        private final OrderSummary promotionStore;

    public PromotionBannerPresenter(Context context, PromotionBannerListener listener) {
        this.context = context;
        this.listener = listener;
        promotionStore = new OrderSummary();
    }

    /**
     * cartId, customerId, customerGroup and cartPromo are passed unchanged to loadPromotions in
     * that order.
     */
    public void fetchPromotionBanner(String cartId, Long customerId, String customerGroup, String cartPromo) {
        PromotionsManager manager = PromotionsManager.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        manager.loadPromotions(context, headers, cartId, customerId, customerGroup,
                cartPromo,
                new ResultCallback<PromotionsResponse>() {
                    @Override
                    public void onSuccess(PromotionsResponse promotionsResponse) {
                        if (promotionsResponse != null && listener != null) {
                            // The total count is stored before the listener is notified, so the
                            // listener can read it through getPromotionStore during its callback.
                            promotionStore.setPromotionTotal(promotionsResponse.getPagination().getTotalRecords());
                            listener.onSuccessPromotionBannerResponse(promotionsResponse);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // A null or empty error list, or a missing listener, sends no failure
                        // callback and leaves the progress indicator as it was.
                        if (errors != null && !errors.isEmpty() && listener != null) {
                            ((MainActivity) context).hideProgress();
                            listener.onFailurePromotionBannerResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }

    public void fetchSearchPromotionBanner(String cartId, Long customerId, String customerGroup, String cartPromo) {
        PromotionsManager manager = PromotionsManager.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        manager.loadPromotions(context, headers, cartId, customerId, customerGroup,
                cartPromo,
                new ResultCallback<PromotionsResponse>() {
                    @Override
                    public void onSuccess(PromotionsResponse promotionsResponse) {
                        if (promotionsResponse != null && listener != null) {
                            // Same flow as fetchPromotionBanner, but the count goes into the
                            // search total and the search-specific success callback fires.
                            promotionStore.setSearchPromotionTotal(promotionsResponse.getPagination().getTotalRecords());
                            listener.onSuccessSearchPromotionBannerResponse(promotionsResponse);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty() && listener != null) {
                            ((MainActivity) context).hideProgress();
                            listener.onFailureSearchPromotionBannerResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }

    public OrderSummary getPromotionStore() {
        return promotionStore;
    }
}
