/*
 * One entry of a CartOptionGroup's options list, read from JSON. getOption returns its option text
 * and getIdentifier its identifier; enabled is stored but has no accessor.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartOption implements Serializable {

    @com.google.gson.annotations.Expose
    @SerializedName("option")
    private String option;

    @com.google.gson.annotations.Expose
    @SerializedName("enabled")
    private boolean enabled;

    @com.google.gson.annotations.Expose
    @SerializedName("identifier")
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public String getOption() {
        return option;
    }
}
