/*
 * Holds a callback passing a product id string with a boolean isFavourite flag.
 */
package com.app.farmaciasdelahorro.listener.product;

public interface CartActionListener {
    void favouriteCallback(String productId, boolean isFavourite);
}
