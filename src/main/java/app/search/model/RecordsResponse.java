/*
 * Gson model for a list of product records. pagination is parsed from the JSON but has no getter,
 * so only getRecords reaches callers.
 */
package app.search.model;

import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordsResponse implements Serializable {

    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;
    @SerializedName("records")
    @Expose
    private List<Product> records = null;

    public List<Product> getRecords() {
        return records;
    }

}
