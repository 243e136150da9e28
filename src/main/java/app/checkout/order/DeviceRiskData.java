/*
 * Collects screen height and width, a time zone offset and a payment account age through setters,
 * so Gson can write them out under the same JSON key names. Gson reads the private fields
 * directly, so the class needs no getters. An int field that is never set goes out as 0.
 */
package app.checkout.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceRiskData implements Serializable {
    @Expose
    @SerializedName("screenHeight")
    private int screenHeight;

    @Expose
    @SerializedName("screenWidth")
    private int screenWidth;

    @Expose
    @SerializedName("paymentAccountAge")
    private String paymentAccountAge;

    @Expose
    @SerializedName("timeZoneOffset")
    private int timeZoneOffset;

    public void setPaymentAccountAge(String paymentAccountAge) {
        this.paymentAccountAge = paymentAccountAge;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }
}
