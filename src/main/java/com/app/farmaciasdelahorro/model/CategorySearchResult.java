/*
 * Carries one page of a category search: product records, pagination data, filter groups, category
 * details, and a legal label with its link. Fields bind to JSON keys through @SerializedName and
 * are read through getters. Several fields, such as count and active, have no accessor.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorySearchResult {
    @SerializedName("records")
    @Expose
    private List<Product> records;
    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;
    @SerializedName("filters")
    @Expose
    private List<OptionGroup> filters;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("parentId")
    @Expose
    private String parentId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("categoryImageUrl")
    @Expose
    private String categoryImageUrl;
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("subcategoryCount")
    @Expose
    private int subcategoryCount;

    /**
     * Returns the parsed list itself, so a caller's changes show in this object. It is null when
     * the payload had no filters key.
     */
    public List<OptionGroup> getFilters() {
        return filters;
    }

    @SerializedName("legalLabel")
    @Expose
    private String legalLabel;
    @SerializedName("legalUrl")
    @Expose
    private String legalUrl;

    public String getLegalLabel() {
        return this.legalLabel;
    }

    public String getLegalUrl() {
        return this.legalUrl;
    }

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<Product> getRecords() {
        return records;
    }
}
