/*
 * Stored payment data read from JSON: a creation date, the last known shopper email, a shopper
 * reference and a list of RecurringDetailWrapper entries, each holding one RecurringDetail. Only
 * the list has a getter.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class StoredPaymentDetails implements Serializable {

    @Expose
    @SerializedName("creationDate")
    private String creationDate;

    @Expose
    @SerializedName("details")
    private List <RecurringDetailWrapper> details;

    public List <RecurringDetailWrapper> getDetails() {
        return details;
    }

    @Expose
    @SerializedName("lastKnownShopperEmail")
    private String lastKnownShopperEmail;

    @Expose
    @SerializedName("shopperReference")
    private String shopperReference;
}
