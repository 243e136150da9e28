/*
 * Gson model of one banner record with ids, image, labels, SKUs and a link, ordered by its integer
 * preference through compareTo.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable, Comparable<Banner> {
    @SerializedName("bannerId")
    @Expose
    private String bannerId;
    @SerializedName("entityType")
    @Expose
    private String entityType;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("typeReference")
    @Expose
    private String typeReference;
    @SerializedName("subcategoryName")
    @Expose
    private String subcategoryName;
    @SerializedName("module")
    @Expose
    private String module;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    /**
     * Kept as one string rather than a list; this class does no splitting.
     */
    @SerializedName("skus")
    @Expose
    private String skus;
    /**
     * Sort key used by compareTo; it stays 0 when the JSON omits it.
     */
    @SerializedName("preference")
    @Expose
    private int preference;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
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
    @SerializedName("url")
    @Expose
    private String url;

    public String getBannerId() {
        return bannerId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getModule() {
        return module;
    }

    public int getPreference() {
        return preference;
    }

    public String getSkus() {
        return skus;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getType() {
        return type;
    }

    public String getTypeReference() {
        return typeReference;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Sorts by ascending preference: preference 1 comes before 3, and equal preferences compare as
     * 0, so a stable sort such as Collections.sort keeps those banners in input order.
     * Integer.compare avoids the overflow that subtracting two ints could cause.
     */
    @Override
    public int compareTo(Banner banner) {
        return Integer.compare(preference, banner.getPreference());
    }
}
