/*
 * Body of the PUT that updateCart sends to a cart. It holds an address id, tip, note, delivery and
 * schedule values, all as Strings, plus finalCode. It has setters only, and Gson reads the fields
 * directly.
 */
package app.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckoutDetails implements Serializable {

    @Expose
    @SerializedName("userAddressId")
    private String userAddressId;
    @Expose
    @SerializedName("tip")
    private String tip;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("delivery")
    private String delivery;
    @Expose
    @SerializedName("scheduleDate")
    private String scheduleDate;
    @Expose
    @SerializedName("scheduleTime")
    private String scheduleTime;
    /**
     * The JSON key is "filalCode" exactly as written, and the server receives that key, not the
     * field name. Renaming the Java field changes nothing on the wire, while editing this string
     * does. Being a Long, finalCode can stay null.
     */
    @Expose
    @SerializedName("filalCode")
    private Long finalCode;

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setFinalCode(Long finalCode) {
        this.finalCode = finalCode;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }
}
