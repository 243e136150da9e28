/*
 * Runs the quick medicine search and uploads reminder images for the user, reporting to a
 * MedicineSearchListener. Both requests take their headers from HeaderFactory.sessionHeaders and
 * complete asynchronously. Search suggestions are not passed to the view directly: they are saved
 * in a RecurringOrderManager, and the view is only told to read them through getMedicineStore.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.MedicineSearchListener;
import com.app.farmaciasdelahorro.callbacks.model.RecurringOrderManager;

import app.network.api.ResultCallback;
import app.products.service.ProductService;
import app.search.model.SuggestionsResponse;
import app.remote.user.UserApiClient;
import app.remote.user.model.FileUploadResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;
import app.dialog.ToastUtils;
import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import mx.com.fahorro2.R;

public class SearchPresenter {
    private final MedicineSearchListener view;
    private final Context context;
    /**
     * Built with the context in the constructor and kept for the presenter's lifetime; each
     * successful search replaces its suggestions.
     */
    private final RecurringOrderManager medicineStore;

    public SearchPresenter(MedicineSearchListener view, Context context) {
        this.context = context;
        this.view = view;
        medicineStore = new RecurringOrderManager(context);
    }

    /**
     * Sends a "quicksearch" page request with the given text and page size; the cartId argument
     * and the "CART_ID" preference are both passed, in different parameter positions.
     */
    public void searchMedicine(String searchText, String pageSize, String cartId) {
        Map<String, String> apiHeaderToken = HeaderFactory.sessionHeaders(context);
        ProductService.getInstance().loadProductsPage(context
                , apiHeaderToken,
                "quicksearch",
                searchText,
                "",
                pageSize,
                cartId,
                "", new ResultCallback<SuggestionsResponse>() {
                    @Override
                    public void onSuccess(SuggestionsResponse result) {
                        if (view == null || result == null)
                            return;
                        // Suggestions are saved before the view is told, so the view can read them
                        // from getMedicineStore inside its callback.
                        medicineStore.setSuggestions(result);
                        view.fetchAndSearchListOfProductsApiResponse();
                    }

                    @Override
                    public void onError(List<ApiError> error) {
                        // A null error list ends silently, but an empty one still marks the search
                        // as failed and shows the generic string resource.
                        if (view == null || error == null)
                            return;
                        view.medicineSearchFail();
                        if (!error.isEmpty()) {
                            ToastUtils.showToast(context, error.get(0).getMessage());
                        } else {
                            ToastUtils.showToast(context, context.getString(R.string.something_went_wrong));
                        }
                    }
                }, Preferences.getString(context, "CART_ID", ""));
    }

    public RecurringOrderManager getMedicineStore() {
        return medicineStore;
    }

    /**
     * Uploads the multipart image for the user id stored in Preferences and passes the upload
     * response to the view.
     */
    public void uploadImage(MultipartBody.Part part) {
        UserApiClient.getInstance().uploadReminderImagesAsync(context, HeaderFactory.sessionHeaders(context), Preferences.getString(context, "userId", ""), part, new ResultCallback<FileUploadResponse>() {
            @Override
            public void onSuccess(FileUploadResponse result) {
                if (result == null || view == null)
                    return;
                view.getUploadImageResponse(result);
            }

            @Override
            public void onError(List<ApiError> error) {
                if (view == null || error == null)
                    return;

                // A non-empty error list is shown only as a toast; an empty list goes to the view
                // as a reminder error with a fixed message instead.
                if (!error.isEmpty()) {
                    ToastUtils.showToast(context, error.get(0).getMessage());
                } else {
                    view.onReminderDetailsError("upload image Failed");
                }
            }
        });
    }
}
