/*
 * Reply parsed from the JSON keys message and messageCode. getMessage returns the message, or null
 * when that key is absent.
 */
package app.priravex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriraVexResponse implements Serializable {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("messageCode")
    private String messageCode;

    public String getMessage() {
        return this.message;
    }
}
