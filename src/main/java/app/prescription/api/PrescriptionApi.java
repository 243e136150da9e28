/*
 * Retrofit declarations for prescription products. One is a GET that lists a prescription's
 * products with the cart id as a query. The other is a POST that sends a CartUpdateRequest body to
 * add them all to a cart.
 */
package app.prescription.api;

import app.network.model.ApiErrorResponse;
import app.cart.model2.CartUpdateRequest;
import app.cart.model2.ProductListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrescriptionApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. If cartId is null, the query parameter is left out.
     */
    @GET("/api/prescriptions/{prescriptionId}/products")
    Call<ProductListResponse> getProducts(@HeaderMap Map<String, String> headerMap,
                                          @Path("prescriptionId") String prescriptionId,
                                          @Query("cartId") String cartId);

    /**
     * prescriptionId is put into the path, and Retrofit rejects a null path value with an
     * exception when building the request.
     */
    @POST("/api/prescriptions/{prescriptionId}/add-all-to-cart")
    Call<ApiErrorResponse> addAllToCart(@HeaderMap Map<String, String> headerMap,
                                        @Body CartUpdateRequest cartUpdateRequest,
                                        @Path("prescriptionId") String prescriptionId);
}
