/*
 * Holds two callbacks, delete and edit, each handed the UserAddress the action targets.
 */
package com.app.farmaciasdelahorro.listener.address;

import adyen.address.model.UserAddress;

public interface AddressActionListener {
    void onDeleteClick(UserAddress address);

    void onEditClick(UserAddress address);
}
