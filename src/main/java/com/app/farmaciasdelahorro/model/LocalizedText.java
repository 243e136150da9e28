/*
 * Gson model of one text in two languages, read from the JSON keys "en" and "es"; either getter
 * returns null when its key is missing.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocalizedText implements Serializable {
    @SerializedName("en")
    @Expose
    private String english;
    @SerializedName("es")
    @Expose
    private String spanish;

    public String getEnglish() {
        return english;
    }

    public String getSpanish() {
        return spanish;
    }
}
