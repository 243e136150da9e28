package app.cart.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Every field is an object type, so anything left unset stays null. This includes finalCode, which
 * is a Long rather than a long.
 */
public class CheckoutDetails implements Serializable {

    @a
    @c_2("userAddressId")
    private String userAddressId;
    @a
    @c_2("tip")
    private String tip;
    @a
    @c_2("note")
    private String note;
    @a
    @c_2("delivery")
    private String delivery;
    @a
    @c_2("scheduleDate")
    private String scheduleDate;
    @a
    @c_2("scheduleTime")
    private String scheduleTime;
    /**
     * The wire key is spelled filalCode. Changing the annotation changes what the server receives,
     * while the Java field can be renamed freely.
     */
    @a
    @c_2("filalCode")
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
