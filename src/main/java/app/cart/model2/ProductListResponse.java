/*
 * Gson model for a product listing response: the records, pagination and storeInfo JSON keys fill
 * three fields, and two getters return records as the product list and storeInfo as prescription
 * info.
 */
package app.cart.model2;

import com.app.farmaciasdelahorro.model.PrescriptionInfo;
import com.app.farmaciasdelahorro.model.RecordQuery;
import com.app.farmaciasdelahorro.model.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductListResponse implements Serializable {

    @Expose
    @SerializedName("records")
    private List<Product> records = null;

    @Expose
    @SerializedName("pagination")
    private RecordQuery pagination;

    @Expose
    @SerializedName("storeInfo")
    private PrescriptionInfo storeInfo;


    /**
     * Returns the deserialized list itself, so a caller that edits it edits this response; null
     * when the JSON had no records key.
     */
    public List<Product> getProducts() {
        return records;
    }

    public PrescriptionInfo getPrescriptionInfo() {
        return storeInfo;
    }
}
