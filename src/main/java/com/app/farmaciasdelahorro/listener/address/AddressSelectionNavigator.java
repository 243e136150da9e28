/*
 * Holds three navigation hooks; only chooseAddress carries data, the chosen UserAddress.
 */
package com.app.farmaciasdelahorro.listener.address;

import adyen.address.model.UserAddress;

public interface AddressSelectionNavigator {

    void goToLoginScreen();

    void goToAddAddressScreen();

    void chooseAddress(UserAddress address);
}
