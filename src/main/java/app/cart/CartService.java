/*
 * Gives callers one shared entry point for the server's cart operations. Each public ...Async
 * method hands ApiRequester a lambda and the caller's ResultCallback. When the lambda runs, it
 * calls the private helper of the same name, and that helper returns an unexecuted Retrofit Call
 * for one CartApi endpoint. Results come back only through the callback; no method here returns
 * data. The only state held is the singleton instance. Header maps, ids and bodies are forwarded
 * unchanged, and no header is added in this class.
 */
package app.cart;

import android.content.Context;

import app.cart.api.CartApi;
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
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;

import java.util.Map;

import retrofit2.Call;

public class CartService extends BaseApiService {
    /**
     * Created lazily by getInstance and never reset in this class, so every caller shares one
     * instance and one configuration.
     */
    private static CartService instance;

    // The service types are only used when the instance is first created.
    public static synchronized CartService getInstance(String... serviceTypes) {
        if (instance == null) {
            instance = new CartService(serviceTypes);
        }
        return instance;
    }

    /**
     * Private, so instances can only come from getInstance; the service types go straight to
     * BaseApiService.
     */
    private CartService(String... serviceTypes) {
        super(serviceTypes);
    }

    /**
     * Each helper creates a CartApi from the inherited api on every call rather than caching one.
     * Here the checkout argument fills the {cartId} segment of PUT api/carts/{cartId}, with
     * checkoutDetails as the body.
     */
    private Call<CheckoutResponse> updateCart(Map<String, String> headerParams, String checkout,
                                             CheckoutDetails checkoutDetails) {
        return api.create(CartApi.class).updateCart(headerParams, checkout, checkoutDetails);
    }

    /**
     * cartItem fills {cartItemId}: for cartId c1 and cartItem i9 the request is PUT
     * api/carts/c1/cart-items/i9, with cartItemSource as the JSON body.
     */
    private Call<CheckoutResponse> updateCartItem(Map<String, String> headerParams, String cartId, String cartItem,
                                                 CartItemSource cartItemSource) {
        return api.create(CartApi.class).updateCartItem(headerParams, cartId, cartItem, cartItemSource);
    }

    private Call<CheckoutResponse> deletePromoCode(Map<String, String> headerParams, String cartId) {
        return api.create(CartApi.class).deletePromoCode(headerParams, cartId);
    }

    /**
     * The only helper whose result type is CartProduct; the others, apart from createCart,
     * getCartCount and updateAddress, yield a CheckoutResponse.
     */
    private Call<CartProduct> addProducts(Map<String, String> headerParams, String cartId,
                                         CartProductRequest cartProductRequest) {
        return api.create(CartApi.class).addProducts(headerParams, cartId, cartProductRequest);
    }

    private Call<CheckoutResponse> deleteCartItemPromoCode(Map<String, String> headerParams, String cartId,
                                                          String cartItemId) {
        return api.create(CartApi.class).deleteCartItemPromoCode(headerParams, cartId, cartItemId);
    }

    /**
     * Sends the whole product list in one POST to product-skus and, unlike addProducts, gets the
     * checkout back.
     */
    private Call<CheckoutResponse> addProductSkus(Map<String, String> headerParams, String cartId,
                                                 CartProductsRequest cartProductsRequest) {
        return api.create(CartApi.class).addProductSkus(headerParams, cartId, cartProductsRequest);
    }

    /**
     * Needs no cart id: cartType goes into the query string, giving api/carts?cartType=x for the
     * value x.
     */
    private Call<CheckoutResponse> getCartsByType(Map<String, String> headerParams, String cartType) {
        return api.create(CartApi.class).getCartsByType(headerParams, cartType);
    }

    /**
     * Addresses the cart two ways at once. cartId goes into the path and cartType into the query,
     * giving api/carts/c1/cart-items?cartType=x.
     */
    private Call<CheckoutResponse> addCartItems(Map<String, String> headerParams, String cartId, String cartType,
                                               CartItemRequest cartItemRequest) {
        return api.create(CartApi.class).addCartItems(headerParams, cartId, cartType, cartItemRequest);
    }

    /**
     * Sent as a GET with no body, so only the headers and the cart id reach the server.
     */
    private Call<CheckoutResponse> adjustCart(Map<String, String> headerParams, String cartId) {
        return api.create(CartApi.class).adjustCart(headerParams, cartId);
    }

    private Call<CheckoutResponse> applyPromoCode(Map<String, String> headerParams, String cartId,
                                                 PromoCodeRequest cartRequestPromoCode) {
        return api.create(CartApi.class).applyPromoCode(headerParams, cartId, cartRequestPromoCode);
    }

    private Call<CheckoutResponse> applyItemPromoCode(Map<String, String> headerParams, String cartId, String cartItem,
                                                     PromoCodeRequest promoCodeRequest) {
        return api.create(CartApi.class).applyItemPromoCode(headerParams, cartId, cartItem, promoCodeRequest);
    }

    /**
     * Targets the cart-items collection with no item id, whereas deleteCartItem names a single
     * item.
     */
    private Call<CheckoutResponse> removeCartItems(Map<String, String> headerParams, String cartId) {
        return api.create(CartApi.class).removeCartItems(headerParams, cartId);
    }

    /**
     * A POST that carries no body; the path id and headers are all that is sent.
     */
    private Call<CheckoutResponse> convertToUserCart(Map<String, String> headerParams, String cartId) {
        return api.create(CartApi.class).convertToUserCart(headerParams, cartId);
    }

    /**
     * The Call is typed for ApiErrorResponse, so that is the result type the callback receives.
     */
    private Call<ApiErrorResponse> updateAddress(Map<String, String> headerParams, String cartId,
                                                AddressSelection addressSelection) {
        return api.create(CartApi.class).updateAddress(headerParams, cartId, addressSelection);
    }

    /**
     * The only call that takes no cart id; the CartIdResponse it yields holds the id that the
     * other calls put in their paths.
     */
    private Call<CartIdResponse> createCart(Map<String, String> headerParams) {
        return api.create(CartApi.class).createCart(headerParams);
    }

    private Call<CheckoutResponse> deleteCartItem(Map<String, String> headerParams, String cartId, String cartItemId) {
        return api.create(CartApi.class).deleteCartItem(headerParams, cartId, cartItemId);
    }

    private Call<CartCount> getCartCount(Map<String, String> headerParams, String cartId) {
        return api.create(CartApi.class).getCartCount(headerParams, cartId);
    }

    private Call<CheckoutResponse> getCart(Map<String, String> headerParams, String cartId) {
        return api.create(CartApi.class).getCart(headerParams, cartId);
    }

    /**
     * The lambda captures the arguments, and the Call is created only when ApiRequester invokes
     * it; the outcome is delivered to callback.
     */
    public void updateCartAsync(Context context, Map<String, String> headerParams, String checkoutId,
                                CheckoutDetails checkoutDetails, ResultCallback<CheckoutResponse> callback

    ) {
        ApiRequester.getInstance().execute(context, () -> updateCart(headerParams, checkoutId, checkoutDetails),
                callback);
    }

    public void updateCartItemAsync(Context context, Map<String, String> headerParams, String cartId, String cartItem,
                                    CartItemSource cartItemSource, ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> updateCartItem(headerParams, cartId, cartItem, cartItemSource), callback);
    }

    /**
     * The value named cartItem is passed as the cart id. It therefore fills {cartId} in the
     * cart-level DELETE api/carts/{cartId}/promocode, not the item-level path that
     * deleteCartItemPromoCodeAsync uses.
     */
    public void deletePromoCodeAsync(Context context, Map<String, String> headerParams, String cartItem,
                                     ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context, () -> deletePromoCode(headerParams, cartItem), callback);
    }

    /**
     * The callback is typed for CartProduct, matching the addProducts endpoint rather than the
     * CheckoutResponse most other methods use.
     */
    public void addProductsAsync(Context context, Map<String, String> headerParams, String cartId,
                                 CartProductRequest cartProductRequest, ResultCallback<CartProduct> callback) {
        ApiRequester.getInstance().execute(context, () -> addProducts(headerParams, cartId, cartProductRequest),
                callback);
    }

    /**
     * Needs both ids, because the request goes to
     * api/carts/{cartId}/cart-items/{cartItemId}/promocode.
     */
    public void deleteCartItemPromoCodeAsync(Context context, Map<String, String> headerParams, String cartId,
                                             String cartItemId, ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> deleteCartItemPromoCode(headerParams, cartId, cartItemId), callback);
    }

    public void addProductSkusAsync(Context context, Map<String, String> headerParams, String cartId,
                                    CartProductsRequest cartProductsRequest, ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> addProductSkus(headerParams, cartId, cartProductsRequest), callback);
    }

    /**
     * No cart id is involved; the request is selected only by the cartType query value.
     */
    public void getCartsByTypeAsync(Context context, Map<String, String> headerParams, String cartType,
                                    ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context, () -> getCartsByType(headerParams, cartType), callback);
    }

    public void addCartItemsAsync(Context context, Map<String, String> headerParams, String cartId, String cartType,
                                  CartItemRequest cartItemRequest, ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> addCartItems(headerParams, cartId, cartType, cartItemRequest), callback);
    }

    /**
     * The callback must accept ApiErrorResponse, the type the updateAddress endpoint declares.
     */
    public void updateAddressAsync(Context context, Map<String, String> headerParams, String cartId,
                                   AddressSelection addressSelection, ResultCallback<ApiErrorResponse> callback) {
        ApiRequester.getInstance().execute(context, () -> updateAddress(headerParams, cartId, addressSelection),
                callback);
    }

    public void adjustCartAsync(Context context, Map<String, String> headerParams, String cartId,
                                ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context, () -> adjustCart(headerParams, cartId), callback);
    }

    public void applyPromoCodeAsync(Context context, Map<String, String> headerParams, String cartId,
                                    PromoCodeRequest cartRequestPromoCode, ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> applyPromoCode(headerParams, cartId, cartRequestPromoCode), callback);
    }

    /**
     * Applies the code to one item: the promoCodeRequest body goes to the item path built from
     * cartId and cartItem.
     */
    public void applyItemPromoCodeAsync(Context context, Map<String, String> headerParams, String cartId,
                                        String cartItem, PromoCodeRequest promoCodeRequest,
                                        ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> applyItemPromoCode(headerParams, cartId, cartItem, promoCodeRequest), callback);
    }

    public void removeCartItemsAsync(Context context, Map<String, String> headerParams, String cartId,
                                     ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> removeCartItems(headerParams, cartId), callback);
    }

    public void convertToUserCartAsync(Context context, Map<String, String> headerParams, String cartId, ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> convertToUserCart(headerParams, cartId), callback);
    }

    /**
     * Callers take the id from the CartIdResponse delivered to callback and pass it as cartId to
     * the other methods here.
     */
    public void createCartAsync(Context context, Map<String, String> headerParams, ResultCallback<CartIdResponse> callback) {
        ApiRequester.getInstance().execute(context,
                () -> createCart(headerParams), callback);
    }

    /**
     * Takes callback as its second argument, before the header map and the ids, unlike every other
     * method in this class; callers must follow this order.
     */
    public void deleteCartItemAsync(Context context, ResultCallback<CheckoutResponse> callback, Map<String, String> headerParams, String cartId, String cartItemId) {
        ApiRequester.getInstance().execute(context, () -> deleteCartItem(headerParams, cartId, cartItemId), callback);
    }

    /**
     * Delivers a CartCount with totals instead of the full CheckoutResponse.
     */
    public void getCartCountAsync(Context context, Map<String, String> headerParams, String cartId, ResultCallback<CartCount> callback) {
        ApiRequester.getInstance().execute(context, () -> getCartCount(headerParams, cartId), callback);
    }

    /**
     * Uses the endpoint declared with a leading slash in CartApi, so its URL resolves from the
     * host root rather than under the base path.
     */
    public void getCartAsync(Context context, Map<String, String> headerParams, String cartId, ResultCallback<CheckoutResponse> callback) {
        ApiRequester.getInstance().execute(context, () -> getCart(headerParams, cartId), callback);
    }

}
