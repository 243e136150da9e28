/*
 * Holds a callback passing month and year as two separate strings, not numbers.
 */
package com.app.farmaciasdelahorro.listener.picker;

public interface ExpiryDateListener {
    void onExpirySelect(String month, String year);
}
