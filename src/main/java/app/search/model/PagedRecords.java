/*
 * Gson model for a page of product records with its pagination block; both are null when their
 * keys are absent.
 */
package app.search.model;

import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PagedRecords implements Serializable {

    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;
    /**
     * The explicit null matches Java's default; Gson replaces it when "records" is present.
     */
    @SerializedName("records")
    @Expose
    private List<Product> records = null;

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<Product> getRecords() {
        return records;
    }
}
