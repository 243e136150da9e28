/*
 * Represents one line of an order, filled by Gson from JSON and passed between Android components
 * as a Parcelable. writeToParcel writes every field and the Parcel constructor reads them back in
 * the same sequence. That sequence is the only thing that ties a parcel value to a field, because
 * parcels carry no keys. Nullable prices travel as values so that null survives, booleans travel
 * as bytes, and the image list and applied promo code are nested Parcelables.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no no-arg constructor, Gson creates instances without running any constructor, so absent
 * keys leave fields at null, 0 or false.
 */
public class OrderItem implements Parcelable {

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
    @SerializedName("orderItemId")
    @Expose
    private String orderItemId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("cartItemId")
    @Expose
    private String cartItemId;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("magentoProductId")
    @Expose
    private String magentoProductId;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed so a missing price stays null instead of becoming 0.0.
     */
    @SerializedName("actualPrice")
    @Expose
    private Double actualPrice;
    @SerializedName("labelCurrency")
    @Expose
    private String labelCurrency;
    @SerializedName("discountedPrice")
    @Expose
    private Double discountedPrice;
    @SerializedName("quantity")
    @Expose
    private long quantity;
    @SerializedName("requiresPrescription")
    @Expose
    private boolean requiresPrescription;
    @SerializedName("status")
    @Expose
    private long status;
    @SerializedName("visibility")
    @Expose
    private long visibility;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("taxClassId")
    @Expose
    private String taxClassId;
    /**
     * Package-private, unlike most fields, so other classes in the model package can read it
     * directly.
     */
    @SerializedName("addedFrom")
    @Expose
    String addedFrom;
    @SerializedName("addedFromId")
    @Expose
    String addedFromId;
    @SerializedName("bonusRule")
    @Expose
    String bonusRule;
    @SerializedName("bonusRuleDescription")
    @Expose
    String bonusRuleDescription;

    @SerializedName("allowTestRegistration")
    @Expose
    private boolean allowTestRegistration;
    @SerializedName("testRegistrationLink")
    @Expose
    private String testRegistrationLink;

    @SerializedName("productFiles")
    @Expose
    private List<ProductImage> productFiles;
    @SerializedName("promoCodeId")
    @Expose
    private String promoCodeId;
    @SerializedName("appliedPromoCode")
    @Expose
    private PromoCode appliedPromoCode;
    @SerializedName("catalogExtended")
    @Expose
    private boolean catalogExtended;
    @SerializedName("estimatedDeliveryTime")
    @Expose
    private long estimatedDeliveryTime;
    @SerializedName("estimatedDeliveryMsg")
    @Expose
    private String estimatedDeliveryMsg;

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field in only one of the
     * two makes every later read pick up the wrong value or type. productFiles is read after
     * addedFromId, matching the write order rather than the declaration order.
     */
    protected OrderItem(Parcel in) {
        // A byte of 1 written for true comes back as 1 != 0, so true; 0 gives false.
        deleted = in.readByte() != 0;
        createdBy = in.readString();
        updatedBy = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        orderItemId = in.readString();
        orderId = in.readString();
        cartItemId = in.readString();
        productId = in.readString();
        magentoProductId = in.readString();
        sku = in.readString();
        name = in.readString();
        // readValue restores the boxed Double written by writeValue, including null, which
        // readDouble could not represent.
        actualPrice = (Double) in.readValue(Double.class.getClassLoader());
        labelCurrency = in.readString();
        discountedPrice = (Double) in.readValue(Double.class.getClassLoader());
        quantity = in.readLong();
        requiresPrescription = in.readByte() != 0;
        status = in.readLong();
        visibility = in.readLong();
        productType = in.readString();
        taxClassId = in.readString();
        addedFrom = in.readString();
        addedFromId = in.readString();
        // Rebuilds the list with the ProductImage creator; a null list written by writeTypedList
        // comes back as null, not as an empty list.
        productFiles = in.createTypedArrayList(com.app.farmaciasdelahorro.model.ProductImage.CREATOR);
        bonusRule = in.readString();
        bonusRuleDescription = in.readString();
        allowTestRegistration = in.readByte() != 0;
        testRegistrationLink  = in.readString();
        promoCodeId = in.readString();
        // Uses the PromoCode class loader so the platform can find its creator; a null promo code
        // round-trips as null.
        appliedPromoCode = in.readParcelable(PromoCode.class.getClassLoader());
        catalogExtended = in.readByte() != 0;
        estimatedDeliveryTime = in.readLong();
        estimatedDeliveryMsg = in.readString();
    }

    public Double getActualPrice() {
        return actualPrice;
    }

    public PromoCode getAppliedPromoCode() {
        return appliedPromoCode;
    }

    public String getBonusRuleDescription() {
        return bonusRuleDescription;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getLabelCurrency() {
        return labelCurrency;
    }

    public String getName() {
        return name;
    }

    public List<ProductImage> getProductFiles() {
        return productFiles;
    }

    public String getProductId() {
        return productId;
    }

    public long getQuantity() {
        return quantity;
    }

    public boolean isCatalogExtended() {
        return catalogExtended;
    }

    public boolean isRequiresPrescription() {
        return requiresPrescription;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel; newArray
     * supplies typed arrays for parcelled collections.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor: each write here needs a matching read at the same position
     * there. flags is passed on only to the nested promo code.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(orderItemId);
        dest.writeString(orderId);
        dest.writeString(cartItemId);
        dest.writeString(productId);
        dest.writeString(magentoProductId);
        dest.writeString(sku);
        dest.writeString(name);
        // writeValue tags the type and handles null, keeping actualPrice nullable across the
        // parcel.
        dest.writeValue(actualPrice);
        dest.writeString(labelCurrency);
        dest.writeValue(discountedPrice);
        dest.writeLong(quantity);
        dest.writeByte((byte) (requiresPrescription ? 1 : 0));
        dest.writeLong(status);
        dest.writeLong(visibility);
        dest.writeString(productType);
        dest.writeString(taxClassId);
        dest.writeString(addedFrom);
        dest.writeString(addedFromId);
        dest.writeTypedList(productFiles);
        dest.writeString(bonusRule);
        dest.writeString(bonusRuleDescription);
        dest.writeByte((byte) (allowTestRegistration ? 1 : 0));
        dest.writeString(testRegistrationLink);
        dest.writeString(promoCodeId);
        dest.writeParcelable(appliedPromoCode, flags);
        dest.writeByte((byte) (catalogExtended ? 1 : 0));
        dest.writeLong(estimatedDeliveryTime);
        dest.writeString(estimatedDeliveryMsg);
    }
}
