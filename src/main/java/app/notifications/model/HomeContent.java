/*
 * Holds the home screen response in one object: active orders, cart totals, loyalty card data,
 * saved addresses and the unread notification count. Gson fills it from JSON, and there are no
 * setters, so callers only read it.
 */
package app.notifications.model;

import adyen.address.model.UserAddress;

import app.loyalty.model.LoyaltyCardInfo;

import com.app.farmaciasdelahorro.model.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Home screen response payload containing dashboard summary.
 */
public class HomeContent implements Serializable {

    /**
     * This and the other list fields stay null when the key is absent from the response.
     */
    @SerializedName("activeOrders")
    @Expose
    private List<Order> activeOrders;

    /**
     * This is a primitive double, and the int fields are primitive too, so a key missing from the
     * JSON leaves the value at 0.
     */
    @SerializedName("totalAmount")
    @Expose
    private double totalAmount;

    @SerializedName("cartCount")
    @Expose
    private int cartCount;

    @SerializedName("cartQuantity")
    @Expose
    private int cartQuantity;

    @SerializedName("loyaltyCardInformation")
    @Expose
    private LoyaltyCardInfo loyaltyCardInformation;

    @SerializedName("userAddresses")
    @Expose
    private List<UserAddress> userAddresses;

    // Unread notification count.
    @SerializedName("totalUnreadCount")
    @Expose
    private int totalUnreadCount;


    public List<Order> getActiveOrders() {
        return activeOrders;
    }

    public int getCartCount() {
        return cartCount;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public LoyaltyCardInfo getLoyaltyCardInformation() {
        return loyaltyCardInformation;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Reads the same "totalUnreadCount" key as BadgeCount, so the home response and the badge call
     * give the count in the same form.
     */
    public int getTotalUnreadCount() {
        return totalUnreadCount;
    }

    public List<UserAddress> getUserAddresses() {
        return userAddresses;
    }

}
