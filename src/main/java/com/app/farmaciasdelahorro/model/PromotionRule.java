/*
 * Gson model of one rule with points, discount and recordPromotion, all kept as strings as
 * received; it has no accessors.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionRule implements Serializable {
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("recordPromotion")
    @Expose
    private String recordPromotion;

}
