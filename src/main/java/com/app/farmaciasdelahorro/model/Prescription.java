/*
 * A Gson-filled prescription tied to a cart. It holds patient and physician names split into a
 * name and two surname fields, consultant location, origin, subsidiary, alliance and audit fields.
 * Only the cart prescription id has a getter, and being Serializable it can be written with Java
 * serialization.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prescription implements Serializable {

    /**
     * This is a Boolean rather than a boolean: an absent key leaves it null, not false, so checks
     * must handle three states; deleted works the same way.
     */
    @Expose
    @SerializedName("activePrescription")
    private Boolean activePrescription;
    @Expose
    @SerializedName("allianceName")
    private String allianceName;
    @Expose
    @SerializedName("cartId")
    private String cartId;
    @Expose
    @SerializedName("cartPrescriptionId")
    private String cartPrescriptionId;
    @Expose
    @SerializedName("consultantCity")
    private String consultantCity;
    @Expose
    @SerializedName("consultantName")
    private String consultantName;
    @Expose
    @SerializedName("consultantRegion")
    private String consultantRegion;
    @Expose
    @SerializedName("consultantState")
    private String consultantState;
    /**
     * Timestamps and dates arrive and stay as strings; nothing here parses them.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("deleted")
    private Boolean deleted;
    @Expose
    @SerializedName("patientMaternal")
    private String patientMaternal;
    @Expose
    @SerializedName("patientName")
    private String patientName;
    @Expose
    @SerializedName("patientPaternal")
    private String patientPaternal;
    @Expose
    @SerializedName("physicianIdentificationNumber")
    private String physicianIdentificationNumber;
    @Expose
    @SerializedName("physicianMaternal")
    private String physicianMaternal;
    @Expose
    @SerializedName("physicianName")
    private String physicianName;
    @Expose
    @SerializedName("physicianPaternal")
    private String physicianPaternal;
    @Expose
    @SerializedName("prescriptionDate")
    private String prescriptionDate;
    @Expose
    @SerializedName("prescriptionId")
    private String prescriptionId;
    @Expose
    @SerializedName("prescriptionOrigin")
    private String prescriptionOrigin;
    @Expose
    @SerializedName("subsidiaryName")
    private String subsidiaryName;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    /**
     * This is the only accessor; every other field is set only by Gson reflection.
     */
    public String getCartPrescriptionId() {
        return cartPrescriptionId;
    }
}
