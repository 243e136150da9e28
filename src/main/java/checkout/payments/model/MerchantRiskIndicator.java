/*
 * Risk flags that appear in PaymentRequest and PaymentMethodsResponse: a reorderItems flag that
 * defaults to false and a shipIndicator string.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MerchantRiskIndicator implements Serializable {

    @Expose
    @SerializedName("reorderItems")
    private boolean reorderItems;

    @Expose
    @SerializedName("shipIndicator")
    private String shipIndicator;

}
