package com.app.farmaciasdelahorro.callbacks.model;

/**
 * What a contact change is about: the email (updateEmail) or the mobile number, and the country
 * code the number goes with ("+52" until one is picked).
 */
public class EditMobileState {

    private boolean updateEmail;
    private String countryCode = "+52";

    public boolean isUpdateEmail() {
        return updateEmail;
    }

    public void setUpdateEmail(boolean updateEmail) {
        this.updateEmail = updateEmail;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
