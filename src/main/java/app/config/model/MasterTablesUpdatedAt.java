/*
 * Holds one numeric update value per master table, as Gson parses it from the key in each
 * annotation; only the stores and post codes values have getters.
 */
package app.config.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterTablesUpdatedAt implements Serializable {

    @SerializedName("countries")
    @Expose
    private long countries;

    @SerializedName("regions")
    @Expose
    private long regions;

    @SerializedName("stores")
    @Expose
    private long stores;

    /**
     * The JSON key is in snake case; a key missing from the body leaves its long at 0.
     */
    @SerializedName("post_codes")
    @Expose
    private long postCodes;

    @SerializedName("categories")
    @Expose
    private long categories;

    @SerializedName("deliverable_cities")
    @Expose
    private long deliverableCities;

    public long getPostCodes() {
        return postCodes;
    }

    public long getStores() {
        return stores;
    }
}
