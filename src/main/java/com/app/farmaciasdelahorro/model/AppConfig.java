/*
 * Holds app-wide settings that Gson fills from JSON: two prompt intervals in minutes and a flag
 * for showing a low-inventory message, each read through a getter.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {
    @Expose
    @SerializedName("loginPromptIntervalInMins")
    private int loginPromptIntervalInMins;

    @Expose
    @SerializedName("addressPromptIntervalInMins")
    private int addressPromptIntervalInMins;

    /**
     * The JSON key is spelled differently from the field, so the annotation, not the field name,
     * must match what the server sends; an absent key leaves the flag false.
     */
    @Expose
    @SerializedName("displayLowInvenotryMsg")
    private boolean displayLowInventoryMsg;

    public boolean isDisplayLowInventoryMsg() {
        return displayLowInventoryMsg;
    }

    public int getAddressPromptIntervalInMins() {
        return addressPromptIntervalInMins;
    }

    public int getLoginPromptIntervalInMins() {
        return loginPromptIntervalInMins;
    }
}
