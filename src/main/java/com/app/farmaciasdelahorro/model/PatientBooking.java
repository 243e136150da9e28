/*
 * Holds one patient's booking record: personal and contact details, identity documents, home and
 * stay addresses, consultant details, the appointment slot and date, and server flags for cancel
 * and reschedule. Callers fill it through setters, and fields bound with @SerializedName travel to
 * and from JSON. Some server values, such as allowCancel, folioId and appointmentUserId, have only
 * getters, so only parsed JSON sets them. The transient sessionFlag stays in memory and is left
 * out of default Gson output and Java serialization.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import adyen.address.model.Address2;
import adyen.address.model.UserAddress;

public class PatientBooking implements Serializable {

    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("motherLastName")
    @Expose
    private String motherLastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Bound to the JSON key mexicanResidant, spelled as it stands. The class has only the implicit
     * no-argument constructor, which Gson runs. So when the key is missing, the initializer keeps
     * the value true; only an explicit false in the payload turns it off.
     */
    @SerializedName("mexicanResidant")
    @Expose
    private boolean mexicanResident=true;

    public boolean isMexicanResident() {
        return mexicanResident;
    }



    /**
     * Reads the transient flag. After Java deserialization or a Gson parse it is false, whatever
     * it was before writing.
     */
    public boolean isSessionFlag() {
        return sessionFlag;
    }

    @SerializedName("homeAddressId")
    @Expose
    private String homeAddressId;
    @SerializedName("currentAddressId")
    @Expose
    private String currentAddressId;
    @SerializedName("homeAddressModel")
    private UserAddress homeAddressModel;
    @SerializedName("stayAddressModel")
    private UserAddress stayAddressModel;
    @SerializedName("rescheduleAt")
    @Expose
    private long rescheduleAt;
    @SerializedName("cancelAt")
    @Expose
    private long cancelAt;
    @SerializedName("somResponse")
    @Expose
    private String somResponse;
    @SerializedName("curp")
    @Expose
    private String curp;
    @SerializedName("passport")
    @Expose
    private String passport;
    @SerializedName("hotel")
    @Expose
    private String hotel;
    @SerializedName("mdaCardNumber")
    @Expose
    private String mdaCardNumber;

    @SerializedName("consultantName")
    @Expose
    private String consultantName;
    @SerializedName("consultantId")
    @Expose
    private String consultantId;
    @SerializedName("consultantEmail")
    @Expose
    private String consultantEmail;
    @SerializedName("addresses")
    @Expose
    private List<Address2> addresses;
    /**
     * allowCancel and allowReschedule have getters but no setters, so only parsed JSON sets them.
     * Absent keys leave both false.
     */
    @SerializedName("allowCancel")
    @Expose
    private boolean allowCancel;
    @SerializedName("allowReschedule")
    @Expose
    private boolean allowReschedule;
    private boolean verified;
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
    @SerializedName("slot")
    @Expose
    private String slot;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * Defaults to true through the initializer, which the no-argument constructor applies before
     * parsing. Only an explicit false in JSON or setDiscloseHomeAddress(false) clears it.
     */
    @SerializedName("discloseHomeAddress")
    @Expose
    private boolean discloseHomeAddress = true;

    /**
     * Initialized false and transient, so it lives only in memory. A copy sent through default
     * Gson or Java serialization comes back with false.
     */
    private transient boolean sessionFlag = false;

    /**
     * Stores the caller's list reference, so later changes to that list show in this booking and
     * in its serialized output.
     */
    public void setAddresses(List<Address2> addresses) {
        this.addresses = addresses;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    /**
     * Only the id is stored here. The matching UserAddress models are set separately, through
     * setHomeAddressModel and setStayAddressModel.
     */
    public void setCurrentAddressId(String currentAddressId) {
        this.currentAddressId = currentAddressId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiscloseHomeAddress(boolean discloseHomeAddress) {
        this.discloseHomeAddress = discloseHomeAddress;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHomeAddressId(String homeAddressId) {
        this.homeAddressId = homeAddressId;
    }

    public void setHomeAddressModel(UserAddress homeAddressModel) {
        this.homeAddressModel = homeAddressModel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setConsultantEmail(String consultantEmail) {
        this.consultantEmail = consultantEmail;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    /**
     * Overrides the true default. Passing false for a non-resident makes the serialized
     * mexicanResidant key carry false.
     */
    public void setMexicanResident(boolean mexicanResident) {
        this.mexicanResident = mexicanResident;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMotherLastName(String motherLastName) {
        this.motherLastName = motherLastName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setSessionFlag(boolean sessionFlag) {
        this.sessionFlag = sessionFlag;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setStayAddressModel(UserAddress stayAddressModel) {
        this.stayAddressModel = stayAddressModel;
    }

    public void setMdaCardNumber(String mdaCardNumber) {
        this.mdaCardNumber = mdaCardNumber;
    }

    /**
     * Returns the stored list itself. It is null when neither setAddresses nor the payload
     * supplied one.
     */
    public List<Address2> getAddresses() {
        return addresses;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurp() {
        return curp;
    }

    public String getDate() {
        return date;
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

    /**
     * folioId has no setter, so it stays null until a parsed response fills it.
     */
    public String getFolioId() {
        return folioId;
    }

    public String getGender() {
        return gender;
    }

    public UserAddress getHomeAddressModel() {
        return homeAddressModel;
    }

    public String getHotel() {
        return hotel;
    }

    public String getLastName() {
        return lastName;
    }

    public String getConsultantEmail() {
        return consultantEmail;
    }

    public String getConsultantId() {
        return consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMotherLastName() {
        return motherLastName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPassport() {
        return passport;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getSlot() {
        return slot;
    }

    public UserAddress getStayAddressModel() {
        return stayAddressModel;
    }

    public String getMdaCardNumber() {
        return mdaCardNumber;
    }

    public boolean isAllowCancel() {
        return allowCancel;
    }

    public boolean isAllowReschedule() {
        return allowReschedule;
    }

    public boolean isDiscloseHomeAddress() {
        return discloseHomeAddress;
    }

    /**
     * Only parsed JSON sets this value, since no setter exists.
     */
    public String getAppointmentUserId() {
        return appointmentUserId;
    }
}
