/*
 * One line of a subscription: a quantity plus the nested product. Gson parses it from a
 * Subscription's subscriptionItems list, and it is also sent as part of a SubscriptionRequest.
 * Only product, productId and quantity have getters and there are no setters, so the other fields
 * are carried only through serialization.
 */
package app.subscription.model;

import com.app.farmaciasdelahorro.model.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionItem implements Serializable {
  /**
   * quantity and inventoryQty are ints, so they read as 0 when the key is absent.
   */
  @Expose
  @SerializedName("quantity")
  private int quantity;

  @Expose @SerializedName("product") private Product product;

  @Expose
  @SerializedName("subscriptionItemId")
  private String subscriptionItemId;

  @Expose
  @SerializedName("subscriptionId")
  private String subscriptionId;

  @Expose @SerializedName("sku") private String sku;

  @Expose
  @SerializedName("productId")
  private String productId;

  @Expose
  @SerializedName("lastInventoryCheckedAt")
  private long lastInventoryCheckedAt;

  @Expose
  @SerializedName("inventoryQty")
  private int inventoryQty;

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

  public Product getProduct(){
    return product;
  }

  public String getProductId() {
    return productId;
  }

  public int getQuantity() {
    return quantity;
  }
}
