/*
 * Pairs a user response, kept as product, with a user profile, kept as store. Both start null, and
 * each setter replaces only its own field.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.UserProfile;
import app.remote.user.model.UserResponse;

/**
 * Agrupa un {@link UserResponse} y un {@link UserProfile}.
 */
public class CartEntry {
    private UserResponse product;
    private UserProfile store;

    public UserProfile getStore() {
        return store;
    }

    public void setStore(UserProfile store) {
        this.store = store;
    }

    public void setProduct(UserResponse product) {
        this.product = product;
    }
}
