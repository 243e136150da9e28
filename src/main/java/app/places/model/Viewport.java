/*
 * Gson model of the northeast and southwest corners that bound a geocode result. Neither corner
 * has a getter, so the values are only held as parsed.
 */
package app.places.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Viewport implements Serializable {

    @SerializedName("northeast")
    @Expose
    private LatLng2 northeast;
    @SerializedName("southwest")
    @Expose
    private LatLng2 southwest;

}
