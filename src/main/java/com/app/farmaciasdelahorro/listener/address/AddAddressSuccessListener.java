/*
 * Holds a single void callback with no arguments, left wholly to the implementer.
 */
package com.app.farmaciasdelahorro.listener.address;

public interface AddAddressSuccessListener {
    void showAddAddressSuccessDialog();
}
