/*
 * Handles three prescription requests for a screen and reports through a
 * PrescriptionProductListener: adding a prescription's products to a cart, loading the customer's
 * last order with a prescription, and loading the products of a buy list. Each method builds token
 * headers from the stored "ApiSession" preference, and the two fetches also pass the stored
 * "CART_ID". Successful fetches write into the shared PrescriptionModel before notifying the
 * listener, so getPrescriptionStore holds the latest last order and product list. Depending on the
 * request, failures surface as a toast, an alert or a listener call.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.PrescriptionProductListener;
import com.app.farmaciasdelahorro.callbacks.model.PrescriptionModel;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.orders.service.OrderService;
import app.checkout.order.PrescriptionOrder;
import app.prescription.PrescriptionRepository;
import app.cart.model2.CartUpdateRequest;
import app.cart.model2.ProductListResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.dialog.ToastUtils;

import java.util.List;
import java.util.Map;

import mx.com.fahorro2.R;

/**
 * Presenter layer
 */

public class PrescriptionPresenter {

    private final PrescriptionProductListener listener;
    private final Context context;
    /**
     * Shared result store: fetchLastOrderWithPrescription sets its last order and
     * fetchPrescriptionProduct sets its product list, and each value stays until a later success
     * overwrites it.
     */
    private PrescriptionModel prescriptionStore;

    public PrescriptionPresenter(Context context, PrescriptionProductListener listener) {
        this.context = context;
        this.listener = listener;
        prescriptionStore = new PrescriptionModel();
    }

    /**
     * Uses the caller-supplied cartId instead of the stored preference. It hides the MainActivity
     * progress on every outcome before checking anything else.
     */
    public void addPrescriptionProduct(CartUpdateRequest body,String cartId) {
        PrescriptionRepository respRepo = PrescriptionRepository.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        respRepo.addAllToCart(context, headers, body, cartId, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse apiErrorResponse) {
                ((MainActivity)context).hideProgress();
                if (listener != null && apiErrorResponse != null)
                    listener.onSuccessPrescriptionProductAddedResponse(apiErrorResponse);
            }

            @Override
            public void onError(List<ApiError> errors) {
                ((MainActivity)context).hideProgress();
                if (listener != null && errors != null && !errors.isEmpty()) {
                    // Only the code "error.cart.prescription.already.exists", compared
                    // case-insensitively, is passed to the listener. Any other first error is
                    // replaced by a generic alert, so its server message is not shown.
                    if(errors.get(0).getCode().equalsIgnoreCase("error.cart.prescription.already.exists")){
                    listener.onFailurePrescriptionProductAddedResponse(errors.get(0).getMessage());
                    }else {
                        ToastUtils.showAlert(context, context.getString(R.string.something_went_wrong));
                    }
                }
            }
        });
    }

    public void fetchLastOrderWithPrescription() {
        OrderService orderService = OrderService.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        orderService.fetchLastOrderPrescription(context, headers,
                new ResultCallback<PrescriptionOrder>() {

                    @Override
                    public void onSuccess(PrescriptionOrder apiResponse) {
                        // An order without an id counts as no result: nothing is stored and
                        // neither a success nor a failure callback fires.
                        if (listener != null && apiResponse != null && apiResponse.getOrderId() != null) {
                            prescriptionStore.setLastOrder(apiResponse);
                            listener.onSuccessLastOrderWithPrescription();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (listener != null) {
                            // A toast appears only when the first error has a message. The failure
                            // callback still runs with an empty string whenever a listener exists,
                            // even for a null or empty error list.
                            if (errors != null && !errors.isEmpty() && errors.get(0).getMessage() != null) {
                                ToastUtils.showToast(context, errors.get(0).getMessage());
                            }
                            listener.onFailurePrescriptionProductResponse("");

                        }
                    }
                }, Preferences.getString(context, "CART_ID", ""));
    }

    public PrescriptionModel getPrescriptionStore() {
        return prescriptionStore;
    }

    public void fetchPrescriptionProduct(String buylistId) {
        PrescriptionRepository respRepo = PrescriptionRepository.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        respRepo.getProducts(context, headers, buylistId, new ResultCallback<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse prescriptionProductList) {
                // A response whose product list is null is ignored like a null response, leaving
                // the previous product list in the store.
                if (listener != null && prescriptionProductList != null && prescriptionProductList.getProducts()!=null ) {
                    prescriptionStore.setProductList(prescriptionProductList);
                    listener.onSuccessPrescriptionProductResponse();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null) {
                    if (errors != null && !errors.isEmpty() && errors.get(0).getMessage() != null) {
                        ToastUtils.showToast(context, errors.get(0).getMessage());
                    }
                    listener.onFailurePrescriptionProductResponse("");

                }
            }
        }, Preferences.getString(context, "CART_ID", ""));

    }

}
