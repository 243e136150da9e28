/*
 * Gson model of an error body with message code, cart count and message, mapped by the serialized
 * names; only the message has a getter.
 */
package app.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ApiErrorResponse implements Serializable {

    @SerializedName("messageCode")
    private String messageCode;

    @SerializedName("cartCount")
    private String cartCount;


    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
