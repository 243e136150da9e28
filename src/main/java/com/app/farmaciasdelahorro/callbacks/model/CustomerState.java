package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.UserProfile;

/**
 * Pairs a customer profile with an active flag; customer is null and active is false until set.
 */
public class CustomerState {
    private UserProfile customer;
    private boolean active;

    public UserProfile getCustomer() {
        return customer;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCustomer(UserProfile customer) {
        this.customer = customer;
    }
}
