/*
 * Gson wrapper for getAppointmentStores. Its records key maps to a list of StoreLocation, which
 * stays null when that key is missing or null.
 */
package app.appointment.model;

import com.app.farmaciasdelahorro.model.StoreLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppointmentUserListResponse implements Serializable {

    @SerializedName("records")
    @Expose
    private List<StoreLocation> records = null;

    public List<StoreLocation> getRecords() {
        return records;
    }

}
