/*
 * Holds one user reminder record as Gson maps it from JSON, with a getter and a setter for each of
 * its fourteen fields so code can also build or change a reminder locally. The class adds no
 * equals or hashCode, so two instances are equal only when they are the same object. That identity
 * test is what list comparisons in ReminderGroup end up using.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserReminder {

    /**
     * Two status fields coexist: this int and the string userReminderStatusId. They are set and
     * read separately, and nothing here keeps them in step.
     */
    @Expose
    @SerializedName("reminderStatusId")
    private int reminderStatusId;
    @Expose
    @SerializedName("eventRepetitionId")
    private String eventRepetitionId;
    @Expose
    @SerializedName("userReminderId")
    private String userReminderId;
    @Expose
    @SerializedName("deleted")
    private boolean deleted;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    /**
     * Primitive long and boolean fields stay 0 or false when the JSON omits them, so 0 can mean
     * absent as well as a real value.
     */
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;
    /**
     * The time is kept as text and reminderDate as a number; nothing in this class combines them.
     */
    @Expose
    @SerializedName("reminderTime")
    private String reminderTime;
    @Expose
    @SerializedName("reminderDate")
    private long reminderDate;
    /**
     * serverSyncTime and syncStatus are independent fields; setting one does not update the other.
     */
    @Expose
    @SerializedName("serverSyncTime")
    private long serverSyncTime;
    @Expose
    @SerializedName("syncStatus")
    private boolean syncStatus;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("userReminderStatusId")
    private String userReminderStatusId;


    /**
     * Setters only assign, with no checks, so null or empty ids are stored as given.
     */
    public void setUserReminderId(String userReminderId) {
        this.userReminderId = userReminderId;
    }

    public void setUserReminderStatusId(String userReminderStatusId) {
        this.userReminderStatusId = userReminderStatusId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }


    public String getEventRepetitionId() {
        return eventRepetitionId;
    }

    public long getReminderDate() {
        return reminderDate;
    }

    public int getReminderStatusId() {
        return reminderStatusId;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public long getServerSyncTime() {
        return serverSyncTime;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserReminderId() {
        return userReminderId;
    }

    public String getUserReminderStatusId() {
        return userReminderStatusId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSyncStatus() {
        return syncStatus;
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

    public void setEventRepetitionId(String eventRepetitionId) {
        this.eventRepetitionId = eventRepetitionId;
    }

    public void setReminderDate(long reminderDate) {
        this.reminderDate = reminderDate;
    }

    public void setReminderStatusId(int reminderStatusId) {
        this.reminderStatusId = reminderStatusId;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setServerSyncTime(long serverSyncTime) {
        this.serverSyncTime = serverSyncTime;
    }

    /**
     * Changes only the flag; serverSyncTime keeps its value unless set separately.
     */
    public void setSyncStatus(boolean syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
