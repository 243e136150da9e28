/*
 * Holds a prescription attached to an order as Gson reads it. It carries prescription and order
 * ids, dates, item counts, an amount, the prescriber's name parts and identification number, and a
 * list of products. Only prescriptionId, orderId and products have getters, so the rest are
 * reachable only through Gson or Java serialization.
 */
package app.checkout.order;

import com.app.farmaciasdelahorro.model.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrescriptionOrder implements Serializable {

    public String getPrescriptionId() {
        return prescriptionId;
    }

    /**
     * Returns the list itself, or null when the JSON has no products key, because the field starts
     * as null.
     */
    public List<Product> getProducts() {
        return products;
    }

    public String getOrderId() {
        return orderId;
    }

    @SerializedName("activePrescription")
    @Expose
    private Boolean activePrescription;
    @SerializedName("prescriptionDate")
    @Expose
    private String prescriptionDate;
    /**
     * The counts and orderPlacedOn are boxed Longs and activePrescription is a boxed Boolean, so a
     * missing key leaves null rather than 0 or false.
     */
    @SerializedName("totalItemCount")
    @Expose
    private Long totalItemCount;
    @SerializedName("totalQtyOrdered")
    @Expose
    private Long totalQtyOrdered;
    /**
     * orderAmount and loyaltyRewardPoints stay Strings, and nothing here parses them as numbers.
     */
    @SerializedName("orderAmount")
    @Expose
    private String orderAmount;
    @SerializedName("loyaltyRewardPoints")
    @Expose
    private String loyaltyRewardPoints;
    @SerializedName("orderPrescriptionId")
    @Expose
    private String orderPrescriptionId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("medicFirstName")
    @Expose
    private String medicFirstName;
    @SerializedName("medicFirstLastName")
    @Expose
    private String medicFirstLastName;
    @SerializedName("medicSecondLastName")
    @Expose
    private String medicSecondLastName;
    @SerializedName("medicIdentificationNumber")
    @Expose
    private String medicIdentificationNumber;
    @SerializedName("prescriptionAction")
    @Expose
    private String prescriptionAction;
    @SerializedName("jelpPrescriptionId")
    @Expose
    private String jelpPrescriptionId;
    @SerializedName("magentoOrderIncrementId")
    @Expose
    private String magentoOrderIncrementId;
    @SerializedName("orderPlacedOn")
    @Expose
    private Long orderPlacedOn;
    @SerializedName("prescriptionId")
    @Expose
    private String prescriptionId;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

}
