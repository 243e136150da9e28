/*
 * Gson model for one search result group: pagination, filter groups, product records, plus a
 * category id and search text. Not Serializable, unlike most models here.
 */
package app.search.model;

import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {
    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;
    @SerializedName("filters")
    @Expose
    private List<OptionGroup> filters;
    @SerializedName("records")
    @Expose
    private List<Product> records = null;

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("searchText")
    @Expose
    private String searchText;
    /**
     * Primitive int, so it reads as 0 when the key is absent; it has no getter.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public List<OptionGroup> getFilters() {
        return filters;
    }

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<Product> getRecords() {
        return records;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSearchText() {
        return searchText;
    }

}
