/*
 * Holds one loyalty transaction as Gson reads it from JSON, with every points value, the date and
 * the ticket number kept as the strings the server sent. Some getter names differ from the fields
 * they return, so check which JSON key a getter reads before using it.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Loyalty transaction record.
 */
public class LoyaltyTransaction implements Serializable {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;

    @SerializedName("ticketNumber")
    @Expose
    private String ticketNumber;

    @SerializedName("storeId")
    @Expose
    private Long storeId;
    @SerializedName("storeName")
    @Expose
    private String storeName;

    @SerializedName("saleDate")
    @Expose
    private String saleDate;

    @SerializedName("subscribedPoints")
    @Expose
    private String subscribedPoints;

    @SerializedName("chargedPoints")
    @Expose
    private String chargedPoints;


    /**
     * Returns the "chargedPoints" value, not a currency amount, unparsed and null if the key was
     * absent.
     */
    public String getAmount() {
        return chargedPoints;
    }

    public String getDate() {
        return saleDate;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Returns "subscribedPoints", which is a different key from the one getAmount reads.
     */
    public String getPoints() {
        return subscribedPoints;
    }

    public String getType() {
        return transactionType;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }
}
