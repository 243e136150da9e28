/*
 * Product image metadata that Gson fills from JSON and that Android can flatten into a Parcel.
 * writeToParcel writes the fields in a fixed order, the Parcel constructor reads them back in that
 * same order, and CREATOR links the two for the framework. The class is also Serializable.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** This class represent product image */
public class ProductImage implements Parcelable, Serializable {

  @Expose @SerializedName("productFileId") private String productFileId;
  @Expose @SerializedName("deleted") private boolean deleted;
  @Expose @SerializedName("createdBy") private String createdBy;
  @Expose @SerializedName("updatedBy") private String updatedBy;
  @Expose @SerializedName("createdAt") private long createdAt;
  @Expose @SerializedName("updatedAt") private long updatedAt;
  @Expose @SerializedName("productId") private String productId;
  @Expose @SerializedName("mediaType") private String mediaType;
  @Expose @SerializedName("label") private String label;
  @Expose @SerializedName("disabled") private boolean disabled;
  @Expose @SerializedName("position") private int position;
  @Expose @SerializedName("types") private String types;
  @Expose @SerializedName("imageUrl") private String imageUrl;
  @Expose @SerializedName("smallImageUrl") private String smallImageUrl;

  /**
   * Reads must follow writeToParcel field for field: if either side is reordered, every later
   * field reads the wrong slot. Each boolean comes back from one byte, and any nonzero byte means
   * true.
   */
  protected ProductImage(Parcel in) {
    deleted = in.readByte() != 0;
    createdBy = in.readString();
    updatedBy = in.readString();
    createdAt = in.readLong();
    updatedAt = in.readLong();
    productFileId = in.readString();
    productId = in.readString();
    mediaType = in.readString();
    label = in.readString();
    disabled = in.readByte() != 0;
    types = in.readString();
    imageUrl = in.readString();
    smallImageUrl = in.readString();
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getProductId() {
    return productId;
  }

  public String getTypes() {
    return types;
  }

  /**
   * Parcelable requires this static CREATOR; the framework calls createFromParcel to rebuild an
   * instance and newArray to make typed arrays.
   */
  public static final Creator<ProductImage> CREATOR =
      new Creator<ProductImage>() {
        @Override
        public ProductImage createFromParcel(Parcel in) {
          return new ProductImage(in);
        }

        @Override
        public ProductImage[] newArray(int size) {
          return new ProductImage[size];
        }
      };

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each flag is stored as one byte, 1 for true and 0 for false, to match the read side.
    dest.writeByte((byte) (deleted ? 1 : 0));
    dest.writeString(createdBy);
    dest.writeString(updatedBy);
    dest.writeLong(createdAt);
    dest.writeLong(updatedAt);
    dest.writeString(productFileId);
    dest.writeString(productId);
    dest.writeString(mediaType);
    dest.writeString(label);
    dest.writeByte((byte) (disabled ? 1 : 0));
    dest.writeString(types);
    dest.writeString(imageUrl);
    dest.writeString(smallImageUrl);
  }

  /**
   * A no-arg constructor for Gson and any other code that creates an instance before setting its
   * fields.
   */
  public ProductImage() {
  }
}
