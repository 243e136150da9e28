/*
 * Names the merchant application and its version, both fixed by the constructor. ApplicationInfo2
 * nests it under merchantApplication, and Gson writes both strings as given.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MerchantApplication implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("version")
    private String version;

    public MerchantApplication(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
