/*
 * Holds one deliverable city parsed by Gson from JSON keys matching the annotations. It has only
 * getters, so its values are fixed once parsing finishes, and a key absent from the JSON leaves 0,
 * false or null.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    /**
     * Numeric identifier of the city, separate from the string jelpCityId below; both are kept and
     * returned exactly as parsed.
     */
    @Expose
    @SerializedName("deliverableCityId")
    private long deliverableCityId;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    @Expose
    @SerializedName("cityName")
    private String cityName;

    @Expose
    @SerializedName("jelpCityId")
    private String jelpCityId;

    public String getCityName() {
        return cityName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public long getDeliverableCityId() {
        return deliverableCityId;
    }

    public String getJelpCityId() {
        return jelpCityId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
