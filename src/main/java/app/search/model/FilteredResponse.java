/*
 * Gson model for a filtered product query: pagination, filter groups and the matching product
 * records. Each getter returns its field as parsed, or null when its key is absent.
 */
package app.search.model;

import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FilteredResponse implements Serializable {

    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;
    @SerializedName("filters")
    @Expose
    private List<OptionGroup> filters;
    @SerializedName("records")
    @Expose
    private List<Product> records = null;

    public List<OptionGroup> getFilters() {
        return filters;
    }

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<Product> getRecords() {
        return records;
    }

}
