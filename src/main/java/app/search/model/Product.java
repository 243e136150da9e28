/*
 * Gson model for one item with product identity, category, price, image and module fields. Several
 * getters are named differently from their JSON keys, so trace a field by its key, not its getter
 * name.
 */
package app.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * Returned by getSearchTerm, not by a getter named after the key.
     */
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * Boxed Float, so a missing price reads as null and unboxing it unchecked throws
     * NullPointerException. getPrice returns this field; getDiscountPrice returns discountedPrice.
     */
    @SerializedName("actualPrice")
    @Expose
    private Float actualPrice;
    @SerializedName("discountedPrice")
    @Expose
    private Float discountedPrice;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("categoryImageUrl")
    @Expose
    private String categoryImageUrl;
    @SerializedName("module")
    @Expose
    private String module;
    /** What an in-app module row opens (its type reference). */
    @SerializedName("redirectValue")
    @Expose
    private String redirectValue;

    public Float getPrice() {
        return actualPrice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Float getDiscountPrice() {
        return discountedPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }

    public String getSearchTerm() {
        return tag;
    }

    public String getRedirectValue() {
        return redirectValue;
    }

}
