/*
 * Gson model of a geocode reply that holds the list of results. The status is parsed but not
 * readable here, and results stays null when the key is missing.
 */
package app.places.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeocodeResponse implements Serializable {

    @SerializedName("results")
    @Expose
    private List<GeocodeResult> results = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<GeocodeResult> getResults() {
        return results;
    }


}
