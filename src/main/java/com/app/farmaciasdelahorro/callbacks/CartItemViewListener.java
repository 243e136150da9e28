/*
 * Declares a large set of callbacks for a cart view: checkout sections, item selection, records
 * added or removed, badge details, quantity changes, address fetch results and add-to-cart
 * failure. Several methods have the same signatures as methods in CartItemListener
 * (onCartItemBound, both quantity-change methods, onFailureCartItemAction and
 * onFailureAddToCartResponse). Several others match methods in SearchResultListener
 * (onAddressesFetchSuccess and onEmptyAddressResponse). A class implementing more than one of
 * these interfaces writes a single body for each shared signature.
 */
package com.app.farmaciasdelahorro.callbacks;

import androidx.recyclerview.widget.RecyclerView;
import app.network.model.ApiErrorResponse;
import app.cart.model.CartCount;
import app.cart.model.CartProduct;
import app.cart.model.CheckoutResponse;
import app.notifications.model.BadgeCount;
import com.app.farmaciasdelahorro.callbacks.model.CartData;
import com.app.farmaciasdelahorro.callbacks.model.HomeProductListModel;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackG;

public interface CartItemViewListener {
    void onSectionUpdated(CheckoutResponse response);
    void onItemSelected(VoidCallbackG callback);
    void onFailureLoad(String message);
    /**
     * Unlike onSectionUpdated, this receives a count listener and a selection flag along with the
     * CheckoutResponse.
     */
    void onSectionLoaded(CheckoutResponse content, CartCountListener countListener, boolean isSelected);
    void onRecordAdded(HomeProductListModel product);
    void onItemDetailsLoaded(BadgeCount data);

    void onFailureCartItemAction(String errorMessage);

    /**
     * This and onSuccessWithMessage take the same argument types but are separate methods, so an
     * implementer must handle each one.
     */
    public void onSuccessWithPayload(ApiErrorResponse response, String productImages);

    void onFailurePayload(String errorMessage);

    void onSuccessWithMessage(ApiErrorResponse response, String productImages);

    /**
     * Both of these failures carry an order id next to the message. Most other failures here carry
     * only the message.
     */
    void onFailureWithMessage(String errorMessage, String orderId);

    void onFailureDetails(String errorMessage, String orderId);

    public void onCartItemBound(CartCount cartItem, CartCountListener listener);

    /**
     * The int parameter is named action here but position in CartItemListener. Parameter names do
     * not affect the signature, so the two still merge in a class implementing both.
     */
    public void onCartItemQuantityChanged(CartProduct tem, int action,
                                          RecyclerView.ViewHolder viewHolder, boolean isExpanded,
                                          ProductActionListener actionListener,
                                          String orderId, CartCountListener countListener);

    public void onCartItemQuantityChangedWithFlag(CartProduct tem, int action,
                                                  RecyclerView.ViewHolder viewHolder, boolean isExpanded,
                                                  ProductActionListener actionListener,
                                                  String orderId, CartCountListener countListener,
                                                  boolean isAnimation);

    /**
     * Record removal and cart data updates both deliver a CartData.
     */
    void onRecordRemoved(CartData data);

    void onFailureQuantity(String errorMessage);

    void onCartDataUpdated(CartData data);

    void onAddressesFetchSuccess();

    void onEmptyAddressResponse();

    void onFailureAddToCartResponse(String errorMessage);
}
