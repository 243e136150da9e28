/*
 * One record from the post-code lookup, filled by Gson. The audit fields createdBy, updatedBy,
 * createdAt and updatedAt, and postCodeId, are read from the JSON but have no getters, so callers
 * only see the location fields: post code, settlement, municipality, state and city.
 */
package adyen.address.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostCode implements Serializable {

    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;

    @SerializedName("postCode")
    @Expose
    private String postCode;

    @SerializedName("settlement")
    @Expose
    private String settlement;

    @SerializedName("municipality")
    @Expose
    private String municipality;

    /**
     * Boxed Long, so a missing timestamp stays null rather than becoming zero.
     */
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;

    @SerializedName("postCodeId")
    @Expose
    private Long postCodeId;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("city")
    @Expose
    private String city;

    public String getCity() {
        return city;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSettlement() {
        return settlement;
    }

    public String getState() {
        return state;
    }
}
