/*
 * Read-only payment summary that Gson fills from the paymentInfo object of a Subscription
 * response. Amounts arrive as doubles and the creation and update times as longs, and any numeric
 * key that is absent reads as 0. Only the card, currency and amount fields have getters, so the
 * remaining fields are filled when parsing but cannot be read through this class.
 */
package app.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

  @Expose @SerializedName("discount") private double discount;

  @Expose @SerializedName("finalPayAmount") private double finalPayAmount;

  @Expose @SerializedName("cardBrand") private String cardBrand;

  /**
   * Stored as text, exactly as the server sends it.
   */
  @Expose
  @SerializedName("cardNumberLastFour")
  private String cardNumberLastFour;

  @Expose @SerializedName("magentoPaymentMethod") private String magentoPaymentMethod;

  /**
   * The getters return these amounts as parsed, with no rounding, and the total is not recomputed
   * from subtotal, tax, shipping, tip and discount.
   */
  @Expose @SerializedName("totalAmount") private double totalAmount;

  @Expose @SerializedName("currency") private String currency;

  @Expose @SerializedName("cardType") private String cardType;

  @Expose @SerializedName("paymentMethod") private String paymentMethod;

  @Expose @SerializedName("tax") private double tax;

  @Expose @SerializedName("shipping") private double shipping;

  @Expose @SerializedName("basePrice") private double basePrice;

  @Expose @SerializedName("subtotal") private double subtotal;

  @Expose @SerializedName("tip") private double tip;

  @Expose @SerializedName("subscriptionId") private String subscriptionId;

  @Expose
  @SerializedName("subscriptionPaymentId")
  private String subscriptionPaymentId;

  @Expose @SerializedName("deleted") private boolean deleted;

  @Expose @SerializedName("createdBy") private String createdBy;

  @Expose @SerializedName("updatedBy") private String updatedBy;

  /**
   * createdAt and updatedAt are longs, so a missing key reads as 0, not null.
   */
  @Expose @SerializedName("createdAt") private long createdAt;

  @Expose @SerializedName("updatedAt") private long updatedAt;

  public String getCardBrand() {
    return cardBrand;
  }

  public String getCardNumberLastFour() {
    return cardNumberLastFour;
  }

  public String getCardType() {
    return cardType;
  }

  public String getCurrency() {
    return currency;
  }

  public double getDiscount() {
    return discount;
  }

  public double getShipping() {
    return shipping;
  }

  public double getSubtotal() {
    return subtotal;
  }

  public double getTax() {
    return tax;
  }

  public double getTip() {
    return tip;
  }

  public double getTotalAmount() {
    return totalAmount;
  }
}
