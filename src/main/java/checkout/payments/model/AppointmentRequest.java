/*
 * Request body built through setters and written by Gson. It carries a cart id, the filalCode
 * number, a module name, an address id and a nested appointment object.
 */
package checkout.payments.model;

import com.app.farmaciasdelahorro.model.laboratory.AppointmentUsersRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AppointmentRequest implements Serializable {

    @Expose
    @SerializedName("cartId")
    private String cartId;

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * The wire name comes from the annotation, not the field name, so renaming the field leaves
     * the JSON unchanged. As a long, it is sent as 0 when unset.
     */
    @Expose
    @SerializedName("filalCode")
    private long filalCode;

    public void setFilalCode(long filalCode) {
        this.filalCode = filalCode;
    }

    @Expose
    @SerializedName("module")
    private String module;

    public void setModule(String module) {
        this.module = module;
    }

    @Expose
    @SerializedName("appointment")
    private AppointmentUsersRequest appointment;

    public void setAppointment(AppointmentUsersRequest appointment) {
        this.appointment = appointment;
    }

    @Expose
    @SerializedName("addressId")
    private String addressId;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
