/*
 * Gson wrapper for getStores, with the same records-plus-pagination shape as LaboratoryResponse:
 * one page of StoreBranch records and a RecordQuery object. Both are null when their keys are
 * missing.
 */
package app.appointment.model;

import com.app.farmaciasdelahorro.model.RecordQuery;
import com.app.farmaciasdelahorro.model.StoreBranch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreResponse implements Serializable {
    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;
    @SerializedName("records")
    @Expose
    private List<StoreBranch> records;

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<StoreBranch> getRecords() {
        return records;
    }
}
