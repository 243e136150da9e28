/*
 * Holds a single void callback with no arguments and no data.
 */
package com.app.farmaciasdelahorro.listener.search;

public interface AddressSelectionListener {
    void onSearchBarClicked();
}
