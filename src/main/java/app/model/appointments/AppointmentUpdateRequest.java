package app.model.appointments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Write-only request item: it has no getters and exists to be serialized as folioId, date and
 * slot.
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
}
