package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reminder record exchanged as JSON; the setters let the app build or update one before sending.
 * No serialVersionUID is declared, so the JVM derives one from the fields, and adding or removing
 * a field makes earlier serialized copies unreadable.
 */
public class Reminder implements Serializable {

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("productName")
    private String productName;

    @Expose
    @SerializedName("reminderTypeId")
    private int reminderTypeId;

    /**
     * This is a long while reminderTypeId is an int. A missing key gives 0.
     */
    @Expose
    @SerializedName("noOfDosesPerDay")
    private long noOfDosesPerDay;

    @Expose
    @SerializedName("intervalHours")
    private long intervalHours;

    /**
     * Being a float, this keeps about seven significant digits; 0.1f is stored as 0.100000001.
     */
    @Expose
    @SerializedName("doseTypeOtherValue")
    private float doseTypeOtherValue;

    @Expose
    @SerializedName("startDate")
    private long startDate;

    @Expose
    @SerializedName("endDate")
    private long endDate;

    @Expose
    @SerializedName("duration")
    private String duration;

    /**
     * The JSON key is "rRule" exactly, and the accessors are named getRRule and setRRule.
     */
    @Expose
    @SerializedName("rRule")
    private String rRule;

    public String getRRule() {
        return rRule;
    }

    public void setRRule(String rRule) {
        this.rRule = rRule;
    }

    public long getIntervalHours() {
        return intervalHours;
    }

    @Expose
    @SerializedName("times")
    private String times;

    @SerializedName("singleTime")
    private String singleTime;

    @Expose
    @SerializedName("fileName")
    private String fileName;

    /**
     * Get the fileName value
     *
     * @return the fileName value
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Set the fileName value
     *
     * @param fileName the fileName value to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Expose
    @SerializedName("reminderReferenceId")
    private String reminderReferenceId;



    /**
     * Gson and callers start from defaults: null strings, 0 numbers, and active, deleted,
     * syncStatus and reminderNotification all false.
     */
    public Reminder(){

    }

    /**
     * Get the endDate value
     *
     * @return the endDate value
     */
    public long getEndDate() {
        return endDate;
    }

    /**
     * Get the noOfDosesPerDay value
     *
     * @return the noOfDosesPerDay value
     */
    public long getNoOfDosesPerDay() {
        return noOfDosesPerDay;
    }

    /**
     * Get the productId value
     *
     * @return the productId value
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Get the productName value
     *
     * @return the productName value
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Get the reminderReferenceId value
     *
     * @return the reminderReferenceId value
     */
    public String getReminderReferenceId() {
        return reminderReferenceId;
    }

    /**
     * Get the reminderTypeId value
     *
     * @return the reminderTypeId value
     */
    public int getReminderTypeId() {
        return reminderTypeId;
    }

    /**
     * Get the startDate value
     *
     * @return the startDate value
     */
    public long getStartDate() {
        return startDate;
    }

    /**
     * Get the timeZone value
     *
     * @return the timeZone value
     */
    public String getTimeZone() {
        // timeZone is declared further down, which Java allows for fields.
        return timeZone;
    }

    /**
     * Get the times value
     *
     * @return the times value
     */
    public String getTimes() {
        return times;
    }

    @Expose
    @SerializedName("timeZone")
    private String timeZone;

    /**
     * Set both from JSON and through setServerSyncTime.
     */
    @Expose
    @SerializedName("serverSyncTime")
    private long serverSyncTime;

    /**
     * Get the serverSyncTime value
     *
     * @return the serverSyncTime value
     */
    public long getServerSyncTime() {
        return serverSyncTime;
    }

    /**
     * Set the serverSyncTime value
     *
     * @param serverSyncTime the serverSyncTime value to set
     */
    public void setServerSyncTime(long serverSyncTime) {
        this.serverSyncTime = serverSyncTime;
    }


    @Expose
    @SerializedName("active")
    private boolean active;

    /**
     * isSyncStatus reads this flag.
     */
    @Expose
    @SerializedName("syncStatus")
    private boolean syncStatus;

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

    @Expose
    @SerializedName("userReminderId")
    private String userReminderId;

    @Expose
    @SerializedName("reminderNotification")
    private boolean reminderNotification;

    /**
     * Get the reminderNotification value
     *
     * @return the reminderNotification value
     */
    public boolean isReminderNotification() {
        return reminderNotification;
    }

    /**
     * Set the reminderNotification value
     *
     * @param reminderNotification the reminderNotification value to set
     */
    public void setReminderNotification(boolean reminderNotification) {
        this.reminderNotification = reminderNotification;
    }


    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * Get the active value
     *
     * @return the active value
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Set the active value
     *
     * @param active the active value to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Get the createdAt value
     *
     * @return the createdAt value
     */
    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Set the createdAt value
     *
     * @param createdAt the createdAt value to set
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Get the createdBy value
     *
     * @return the createdBy value
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Set the createdBy value
     *
     * @param createdBy the createdBy value to set
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Get the deleted value
     *
     * @return the deleted value
     */
    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Set the deleted value
     *
     * @param deleted the deleted value to set
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Get the doseTypeOtherValue value
     *
     * @return the doseTypeOtherValue value
     */
    public float getDoseTypeOtherValue() {
        return doseTypeOtherValue;
    }

    /**
     * Set the doseTypeOtherValue value
     *
     * @param doseTypeOtherValue the doseTypeOtherValue value to set
     */
    public void setDoseTypeOtherValue(float doseTypeOtherValue) {
        this.doseTypeOtherValue = doseTypeOtherValue;
    }

    /**
     * Get the duration value
     *
     * @return the duration value
     */
    public String getDuration() {
        return duration;
    }

    /**
     * Set the duration value
     *
     * @param duration the duration value to set
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Set the endDate value
     *
     * @param endDate the endDate value to set
     */
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Set the noOfDosesPerDay value
     *
     * @param noOfDosesPerDay the noOfDosesPerDay value to set
     */
    public void setNoOfDosesPerDay(long noOfDosesPerDay) {
        this.noOfDosesPerDay = noOfDosesPerDay;
    }

    /**
     * Get the syncStatus value
     *
     * @return the syncStatus value
     */
    public boolean isSyncStatus() {
        return syncStatus;
    }

    /**
     * Get the updatedAt value
     *
     * @return the updatedAt value
     */
    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Set the updatedAt value
     *
     * @param updatedAt the updatedAt value to set
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Get the updatedBy value
     *
     * @return the updatedBy value
     */
    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Set the updatedBy value
     *
     * @param updatedBy the updatedBy value to set
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Get the userId value
     *
     * @return the userId value
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Set the userId value
     *
     * @param userId the userId value to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Get the userReminderId value
     *
     * @return the userReminderId value
     */
    public String getUserReminderId() {
        return userReminderId;
    }

    /**
     * Set the userReminderId value
     *
     * @param userReminderId the userReminderId value to set
     */
    public void setUserReminderId(String userReminderId) {
        this.userReminderId = userReminderId;
    }

    /**
     * Set the productId value
     *
     * @param productId the productId value to set
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Set the productName value
     *
     * @param productName the productName value to set
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Set the reminderTypeId value
     *
     * @param reminderTypeId the reminderTypeId value to set
     */
    public void setReminderTypeId(int reminderTypeId) {
        this.reminderTypeId = reminderTypeId;
    }

    /**
     * Set the reminderReferenceId value
     *
     * @param reminderReferenceId the reminderReferenceId value to set
     */
    public void setReminderReferenceId(String reminderReferenceId) {
        this.reminderReferenceId = reminderReferenceId;
    }

    /**
     * Set the startDate value
     *
     * @param startDate the startDate value to set
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Set the syncStatus value
     *
     * @param syncStatus the syncStatus value to set
     */
    public void setSyncStatus(boolean syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Set the timeZone value
     *
     * @param timeZone the timeZone value to set
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Set the times value
     *
     * @param times the times value to set
     */
    public void setTimes(String times) {
        this.times = times;
    }


    /**
     * The singleTime accessors pass the raw string through unchanged, including null.
     */
    public String getSingleTime() { return singleTime; }

    public void setSingleTime(String t) {this.singleTime = t;}

    public void setIntervalHours(long intervalHours) {
        this.intervalHours = intervalHours;
    }
}
