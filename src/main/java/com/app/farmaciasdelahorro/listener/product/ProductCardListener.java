/*
 * Declares nine product card callbacks: a CardView tap with a navigate flag, cart add and remove
 * with row context, three Product clicks, two hooks with no arguments and one taking a Product
 * with from.
 */
package com.app.farmaciasdelahorro.listener.product;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.model.Product;

public interface ProductCardListener {
    void onAddToCardTap(CardView v, Product product, CartCountListener countListener, boolean isNavigateToCart, String from);

    /**
     * Takes the same row context as onRemoveItemFromCart, plus the CardView, isAddToCartTap and
     * comingFrom.
     */
    void onAddItemToCart(CardView v, Product item, int position, RecyclerView.ViewHolder holder, boolean isDetailPage, ProductActionListener listener, String from, CartCountListener countListener, boolean isAddToCartTap, String comingFrom);

    void onSubscribeItemClick(Product product);

    void onCardClick(Product product);

    void onRemoveItemFromCart(Product item, int position, RecyclerView.ViewHolder holder, boolean isDetailPage, ProductActionListener listener, String from, CartCountListener countListener);
    /**
     * Gets the Product and its position, unlike the other click callbacks, which get only the
     * Product.
     */
    void onMoreOffersClick(Product story, int position);

    void  refreshProductListForCustomDonation();
    void enableGoToCartButton();
    void viewProductFromCartAnalyticEvent(Product product,String from);
}
