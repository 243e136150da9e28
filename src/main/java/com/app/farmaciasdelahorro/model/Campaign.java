/*
 * Holds one campaign record as Gson maps it from JSON: what it points to (type, url, module, skus,
 * category), its labels and images, its dates and an attached promotion. Campaigns sort by
 * preference through compareTo. Being Serializable, a campaign can be written whole with Java
 * serialization, nested objects included. Only some fields have getters; the rest are filled by
 * Gson and read by no method here.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Campaign implements Serializable, Comparable<Campaign> {
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("skus")
    private String skus;
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("module")
    private String module;

    @Expose
    @SerializedName("subcategoryName")
    private String subcategoryName;

    @Expose
    @SerializedName("campaignId")
    private long campaignId;
    @Expose
    @SerializedName("campaignName")
    private String campaignName;

    @Expose
    @SerializedName("promotionId")
    private long promotionId;
    @Expose
    @SerializedName("promotionName")
    private String promotionName;
    @Expose
    @SerializedName("preference")
    private int preference;

    public String getFileUrl() {
        return fileUrl;
    }

    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;

    public String getLabel1MsgEng() {
        return label1MsgEng;
    }

    @Expose
    @SerializedName("label1MsgEng")
    private String label1MsgEng;

    @Override
    public int compareTo(Campaign another) {
        // Sorts in ascending order of preference. With preferences 3 and 1, Integer.compare(1, 3)
        // is negative, so the campaign with 1 comes first. Equal preferences compare as 0, and a
        // stable sort such as Collections.sort keeps their input order.
        return Integer.compare(preference, another.getPreference());
    }

    public String getModule() {
        return module;
    }

    public int getPreference() {
        return preference;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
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

    public String getUrl() {
        return url;
    }

    @Expose
    @SerializedName("typeReference")
    private String typeReference;
    /**
     * fromDate and toDate are numbers while startDate and endDate are strings. None of the four
     * has a getter, so nothing here reads or compares them.
     */
    @Expose
    @SerializedName("fromDate")
    private long fromDate;
    @Expose
    @SerializedName("toDate")
    private long toDate;

    public ProductCategory getCategory() {
        return category;
    }

    /**
     * Java serialization of a Campaign also writes this object and promotion, so each must be
     * Serializable or null, or writeObject throws NotSerializableException.
     */
    @Expose
    @SerializedName("category")
    private ProductCategory category;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    @Expose
    @SerializedName("promotion")
    private Promotion promotion;

    @Expose
    @SerializedName("label1MsgSpn")
    private String label1MsgSpn;
    @Expose
    @SerializedName("label2MsgEng")
    private String label2MsgEng;
    @Expose
    @SerializedName("label2MsgSpn")
    private String label2MsgSpn;
    @Expose
    @SerializedName("campaignImage")
    private String campaignImage;

}
