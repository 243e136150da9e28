/*
 * Groups four string parameters, each with a getter, that Gson reads from prefixed JSON keys into
 * shorter field names. A key missing from the JSON leaves its field null.
 */
package app.version.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RevieveParams implements Serializable {

    @SerializedName("revieveCdnDomain")
    @Expose
    private String cdnDomain;

    @SerializedName("revieveEnv")
    @Expose
    private String env;

    @SerializedName("revieveOrigin")
    @Expose
    private String origin;

    @SerializedName("revievePartnerId")
    @Expose
    private String partnerId;

    public String getCdnDomain() {
        return cdnDomain;
    }

    public String getEnv() {
        return env;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPartnerId() {
        return partnerId;
    }
}
