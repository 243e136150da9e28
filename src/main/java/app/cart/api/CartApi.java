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

import q.d_2;
import q.a0.b_2;
import q.a0.f_2;
import q.a0.o_2;
import q.a0.p_2;
import q.a0.s;
import q.a0.t;
import q.a0.a;

/**
 * Request definitions for the cart endpoints. Every method takes the caller's whole header map,
 * and each {name} in a path is filled from the parameter bound to that name.
 */
public interface CartApi {

    /**
     * api/carts has no placeholder, so cartType is bound by name outside the path.
     */
    @f_2("api/carts")
    d_2<CheckoutResponse> getCartsByType(@q.a0.j_2 Map<String, String> headersMap, @t("cartType") String cartType);

    @p_2("api/carts/{cartId}")
    d_2<CheckoutResponse> updateCart(@q.a0.j_2 Map<String, String> headersMap,
                                     @s("cartId") String cartId,
                                     @a CheckoutDetails checkoutDetails);

    @o_2("api/carts/{cartId}/convert-to-user-cart")
    d_2<CheckoutResponse> convertToUserCart(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId);

    /**
     * Shares its path with deleteCartItemPromoCode; only the method annotation tells the two
     * apart.
     */
    @p_2("api/carts/{cartId}/cart-items/{cartItemId}/promocode")
    d_2<CheckoutResponse> applyItemPromoCode(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId, @s("cartItemId") String cartItemId, @a PromoCodeRequest promoCodeRequest);

    @f_2("/api/carts/{cartId}")
    d_2<CheckoutResponse> getCart(@q.a0.j_2 Map<String, String> headersMap,
                                  @s("cartId") String cartId);

    /**
     * Shares its path with updateCartItem; only the method annotation tells the two apart.
     */
    @b_2("api/carts/{cartId}/cart-items/{cartItemId}")
    d_2<CheckoutResponse> deleteCartItem(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId,
                                         @s("cartItemId") String cartItemId);

    @o_2("api/carts/{cartId}/products")
    d_2<CartProduct> addProducts(@q.a0.j_2 Map<String, String> headersMap,
                                 @s("cartId") String cartId,
                                 @a CartProductRequest checkoutDetails);

    /**
     * Takes no body and no cart id; the response holds a cartId.
     */
    @o_2("api/carts")
    d_2<CartIdResponse> createCart(@q.a0.j_2 Map<String, String> headersMap);

    @f_2("api/carts/{cartId}/cart-count")
    d_2<CartCount> getCartCount(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId);

    /**
     * Shares its path with applyPromoCode; only the method annotation tells the two apart.
     */
    @b_2("api/carts/{cartId}/promocode")
    d_2<CheckoutResponse> deletePromoCode(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId);

    /**
     * The success body is typed as ApiErrorResponse, not as a cart.
     */
    @p_2("api/carts/{cartId}/update-address")
    d_2<ApiErrorResponse> updateAddress(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId, @a AddressSelection addressSelection);

    @o_2("api/carts/{cartId}/product-skus")
    d_2<CheckoutResponse> addProductSkus(@q.a0.j_2 Map<String, String> headersMap,
                                 @s("cartId") String cartId,
                                 @a CartProductsRequest cartProductsRequest);

    /**
     * cartId goes into the path, while cartType is bound by name outside it.
     */
    @o_2("api/carts/{cartId}/cart-items")
    d_2<CheckoutResponse> addCartItems(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId,
                                 @t("cartType") String cartType,
                                 @a CartItemRequest cartItemRequest);

    @b_2("api/carts/{cartId}/cart-items")
    d_2<CheckoutResponse> removeCartItems(@q.a0.j_2 Map<String, String> headersMap,
                                                 @s("cartId") String cartId);
    @f_2("api/carts/{cartId}/adjust")
    d_2<CheckoutResponse> adjustCart(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId);

    @p_2("api/carts/{cartId}/cart-items/{cartItemId}")
    d_2<CheckoutResponse> updateCartItem(@q.a0.j_2 Map<String, String> headersMap,
                                     @s("cartId") String cartId,
                                     @s("cartItemId") String cartItemId,
                                     @a CartItemSource cartItemSource);
    @p_2("api/carts/{cartId}/promocode")
    d_2<CheckoutResponse> applyPromoCode(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId, @a PromoCodeRequest promoCodeRequest);

    @b_2("api/carts/{cartId}/cart-items/{cartItemId}/promocode")
    d_2<CheckoutResponse> deleteCartItemPromoCode(@q.a0.j_2 Map<String, String> headersMap, @s("cartId") String cartId, @s("cartItemId") String cartItemId);

}
