/*
 * Holds two callbacks, each passing a SKU id string and an int quantity.
 */
package com.app.farmaciasdelahorro.listener.product;

public interface SubscriptionCartListener {

    void onAddSubscriptionItemToCart(String skuId , int quantity);

    void onRemoveSubscriptionItemFromCart(String skuId , int quantity);
}
