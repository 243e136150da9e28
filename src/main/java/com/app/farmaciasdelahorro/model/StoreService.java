/*
 * A per-store service record parsed by Gson. It covers which services a store offers
 * (entertainment, catalog sales, service payments, money sending, doctor, 24-hour opening), its
 * format and audit fields. Every field has both a getter and a setter, so an instance can be built
 * in code as well as from JSON.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreService implements Serializable {
    @Expose
    @SerializedName("storeServiceId")
    private String storeServiceId;

    @Expose
    @SerializedName("storeId")
    private String storeId;

    /**
     * The service flags are primitive booleans, so a flag the server leaves out reads as false,
     * the same as one it sends as false.
     */
    @Expose
    @SerializedName("entertainment")
    private boolean entertainment;

    @Expose
    @SerializedName("catalogSales")
    private boolean catalogSales;

    @Expose
    @SerializedName("servicesPay")
    private boolean servicesPay;

    @Expose
    @SerializedName("doctorAvailable")
    private boolean doctorAvailable;

    @Expose
    @SerializedName("store24Hours")
    private boolean store24Hours;

    /**
     * Free text as sent; nothing checks it against a set of formats.
     */
    @Expose
    @SerializedName("storeFormat")
    private String storeFormat;

    /**
     * This is only a flag; setting it changes this field and nothing else.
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
    @SerializedName("sendingOfMoney")
    private boolean sendingOfMoney;

    /**
     * createdAt and updatedAt are primitive longs, so an absent key leaves 0, and their unit is
     * whatever the server sends.
     */
    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    /**
     * The audit setters work independently: setting updatedAt leaves updatedBy as it was, so set
     * both together when recording an edit.
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public boolean isCatalogSales() {
        return catalogSales;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDoctorAvailable() {
        return doctorAvailable;
    }

    public boolean isEntertainment() {
        return entertainment;
    }

    public boolean isSendingOfMoney() {
        return sendingOfMoney;
    }

    public boolean isServicesPay() {
        return servicesPay;
    }

    public boolean isStore24Hours() {
        return store24Hours;
    }

    public String getStoreFormat() {
        return storeFormat;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreServiceId() {
        return storeServiceId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * The setters write straight to their fields with no checks; because the class is
     * Serializable, the changed values go along when the object is serialized.
     */
    public void setCatalogSales(boolean catalogSales) {
        this.catalogSales = catalogSales;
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

    public void setDoctorAvailable(boolean doctorAvailable) {
        this.doctorAvailable = doctorAvailable;
    }

    public void setEntertainment(boolean entertainment) {
        this.entertainment = entertainment;
    }

    public void setSendingOfMoney(boolean sendingOfMoney) {
        this.sendingOfMoney = sendingOfMoney;
    }

    public void setServicesPay(boolean servicesPay) {
        this.servicesPay = servicesPay;
    }

    public void setStore24Hours(boolean store24Hours) {
        this.store24Hours = store24Hours;
    }

    public void setStoreFormat(String storeFormat) {
        this.storeFormat = storeFormat;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Replaces the identifier as given; null or empty values are accepted.
     */
    public void setStoreServiceId(String storeServiceId) {
        this.storeServiceId = storeServiceId;
    }
}
