/*
 * A card that Gson fills with a title, description, image URL and code; only the title and
 * description have getters, so the other two are reachable only through reflection.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoCard {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("code")
    private String code;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
