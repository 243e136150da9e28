/*
 * A Gson-filled record that links an order to a prescription: the prescribing doctor's name parts
 * and ID, order identifiers, counts, amount and payment. Amounts stay as the server's strings, and
 * getDescription joins the doctor's name parts into one display string.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPrescription {

    @Expose
    @SerializedName("orderPrescriptionId")
    private String orderPrescriptionId;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("medicFirstName")
    private String medicFirstName;
    @Expose
    @SerializedName("medicFirstLastName")
    private String medicFirstLastName;
    @Expose
    @SerializedName("medicSecondLastName")
    private String medicSecondLastName;
    @Expose
    @SerializedName("medicIdentificationNumber")
    private String medicIdentificationNumber;
    @Expose
    @SerializedName("prescriptionAction")
    private String prescriptionAction;
    @Expose
    @SerializedName("jelpPrescriptionId")
    private String jelpPrescriptionId;
    @Expose
    @SerializedName("magentoOrderIncrementId")
    private String magentoOrderIncrementId;
    /**
     * Wrapper types such as Long and Boolean stay null when the key is absent, unlike primitives,
     * so callers of getTotalItemCount must handle null.
     */
    @Expose
    @SerializedName("orderPlacedOn")
    private Long orderPlacedOn;
    @Expose
    @SerializedName("prescriptionId")
    private String prescriptionId;
    @Expose
    @SerializedName("activePrescription")
    private Boolean activePrescription;
    @Expose
    @SerializedName("prescriptionDate")
    private String prescriptionDate;
    @Expose
    @SerializedName("totalItemCount")
    private Long totalItemCount;
    @Expose
    @SerializedName("totalQtyOrdered")
    private Long totalQtyOrdered;
    @Expose
    @SerializedName("orderAmount")
    private String orderAmount;
    @Expose
    @SerializedName("loyaltyRewardPoints")
    private String loyaltyRewardPoints;
    @Expose
    @SerializedName("orderPayment")
    private OrderPayment orderPayment;

    /**
     * Returns orderAmount as received and unparsed; any formatting is up to the caller.
     */
    public String getPrice() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderPayment getCharges() {
        return orderPayment;
    }

    /** The prescribing doctor's name: first name and surnames, the missing ones left out. */
    public String getDescription() {
        StringBuilder name = new StringBuilder();
        // Parts are visited in a fixed order: first name, first surname, second surname.
        for (String part : new String[]{medicFirstName, medicFirstLastName, medicSecondLastName}) {
            // Null, empty or blank parts are skipped, so the result has no double or trailing
            // spaces.
            if (part != null && !part.trim().isEmpty()) {
                // A space goes before a part only once the builder already holds text, and each
                // part is trimmed. Example: " A ", null, "B" gives "A B".
                name.append(name.length() > 0 ? " " : "").append(part.trim());
            }
        }
        // Returns an empty string, never null, when every part is missing.
        return name.toString();
    }

    public String getMagentoOrderIncrementId() {
        return magentoOrderIncrementId;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public Long getTotalItemCount() {
        return totalItemCount;
    }

}
