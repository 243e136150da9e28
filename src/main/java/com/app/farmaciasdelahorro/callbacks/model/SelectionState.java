/*
 * Holds a payment selection: the payment methods response, a list of OpenPay cards and the user's
 * primary address. Each is set and read independently.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import adyen.address.model.UserAddress;
import app.payments.model.Card;
import checkout.payments.model.PaymentMethodsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Mantiene el estado de selección: items elegidos,
 * cuenta de pago seleccionada y dirección principal del usuario.
 */
public class SelectionState {
    private List<?> extras;
    private PaymentMethodsResponse account;
    /**
     * setOpenPayCards fills this list and getSelectedItems returns it; it is null until set.
     */
    private ArrayList<Card> selectedItems;
    /**
     * setPrimaryItem and getPrimaryItem share this one address, which starts null.
     */
    private UserAddress primaryItem;

    public PaymentMethodsResponse getAccount() {
        return account;
    }

    public ArrayList<Card> getSelectedItems() {
        return selectedItems;
    }

    public UserAddress getPrimaryItem() {
        return primaryItem;
    }

    public void setStoredPaymentMethods(List<?> extras) {
        this.extras = extras;
    }

    /**
     * Writes account, which getAccount returns.
     */
    public void setPaymentMethodsResponse(PaymentMethodsResponse account) {
        this.account = account;
    }

    public void setOpenPayCards(ArrayList<Card> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setPrimaryItem(UserAddress primaryItem) {
        this.primaryItem = primaryItem;
    }
}
