/*
 * Holds a callback passing one name string to the implementer.
 */
package com.app.farmaciasdelahorro.ui.callback;

public interface ModuleCallback {
    void onCreateCartCallback(String name);
}
