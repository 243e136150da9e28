/*
 * Gson-mapped patient record, the element type of the records list that
 * getAppointmentUserAddresses returns. Identity, contact and residency data arrive as strings and
 * booleans. Timestamps arrive as longs that read 0 when their key is absent, and the address list
 * stays untyped. Besides the mapped data, each instance carries a selected flag with no JSON
 * annotations, which isSelected and setSelected read and change.
 */
package app.appointment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppointmentUser implements Serializable {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("motherLastName")
    @Expose
    private String motherLastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Kept as raw text; nothing here parses it, so getDob returns it unchanged.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Primitive flag, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("mexicanResidant")
    @Expose
    private boolean mexicanResidant;
    @SerializedName("discloseHomeAddress")
    @Expose
    private boolean discloseHomeAddress;
    @SerializedName("currentAddressId")
    @Expose
    private String currentAddressId;
    @SerializedName("homeAddressId")
    @Expose
    private String homeAddressId;

    @SerializedName("curp")
    @Expose
    private String curp;
    @SerializedName("passport")
    @Expose
    private String passport;
    @SerializedName("hotel")
    @Expose
    private String hotel;
    /**
     * rescheduleAt and cancelAt are 0 when absent, so an unset value cannot be told apart from a
     * literal 0.
     */
    @SerializedName("rescheduleAt")
    @Expose
    private long rescheduleAt;
    @SerializedName("cancelAt")
    @Expose
    private long cancelAt;
    @SerializedName("somResponse")
    @Expose
    private String somResponse;
    @SerializedName("magentoConfirmationStatus")
    @Expose
    private String magentoConfirmationStatus;
    @SerializedName("magentoConfirmationError")
    @Expose
    private String magentoConfirmationError;
    @SerializedName("magentoConfirmationId")
    @Expose
    private String magentoConfirmationId;
    /**
     * Wildcard element type, so Gson fills it with its generic objects (maps for JSON objects,
     * doubles for numbers, strings, lists) rather than a typed address class.
     */
    @SerializedName("addresses")
    @Expose
    private ArrayList<?> addresses;

    /**
     * Has no SerializedName or Expose. Gson creates the object through the implicit no-arg
     * constructor, so this initializer runs and a record starts unselected unless setSelected
     * changes it.
     */
    private boolean selected = false;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("appointmentUserId")
    @Expose
    private String appointmentUserId;
    @SerializedName("appointmentId")
    @Expose
    private String appointmentId;
    @SerializedName("folioId")
    @Expose
    private String folioId;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Long timestamp next to the string date and slot fields; it is 0 when the key is missing.
     */
    @SerializedName("dateMills")
    @Expose
    private long dateMills;
    @SerializedName("slot")
    @Expose
    private String slot;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurp() {
        return curp;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getHotel() {
        return hotel;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMotherLastName() {
        return motherLastName;
    }

    public String getPassport() {
        return passport;
    }

    public boolean isDiscloseHomeAddress() {
        return discloseHomeAddress;
    }

    public boolean isMexicanResidant() {
        return mexicanResidant;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * firstName is the only mapped field with a setter; every other mapped value stays as
     * deserialized.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Changes only local state that the mapping does not declare.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
