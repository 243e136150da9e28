/*
 * Holds a single void callback with no arguments and no result.
 */
package com.app.farmaciasdelahorro.listener.response;

public interface ClearSearchListener {
    void onClearSearch();
}
