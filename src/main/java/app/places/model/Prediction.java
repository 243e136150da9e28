/*
 * Gson model of one autocomplete suggestion. Callers can read the full description, the place id
 * and the structured split into main and secondary text. Distance, id, reference, matched
 * substrings, terms and types are parsed but have no getters.
 */
package app.places.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Prediction implements Serializable {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("distance_meters")
    @Expose
    private Integer distanceMeters;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * With no element type, Gson fills List<?> with its own generic maps, lists, strings and
     * numbers rather than typed objects.
     */
    @SerializedName("matched_substrings")
    @Expose
    private List<?> matchedSubstrings;
    @SerializedName("structured_formatting")
    @Expose
    private StructuredFormatting structuredFormatting;
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("terms")
    @Expose
    private List<?> terms = null;
    @SerializedName("types")
    @Expose
    private List<String> types = null;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Returns the structured_formatting object, which may be null when the key is absent.
     */
    public StructuredFormatting getFormatting() {
        return structuredFormatting;
    }

}
