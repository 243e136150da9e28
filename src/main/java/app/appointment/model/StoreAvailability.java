/*
 * Gson-mapped slot calendar for one store, returned by getAppointmentSlots. It holds the store's
 * identity and location, the consultant, booking limits, the available slots and a product, plus a
 * countdown length and the slots picked so far. Unlike the other replies it is mutable, with a
 * setter for each of its seventeen fields. copy() builds a new instance from all of them, so
 * setting a field on the copy leaves the original as it was. The copy is shallow, though: both
 * instances share the same slot lists and Product, so changing a list's contents through one shows
 * through the other.
 */
package app.appointment.model;

import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.SlotsForDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreAvailability implements Serializable {
    @SerializedName("filalCode")
    @Expose
    private long filalCode;
    @SerializedName("storeName")
    @Expose
    private String storeName;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Gson matches the JSON key muncipality, not the field name, so the SerializedName value
     * decides binding and getters or setters can use the field's spelling freely.
     */
    @SerializedName("muncipality")
    @Expose
    private String municipality;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("consultantId")
    @Expose
    private long consultantId;
    @SerializedName("consultantName")
    @Expose
    private String consultantName;
    /**
     * appointmentInterval and appointmentLimit are primitive longs, so a reply lacking them yields
     * 0 for each.
     */
    @SerializedName("appointmentInterval")
    @Expose
    private long appointmentInterval;
    @SerializedName("appointmentLimit")
    @Expose
    private long appointmentLimit;
    @SerializedName("maxRescheduleAllowedDays")
    @Expose
    private long maxRescheduleAllowedDays;
    /**
     * Latitude and longitude are strings here, while the laboratory calls in AppointmentApi take
     * double latitude and longitude queries, so the values must be parsed before they can be
     * passed there.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Shared by reference with any copy made by copy(); adding or removing a SlotsForDate through
     * either instance changes both.
     */
    @SerializedName("availableSlots")
    @Expose
    private List<SlotsForDate> availableSlots;

    @SerializedName("product")
    @Expose
    private Product product;
    /**
     * Seconds a chosen slot is held before the booking countdown runs out.
     */
    @SerializedName("bookingTimeInSec")
    @Expose
    private long timerSeconds;
    /**
     * The slots the user picked, one SlotsForDate per chosen time; carried with the record to the
     * patient details and summary screens.
     */
    @SerializedName("selectedSlots")
    @Expose
    private List<SlotsForDate> selectedSlots;

    public String getAddress() {
        return address;
    }

    public long getAppointmentInterval() {
        return appointmentInterval;
    }

    public long getAppointmentLimit() {
        return appointmentLimit;
    }

    public List<SlotsForDate> getAvailableSlots() {
        return availableSlots;
    }


    public long getConsultantId() {
        return consultantId;
    }
    public long getFilalCode() {
        return filalCode;
    }


    /**
     * Copies every field one by one through the setters. A field added to the class must also be
     * added here, or the copy silently gets its default value (null or 0).
     */
    public StoreAvailability copy() {
        StoreAvailability copy= new StoreAvailability();
        copy.setFilalCode(this.filalCode);
        copy.setStoreName(this.storeName);
        copy.setAddress(this.address);
        copy.setMunicipality(this.municipality);
        copy.setState(this.state);
        copy.setPostalCode(this.postalCode);
        copy.setConsultantId(this.consultantId);
        copy.setConsultantName(this.consultantName);
        copy.setAppointmentInterval(this.appointmentInterval);
        copy.setAppointmentLimit(this.appointmentLimit);
        copy.setMaxRescheduleAllowedDays(this.maxRescheduleAllowedDays);
        copy.setLatitude(this.latitude);
        copy.setLongitude(this.longitude);
        // Lists and the Product are assigned, not duplicated; only the scalar and String fields
        // are independent afterwards.
        copy.setAvailableSlots(this.availableSlots);
        copy.setProduct(this.product);
        copy.setTimerSeconds(this.timerSeconds);
        copy.setSelectedSlots(this.selectedSlots);
        return copy;
    }



    public long getTimerSeconds() {
        return timerSeconds;
    }
    public void setTimerSeconds(long timerSeconds) {
        this.timerSeconds = timerSeconds;
    }
    public List<SlotsForDate> getSelectedSlots() {
        return selectedSlots;
    }
    /**
     * Replacing the list affects only this instance. Mutating the list it returned from
     * getSelectedSlots would also change every copy that shares it.
     */
    public void setSelectedSlots(List<SlotsForDate> selectedSlots) {
        this.selectedSlots = selectedSlots;
    }
    public Product getProduct() {
        return product;
    }

    public String getStoreName() {
        return storeName;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setAppointmentInterval(long appointmentInterval) {
        this.appointmentInterval = appointmentInterval;
    }
    public void setAppointmentLimit(long appointmentLimit) {
        this.appointmentLimit = appointmentLimit;
    }
    public void setAvailableSlots(List<SlotsForDate> availableSlots) {
        this.availableSlots = availableSlots;
    }

    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }
    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }
    public void setFilalCode(long filalCode) {
        this.filalCode = filalCode;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public void setMaxRescheduleAllowedDays(long maxRescheduleAllowedDays) {
        this.maxRescheduleAllowedDays = maxRescheduleAllowedDays;
    }
    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
    public void setProduct(Product product) {
        this.product = product;
    }
    public void setState(String state) {
        this.state = state;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


}
