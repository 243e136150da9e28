/*
 * Singleton that sends prescription requests through the PrescriptionApi Retrofit interface: it
 * lists a prescription's products for a cart and adds all of them to a cart. Each public method
 * wraps the building of the Call in a lambda and hands it to ApiRequester with the context and
 * callback. The add-all request has ApiErrorResponse as its declared result type.
 */
package app.prescription;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.prescription.api.PrescriptionApi;
import app.cart.model2.CartUpdateRequest;
import app.cart.model2.ProductListResponse;

import java.util.Map;

import retrofit2.Call;

public class PrescriptionRepository extends BaseApiService {

    private static PrescriptionRepository instance;

    private PrescriptionRepository(String... baseUrls) {
        super(baseUrls);
    }

    /**
     * Only the first call's base URLs are used, and later calls return the same instance.
     */
    public synchronized static PrescriptionRepository getInstance(String... baseUrls) {
        if (instance == null) {
            instance = new PrescriptionRepository(baseUrls);
        }
        return instance;
    }

    private Call<ApiErrorResponse> addAllToCartCall(Map<String, String> headers, CartUpdateRequest cartUpdateRequest, String presId) {
        return api.create(PrescriptionApi.class)
                .addAllToCart(headers, cartUpdateRequest, presId);
    }

    private Call<ProductListResponse> getProductsCall(Map<String, String> headers, String presId, String cartId) {
        return api.create(PrescriptionApi.class)
                .getProducts(headers, presId, cartId);
    }

    public void addAllToCart(Context context, Map<String, String> headers, CartUpdateRequest cartUpdateRequest, String presId, ResultCallback<ApiErrorResponse> callback) {
        // Here the callback is the last argument, while in getProducts it comes before cartId, so
        // positional calls must follow each signature.
        ApiRequester.getInstance().execute(context, () -> addAllToCartCall(headers, cartUpdateRequest, presId), callback);
    }

    public void getProducts(Context context, Map<String, String> headers, String presId, ResultCallback<ProductListResponse> callback, String cartId) {
        // The Call is only built when ApiRequester invokes the lambda.
        ApiRequester.getInstance().execute(context, () -> getProductsCall(headers, presId, cartId), callback);
    }
}
