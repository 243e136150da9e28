/*
 * Holds a store's contact record (telephone number, extension and email) along with audit fields,
 * as parsed by Gson from JSON. It has a setter for every one of its ten fields, so callers can
 * build or edit a contact in code. As a Serializable, it can pass through Java serialization with
 * all fields included.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreContact implements Serializable {

    /**
     * Primitive, so a missing deleted key reads as false.
     */
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    /**
     * Kept as a raw long with no conversion to a date here; a missing key gives 0.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("storeContactId")
    @Expose
    private String storeContactId;
    @SerializedName("storeId")
    @Expose
    private String storeId;
    @SerializedName("telephoneNo")
    @Expose
    private String telephoneNo;
    /**
     * The JSON key is telphoneExt, spelled differently from the field, so parsing depends on this
     * annotation. Changing it to match the field name would leave telephoneExt null for the same
     * input.
     */
    @SerializedName("telphoneExt")
    @Expose
    private String telephoneExt;
    @SerializedName("email")
    @Expose
    private String email;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getEmail() {
        return email;
    }

    public String getStoreContactId() {
        return storeContactId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }

    public String getTelephoneExt() {
        return telephoneExt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStoreContactId(String storeContactId) {
        this.storeContactId = storeContactId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTelephoneNo(String telephoneNo) {
        this.telephoneNo = telephoneNo;
    }

    /**
     * Writes the field mapped to the telphoneExt key, so Gson emits the new value under that
     * spelling when the object is serialized.
     */
    public void setTelephoneExt(String telephoneExt) {
        this.telephoneExt = telephoneExt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
