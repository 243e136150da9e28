/*
 * Holds a promo entry's image, code, title and text, filled by Gson or through the setters. image
 * has neither getter nor setter, so no method here reads it.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoItem {

    /**
     * Package-private rather than private, so classes in this package can read and write these
     * fields directly.
     */
    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("code")
    String code;

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("description")
    String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
