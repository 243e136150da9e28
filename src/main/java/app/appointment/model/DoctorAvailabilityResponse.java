/*
 * Gson wrapper for getDoctorAvailability. The records key becomes a list of BranchInfo, and
 * getRecords returns null when the reply has no such key.
 */
package app.appointment.model;

import com.app.farmaciasdelahorro.model.BranchInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoctorAvailabilityResponse implements Serializable {

    @SerializedName("records")
    @Expose
    private List<BranchInfo> records = null;

    public List<BranchInfo> getRecords() {
        return records;
    }

}
