/*
 * Models a catalogue product parsed from JSON: pricing, SKU, images, offers, promotions and
 * loyalty data, plus on-device choices kept in transient fields. It can be passed between Android
 * components as a Parcelable, written with Java serialization, or deep-copied through a JSON round
 * trip in copy. Many accessors are aliases that read the same field under other names. The Parcel,
 * the JSON copy and toString each cover a different set of fields, so a new field must be added to
 * every path that should carry it.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.loyalty.model.LoyaltyOffer;

@Instrumented
public class Product implements Parcelable, Serializable {
    @SerializedName("recommendedProductType")
    @Expose
    private String recommendedProductType;
    /**
     * Rebuilds a Product through the protected Parcel constructor. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    @SerializedName("favouriteProductId")
    @Expose
    private String favouriteProductId;
    /**
     * Neither productSku nor productPrice is written to the parcel. After a parcel trip,
     * getProductSku, getProductPrice, getPrice and getSku all return null.
     */
    @SerializedName("productSku")
    @Expose
    private SkuStock productSku;
    @SerializedName("productPrice")
    @Expose
    private ProductPrice productPrice;
    @SerializedName("loyaltyCardRewardData")
    @Expose
    private PromotionRule loyaltyCardRewardData;
    @SerializedName("instructions")
    @Expose
    private List<InfoCard> instructions;
    @SerializedName("additionalInformation")
    @Expose
    private List<ResponseHeader> additionalInformation;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("promotion")
    @Expose
    private List<OfferTag> promotion;
    /**
     * Backed by getExtraAttributes and its alias getAttributes. The map is stored and returned as
     * the same reference.
     */
    @SerializedName("extraAttributes")
    @Expose
    private Map<String,String> extraAttributes;

    private boolean purchasable;

    @SerializedName("offers")
    @Expose
    private List<PromotionItem> offers;

    @SerializedName("inventoryQty")
    @Expose
    private int inventoryQty;

    /**
     * These three fields are transient, so Gson and Java serialization skip them. copy and any
     * serialized form return them as null, 0 and false; for example, a product with pickedQty 2
     * comes back from copy with pickedQty 0.
     */
    private transient String selectedVariant;
    private transient int pickedQty;
    private transient boolean pendingFlag;

    public String getRecommendedProductType() {
        return recommendedProductType;
    }

    public String getTestRegistrationLink() {
        return testRegistrationLink;
    }

    public boolean isCatalogExtended() {
        return catalogExtended;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public boolean isRequiresPrescription() {
        return requiresPrescription;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public void setSelectedVariant(String selectedVariant) {
        this.selectedVariant = selectedVariant;
    }

    /**
     * Writes cartItemCount, the same field that setCartQuantity writes and that getCartItemCount,
     * getCartQuantity and getQuantity read.
     */
    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public void setExtraAttributes(Map<String, String> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPickedQty(int pickedQty) {
        this.pickedQty = pickedQty;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductPrice(ProductPrice productPrice) {
        this.productPrice = productPrice;
    }

    public void setRecommendationId(String recommendationId) {
        this.recommendationId = recommendationId;
    }

    public void setRecommendedProductType(String recommendedProductType) {
        this.recommendedProductType = recommendedProductType;
    }

    public void setRequiresPrescription(boolean requiresPrescription) {
        this.requiresPrescription = requiresPrescription;
    }

    public void setPurchasable(boolean purchasable) {
        this.purchasable = purchasable;
    }

    public String getSelectedVariant() {
        return selectedVariant;
    }

    public String getAddedFrom() {
        return addedFrom;
    }

    public String getAddedFromId() {
        return addedFromId;
    }

    public List<ResponseHeader> getAdditionalInformation() {
        return additionalInformation;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Map<String, String> getExtraAttributes() {
        return extraAttributes;
    }

    public int getInventoryQty() {
        return inventoryQty;
    }

    public int getPickedQty() {
        return pickedQty;
    }

    /**
     * Null unless the payload or a parcel supplied it, since the field starts null.
     */
    public LoyaltyOffer getLoyaltyCardOffers() {
        return loyaltyCardOffers;
    }

    public int getMaxSaleQty() {
        return maxSaleQty;
    }

    public String getProductName() {
        return productName;
    }

    public List<PromotionItem> getOffers() {
        return offers;
    }

    public String getProductDiscountLabel() {
        return productDiscountLabel;
    }

    public List<ProductImage> getProductFiles() {
        return productFiles;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductInformation() {
        return productInformation;
    }

    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public SkuStock getProductSku() {
        return productSku;
    }

    public List<OfferTag> getPromotion() {
        return promotion;
    }

    /** The promotion code applied to this product in the cart, if any. */
    @SerializedName("promotionCode")
    @Expose
    private String promotionCode;

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getRecommendationId() {
        return recommendationId;
    }

    public static Product copy(Product product){
        String json = GsonInstrumentation.toJson(new Gson(), product);
        return GsonInstrumentation.fromJson(new Gson(), json, Product.class);

    }

    @SerializedName("productFiles")
    @Expose
    private List<ProductImage> productFiles = null;
    @SerializedName("loyaltyCardOffers")
    @Expose
    private LoyaltyOffer loyaltyCardOffers = null;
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
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("addedFrom")
    @Expose
    private String addedFrom;
    @SerializedName("addedFromId")
    @Expose
    private String addedFromId;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("attributeGroupId")
    @Expose
    private String attributeGroupId;
    /**
     * Bound to the JSON key name. getProductName and getName both read it.
     */
    @SerializedName("name")
    @Expose
    private String productName;
    @SerializedName("packagingInfo")
    @Expose
    private String packagingInfo;
    @SerializedName("productInformation")
    @Expose
    private String productInformation;
    @SerializedName("requiresPrescription")
    @Expose
    private boolean requiresPrescription;
    @SerializedName("status")
    @Expose
    private long status;
    @SerializedName("visibility")
    @Expose
    private long visibility;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("allowReview")
    @Expose
    private boolean allowReview;
    @SerializedName("favorite")
    @Expose
    private boolean favorite;
    @SerializedName("maxSaleQty")
    @Expose
    private int maxSaleQty;
    @SerializedName("cartItemCount")
    @Expose
    private int cartItemCount;
    @SerializedName("recommendationId")
    @Expose
    private String recommendationId;
    @SerializedName("allowTestRegistration")
    @Expose
    private boolean allowTestRegistration;
    @SerializedName("testRegistrationLink")
    @Expose
    private String testRegistrationLink;
    @SerializedName("productDiscountLabel")
    @Expose
    private String productDiscountLabel;

    @SerializedName("catalogExtended")
    @Expose
    private boolean catalogExtended;

    /**
     * Gson uses this no-argument constructor, so field initializers, such as the null
     * productFiles, run before parsing.
     */
    public Product(){

    }

    /**
     * Builds a debug string from the record, catalogue and flag fields. Nested SKU, price, image
     * and loyalty objects print through string concatenation, which uses their own toString or
     * null. extraAttributes and catalogExtended are printed inside quotes. Offers, promotions,
     * inventory and transient fields are not included.
     */
    @Override
    public String toString() {
        return "ProductModel{" +
                "deleted=" + deleted +
                ", createdBy='" + createdBy + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", productId='" + productId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", brandId='" + brandId + '\'' +
                ", attributeGroupId='" + attributeGroupId + '\'' +
                ", name='" + productName + '\'' +
                ", packagingInfo='" + packagingInfo + '\'' +
                ", productInformation='" + productInformation + '\'' +
                ", requiresPrescription=" + requiresPrescription +
                ", status=" + status +
                ", visibility=" + visibility +
                ", type='" + type + '\'' +
                ", productSku=" + productSku +
                ", productPrice=" + productPrice +
                ", allowReview=" + allowReview +
                ", favorite=" + favorite +
                ", productFiles=" + productFiles +
                ", loyaltyCardOffers=" + loyaltyCardOffers +
                ", categoryName='" + categoryName + '\'' +
                ", addedFrom='" + addedFrom + '\'' +
                ", addedFromId='" + addedFromId + '\'' +
                ", extraAttributes='" + extraAttributes + '\'' +
                ", catalogExtended='" + catalogExtended + '\'' +
                '}';
    }


    /**
     * Returns 0, meaning no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back exactly. Adding or
     * moving a write without the matching read shifts every later value. Each boolean goes as one
     * byte, 1 or 0. productSku, productPrice, offers, promotion, extraAttributes, inventoryQty,
     * recommendationId and promotionCode are not written, so a parcelled copy has them null or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.createdBy);
        dest.writeString(this.updatedBy);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeString(this.productId);
        dest.writeString(this.categoryId);
        dest.writeString(this.addedFrom);
        dest.writeString(this.addedFromId);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.attributeGroupId);
        dest.writeString(this.productName);
        dest.writeString(this.packagingInfo);
        dest.writeString(this.productInformation);
        dest.writeByte(this.requiresPrescription ? (byte) 1 : (byte) 0);
        dest.writeLong(this.status);
        dest.writeLong(this.visibility);
        dest.writeString(this.type);
        dest.writeByte(this.allowReview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        // writeTypedList accepts a null list, and createTypedArrayList reads it back as null, so a
        // missing image list survives the trip.
        dest.writeTypedList(this.productFiles);
        // Needs LoyaltyOffer to be Parcelable. A null offer is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.loyaltyCardOffers, flags);
        dest.writeInt(this.maxSaleQty);
        dest.writeInt(this.cartItemCount);
        dest.writeByte(this.allowTestRegistration ? (byte) 1 : (byte) 0);
        dest.writeString(this.testRegistrationLink);
        dest.writeString(this.productDiscountLabel);
        dest.writeByte(this.catalogExtended ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel: each read must match the type and position of its write. Any byte
     * other than 0 reads as true. Fields absent from the parcel keep their Java defaults: null, 0
     * or false.
     */
    protected Product(Parcel in) {
        this.deleted = in.readByte() != 0;
        this.createdBy = in.readString();
        this.updatedBy = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.productId = in.readString();
        this.categoryId = in.readString();
        this.addedFrom = in.readString();
        this.addedFromId = in.readString();
        this.brandId = in.readString();
        this.brandName = in.readString();
        this.attributeGroupId = in.readString();
        this.productName = in.readString();
        this.packagingInfo = in.readString();
        this.productInformation = in.readString();
        this.requiresPrescription = in.readByte() != 0;
        this.status = in.readLong();
        this.visibility = in.readLong();
        this.type = in.readString();
        this.allowReview = in.readByte() != 0;
        this.favorite = in.readByte() != 0;
        this.productFiles = in.createTypedArrayList(ProductImage.CREATOR);
        // Passes LoyaltyOffer's class loader so the parcel can resolve that class when unpacking.
        this.loyaltyCardOffers = in.readParcelable(LoyaltyOffer.class.getClassLoader());
        this.maxSaleQty = in.readInt();
        this.cartItemCount = in.readInt();
        this.allowTestRegistration = in.readByte() != 0;
        this.testRegistrationLink = in.readString();
        this.productDiscountLabel = in.readString();
        this.catalogExtended = in.readByte() != 0;
    }

    /** Names the card adapters and lab screens call the same fields by. */
    public ProductPrice getPrice() {
        return productPrice;
    }

    public Map<String, String> getAttributes() {
        return extraAttributes;
    }

    /**
     * getCartQuantity and getQuantity both return cartItemCount. After setCartQuantity(3),
     * getCartItemCount, getCartQuantity and getQuantity all return 3.
     */
    public int getCartQuantity() {
        return cartItemCount;
    }

    public void setCartQuantity(int cartQuantity) {
        this.cartItemCount = cartQuantity;
    }

    public int getQuantity() {
        return cartItemCount;
    }

    /**
     * getMaxQuantity reads maxSaleQty, which the parcel carries. getInventory reads inventoryQty,
     * which it does not, so a parcelled product reports inventory 0.
     */
    public int getMaxQuantity() {
        return maxSaleQty;
    }

    public int getInventory() {
        return inventoryQty;
    }

    public String getName() {
        return productName;
    }

    public String getBrand() {
        return brandName;
    }

    /** The SKU code, or null when the product came without its SKU record. */
    public String getSku() {
        return productSku != null ? productSku.getSku() : null;
    }

    /** The test registration link: set for products that need a study registration first. */
    public String getReferenceId() {
        return testRegistrationLink;
    }

    /** Extended-catalogue products are the exclusive (online-only) ones with their own delivery. */
    public boolean isExclusive() {
        return catalogExtended;
    }

    /**
     * Reads catalogExtended, the same flag that isExclusive and isCatalogExtended return, so the
     * three never differ.
     */
    public boolean isExclusiveDelivery() {
        return catalogExtended;
    }
}
