/*
 * Creates one CartStore at construction and returns that same instance from every getStore call.
 */
package com.app.farmaciasdelahorro.presenter;

import com.app.farmaciasdelahorro.callbacks.model.CartStore;

public class StoreHolder {
    private final CartStore store;

    public StoreHolder() {
        store = new CartStore();
    }

    public CartStore getStore() {
        return store;
    }
}
