/*
 * Loads product data for a product detail screen and reports through a ProductDetailListener. It
 * loads a product by id or by SKU, recommended products for a cart step, similar products and a
 * subscription preview. It also sends two write requests, one recording a viewed product and one
 * submitting a subscription to the cart. Successful product, recommendation and similar-product
 * loads write into the shared OrderSummary2 before notifying the listener, so getProductStore
 * reflects the latest of each. Loads by id and by SKU fill the same selected-product slot, so
 * whichever answers last wins.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.ProductDetailListener;
import com.app.farmaciasdelahorro.callbacks.model.OrderSummary2;
import com.app.farmaciasdelahorro.model.CartStep;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.Recommendation;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.PreferenceHelper;

import app.network.api.ResultCallback;
import app.orders.CheckoutService;
import app.model.favourites.FavouriteProductBody;
import app.products.service.ProductService;
import app.search.model.PagedRecords;
import app.subscription.SubscriptionManager;
import app.subscription.model.Subscription;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.dialog.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Presenter layer
 */

public class ProductPresenter {
    /**
     * fetchProductDetails, fetchRecommendedProducts, fetchSimilarProducts and fetchProductBySku go
     * through this field, while addProductDetails obtains its own instance via getInstance.
     */
    private final ProductService productService = ProductService.getInstance();
    private final OrderSummary2 productStore;
    /**
     * Built once in the constructor from the "ApiSession" preference and used only by
     * fetchProductDetails and fetchProductBySku. A token stored after construction reaches those
     * two calls only through a new presenter, whereas the other methods read the preference on
     * every call.
     */
    private final Map<String, String> apiHeaders;
    private final ProductDetailListener listener;
    private final Context context;

    public ProductPresenter(ProductDetailListener listener, Context context) {
        apiHeaders = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        this.listener = listener;
        this.context = context;
        productStore = new OrderSummary2();
    }

    /**
     * Sends the body to trackViewedProduct; on success only the response message reaches the
     * listener and nothing is stored.
     */
    public void addProductDetails(FavouriteProductBody body) {
        ProductService service = ProductService.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        service.trackViewedProduct(context, headers, body, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse response) {
                if (response != null && listener != null)
                    listener.onAddProductDetailsSuccess(response.getMessage());
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    listener.onFailureProductResponse(errors.get(0).getMessage());
                    ((MainActivity)context).hideProgress();
                }
            }
        });
    }

    /**
     * The cartId is passed through PreferenceHelper.getCartId together with the context, and the
     * result becomes the last argument of loadProductById.
     */
    public void fetchProductDetails(String productId, String cartId) {
        productService.loadProductById(context, apiHeaders, productId, new ResultCallback<Product>() {
            @Override
            public void onSuccess(Product product) {
                if (listener != null && product != null) {
                    // The loaded product is stored with setSelectedCity, the same setter
                    // fetchProductBySku uses, and then the listener is told to read it.
                    productStore.setSelectedCity(product);
                    listener.onProductSuccess();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                // Errors from this load go to onProductDetailBySkuError, not onProductError, and
                // only when the list is non-empty.
                if (listener != null && errors != null && !errors.isEmpty()) {
                    ((MainActivity)context).hideProgress();
                    listener.onProductDetailBySkuError(errors.get(0).getMessage());

                }
            }
        }, PreferenceHelper.getCartId(context, cartId));
    }

    public void fetchRecommendedProducts(CartStep cartStep) {
        productService.loadPrescriptionCart(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), cartStep, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords products) {
                if (products != null && listener != null) {
                    // Only the records list is kept in the store; the full page object goes
                    // straight to the listener.
                    productStore.setOptions(products.getRecords());
                    listener.onSuccessRecommendedProductsResponse(products);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity)context).hideProgress();
                    listener.onFailureRecommendedProductsResponse(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Requests the "similar" module with the given filters, page token, size and product id.
     * PreferenceHelper.getCartId receives productId here because the method has no cart id
     * parameter.
     */
    public void fetchSimilarProducts(String filters, String pageToken, String pageSize, String productId) {
        productService.loadProductsByModule(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                "similar", filters, pageToken, productId, pageSize,
                new ResultCallback<PagedRecords>() {
                    @Override
                    public void onSuccess(PagedRecords productsResponse) {
                        if (listener != null && productsResponse != null) {
                            // The pagination's total record count is cast to int before storing,
                            // and progress is hidden only after the listener has handled the page.
                            productStore.setSimilarProductsCount((int) productsResponse.getPagination().getTotalRecords());
                            listener.onSuccessSimilarProductResponse(productsResponse);
                            ((MainActivity)context).hideProgress();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (listener != null && errors != null && !errors.isEmpty()) {
                            listener.onProductError(errors.get(0).getMessage());
                            ((MainActivity)context).hideProgress();
                        }
                    }
                }, PreferenceHelper.getCartId(context, productId));
}

public OrderSummary2 getProductStore() {
    return productStore;
}

/**
 * Does the same as fetchProductDetails but looks the product up by SKU, using the shared
 * apiHeaders and the cart id resolved through PreferenceHelper.
 */
public void fetchProductBySku(String sku, String cartId) {
    productService.loadProductBySku(context, apiHeaders, sku, new ResultCallback<Product>() {
        @Override
        public void onSuccess(Product product) {
            if (product != null && listener != null) {
                productStore.setSelectedCity(product);
                listener.onProductSuccess();
            }
        }

        @Override
        public void onError(List<ApiError> errors) {
            // Progress is hidden for any error outcome as long as a listener exists, including a
            // null or empty error list; only a non-empty list produces onProductError.
            if (errors != null && !errors.isEmpty() && listener != null) {
                ((MainActivity)context).hideProgress();
                listener.onProductError(errors.get(0).getMessage());
            } else if (listener != null) {
                ((MainActivity)context).hideProgress();
            }
        }
    }, PreferenceHelper.getCartId(context, cartId));
}

    public void fetchSubscriptionPreview(String productSku, String planToken) {
        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        subscriptionManager.previewSubscription(context, headers, productSku, planToken, new ResultCallback<Subscription>() {
            @Override
            public void onSuccess(Subscription responses) {
                // The response is forwarded as-is, null included; progress is hidden only on the
                // error path.
                listener.onSubscriptionPreviewSuccess(responses);
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null && errors != null && !errors.isEmpty()) {
                    listener.onSubscriptionPreviewError(errors.get(0).getMessage());
                    ((MainActivity)context).hideProgress();
                }
            }
        });

    }

    /**
     * Submits the recommendation through CheckoutService.submitCartUpdate. Success produces no
     * callback, and the first error's message is shown as an alert instead of going to the
     * listener.
     */
    public void addCustomerSubscription(Recommendation recommendation) {
        CheckoutService service = CheckoutService.getInstance();
        Map<String, String> headers = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        service.submitCartUpdate(context, headers, recommendation, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse apiErrorResponse) {
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    ToastUtils.showAlert(context, errors.get(0).getMessage());
                }
            }
        });
    }

}
