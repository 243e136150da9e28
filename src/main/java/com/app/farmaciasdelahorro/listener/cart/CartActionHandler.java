/*
 * Declares cart callbacks: two hooks taking a boolean flag, adding and removing a Product with its
 * row context, and a card click on a Product.
 */
package com.app.farmaciasdelahorro.listener.cart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.model.Product;

public interface CartActionHandler {
    void callProceedToPay(boolean value);
    void refreshCart(boolean value);
    /**
     * Takes the same row context as onRemoveItemFromCart, plus the ConstraintLayout,
     * isAddToCartTap and comingFrom, which the remove callback does not receive.
     */
    void onAddItemToCart(ConstraintLayout clMainLayout,Product product,int position, RecyclerView.ViewHolder holder, boolean isDetailPage, ProductActionListener listener, String from, CartCountListener countListener, boolean isAddToCartTap, String comingFrom);
    void onRemoveItemFromCart(Product product,int position, RecyclerView.ViewHolder holder, boolean isDetailPage, ProductActionListener listener, String from, CartCountListener countListener);
    void onCardClick(Product product);
}
