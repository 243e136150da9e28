/*
 * Gson model of paging and filter parameters for a record listing: total count, limit and offset,
 * time bounds and last-update markers, free-text search, sort column and direction, projection,
 * status, language and user id. Only total records, offset, search text and last-updated time are
 * readable from outside.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordQuery implements Serializable {

    /**
     * Counts and offsets are longs, so values beyond the int range still parse, and Gson leaves 0
     * for any of these keys the JSON omits.
     */
    @Expose
    @SerializedName("totalRecords")
    private long totalRecords;

    @Expose
    @SerializedName("limit")
    private long limit;

    @Expose
    @SerializedName("offset")
    private long offset;

    @Expose
    @SerializedName("lastUpdatedAt")
    private long lastUpdatedAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    @Expose
    @SerializedName("startDate")
    private long startDate;

    @Expose
    @SerializedName("endDate")
    private long endDate;

    @Expose
    @SerializedName("search")
    private String search;

    @Expose
    @SerializedName("sortColumn")
    private String sortColumn;

    @Expose
    @SerializedName("sortType")
    private String sortType;

    @Expose
    @SerializedName("projection")
    private String projection;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("languageCode")
    private String languageCode;

    @Expose
    @SerializedName("userId")
    private long userId;

    public long getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public long getOffset() {
        return offset;
    }

    public String getSearch() {
        return search;
    }

    public long getTotalRecords() {
        return totalRecords;
    }
}
