/*
 * Gson wrapper shared by searchAppointmentLaboratories and listAppointmentLaboratories. It holds
 * one page of Laboratory records plus a RecordQuery pagination object; both have only getters, so
 * deserialization is the sole way they are filled, and each is null when its key is absent.
 */
package app.appointment.model;

import com.app.farmaciasdelahorro.model.RecordQuery;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LaboratoryResponse implements Serializable {
    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;
    @SerializedName("records")
    @Expose
    private List<Laboratory> records;

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<Laboratory> getRecords() {
        return records;
    }
}
