/*
 * Primary and secondary item actions for cart products, each given the product, quantity, row
 * ViewHolder and an action string.
 */
package com.app.farmaciasdelahorro.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.model.CartProduct;

public interface ProductActionListener {

    void onItemPrimaryAction(CartProduct cartProduct, int quantity, RecyclerView.ViewHolder viewHolder, String action);

    void onItemSecondaryAction(CartProduct cartProduct, int quantity, RecyclerView.ViewHolder viewHolder, String action);

}
