/*
 * Gson wrapper for the getAppointmentUserAddresses reply, holding a single records list of
 * AppointmentUser that is null when the key is missing.
 */
package app.appointment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppointmentUserArrayResponse implements Serializable {

    @SerializedName("records")
    @Expose
    private ArrayList<AppointmentUser> records = null;

    public ArrayList<AppointmentUser> getRecords() {
        return records;
    }
}
