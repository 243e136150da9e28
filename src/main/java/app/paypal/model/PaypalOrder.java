package app.paypal.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * id is a String and paypalOrderId a Long, so code that reads them must not mix them up.
 * getPaypalOrderId can return null.
 */
public class PaypalOrder implements Serializable {

    @a
    @c_2("id")
    private String id;


    @a
    @c_2("status")
    private String status;


    @a
    @c_2("appointmentId")
    private String appointmentId;


    @a
    @c_2("links")
    private List<PaypalLink> links;

    @a
    @c_2("paypalOrderId")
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
