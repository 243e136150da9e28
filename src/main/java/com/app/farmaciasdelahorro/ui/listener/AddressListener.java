/*
 * Receives the UserAddress the user picked from an address choice.
 */
package com.app.farmaciasdelahorro.ui.listener;

import adyen.address.model.UserAddress;

public interface AddressListener {
    void onAddressSelected(UserAddress result);
}
