/*
 * Outgoing order payload that callers fill through setters; OrdersApi sends it as the JSON body of
 * the additional-auth POST and the v3 order-creation POST. Each field maps to the JSON key named
 * in its SerializedName annotation, so renaming a field leaves the wire format alone, but changing
 * an annotation changes it. It nests the other request types: a DeviceInfo, a PaymentChallenge, a
 * DeviceRiskData and a list of CartItem. There are no getters, so the object is read back only
 * through serialization.
 */
package app.checkout.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderRequest implements Serializable {
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("paymentMethodId")
    @Expose
    private String paymentMethodId;
    /**
     * Amounts are strings, so whatever text the caller sets, including its decimal formatting, is
     * sent unchanged; no number parsing happens here.
     */
    @SerializedName("orderAmount")
    @Expose
    private String orderAmount;
    @SerializedName("paidWithAmount")
    @Expose
    private String paidWithAmount;
    /**
     * Primitive int, so if setInterestFreeMonths is never called the request still carries 0,
     * never an absent value, unlike the boxed Long fields below.
     */
    @SerializedName("interestFreeMonths")
    @Expose
    private int interestFreeMonths;
    @SerializedName("addCardAttempts")
    @Expose
    private int addCardAttempts;
    @SerializedName("magnesToken")
    @Expose
    private String magnesToken;
    /**
     * Boxed Long, so it can stay null when it is never set, whereas an unset primitive would read
     * as 0.
     */
    @SerializedName("paypalOrderId")
    @Expose
    private Long paypalOrderId;
    @SerializedName("products")
    @Expose
    private List<CartItem> products;
    /**
     * Nested challenge object. The PaymentChallenge constructor sets only redirectResult, so that
     * is the one value a caller can put into it directly.
     */
    @SerializedName("details")
    @Expose
    private PaymentChallenge details;
    @SerializedName("paymentData")
    @Expose
    private String paymentData;
    @SerializedName("riskData")
    @Expose
    private DeviceRiskData riskData;
    @SerializedName("deviceInfo")
    @Expose
    private DeviceInfo deviceInfo;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("cvc")
    @Expose
    private String cvc;
    @SerializedName("cvv")
    @Expose
    private String cvv;
    @SerializedName("delivery")
    @Expose
    private String delivery;
    @SerializedName("scheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("scheduleTime")
    @Expose
    private String scheduleTime;
    @SerializedName("tip")
    @Expose
    private String tip;
    /**
     * The JSON key is filalCode exactly as written. It is a Long, so null is possible, and the
     * same key appears in OrderSummary and OrderResponse.
     */
    @SerializedName("filalCode")
    @Expose
    private Long filalCode;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPaidWithAmount(String paidWithAmount) {
        this.paidWithAmount = paidWithAmount;
    }

    public void setInterestFreeMonths(int interestFreeMonths) {
        this.interestFreeMonths = interestFreeMonths;
    }

    public void setAddCardAttempts(int addCardAttempts) {
        this.addCardAttempts = addCardAttempts;
    }

    public void setMagnesToken(String magnesToken) {
        this.magnesToken = magnesToken;
    }

    public void setPaypalOrderId(Long paypalOrderId) {
        this.paypalOrderId = paypalOrderId;
    }

    public void setProducts(List<CartItem> products) {
        this.products = products;
    }

    public void setDetails(PaymentChallenge details) {
        this.details = details;
    }

    public void setRiskData(DeviceRiskData riskData) {
        this.riskData = riskData;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setFilalCode(Long filalCode) {
        this.filalCode = filalCode;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
