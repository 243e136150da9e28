package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.UserProfile;

/**
 * Pairs a customer profile with the password-masking flag of the account screens; customer is
 * null and passwordHidden is false until set.
 */
public class CustomerState {
    private UserProfile customer;
    private boolean passwordHidden;

    public UserProfile getCustomer() {
        return customer;
    }

    public boolean isPasswordHidden() {
        return passwordHidden;
    }

    public void setPasswordHidden(boolean passwordHidden) {
        this.passwordHidden = passwordHidden;
    }

    public void setCustomer(UserProfile customer) {
        this.customer = customer;
    }
}
