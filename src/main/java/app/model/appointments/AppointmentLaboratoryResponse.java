/*
 * Gson model for one page of appointment laboratories. records stays null when the JSON lacks it,
 * so getRecords can return null. pagination is parsed but has no getter.
 */
package app.model.appointments;

import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppointmentLaboratoryResponse implements Serializable {

    @Expose
    @SerializedName("pagination")
    private RecordQuery pagination;
    @Expose
    @SerializedName("records")
    private List<AppointmentRecord> records = null;

    public List<AppointmentRecord> getRecords() {
        return records;
    }
}
