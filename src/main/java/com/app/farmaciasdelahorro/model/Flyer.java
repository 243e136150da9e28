/*
 * Holds one flyer entry as parsed by Gson from JSON, with each field bound to the key in its
 * @SerializedName, and exposes it read-only through getters. Instances sort by their integer
 * preference. Because the class is Serializable, a whole instance, including the extraAttributes
 * map, can pass through Java serialization.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class Flyer implements Serializable, Comparable<Flyer> {
    @SerializedName("flyerId")
    @Expose
    private String flyerId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("flyerImage")
    @Expose
    private String flyerImage;
    @SerializedName("label1MsgEng")
    @Expose
    private String label1MsgEng;
    @SerializedName("label1MsgSpn")
    @Expose
    private String label1MsgSpn;
    @SerializedName("label2MsgEng")
    @Expose
    private String label2MsgEng;
    @SerializedName("label2MsgSpn")
    @Expose
    private String label2MsgSpn;
    /**
     * When this key is missing from the JSON, the value stays 0, because Gson runs the public
     * no-arg constructor and leaves the field at its default.
     */
    @SerializedName("preference")
    @Expose
    private int preference;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("skus")
    @Expose
    private String skus;
    @SerializedName("extraAttributes")
    @Expose
    private Map<String, String> extraAttributes;

    public Flyer() {
    }

    /**
     * Sorts ascending by preference: with preferences 3 and 1, Integer.compare(3, 1) is positive,
     * so the flyer with 1 comes first. Integer.compare also avoids the overflow that a plain
     * subtraction could hit.
     */
    @Override
    public int compareTo(Flyer o) {
        return Integer.compare(preference, o.getPreference());
    }

    public Map<String, String> getExtraAttributes() {
        return extraAttributes;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFlyerId() {
        return flyerId;
    }

    public String getLabel1MsgEng() {
        return label1MsgEng;
    }

    public String getLabel1MsgSpn() {
        return label1MsgSpn;
    }

    public String getLabel2MsgEng() {
        return label2MsgEng;
    }

    public String getLabel2MsgSpn() {
        return label2MsgSpn;
    }

    public int getPreference() {
        return preference;
    }

    public String getSkus() {
        return skus;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
