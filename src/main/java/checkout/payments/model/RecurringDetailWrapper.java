/*
 * Holds one RecurringDetail under the key RecurringDetail. Gson matches keys by exact case, so any
 * other casing leaves the field null.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RecurringDetailWrapper implements Serializable {

    @Expose
    @SerializedName("RecurringDetail")
    private RecurringDetail recurringDetail;

    public RecurringDetail getRecurringDetail() {
        return recurringDetail;
    }
}
