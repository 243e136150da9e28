/*
 * Gson model for a product listing page: pagination, filter groups, product records, and a legal
 * label with its URL. Unlike the other response models here it has setters, so code can build or
 * adjust a response after parsing.
 */
package app.search.model;

import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListingResponse implements Serializable {

    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;
    @SerializedName("filters")
    @Expose
    private List<OptionGroup> filters;
    @SerializedName("records")
    @Expose
    private List<Product> records;
    /**
     * legalLabel and legalUrl are parsed independently and either may be null, so a caller showing
     * the label has to check both.
     */
    @SerializedName("legalLabel")
    @Expose
    private String legalLabel;
    @SerializedName("legalUrl")
    @Expose
    private String legalUrl;

    public List<OptionGroup> getFilters() {
        return filters;
    }

    public String getLegalLabel() {
        return legalLabel;
    }

    public String getLegalUrl() {
        return legalUrl;
    }

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<Product> getRecords() {
        return records;
    }

    public void setFilters(List<OptionGroup> filters) {
        this.filters = filters;
    }

    public void setLegalLabel(String legalLabel) {
        this.legalLabel = legalLabel;
    }

    public void setLegalUrl(String legalUrl) {
        this.legalUrl = legalUrl;
    }

    public void setPagination(RecordQuery pagination) {
        this.pagination = pagination;
    }

    /**
     * Stores the list it is given, not a copy, so later changes to that list show through
     * getRecords and getProducts.
     */
    public void setRecords(List<Product> records) {
        this.records = records;
    }

    /** Other names callers use for the records and the legal label. */
    public List<Product> getProducts() {
        return records;
    }

    public String getLegalName() {
        return legalLabel;
    }
}
