/*
 * Loads the filter groups for a category, brand and search query and keeps them for the screen
 * behind a BasicResponseListener. fetchRecommendations uses guest headers, so no session token is
 * sent. On success it may trim the result, stores it in QueryParams and then signals the listener,
 * which reads it through getRecommendationStore. On error it hides the MainActivity progress
 * indicator and forwards the first error's message.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.BasicResponseListener;
import com.app.farmaciasdelahorro.callbacks.model.QueryParams;
import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.products.service.ProductService;
import app.search.model.FilterListParcel;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;

import java.util.List;
import java.util.Map;

/**
 * Presenter layer
 */

public class RecommendationPresenter {

    private final BasicResponseListener listener;
    /**
     * Replaced with the newest filter list on each successful fetch; a failed fetch leaves the
     * previous list in place.
     */
    private final QueryParams recommendationStore;
    private final Context context;


    public RecommendationPresenter(Context context, BasicResponseListener listener) {
        this.context = context;
        this.listener = listener;
        recommendationStore = new QueryParams();
    }

    public void fetchRecommendations(String category, String brand, String requestedQuery) {
        ProductService productService = ProductService.getInstance();
        Map<String, String> headers = HeaderFactory.guestHeaders();
        productService.loadProductFilters(context, headers, category, brand, requestedQuery,
                new ResultCallback<FilterListParcel>() {
                    @Override
                    public void onSuccess(FilterListParcel filterListParcel) {
                        if (filterListParcel != null && listener != null) {
                            // drop an empty second group
                            if (filterListParcel.getFilters().size() == 2 && ((OptionGroup) filterListParcel.getFilters().get(1)).getOptions().isEmpty()) {
                                // The trim applies only when there are exactly two groups: groups
                                // [A, B] with B having no options become [A], while three groups
                                // with an empty second one stay as they are. The cast expects the
                                // second entry to be an OptionGroup, and the list is changed in
                                // place before it is stored.
                                filterListParcel.getFilters().remove(1);
                            }
                            recommendationStore.setFilterListParcel(filterListParcel);
                            listener.onSuccessResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Progress is hidden and the failure is reported only for a non-empty
                        // error list with a listener present; the stored filter list is not
                        // touched.
                        if (errors != null && !errors.isEmpty() && listener != null) {
                            ((MainActivity)context).hideProgress();
                            listener.onFailureResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }
    public QueryParams getRecommendationStore() {
        return recommendationStore;
    }
}
