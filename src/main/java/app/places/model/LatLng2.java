/*
 * Gson model of a latitude and longitude pair. Both are boxed Doubles, so a missing key leaves
 * null, and unboxing that into a double throws.
 */
package app.places.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LatLng2 implements Serializable {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

}
