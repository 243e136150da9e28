package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One stored payment method as returned in JSON: card data, a BinInfo under additionalData, an
 * alias, a billing address, a creation date, references, a name, variants and contract types. Gson
 * fills the exposed fields, while callers set detailsLabel and cvv, which stay on the object in
 * memory.
 */
public class RecurringDetail implements Serializable {
    @Expose
    @SerializedName("card")
    private Card card;

    public Card getCard() {
        return card;
    }

    @Expose
    @SerializedName("additionalData")
    private BinInfo additionalData;

    @Expose
    @SerializedName("alias")
    private String alias;

    @Expose
    @SerializedName("aliasType")
    private String aliasType;

    @Expose
    @SerializedName("billingAddress")
    private Address2 billingAddress;

    @Expose
    @SerializedName("creationDate")
    private String creationDate;

    @Expose
    @SerializedName("firstPspReference")
    private String firstPspReference;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("paymentMethodVariant")
    private String paymentMethodVariant;

    public String getPaymentMethodVariant() {
        return paymentMethodVariant;
    }

    @Expose
    @SerializedName("recurringDetailReference")
    private String recurringDetailReference;

    public String getRecurringDetailReference() {
        return recurringDetailReference;
    }

    @Expose
    @SerializedName("variant")
    private String variant;

    public String getVariant() {
        return variant;
    }

    /**
     * contractTypes is null when absent from the JSON; otherwise Gson fills it as a list of
     * strings.
     */
    @Expose
    @SerializedName("contractTypes")
    private List<String> contractTypes;

    private String detailsLabel;

    public String getDetailsLabel() {
        return detailsLabel;
    }

    public void setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
    }

    /**
     * The security code typed for this stored card, already encrypted for the gateway. Kept only
     * on the device (transient: Gson neither reads nor writes it).
     */
    private transient String cvv;

    /**
     * Returns null until setCvv runs, and null again after Java deserialization, because transient
     * fields are not restored.
     */
    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
