/*
 * Holds the storedPaymentMethods array as a List<?>. With no concrete element type, Gson fills it
 * with generic maps, lists, strings, numbers and booleans instead of model objects.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class StoredPaymentMethods implements Serializable {

    @Expose
    @SerializedName("storedPaymentMethods")
    private List<?> storedPaymentMethods;

    public List<?> getStoredPaymentMethods() {
        return storedPaymentMethods;
    }
}
