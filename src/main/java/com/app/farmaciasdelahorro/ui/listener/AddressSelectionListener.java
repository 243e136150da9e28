/*
 * Reports an address chosen for a subscription, with its id, or a new address.
 */
package com.app.farmaciasdelahorro.ui.listener;

import adyen.address.model.UserAddress;

public interface AddressSelectionListener {
    void onSubscriptionAddressSelected(UserAddress result, String subscriptionId);

    void onNewAddressSelected(UserAddress userAddress);
}
