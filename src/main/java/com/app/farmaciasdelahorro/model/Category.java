/*
 * Models a product category that Gson fills from JSON by the annotated names and that Android can
 * pass between components as a Parcel. writeToParcel and the Parcel constructor share one field
 * order, so a category written by one is rebuilt by the other. Fields they do not carry, such as
 * the English and Spanish names, subCategories, categoryBanners, showInApp and clientCategoryId,
 * come back at their Java defaults after a parcel round trip. The class has getters only and no
 * setters.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable, Parcelable {

    @Expose
    @SerializedName("categoryId")
    private String categoryId;

    @Expose
    @SerializedName("parentId")
    private String parentId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns categoryImageUrl, not iconImageUrl or thumbImageUrl; getThumbImageUrl gives the
     * thumbnail.
     */
    public String getImageUrl() {
        return categoryImageUrl;
    }

    @Expose
    @SerializedName("categoryName")
    private String categoryName;

    @Expose
    @SerializedName("custCategoryNameEng")
    private String custCategoryNameEng;

    @Expose
    @SerializedName("custCategoryNameSpn")
    private String custCategoryNameSpn;

    @Expose
    @SerializedName("categoryImageUrl")
    private String categoryImageUrl;

    @Expose
    @SerializedName("active")
    private boolean active;

    @Expose
    @SerializedName("medicamentos")
    private boolean medicamentos;

    @Expose
    @SerializedName("position")
    private long position;

    @Expose
    @SerializedName("level")
    private long level;

    @Expose
    @SerializedName("subcategoryCount")
    private long subcategoryCount;

    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("iconImageUrl")
    private String iconImageUrl;

    @Expose
    @SerializedName("thumbImageUrl")
    private String thumbImageUrl;

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    @Expose
    @SerializedName("homeThumbImageUrl")
    private String homeThumbImageUrl;

    @Expose
    @SerializedName("listBackgroundImage")
    private String listBackgroundImage;

    @Expose
    @SerializedName("productCount")
    private int productCount;

    @Expose
    @SerializedName("promotionsCount")
    private int promotionsCount;

    @Expose
    @SerializedName("showInApp")
    private boolean showInApp;

    @SerializedName("subCategories")
    private List<ProductCategory> subCategories;

    @Expose
    @SerializedName("categoryBannerIds")
    private String categoryBannerIds;

    @SerializedName("categoryBanners")
    private List<Banner> categoryBanners;

    @Expose
    @SerializedName("clientCategoryId")
    private String clientCategoryId;

    @Expose
    @SerializedName("parentCategoryName")
    private String parentCategoryName;

    @Expose
    @SerializedName("origionalCategoryName")
    private String origionalCategoryName;

    @Expose
    @SerializedName("otherPromotionCategory")
    private boolean otherPromotionCategory;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    /**
     * Get the updatedAt value
     *
     * @return the updatedAt value
     */
    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Leaves every field at its default until Gson or a caller fills it.
     */
    public Category() {
    }

    /**
     * Android calls createFromParcel to rebuild a Category from the bytes written by
     * writeToParcel, and newArray when unparceling an array of them.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below are the parcel layout: each type and position must match the reads in
        // the Parcel constructor, including the deleted byte written first and again after
        // medicamentos. Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(categoryId);
        dest.writeString(parentId);
        dest.writeString(categoryName);
        dest.writeString(categoryImageUrl);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (medicamentos ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeLong(position);
        dest.writeLong(level);
        dest.writeLong(subcategoryCount);
        dest.writeString(description);
        dest.writeString(iconImageUrl);
        dest.writeString(thumbImageUrl);
        dest.writeString(listBackgroundImage);
        dest.writeInt(productCount);
        dest.writeInt(promotionsCount);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding a field means adding its
     * write and its read at the same position in both methods, or every later value is read from
     * the wrong offset.
     */
    protected Category(Parcel in) {
        // Any nonzero byte reads as true; deleted is assigned here and again at the second deleted
        // read below, which carries the same value as written.
        deleted = in.readByte() != 0;
        createdBy = in.readString();
        updatedBy = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        categoryId = in.readString();
        parentId = in.readString();
        categoryName = in.readString();
        categoryImageUrl = in.readString();
        active = in.readByte() != 0;
        medicamentos = in.readByte() != 0;
        deleted = in.readByte() != 0;
        position = in.readLong();
        level = in.readLong();
        subcategoryCount = in.readLong();
        description = in.readString();
        iconImageUrl = in.readString();
        thumbImageUrl = in.readString();
        listBackgroundImage = in.readString();
        productCount = in.readInt();
        promotionsCount = in.readInt();
    }
}
