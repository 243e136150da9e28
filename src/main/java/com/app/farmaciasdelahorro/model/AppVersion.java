/*
 * Holds one app-version record read from JSON by Gson, which fills each field by reflection from
 * the key named in its @SerializedName; @Expose matters only to a Gson built to skip unmarked
 * fields. Every field but releaseNotes is kept as the raw string sent, so any conversion happens
 * in the accessors, as isMandatory does for the mandatory text.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AppVersion {
    @Expose
    @SerializedName("appVersionId")
    private String appVersionId;
    @Expose
    @SerializedName("deviceType")
    private String deviceType;
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    @Expose
    @SerializedName("releaseDate")
    private String releaseDate;
    @Expose
    @SerializedName("mandatory")
    private String mandatory;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("appLink")
    private String appLink;
    @Expose
    @SerializedName("deleted")
    private String deleted;
    /**
     * With a wildcard element type Gson has no element class to build, so it fills the list with
     * its untyped values: maps for JSON objects, strings, and doubles for numbers.
     */
    @Expose
    @SerializedName("releaseNotes")
    private List<?> releaseNotes;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("appType")
    private String appType;

    /**
     * The link and the mandatory flag are the values this class exposes through getters; the other
     * fields are reachable only through toString.
     */
    public String getAppLink() {
        return appLink;
    }

    /** True when the backend marks this version mandatory: the running one must be updated. */
    public boolean isMandatory() {
        // parseBoolean is true only for the text "true" in any letter case, so "TRUE" gives true
        // while "1", "yes", an empty value or a missing key (null) all give false.
        return Boolean.parseBoolean(mandatory);
    }

    @Expose
    @SerializedName("minimumSupportVersionId")
    private String minimumSupportVersionId;

    @Expose
    @SerializedName("versionNo")
    private String versionNo;

    @Expose
    @SerializedName("removeSupportFrom")
    private String removeSupportFrom;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    @Override
    public String toString() {
        // Fields never set print as the text "null", so the output shows which keys the JSON
        // lacked.
        return "ClassPojo [appVersionId = " + appVersionId + ", deviceType = " + deviceType + ", updatedBy = " + updatedBy + ", releaseDate = " + releaseDate + ", mandatory = " + mandatory + ", createdAt = " + createdAt + ", appLink = " + appLink + ", deleted = " + deleted + ", releaseNotes = " + releaseNotes + ", createdBy = " + createdBy + ", appType = " + appType + ", minimumSupportVersionId = " + minimumSupportVersionId + ", versionNo = " + versionNo + ", removeSupportFrom = " + removeSupportFrom + ", updatedAt = " + updatedAt + "]";
    }
}
