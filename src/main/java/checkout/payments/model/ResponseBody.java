/*
 * Holds one raw response string, read from or written to JSON under the key response.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResponseBody implements Serializable {

    @Expose
    @SerializedName("response")
    private String response;

}
