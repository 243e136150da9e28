/*
 * Gson model of a card payment authorization that links a payment transaction to an order through
 * several ids. It records the card's type, brand and last four digits, the charged amount and
 * currency, the result and refusal details, and audit fields. It is Serializable so it can be
 * passed as a whole, and only the card type is readable from outside.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentAuthorization implements Serializable {

    @Expose
    @SerializedName("paymentTransactionId")
    private String paymentTransactionId;

    @Expose
    @SerializedName("authorizationCode")
    private String authorizationCode;

    @Expose
    @SerializedName("orderTransactionId")
    private String orderTransactionId;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("orderReferenceId")
    private String orderReferenceId;

    @Expose
    @SerializedName("cardType")
    private String cardType;

    @Expose
    @SerializedName("cardBrand")
    private String cardBrand;

    @Expose
    @SerializedName("cardNumberLastFour")
    private String cardNumberLastFour;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * amount is a double, while the authorised amount below arrives as a String, so the two can be
     * compared only after parsing.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("resultCode")
    private String resultCode;

    @Expose
    @SerializedName("refusalReason")
    private String refusalReason;

    @Expose
    @SerializedName("refusalReasonCode")
    private String refusalReasonCode;

    @Expose
    @SerializedName("authorisedAmountValue")
    private String authorisedAmountValue;

    @Expose
    @SerializedName("authorisedAmountCurrency")
    private String authorisedAmountCurrency;

    @Expose
    @SerializedName("adRecurringProcessingModel")
    private String adRecurringProcessingModel;

    @Expose
    @SerializedName("adMerchantReference")
    private String adMerchantReference;

    @Expose
    @SerializedName("adPaymentMethodVariant")
    private String adPaymentMethodVariant;

    /**
     * Soft-delete flag and audit fields; createdAt and updatedAt are whole numbers as the JSON
     * gives them, with no unit fixed here.
     */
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

    public String getCardType() {
        return cardType;
    }
}
