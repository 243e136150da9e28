/*
 * Declares callbacks for cart item actions: adjusting the cart, add and removal failures, binding
 * a cart count, and quantity changes. The quantity methods pass the product, its int position, the
 * RecyclerView ViewHolder, the increase direction and two listeners through to the implementer.
 */
package com.app.farmaciasdelahorro.callbacks;

import androidx.recyclerview.widget.RecyclerView;
import app.cart.model.CartCount;
import app.cart.model.CartProduct;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;

/**
 * Listener interface for cart item actions including
 * adding, removing, and quantity updates.
 */
public interface CartItemListener {

    void onSuccessAdjustCart();

    void onFailureAddToCartResponse(String failureMessage);

    void onFailureCartItemAction(String errorMessage);

    void onFailureCartItemRemoval(String errorMessage);

    void onCartItemBound(CartCount cartCount, CartCountListener listener);

    /**
     * These parameter types, in this order, match CartItemViewListener's method of the same name.
     * A class implementing both interfaces therefore needs one body for both.
     */
    void onCartItemQuantityChanged(CartProduct cartProduct, int position, RecyclerView.ViewHolder holder,
                                   boolean increase, ProductActionListener actionListener,
                                   String errorMessage, CartCountListener countListener);

    /**
     * This takes the same arguments as the method above plus a trailing boolean. Because the
     * parameter lists differ, the two are separate overloads and each must be implemented.
     */
    void onCartItemQuantityChangedWithFlag(CartProduct cartProduct, int position, RecyclerView.ViewHolder holder,
                                           boolean increase, ProductActionListener actionListener,
                                           String errorMessage, CartCountListener countListener, boolean sameView);
}
