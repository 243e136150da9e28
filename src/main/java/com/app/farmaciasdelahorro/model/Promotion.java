/*
 * Gson model of a promotion: its name, type, date range as long numbers, file references and the
 * SKUs it covers, given both as one string and as a list. The class has no methods, so only Gson
 * or reflection reach its fields.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Promotion implements Serializable {
    @SerializedName("promotionName")
    @Expose
    private String promotionName;
    /**
     * A string here, unlike Banner's int preference, so ordering promotions by it compares text:
     * "10" sorts before "9".
     */
    @SerializedName("preference")
    @Expose
    private String preference;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("fromDate")
    @Expose
    private long fromDate;
    @SerializedName("toDate")
    @Expose
    private long toDate;
    @SerializedName("fileName1")
    @Expose
    private String fileName1;
    @SerializedName("fileName2")
    @Expose
    private String fileName2;
    @SerializedName("fileId")
    @Expose
    private String fileId;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("skus")
    @Expose
    private String skus;
    @SerializedName("skusList")
    @Expose
    private List<String> skusList;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("promotionId")
    @Expose
    private String promotionId;
    @SerializedName("userId")
    @Expose
    private String userId;
}
