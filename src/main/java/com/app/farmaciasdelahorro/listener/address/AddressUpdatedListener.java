/*
 * Holds a single void callback that passes nothing about which address changed.
 */
package com.app.farmaciasdelahorro.listener.address;

public interface AddressUpdatedListener {
    void onAddressUpdated();
}
