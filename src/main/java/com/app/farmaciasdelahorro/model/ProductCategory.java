/*
 * Gson model of a product category tree. Each category carries names, image URLs, counts, flags,
 * two banner lists and a list of subCategories of its own type, so one parsed root holds the whole
 * nested tree. Only updatedAt has @Expose, so a Gson built to require that annotation would fill
 * only that field, while a default Gson fills every @SerializedName field. The expanded flag is
 * transient, so neither Gson nor Java serialization carries it, and it is false in every freshly
 * parsed object.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductCategory implements Serializable {

    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("clientCategoryId")
    private int clientCategoryId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("custCategoryNameEng")
    private String custCategoryNameEng;
    @SerializedName("custCategoryNameSpn")
    private String custCategoryNameSpn;
    @SerializedName("module")
    private String module;
    @SerializedName("parentCategoryName")
    private String parentCategoryName;
    @SerializedName("origionalCategoryName")
    private String origionalCategoryName;
    @SerializedName("categoryImageUrl")
    private String categoryImageUrl;
    @SerializedName("iconImageUrl")
    private String iconImageUrl;
    @SerializedName("thumbImageUrl")
    private String thumbImageUrl;
    @SerializedName("listBackgroundImage")
    private String listBackgroundImage;
    @SerializedName("homeThumbImageUrl")
    private String homeThumbImageUrl;
    @SerializedName("active")
    private boolean active;
    @SerializedName("position")
    private int position;
    @SerializedName("level")
    private int level;
    @SerializedName("subcategoryCount")
    private int subcategoryCount;
    @SerializedName("productCount")
    private int productCount;
    @SerializedName("description")
    private String description;
    @SerializedName("showInApp")
    private boolean showInApp;
    @SerializedName("promotionsCount")
    private int promotionsCount;
    @SerializedName("otherPromotionCategory")
    private boolean otherPromotionCategory;
    @SerializedName("medicamentos")
    private boolean medicamentos;
    /**
     * This class never sorts either banner list; Banner.compareTo lets a caller order them by
     * preference.
     */
    @SerializedName("carouselBanners")
    private List<Banner> carouselBanners;
    @SerializedName("categoryBanners")
    private List<Banner> categoryBanners;
    @SerializedName("colorIos")
    private String colorIos;
    @SerializedName("colorAndroid")
    private String colorAndroid;
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("updatedBy")
    private String updatedBy;
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    /**
     * Null, not empty, when the JSON has no such key, so walking the tree needs a null check at
     * each level.
     */
    @SerializedName("subCategories")
    private List<ProductCategory> subCategories;
    @SerializedName("categoryModule")
    private ServiceMenuItem categoryModule;

    /**
     * Returns categoryBanners; the carousel list has its own getter below.
     */
    public List<Banner> getBanners() {
        return categoryBanners;
    }

    public List<Banner> getCarouselBanners() {
        return carouselBanners;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImageUrl() {
        return categoryImageUrl;
    }

    public ServiceMenuItem getCategoryModule() {
        return categoryModule;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getColorAndroid() {
        return colorAndroid;
    }

    public String getDescription() {
        return description;
    }

    public String getHomeThumbImageUrl() {
        return homeThumbImageUrl;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getListBackgroundImage() {
        return listBackgroundImage;
    }

    public String getParentId() {
        return parentId;
    }

    public List<ProductCategory> getSubCategories() {
        return subCategories;
    }

    /**
     * Taken from the server's count, not from subCategories, so the two can disagree, for example
     * a count of 5 with a null list.
     */
    public int getSubcategoryCount() {
        return subcategoryCount;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * categoryId and categoryName are the only serialized fields with setters; all other fields
     * are set only by deserialization.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Changes this node only; its subCategories keep their own flags.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    private transient boolean expanded;

}
