/*
 * Gson model of a result's geometry. Only the location point is exposed, while the location type
 * and viewport are parsed but cannot be read through this class.
 */
package app.places.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Geometry implements Serializable {

    @SerializedName("location")
    @Expose
    private LatLng2 location;
    @SerializedName("location_type")
    @Expose
    private String locationType;
    @SerializedName("viewport")
    @Expose
    private Viewport viewport;

    public LatLng2 getLocation() {
        return location;
    }

}
