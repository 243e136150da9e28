/*
 * Request body built through setters and written by Gson. It carries the app version, a tip
 * string, a device id, a nested DeviceInfo, a payment method id, a cvv string and an add-card
 * attempt count.
 */
package checkout.payments.model;

import app.checkout.order.DeviceInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentDeviceRequest implements Serializable {

    @Expose
    @SerializedName("appVersion")
    private String appVersion;

    /**
     * The tip is a String, so whatever text the caller sets is sent with no numeric check.
     */
    @Expose
    @SerializedName("tip")
    private String tip;

    @Expose
    @SerializedName("cvv")
    private String cvv;

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    @Expose
    @SerializedName("paymentMethodId")
    private String paymentMethodId;

    /**
     * An int, so the JSON always carries a count, which is 0 when setAddCardAttempts was never
     * called.
     */
    @Expose
    @SerializedName("addCardAttempts")
    private int addCardAttempts;

    public void setAddCardAttempts(int addCardAttempts) {
        this.addCardAttempts = addCardAttempts;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

}
