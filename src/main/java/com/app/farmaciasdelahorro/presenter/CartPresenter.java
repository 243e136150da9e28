/*
 * Runs the cart operations for the UI: it loads or adjusts the cart, adds products or changes
 * their quantity, reads the item count and submits a recommendation. Each call goes through the
 * cart or checkout service with the session token from Preferences. Results are passed to a
 * CartItemListener, and a few are also kept in presenter-owned holders. Per-row arguments such as
 * position, view holder and SKU are not used here; they are handed back to the listener unchanged
 * so it can update the row that started the request. Only the first ApiError of a failure is
 * reported.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.callbacks.CartItemListener;
import com.app.farmaciasdelahorro.callbacks.model.CartCache;
import com.app.farmaciasdelahorro.callbacks.model.CartResponseMapper;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.model.Recommendation;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;

import app.cart.CartService;
import app.cart.model.CartCount;
import app.cart.model.CartProduct;
import app.cart.model.CartProductRequest;
import app.cart.model.CheckoutResponse;
import app.dialog.ToastUtils;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.orders.CheckoutService;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;

import java.util.List;

public class CartPresenter {

    private final Context context;
    private final CartItemListener listener;
    /**
     * Holds the most recent cart count received by addToCart.
     */
    CartCache cartCache;
    private final CartStore cartStore;
    /**
     * Receives the adjusted cart from loadCart before the listener is notified.
     */
    private CartResponseMapper cartMapper;

    public CartPresenter(Context ctx, CartItemListener cartItemListener) {
        context = ctx;
        listener = cartItemListener;
        cartCache = new CartCache();
        cartStore = new CartStore();
        cartMapper = new CartResponseMapper();
    }


    /**
     * Adjusts the cart saved under CART_ID. On success it hides loading, hands the cart to
     * cartMapper, then notifies the listener; on error it shows a toast and hides loading. Both
     * paths need a non-null listener, so with none the indicator stays visible.
     */
    public void loadCart() {
        CartService.getInstance()
                .adjustCartAsync(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""),
                        context), Preferences.getString(context, "CART_ID", ""), new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse cart) {
                        if (listener != null && cart != null) {
                            ((MainActivity) context).hideLoading();
                            cartMapper.setCheckoutResponse(cart);
                            listener.onSuccessAdjustCart();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (listener != null && errors != null && !errors.isEmpty()) {
                            ToastUtils.showToast(context, errors.get(0).getMessage());
                            ((MainActivity) context).hideLoading();
                        }
                    }
                });

    }

    /**
     * Uses the same addProductsAsync call as updateCartItem but adds the shouldIncreaseQty flag on
     * success. Its failures go to onFailureCartItemRemoval instead of onFailureCartItemAction. The
     * cart id comes from the caller, not from Preferences.
     */
    public void addItemToCart(final CartProductRequest cartRequest, String cartId, final int position, final RecyclerView.ViewHolder holder,
                              final boolean isQuantityIncreased, final ProductActionListener productActionListener,
                              final String sku, final CartCountListener cartCountListener, final boolean shouldIncreaseQty) {
        CartService.getInstance()
                .addProductsAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                        cartId, cartRequest, new ResultCallback<CartProduct>() {
                    @Override
                    public void onSuccess(CartProduct cartProduct) {
                        if (cartProduct != null && listener != null) {
                            listener.onCartItemQuantityChangedWithFlag(cartProduct, position, holder, isQuantityIncreased,
                                    productActionListener, sku, cartCountListener, shouldIncreaseQty);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty()) {
                            if (listener != null) {
                                listener.onFailureCartItemRemoval(errors.get(0).getMessage());
                                ((MainActivity) context).hideLoading();
                            }
                        }
                    }
                });
    }

    /**
     * The parameter hides the presenter's listener field, so CartPresenter.this.listener is used
     * for the field while the argument is forwarded with the count. The count is cached before the
     * listener runs.
     */
    public void addToCart(final CartCountListener listener) {
        CartService.getInstance().getCartCountAsync(context, HeaderFactory.withToken(Preferences.getString(context,
                "ApiSession", "")), Preferences.getString(context, "CART_ID", "0123456789"),
                new ResultCallback<CartCount>() {
                    @Override
                    public void onSuccess(CartCount cartCount) {
                        if (cartCount != null && CartPresenter.this.listener != null) {
                            cartCache.setCartCount(cartCount);
                            CartPresenter.this.listener.onCartItemBound(cartCount, listener);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty() && CartPresenter.this.listener != null)
                            CartPresenter.this.listener.onFailureAddToCartResponse(errors.get(0).getMessage());
                    }
                });
    }

    /**
     * On success the CartProduct and all row arguments go back through onCartItemQuantityChanged.
     * On error the listener is notified first, then loading is hidden.
     */
    public void updateCartItem(CartProductRequest cartRequest, String cartId, final int position, final RecyclerView.ViewHolder holder,
                               final boolean isQuantityIncreased, final ProductActionListener productActionListener, final String sku,
                               final CartCountListener cartCountListener) {
        CartService.getInstance()
                .addProductsAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                        cartId, cartRequest, new ResultCallback<CartProduct>() {
                    @Override
                    public void onSuccess(CartProduct cartProduct) {
                        if (cartProduct != null && listener != null) {
                            listener.onCartItemQuantityChanged(cartProduct, position, holder, isQuantityIncreased,
                                    productActionListener, sku, cartCountListener);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty()) {
                            if (listener != null) {
                                listener.onFailureCartItemAction(errors.get(0).getMessage());
                                ((MainActivity) context).hideLoading();
                            }
                        }
                    }
                });
    }

    /**
     * Returns the presenter's own CartStore instance; nothing in this class writes to it.
     */
    public CartStore getCartStore() {
        return cartStore;
    }


    /**
     * Sends the recommendation through CheckoutService. Only a failure is shown, as a toast with
     * the first error message.
     */
    public void submitOrder(Recommendation recommendation) {
        CheckoutService.getInstance()
                .submitCartUpdate(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                        recommendation, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse apiErrorResponse) {
                        // Nothing to do on success
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            ToastUtils.showToast(context, errors.get(0).getMessage());
                    }
                });
    }

}
