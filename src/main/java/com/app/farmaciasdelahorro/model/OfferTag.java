/*
 * Holds an offer tag's flags and expiry value as Gson maps them. An enabled tag that is hidden
 * reports true from isEnabled but false from isHotSale.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OfferTag implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("tagVisible")
    private boolean tagVisible;
    @Expose
    @SerializedName("enabled")
    private boolean enabled;
    /**
     * A primitive long, so it stays 0 when the JSON omits the key.
     */
    @Expose
    @SerializedName("offerExpiresIn")
    private long offerExpiresIn;

    public long getOfferExpiresIn() {
        return offerExpiresIn;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** A hot sale is an enabled promotion whose tag is shown. */
    public boolean isHotSale() {
        return enabled && tagVisible;
    }
}
