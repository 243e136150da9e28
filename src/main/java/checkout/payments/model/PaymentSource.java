/*
 * Name and version of the payment source, both fixed by the constructor with no setters.
 * ApplicationInfo2 nests it under adyenPaymentSource.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentSource implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("version")
    private String version;

    public PaymentSource(String name, String version) {
        this.name = name;
        this.version = version;
    }

}
