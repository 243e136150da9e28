package com.app.farmaciasdelahorro.listener.product;

import com.app.farmaciasdelahorro.model.Product;

/**
 * Final class with only static helpers that act through a ProductCardListener.
 */
public final class FavouriteItemHelper {

    public static void refreshFavourites(ProductCardListener productCardListener) {
    }

    public static void updateFavouriteItem(ProductCardListener productCardListener, Product item, String message) {
    }

    /** Like the two above, the listener's default: a screen without a go-to-cart button does nothing. */
    public static void enableGoToCartButton(ProductCardListener productCardListener) {
    }

    public static void viewProductFromCartAnalyticEvent(ProductCardListener productCardListener, Product product, String from) {
    }
}
