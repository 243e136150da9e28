package app.model.appointments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Write-only request item: it has no getters and exists to be serialized as folioId, date and
 * slot (a reschedule), or as patientId (the patients of a booking).
 */
public class AppointmentUpdateRequest implements Serializable
{

    @Expose
    @SerializedName("folioId")
    private String folioId;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("slot")
    private String slot;

    public void setDate(String date) {
        this.date = date;
    }

    public void setFolioId(String folioId) {
        this.folioId = folioId;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    /**
     * The patient an entry stands for, when the request names patients rather than a reschedule.
     */
    @Expose
    @SerializedName("patientId")
    private String patientId;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
