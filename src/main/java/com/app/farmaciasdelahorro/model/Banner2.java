/*
 * Banner entry read from JSON. Getters expose its image URL, its linked category id and its
 * enabled flag; the type value is stored but has no getter here.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Banner2 implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("bannerUrl")
    @Expose
    private String bannerUrl;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
