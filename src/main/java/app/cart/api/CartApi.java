/*
 * Declares the cart endpoints as a Retrofit interface; Retrofit turns each annotated method into
 * an HTTP request. The annotation gives the verb and relative path, @Path arguments fill the
 * braces, @Query arguments are appended to the query string, and @Body objects are converted by
 * the configured converter. Every method takes a @HeaderMap whose entries are sent as request
 * headers. CartService is the shown caller, and it creates each Call through its helper methods.
 */
package app.cart.api;

import app.cart.model.AddressSelection;
import app.cart.model.CartCount;
import app.cart.model.CartIdResponse;
import app.cart.model.CartItemRequest;
import app.cart.model.CartItemSource;
import app.cart.model.CartProduct;
import app.cart.model.CartProductRequest;
import app.cart.model.CartProductsRequest;
import app.cart.model.CheckoutDetails;
import app.cart.model.CheckoutResponse;
import app.cart.model.PromoCodeRequest;
import app.network.model.ApiErrorResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;

public interface CartApi {

    /**
     * If cartType is null, Retrofit leaves the query parameter out rather than sending it empty.
     */
    @GET("api/carts")
    Call<CheckoutResponse> getCartsByType(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Query("cartType") String cartType);

    /**
     * Sends CheckoutDetails as the body of a PUT to the cart's own path.
     */
    @PUT("api/carts/{cartId}")
    Call<CheckoutResponse> updateCart(@retrofit2.http.HeaderMap Map<String, String> headersMap,
                                     @Path("cartId") String cartId,
                                     @Body CheckoutDetails checkoutDetails);

    @POST("api/carts/{cartId}/convert-to-user-cart")
    Call<CheckoutResponse> convertToUserCart(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId);

    /**
     * Shares its path with deleteCartItemPromoCode; the verb alone tells them apart, PUT here with
     * a PromoCodeRequest body.
     */
    @PUT("api/carts/{cartId}/cart-items/{cartItemId}/promocode")
    Call<CheckoutResponse> applyItemPromoCode(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId, @Path("cartItemId") String cartItemId, @Body PromoCodeRequest promoCodeRequest);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. With a base ending in /v1/, it becomes /api/carts/c1 rather than
     * /v1/api/carts/c1, as the other paths here would.
     */
    @GET("/api/carts/{cartId}")
    Call<CheckoutResponse> getCart(@retrofit2.http.HeaderMap Map<String, String> headersMap,
                                  @Path("cartId") String cartId);

    /**
     * Same path as updateCartItem, with DELETE instead of PUT and no body.
     */
    @DELETE("api/carts/{cartId}/cart-items/{cartItemId}")
    Call<CheckoutResponse> deleteCartItem(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId,
                                         @Path("cartItemId") String cartItemId);

    /**
     * The response is read as CartProduct, not CheckoutResponse.
     */
    @POST("api/carts/{cartId}/products")
    Call<CartProduct> addProducts(@retrofit2.http.HeaderMap Map<String, String> headersMap,
                                 @Path("cartId") String cartId,
                                 @Body CartProductRequest checkoutDetails);

    /**
     * A POST with no body; the new id comes back in CartIdResponse.
     */
    @POST("api/carts")
    Call<CartIdResponse> createCart(@retrofit2.http.HeaderMap Map<String, String> headersMap);

    @GET("api/carts/{cartId}/cart-count")
    Call<CartCount> getCartCount(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId);

    /**
     * Cart-level counterpart of deleteCartItemPromoCode; no item id appears in the path.
     */
    @DELETE("api/carts/{cartId}/promocode")
    Call<CheckoutResponse> deletePromoCode(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId);

    /**
     * The success body is read as ApiErrorResponse.
     */
    @PUT("api/carts/{cartId}/update-address")
    Call<ApiErrorResponse> updateAddress(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId, @Body AddressSelection addressSelection);

    /**
     * Takes a list body in CartProductsRequest and answers with the checkout, unlike addProducts.
     */
    @POST("api/carts/{cartId}/product-skus")
    Call<CheckoutResponse> addProductSkus(@retrofit2.http.HeaderMap Map<String, String> headersMap,
                                 @Path("cartId") String cartId,
                                 @Body CartProductsRequest cartProductsRequest);

    /**
     * Mixes locations: cartId is a path segment while cartType is a query parameter.
     */
    @POST("api/carts/{cartId}/cart-items")
    Call<CheckoutResponse> addCartItems(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId,
                                 @Query("cartType") String cartType,
                                 @Body CartItemRequest cartItemRequest);

    /**
     * DELETE on the collection path, with no item id.
     */
    @DELETE("api/carts/{cartId}/cart-items")
    Call<CheckoutResponse> removeCartItems(@retrofit2.http.HeaderMap Map<String, String> headersMap,
                                                 @Path("cartId") String cartId);
    /**
     * A GET, so nothing but headers and the path id is sent.
     */
    @GET("api/carts/{cartId}/adjust")
    Call<CheckoutResponse> adjustCart(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId);

    @PUT("api/carts/{cartId}/cart-items/{cartItemId}")
    Call<CheckoutResponse> updateCartItem(@retrofit2.http.HeaderMap Map<String, String> headersMap,
                                     @Path("cartId") String cartId,
                                     @Path("cartItemId") String cartItemId,
                                     @Body CartItemSource cartItemSource);
    /**
     * Same path as deletePromoCode; PUT with a PromoCodeRequest body.
     */
    @PUT("api/carts/{cartId}/promocode")
    Call<CheckoutResponse> applyPromoCode(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId, @Body PromoCodeRequest promoCodeRequest);

    @DELETE("api/carts/{cartId}/cart-items/{cartItemId}/promocode")
    Call<CheckoutResponse> deleteCartItemPromoCode(@retrofit2.http.HeaderMap Map<String, String> headersMap, @Path("cartId") String cartId, @Path("cartItemId") String cartItemId);

}
