/*
 * Response body of the deliverable-cities query: Gson fills the records list of City entries and
 * the pagination object, and the getters return them as received.
 */
package adyen.address.model;

import com.app.farmaciasdelahorro.model.City;
import com.app.farmaciasdelahorro.model.RecordQuery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeliverableCityResponse implements Serializable {

    @SerializedName("records")
    @Expose
    private final List<City> records = null;

    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;

    public List<City> getRecords() {
        return records;
    }

    public RecordQuery getPagination() {
        return pagination;
    }
}
