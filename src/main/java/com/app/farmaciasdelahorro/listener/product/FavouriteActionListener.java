/*
 * Declares favourite-list callbacks: adding and removing a Product with its row context, a hook
 * with no arguments, and a remove click on one Product.
 */
package com.app.farmaciasdelahorro.listener.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.model.Product;

public interface FavouriteActionListener {
    /**
     * Unlike the remove callback, this receives the tapped View plus isAddToCartTap and
     * comingFrom; both share position, ViewHolder, the detail-page flag, ProductActionListener and
     * from.
     */
    void onAddFavouriteItemToCart(View v, Product item, int position, RecyclerView.ViewHolder holder, boolean isDetailPage, ProductActionListener listener, String from, boolean isAddToCartTap, String comingFrom);

    void onRemoveFavouriteItemFromCart(Product item, int position, RecyclerView.ViewHolder holder, boolean isDetailPage, ProductActionListener listener, String from);
    void onGetFavoritesProductCallback();
    void onRemoveFavouriteClick(Product favoriteProduct);
}
