/*
 * Wraps the server's reply to a version request: a nested latest-version object plus a result code
 * and message. Gson parses all three, and each is null when its key is missing.
 */
package app.version.model;

import com.app.farmaciasdelahorro.model.AppVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionResult implements Serializable {

    @SerializedName("latestVersion")
    @Expose
    private AppVersion latestVersion;

    @SerializedName("resultCode")
    @Expose
    private String resultCode;

    @SerializedName("resultMessage")
    @Expose
    private String resultMessage;

    public AppVersion getLatestVersion() {
        return latestVersion;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
