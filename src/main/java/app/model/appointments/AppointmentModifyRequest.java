/*
 * Gson request body for modifying an appointment, filled through setters; getFilalCode is its only
 * getter. appointmentUsers holds AppointmentUpdateRequest entries, and module and modifyAction are
 * plain strings that nothing here checks.
 */
package app.model.appointments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppointmentModifyRequest implements Serializable
{

    @Expose
    @SerializedName("module")
    private String module;

    @Expose
    @SerializedName("appointmentId")
    private String appointmentId;

    /**
     * A primitive, so it is never null and serializes as 0 when never set.
     */
    @Expose
    @SerializedName("consultantId")
    private long consultantId;

    /**
     * Also a primitive long that defaults to 0. AppointmentRecord reads the same JSON name as an
     * int, which widens to long without loss.
     */
    @Expose
    @SerializedName("filalCode")
    private long filalCode;

    @Expose
    @SerializedName("appointmentUsers")
    private List<AppointmentUpdateRequest> appointmentUsers;

    @Expose
    @SerializedName("modifyAction")
    private String modifyAction;

    public long getFilalCode() {
        return filalCode;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentUsers(List<AppointmentUpdateRequest> appointmentUsers) {
        this.appointmentUsers = appointmentUsers;
    }

    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    public void setFilalCode(long filalCode) {
        this.filalCode = filalCode;
    }

    public void setModifyAction(String modifyAction) {
        this.modifyAction = modifyAction;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
