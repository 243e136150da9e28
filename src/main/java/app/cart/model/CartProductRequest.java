/*
 * JSON body for addProducts, the POST to a cart's products path. It uses the same keys as
 * CartItemRequest but is a separate type, so a change to one does not reach the other.
 */
package app.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartProductRequest implements Serializable {

    @Expose
    @SerializedName("productId")
    private String productId;

    /**
     * As an int, quantity defaults to 0 and is sent even when setQuantity is never called;
     * donationAmount behaves the same way.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("addedFrom")
    private String addedFrom;

    @Expose
    @SerializedName("addedFromId")
    private String addedFromId;

    @Expose
    @SerializedName("donationAmount")
    private int donationAmount;

    @Expose
    @SerializedName("recommendedProductId")
    private String recommendedProductId;

    @Expose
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
