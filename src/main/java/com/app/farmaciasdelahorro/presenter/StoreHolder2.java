/*
 * Owns one StoreState, created with the holder and returned by getStore.
 */
package com.app.farmaciasdelahorro.presenter;

import com.app.farmaciasdelahorro.callbacks.model.StoreState;

public class StoreHolder2 {

    private final StoreState store = new StoreState();

    public StoreState getStore() {
        return store;
    }
}
