/*
 * Holds a single void callback with no arguments and no result.
 */
package com.app.farmaciasdelahorro.listener.address;

public interface AddressAddedListener {
    void onAddressAdded();
}
