/*
 * Request body for the balance-transfer PUT. It holds the source card number plus the device type,
 * app version and device identifier, which callers set through setters and Gson writes under the
 * names in @SerializedName. Fields left unset stay null, and with Gson's default settings they are
 * left out of the JSON.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceTransferRequest implements Serializable {

    @Expose
    @SerializedName("cardFromNumber")
    private String cardFromNumber;

    @Expose
    @SerializedName("deviceType")
    private String deviceType;

    @Expose
    @SerializedName("versionNo")
    private String versionNo;

    @Expose
    @SerializedName("deviceUid")
    private String deviceUid;

    public void setCardFromNumber(String cardFromNumber) {
        this.cardFromNumber = cardFromNumber;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
