/*
 * Gson model of one store's daily schedule: start and end times for doctor availability and for
 * delivery, the store's opening and closing times, its store and schedule ids, a deleted flag and
 * audit fields. Every field has a plain getter and setter, so code can also build or change it as
 * a mutable record.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreSchedule {

    /**
     * All time values stay as the strings the JSON sends; nothing here parses, checks or orders
     * them, so an end time earlier than a start time is kept as is.
     */
    @Expose
    @SerializedName("doctorAvailabilityStartTime")
    private String doctorAvailabilityStartTime;

    @Expose
    @SerializedName("doctorAvailabilityEndTime")
    private String doctorAvailabilityEndTime;

    @Expose
    @SerializedName("deliveryStartTime")
    private String deliveryStartTime;

    @Expose
    @SerializedName("deliveryEndTime")
    private String deliveryEndTime;

    @Expose
    @SerializedName("storeClosingTime")
    private String storeClosingTime;

    @Expose
    @SerializedName("storeOpeningTime")
    private String storeOpeningTime;

    /**
     * storeId names the store this schedule belongs to, and StoreBranch.setStoreSchedule does not
     * check it against the branch's own storeId.
     */
    @Expose
    @SerializedName("storeId")
    private String storeId;

    @Expose
    @SerializedName("storeScheduleId")
    private String storeScheduleId;

    /**
     * Soft-delete flag and audit fields; the long timestamps stay 0 when their keys are absent.
     */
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
     * Getters return fields exactly as stored, null included; unlike the address getters of
     * StoreBranch, none of them maps null to an empty string.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public String getDoctorAvailabilityEndTime() {
        return doctorAvailabilityEndTime;
    }

    public String getDoctorAvailabilityStartTime() {
        return doctorAvailabilityStartTime;
    }

    public String getStoreClosingTime() {
        return storeClosingTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreOpeningTime() {
        return storeOpeningTime;
    }

    public String getStoreScheduleId() {
        return storeScheduleId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public boolean getDeleted() {
        return deleted;
    }

    /**
     * Setters overwrite without validation, so values set in code need not follow the JSON's
     * format.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setDeliveryStartTime(String deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public void setDoctorAvailabilityEndTime(String doctorAvailabilityEndTime) {
        this.doctorAvailabilityEndTime = doctorAvailabilityEndTime;
    }

    public void setDoctorAvailabilityStartTime(String doctorAvailabilityStartTime) {
        this.doctorAvailabilityStartTime = doctorAvailabilityStartTime;
    }

    public void setStoreClosingTime(String storeClosingTime) {
        this.storeClosingTime = storeClosingTime;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreOpeningTime(String storeOpeningTime) {
        this.storeOpeningTime = storeOpeningTime;
    }

    public void setStoreScheduleId(String storeScheduleId) {
        this.storeScheduleId = storeScheduleId;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
