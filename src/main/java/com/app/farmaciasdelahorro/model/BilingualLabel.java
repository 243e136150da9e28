/*
 * One label in two languages, filled by Gson from the short keys spn and eng and read back through
 * one getter per language; it is Serializable, so it can be written with Java serialization.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BilingualLabel implements Serializable {
    @Expose
    @SerializedName("spn")
    private String spanish;

    @Expose
    @SerializedName("eng")
    private String english;

    public String getEnglish() {
        return english;
    }

    public String getSpanish() {
        return spanish;
    }
}
