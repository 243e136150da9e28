/*
 * Holds a price breakdown as the server computed it: base and calculated base price, tax,
 * shipping, discount, tip, the final amount to pay, and the saving with its display texts. Nothing
 * is derived here; each getter returns its field as sent. A second set of getters exposes the same
 * fields under other names, so the two sets always agree.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Representation of a price summary with amounts and savings */
public class PriceSummary implements Serializable {

    @Expose
    @SerializedName("labelCurrency")
    private String labelCurrency;
    /**
     * The numeric fields are primitive doubles, so a key missing from the JSON reads as 0.0 rather
     * than null.
     */
    @Expose
    @SerializedName("basePrice")
    private double basePrice;
    /**
     * Kept apart from basePrice; getItemTotal returns basePrice and getDiscountedItemTotal returns
     * this one.
     */
    @Expose
    @SerializedName("calculatedBasePrice")
    private double calculatedBasePrice;
    @Expose
    @SerializedName("tax")
    private double tax;
    @Expose
    @SerializedName("shipping")
    private double shipping;
    @Expose
    @SerializedName("discount")
    private double discount;
    @Expose
    @SerializedName("tip")
    private double tip;
    /**
     * Taken from the server, not summed from base price, tax, shipping, tip and discount; changing
     * one of those locally leaves this value as it was.
     */
    @Expose
    @SerializedName("finalPayAmount")
    private double finalPayAmount;
    @Expose
    @SerializedName("finalSaving")
    private double finalSaving;
    /**
     * finalSavingMessage and finalSavingAmountString are display texts and can be null when
     * absent, unlike the numeric fields.
     */
    @Expose
    @SerializedName("finalSavingMessage")
    private String finalSavingMessage;
    @Expose
    @SerializedName("finalSavingAmountString")
    private String finalSavingAmountString;
    /** Text shown after the total (e.g. the currency note); empty when the server sends none. */
    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    public double getBasePrice() {
        return basePrice;
    }

    public double getCalculatedBasePrice() {
        return calculatedBasePrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getFinalPayAmount() {
        return finalPayAmount;
    }

    public double getFinalSaving() {
        return finalSaving;
    }

    public String getFinalSavingAmountString() {
        return finalSavingAmountString;
    }

    public String getFinalSavingMessage() {
        return finalSavingMessage;
    }

    public String getLabelCurrency() {
        return labelCurrency;
    }

    public double getShipping() {
        return shipping;
    }

    public double getTax() {
        return tax;
    }

    public double getTip() {
        return tip;
    }

    public String getSubtitle() {
        return subtitle;
    }

    // The names the laboratory cart (LabCartFragment) reads the same amounts under.

    public double getItemTotal() {
        // Returns basePrice; this and every alias below only rename an existing getter, so no
        // value is copied or recomputed.
        return basePrice;
    }

    public double getDiscountedItemTotal() {
        return calculatedBasePrice;
    }

    public double getExtraDiscount() {
        return discount;
    }

    public double getShippingAmount() {
        return shipping;
    }

    public double getTaxAmount() {
        return tax;
    }

    public double getTipAmount() {
        return tip;
    }

    public double getTotalToPay() {
        return finalPayAmount;
    }

    public double getSavingsAmount() {
        return finalSaving;
    }

    public String getSavingsMessage() {
        return finalSavingMessage;
    }

    public String getSavingsHighlight() {
        return finalSavingAmountString;
    }

    public String getCurrencyNote() {
        return subtitle;
    }
}
