/*
 * Fetches category data through the checkout service with the stored session token and reports to
 * a CategoryListener, while keeping a PagingState that callers read through getStore. Paged
 * results are passed straight to the listener. Multi-level results are only stored and then
 * announced by a bare callback, so the listener must fetch them from the store.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.CategoryListener;
import com.app.farmaciasdelahorro.callbacks.model.PagingState;
import com.app.farmaciasdelahorro.model.RecordsResponse;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;

import app.network.api.ResultCallback;
import app.checkout.api.CheckoutService;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.List;

/**
 * Loads paged and multi-level categories. Only the total record count and the multi-level records
 * are kept in the store.
 */
public class CategoryApi {

    private final Context context;
    private final PagingState store;
    private final CategoryListener listener;

    public CategoryApi(Context context, CategoryListener listener) {
        this.context = context;
        this.listener = listener;
        store = new PagingState();
    }

    /**
     * All four parameters are passed through unchanged as strings. If the response or its category
     * list is null, the result is dropped and the listener hears nothing at all.
     */
    public void loadCategories(String request, String page, String filters, String size) {
        CheckoutService.getInstance().loadFilteredCategories(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")),request,page,filters,size,new ResultCallback<CategoriesResponseModel>() {
            @Override
            public void onSuccess(CategoriesResponseModel result) {
                if (result!= null&&result.getCategoryModels()!=null) {
                    // The total is written before the listener runs, so a listener that reads the
                    // store sees the new total.
                    store.setTotalCount(result.getPagination().getTotalRecords());
                    if(listener!=null){
                        listener.onSuccessCategoryResponse(result);
                    }
                }
            }

            @Override
            public void onError(List<ApiError> errorList) {
                if (listener!=null &&errorList!= null&&!errorList.isEmpty()) {
                    listener.onFailureCategoryResponse(errorList.get(0).getMessage());
                }
            }
        });
    }

    public void loadMultiLevelCategories() {
        // Requests the search data under the fixed key main, using the same session-token header
        // as the paged call.
        CheckoutService.getInstance().loadSearch(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")),"main", new ResultCallback<RecordsResponse>() {
            @Override
            public void onSuccess(RecordsResponse result) {
                if (result!= null&&listener!=null){
                    store.setCategories(result.getRecords());
                    listener.onSuccessMultiLevelCategoryResponse();
                }
            }

            @Override
            public void onError(List<ApiError> errorList) {
                // The context must be a MainActivity, or the cast throws. The loader is hidden
                // here before the failure is reported, but the success path leaves it to the
                // listener.
                if (errorList!= null&&!errorList.isEmpty()&&listener!=null) {
                    ((MainActivity)context).hideLoading();
                    listener.onFailureMultiLevelCategoryResponse(errorList.get(0).getMessage());
                }
            }
        });
    }

    public PagingState getStore() {
        return store;
    }

}
