/*
 * Gson model of one store branch: map coordinates, address parts, codes, opening and delivery
 * hours, audit fields and flags, plus nested contact, services, schedule and doctor records.
 * Callers set a distance value that is not in the JSON, and it drives the natural ordering, so
 * sorting a list puts the smallest distance first. equals and hashCode rest only on storeId,
 * ignoring letter case, so sets and maps treat two copies of the same store as one. The static
 * buildOpeningStatus turns an opening and a closing time into display text from string resources,
 * choosing the text by whether the current time falls between them.
 */
package com.app.farmaciasdelahorro.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import app.date.DateHelper;
import app.logging.Logger;
import mx.com.fahorro2.R;

public class StoreBranch implements Serializable, Comparable<StoreBranch> {

    /**
     * Coordinates are doubles and stay 0.0 when the JSON omits them.
     */
    @Expose
    @SerializedName("longitude")
    private double longitude;

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("branchSegment")
    private String branchSegment;

    @Expose
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("numExt")
    private String numExt;

    @Expose
    @SerializedName("colony")
    private String colony;

    /**
     * The JSON key is spelled muncipality, unlike the field, and the annotation must keep that
     * spelling for Gson to fill this field.
     */
    @Expose
    @SerializedName("muncipality")
    private String municipality;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("pincode")
    private String pincode;

    @Expose
    @SerializedName("branchOffice")
    private String branchOffice;

    @Expose
    @SerializedName("operating")
    private String operating;

    @Expose
    @SerializedName("costCenter")
    private String costCenter;

    @Expose
    @SerializedName("costCenterSad")
    private String costCenterSad;

    @Expose
    @SerializedName("sad")
    private String sad;

    @Expose
    @SerializedName("filalCode")
    private long filalCode;

    @Expose
    @SerializedName("farmaId")
    private String farmaId;

    /**
     * Hours are kept as the strings the JSON sends; nothing in this class parses its own hour
     * fields.
     */
    @Expose
    @SerializedName("openingHours")
    private String openingHours;

    @Expose
    @SerializedName("closingHours")
    private String closingHours;

    /**
     * The ServDom pair holds a second set of hours, stored and returned unchanged like the pair
     * above.
     */
    @Expose
    @SerializedName("openingHoursServDom")
    private String openingHoursServDom;

    @Expose
    @SerializedName("closingHoursServDom")
    private String closingHoursServDom;

    @Expose
    @SerializedName("placeCode")
    private String placeCode;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    /**
     * storeId is the only key for equals and hashCode, and it is compared ignoring case.
     */
    @SerializedName("storeId")
    @Expose
    private String storeId;

    @SerializedName("antigenAvailable")
    @Expose
    private boolean antigenAvailable;

    @SerializedName("enableCnc")
    @Expose
    private boolean enableCnc;

    /**
     * Nested records are filled by Gson from the matching JSON objects, and each is null when its
     * key is absent.
     */
    @SerializedName("storeContactDetails")
    @Expose
    private StoreContact storeContactDetails;

    @SerializedName("storeServices")
    @Expose
    private StoreService storeServices;

    @SerializedName("storeSchedule")
    @Expose
    private StoreSchedule storeSchedule;

    @SerializedName("doctorAvailableRecord")
    @Expose
    private BranchInfo doctorAvailableRecord;

    @Expose
    @SerializedName("consultantId")
    private long consultantId;

    private double distance;

    /**
     * Returns the closing-time text when the current time lies between the two parsed times, both
     * ends included, and the opening-time text otherwise. If the times parse to 9:00 and 21:00 on
     * the same scale as the current date, 15:00 picks the closing text and 22:00 the opening text.
     * parseTimeToMillis must return values on the same millisecond scale as
     * DateHelper.getCurrentDate for the test to make sense. Any exception from parsing, formatting
     * or resource lookup is logged by its message, and the empty string is returned.
     */
    public static String buildOpeningStatus(String openingTime, String closingTime, Context context) {
        // Starts empty, so a failure inside the try still returns a non-null string.
        String openingHoursText = "";

        try {
            // The current date is read once per bound, so the two checks may see slightly
            // different instants.
            if (DateHelper.getCurrentDate().getTime() >= DateHelper.parseTimeToMillis(openingTime) && DateHelper.getCurrentDate().getTime() <= DateHelper.parseTimeToMillis(closingTime)) {
                openingHoursText = context.getString(R.string.closest_at) + " " + DateHelper.formatTime12h(closingTime);
            } else {
                openingHoursText = context.getString(R.string.open_at) + " " + DateHelper.formatTime12h(openingTime);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
        return openingHoursText;
    }

    public boolean getDeleted() {
        return deleted;
    }

    /**
     * Setters store values as given, with no checks; a null stored in an address field reads back
     * as empty only through the getters that map null.
     */
    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    public double getDistance() {
        return distance;
    }

    public void setSad(String sad) {
        this.sad = sad;
    }

    public BranchInfo getDoctorAvailableRecord() {
        return doctorAvailableRecord;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean getEnableCnc() {
        return enableCnc;
    }

    public void setStoreContactDetails(StoreContact storeContactDetails) {
        this.storeContactDetails = storeContactDetails;
    }

    public String getFarmaId() {
        return farmaId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public long getFilalCode() {
        return filalCode;
    }

    public void setStoreSchedule(StoreSchedule storeSchedule) {
        this.storeSchedule = storeSchedule;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setStoreServices(StoreService storeServices) {
        this.storeServices = storeServices;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * This getter and the state, street, city and colony getters turn null into the empty string,
     * so callers can join address parts without null checks; the other getters return fields as
     * stored, null included.
     */
    public String getMunicipality() {
        return municipality != null ? municipality : "";
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getNumExt() {
        return numExt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getOpeningHoursServDom() {
        return openingHoursServDom;
    }

    public String getOperating() {
        return operating;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public String getSad() {
        return sad;
    }

    public String getState() {
        return state != null ? state : "";
    }

    public StoreContact getStoreContactDetails() {
        return storeContactDetails;
    }

    public String getStoreId() {
        return storeId;
    }

    public StoreSchedule getStoreSchedule() {
        return storeSchedule;
    }

    public StoreService getStoreServices() {
        return storeServices;
    }

    public String getStreet() {
        return (street != null) ? street : "";
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public boolean getAntigenAvailable() {
        return antigenAvailable;
    }

    public void setAntigenAvailable(boolean antigenAvailable) {
        this.antigenAvailable = antigenAvailable;
    }

    public void setBranchOffice(String branchOffice) {
        this.branchOffice = branchOffice;
    }

    public void setBranchSegment(String branchSegment) {
        this.branchSegment = branchSegment;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClosingHours(String closingHours) {
        this.closingHours = closingHours;
    }

    public void setClosingHoursServDom(String closingHoursServDom) {
        this.closingHoursServDom = closingHoursServDom;
    }

    public void setColony(String colony) {
        this.colony = colony;
    }

    public String getBranchOffice() {
        return branchOffice;
    }

    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public void setCostCenterSad(String costCenterSad) {
        this.costCenterSad = costCenterSad;
    }

    public String getBranchSegment() {
        return branchSegment;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCity() {
        return city != null ? city : "";
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getClosingHours() {
        return closingHours;
    }

    public void setDoctorAvailableRecord(BranchInfo doctorAvailableRecord) {
        this.doctorAvailableRecord = doctorAvailableRecord;
    }

    public void setEnableCnc(boolean enableCnc) {
        this.enableCnc = enableCnc;
    }

    public String getClosingHoursServDom() {
        return closingHoursServDom;
    }

    public void setFarmaId(String farmaId) {
        this.farmaId = farmaId;
    }

    public void setFilalCode(long filalCode) {
        this.filalCode = filalCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getColony() {
        return colony != null ? colony : "";
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public long getConsultantId() {
        return consultantId;
    }

    public void setNumExt(String numExt) {
        this.numExt = numExt;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getCostCenterSad() {
        return costCenterSad;
    }

    public void setOpeningHoursServDom(String openingHoursServDom) {
        this.openingHoursServDom = openingHoursServDom;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setOperating(String operating) {
        this.operating = operating;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * Two branches are equal when their storeId values match ignoring case. The runtime class must
     * match exactly, so a subclass instance never equals a StoreBranch. this.storeId is
     * dereferenced directly, so it must be non-null when equals runs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (StoreBranch.class != o.getClass()) return false;
        StoreBranch that = (StoreBranch) o;
        return this.storeId.equalsIgnoreCase(that.getStoreId());
    }

    /**
     * Orders by distance ascending: 3.2 against 1.5 returns 1 and 1.5 against 3.2 returns -1, so
     * the nearer branch sorts first, and equal distances return 0. A null argument falls through
     * to -1.
     */
    @Override
    public int compareTo(StoreBranch another) {

        if (another != null && this.distance > another.getDistance()) return 1;

        else if (another != null && !(this.distance < another.getDistance())) return 0;

        else return -1;
    }

    /**
     * Lower-cases storeId with Locale.ROOT to match the case-insensitive equals, so "AB12" and
     * "ab12" share a hash, and a null storeId hashes to 0. Locale.ROOT keeps the result the same
     * whatever the device language.
     */
    @Override
    public int hashCode() {
        return storeId != null ? storeId.toLowerCase(Locale.ROOT).hashCode() : 0;
    }
}
