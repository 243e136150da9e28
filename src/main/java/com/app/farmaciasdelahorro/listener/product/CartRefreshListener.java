/*
 * Holds a single void callback with no arguments and no data.
 */
package com.app.farmaciasdelahorro.listener.product;

public interface CartRefreshListener {

    void onCartRefreshed();
}
