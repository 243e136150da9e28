/*
 * JSON body for addCartItems. Callers fill it through setters and Gson reads the fields by
 * reflection, so there are no getters. Its JSON keys match CartProductRequest exactly.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartItemRequest implements Serializable {

    @com.google.gson.annotations.Expose
    @SerializedName("productId")
    private String productId;

    /**
     * An int has no unset state, so a request that never calls setQuantity still sends 0.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("quantity")
    private int quantity;

    @com.google.gson.annotations.Expose
    @SerializedName("addedFrom")
    private String addedFrom;

    @com.google.gson.annotations.Expose
    @SerializedName("addedFromId")
    private String addedFromId;

    /**
     * Likewise, this is sent as 0 when setDonationAmount is never called.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("donationAmount")
    private int donationAmount;

    @com.google.gson.annotations.Expose
    @SerializedName("recommendedProductId")
    private String recommendedProductId;

    @com.google.gson.annotations.Expose
    @SerializedName("recommendedProductType")
    private String recommendedProductType;

    public void setAddedFrom(String addedFrom) {
        this.addedFrom = addedFrom;
    }

    public void setAddedFromId(String addedFromId) {
        this.addedFromId = addedFromId;
    }

    public void setDonationAmount(int donationAmount) {
        this.donationAmount = donationAmount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRecommendedProductId(String recommendedProductId) {
        this.recommendedProductId = recommendedProductId;
    }

    public void setRecommendedProductType(String recommendedProductType) {
        this.recommendedProductType = recommendedProductType;
    }
}
