/*
 * Gson-mapped reply that AppointmentApi returns from submitAdditionalAuth, createAppointment,
 * getAppointment, modifyAppointment and modifyAppointmentLaboratory. There are no setters, so
 * deserialization alone fills the fields and callers only read them. A key the JSON omits leaves
 * object fields null and numeric fields 0; for example, a reply without orderAmount makes
 * getOrderAmount() return 0.0.
 */
package app.appointment.model;

import com.app.farmaciasdelahorro.model.PaymentDetails;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppointmentResponse implements Serializable {
    /**
     * Nested PaymentDetails object. It is null when the reply has no action key, so callers must
     * check it before reading it.
     */
    @SerializedName("action")
    @Expose
    private PaymentDetails action;
    @SerializedName("appointmentId")
    @Expose
    private String appointmentId;
    
    @SerializedName("userId")
    @Expose
    private String userId;
    
    @SerializedName("appointmentUsers")
    @Expose
    private List<PatientBooking> appointmentUsers;
    /**
     * Primitive long, so an absent key reads as 0, not null.
     */
    @SerializedName("filalCode")
    @Expose
    private long filalCode;
    @SerializedName("consultantId")
    @Expose
    private long consultantId;
    @SerializedName("dateMills")
    @Expose
    private long dateMills;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("orderAmount")
    @Expose
    private double orderAmount;
    /**
     * status and resultCode are independent strings, each read through its own getter; neither is
     * derived from the other here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("resultCode")
    @Expose
    private String resultCode;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    /**
     * Same Laboratory type as the records in LaboratoryResponse. It is null unless the reply
     * includes this key.
     */
    @SerializedName("appointmentLaboratory")
    @Expose
    private Laboratory appointmentLaboratory;

    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    public PaymentDetails getAction() {
        return action;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public Laboratory getAppointmentLaboratory() {
        return appointmentLaboratory;
    }

    public List<PatientBooking> getAppointmentUsers() {
        return appointmentUsers;
    }

    public long getConsultantId() {
        return consultantId;
    }

    public long getFilalCode() {
        return filalCode;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getStatus() {
        return status;
    }
}
