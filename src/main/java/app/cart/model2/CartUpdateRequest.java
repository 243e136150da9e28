/*
 * Gson request body for a cart update, holding a prescription-replacement flag and a list of SKU
 * strings; it has setters only, so callers fill it before it is serialized.
 */
package app.cart.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartUpdateRequest implements Serializable {

    @Expose
    @SerializedName("replacePrescription")
    private boolean replacePrescription;

    @Expose
    @SerializedName("selectedSkus")
    private List<String> selectedSkus = null;

    public void setReplacePrescription(boolean replacePrescription) {
        this.replacePrescription = replacePrescription;
    }

    public void setSelectedSkus(List<String> selectedSkus) {
        this.selectedSkus = selectedSkus;
    }
}
