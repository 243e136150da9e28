/*
 * Response body for both the order endpoint and the appointment endpoint, deserialized by Gson;
 * being Serializable, it can travel as a serialized Java object.
 */
package app.paypal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaypalOrder implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;


    @Expose
    @SerializedName("status")
    private String status;


    @Expose
    @SerializedName("appointmentId")
    private String appointmentId;


    @Expose
    @SerializedName("links")
    private List<PaypalLink> links;

    /**
     * Distinct from id: this is a numeric Long, while id is the String under the id key.
     */
    @Expose
    @SerializedName("paypalOrderId")
    private Long paypalOrderId;


    public String getAppointmentId() {
        return appointmentId;
    }

    public String getId() {
        return id;
    }

    public List<PaypalLink> getLinks() {
        return links;
    }

    public Long getPaypalOrderId() {
        return paypalOrderId;
    }
}
