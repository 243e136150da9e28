/*
 * Gson model of one part of a geocoded address, exposing its long name and type tags. The short
 * name is parsed but has no getter.
 */
package app.places.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressComponent implements Serializable {

    @SerializedName("long_name")
    @Expose
    private String longName;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    /**
     * Stays null when the JSON has no types key.
     */
    @SerializedName("types")
    @Expose
    private List<String> types = null;

    public String getLongName() {
        return longName;
    }

    public List<String> getTypes() {
        return types;
    }
}
