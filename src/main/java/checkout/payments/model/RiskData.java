/*
 * Risk profile reference set once in the constructor. Gson writes it as a single flat key,
 * riskdata.riskProfileReference, with the dot inside the name.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RiskData implements Serializable {

    @Expose
    @SerializedName("riskdata.riskProfileReference")
    private String riskProfileReference;

    public RiskData(String riskProfileReference) {
        this.riskProfileReference = riskProfileReference;
    }

}
