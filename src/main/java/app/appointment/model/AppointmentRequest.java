/*
 * Gson-mapped request body that AppointmentApi sends to createAppointment and
 * submitAdditionalAuth. Callers fill it through setters with the booked patients, the store and
 * consultant, the payment and PayPal data, and the device and risk details; each SerializedName
 * gives the JSON key. Only three getters exist (getAppointmentUsers, getFilalCode,
 * getOriginalAmount), so the other fields can only be written from Java. Primitive fields such as
 * amount, paypalOrderId, filalCode and totalAppointment have no null state, so an unset one goes
 * out as 0 or false instead of being left out, while unset object fields stay null.
 */
package app.appointment.model;

import app.checkout.order.CartItem;
import app.checkout.order.DeviceInfo;
import app.checkout.order.DeviceRiskData;
import app.checkout.order.PaymentChallenge;

import com.app.farmaciasdelahorro.model.PatientBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppointmentRequest implements Serializable {

    @Expose
    @SerializedName("paymentMethodId")
    private String paymentMethodId;
    /**
     * cvv and cvc are separate keys with separate setters, so setting one leaves the other null.
     */
    @Expose
    @SerializedName("cvv")
    private String cvv;
    @Expose
    @SerializedName("cvc")
    private String cvc;
    /**
     * Same PatientBooking element type that AppointmentResponse.getAppointmentUsers returns, so a
     * list read from a reply can be passed straight to setAppointmentUsers.
     */
    @Expose
    @SerializedName("appointmentUsers")
    private List<PatientBooking> appointmentUsers;
    /**
     * Named like the module query that the store, slot and laboratory lookups in AppointmentApi
     * take.
     */
    @Expose
    @SerializedName("module")
    private String module;

    /**
     * The amount actually sent. For example, setAmount(150.0) with setOriginalAmount(200.0) puts
     * only 150.0 into the JSON.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("magnesToken")
    private String magnesToken;

    /**
     * A long, so a request that never calls setPaypalOrderId still carries 0 here.
     */
    @Expose
    @SerializedName("paypalOrderId")
    private long paypalOrderId;

    @Expose
    @SerializedName("appointmentId")
    private String appointmentId;

    /**
     * The individual products prepared for checkout.
     */
    @Expose
    @SerializedName("products")
    private List<CartItem> products;

    @Expose
    @SerializedName("useNewPaypalUrls")
    private boolean useNewPaypalUrls;

    /**
     * The original amount of the order; not serialized.
     */
    private transient double originalAmount;
    /**
     * Sent as a long. In AppointmentApi, getAppointmentSlots takes the same-named value as a
     * String path segment and modifyAppointmentLaboratory takes it as a long query.
     */
    @Expose
    @SerializedName("filalCode")
    private long filalCode;
    @Expose
    @SerializedName("totalAppointment")
    private int totalAppointment;

    @Expose
    @SerializedName("consultantId")
    private long consultantId;
    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod;

    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;

    /**
     * Holds the information about the user's device.
     */
    @Expose
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;
    /**
     * Holds the app version.
     */
    @Expose
    @SerializedName("appVersion")
    private String appVersion;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * Contains the risk data collected during the transaction.
     */
    @Expose
    @SerializedName("riskData")
    private DeviceRiskData riskData;

    /**
     * Contains the payment challenge details.
     */
    @Expose
    @SerializedName("details")
    private PaymentChallenge details;

    /**
     * The order id.
     */
    @Expose
    @SerializedName("orderId")
    private String orderId;

    public List<PatientBooking> getAppointmentUsers() {
        return appointmentUsers;
    }

    public long getFilalCode() {
        return filalCode;
    }

    /**
     * Reads back 0.0 after the object has gone through Java serialization, because the field is
     * transient and is not restored.
     */
    public double getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Sets only the transmitted amount; originalAmount must be set on its own if a caller needs it
     * later.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentUsers(List<PatientBooking> appointmentUsers) {
        this.appointmentUsers = appointmentUsers;
    }

    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setDetails(PaymentChallenge details) {
        this.details = details;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setFilalCode(long filalCode) {
        this.filalCode = filalCode;
    }

    public void setMagnesToken(String magnesToken) {
        this.magnesToken = magnesToken;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProducts(List<CartItem> products) {
        this.products = products;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaypalOrderId(long paypalOrderId) {
        this.paypalOrderId = paypalOrderId;
    }

    public void setRiskData(DeviceRiskData riskData) {
        this.riskData = riskData;
    }

    /**
     * The value lives only in this instance's memory. It is not part of the JSON body and it is
     * lost when the Serializable object is written out and read back.
     */
    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setTotalAppointment(int totalAppointment) {
        this.totalAppointment = totalAppointment;
    }

    public void setUseNewPaypalUrls(boolean useNewPaypalUrls) {
        this.useNewPaypalUrls = useNewPaypalUrls;
    }
}
