/*
 * Request body that callers fill through setters and Gson serializes; it names a recommendation,
 * the action taken on it and the SKUs involved.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Recommendation {

    @SerializedName("recommendationId")
    @Expose
    private String recommendationId;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("skus")
    @Expose
    private List<String> skus;

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The parameter is named cartId, but its value is stored as the recommendation id.
     */
    public void setRecommendationId(String cartId) {
        this.recommendationId = cartId;
    }

    public void setSkus(List<String> skus) {
        this.skus = skus;
    }

}
