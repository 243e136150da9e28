/*
 * Gson model of one appointment in a laboratory response's records. It holds the folio, lab test,
 * laboratory, date and slot, the client's personal details and address, and whether rescheduling
 * or cancelling is allowed. Only some fields have getters: the client details beyond the names,
 * the address, filalCode and appointmentInterval are parsed but cannot be read here.
 */
package app.model.appointments;

import com.app.farmaciasdelahorro.model.LocalizedText;
import com.app.farmaciasdelahorro.model.laboratory.AddressInfo;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppointmentRecord implements Serializable {

    @Expose
    @SerializedName("folioId")
    private String folioId;

    @Expose
    @SerializedName("labTestName")
    private String labTestName;

    @Expose
    @SerializedName("laboratory")
    private Laboratory laboratory;

    @Expose
    @SerializedName("filalCode")
    private int filalCode;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("slot")
    private String slot;

    @Expose
    @SerializedName("clientName")
    private String clientName;

    @Expose
    @SerializedName("clientLastName")
    private String clientLastName;

    @Expose
    @SerializedName("clientSecondLastName")
    private String clientSecondLastName;

    @Expose
    @SerializedName("clientDateOfBirth")
    private String clientDateOfBirth;

    @Expose
    @SerializedName("clientGender")
    private String clientGender;

    @Expose
    @SerializedName("clientEmail")
    private String clientEmail;

    @Expose
    @SerializedName("clientPhoneNumber")
    private String clientPhoneNumber;

    @Expose
    @SerializedName("clientAddress")
    private AddressInfo clientAddress;

    /**
     * These booleans read false when the JSON omits them, so a missing flag reports that
     * reschedule or cancel is not allowed.
     */
    @Expose
    @SerializedName("allowReschedule")
    private boolean allowReschedule;

    @Expose
    @SerializedName("allowCancel")
    private boolean allowCancel;

    @Expose
    @SerializedName("cancelMessage")
    private LocalizedText cancelMessage;

    @Expose
    @SerializedName("appointmentInterval")
    private int appointmentInterval;

    /**
     * Has no Gson annotations and is set only through setResponse. It is a non-transient field of
     * a Serializable class, so Java serialization of a record also writes the whole referenced
     * response, including its records list.
     */
    private AppointmentLaboratoryResponse response;

    public LocalizedText getCancelMessage() {
        return cancelMessage;
    }

    public String getClientLastName() {
        return clientLastName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getDate() {
        return date;
    }

    public String getFolioId() {
        return folioId;
    }

    public String getLabTestName() {
        return labTestName;
    }

    public Laboratory getLaboratory() {
        return laboratory;
    }

    public String getSlot() {
        return slot;
    }

    public boolean isAllowCancel() {
        return allowCancel;
    }

    public boolean isAllowReschedule() {
        return allowReschedule;
    }

    /**
     * Stores the response reference; nothing in this class reads it back.
     */
    public void setResponse(AppointmentLaboratoryResponse response) {
        this.response = response;
    }
}
