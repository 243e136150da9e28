/*
 * Wraps the single cardBin string that RecurringDetail reads from a stored card's additionalData
 * object.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BinInfo implements Serializable {

    @Expose
    @SerializedName("cardBin")
    private String cardBin;

}
