/*
 * Groups CartOption entries read from JSON under one option string with an enabled flag.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartOptionGroup implements Serializable {

    @com.google.gson.annotations.Expose
    @SerializedName("option")
    private String option;
    @com.google.gson.annotations.Expose
    @SerializedName("enabled")
    private boolean enabled;
    @com.google.gson.annotations.Expose
    @SerializedName("options")
    private List<CartOption> options;

    public String getOption() {
        return option;
    }

    /**
     * Returns the list Gson built, not a copy, so it is null when the key is absent and edits to
     * it change this object.
     */
    public List<CartOption> getOptions() {
        return options;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
