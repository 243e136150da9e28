/*
 * Write-only device description holding the operating system, its version and the locale. Callers
 * fill it through setters and attach it to an OrderRequest, whose deviceInfo key carries it as a
 * nested JSON object.
 */
package app.checkout.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("locale")
    @Expose
    private String locale;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

}
