package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Sorting uses regionName alone, while equals and hashCode compare all ten fields.
 */
public class Region implements Comparable<Region > {

    @Expose
    @SerializedName("countryId")
    private String countryId;

    @Expose
    @SerializedName("regionId")
    private String regionId;

    @Expose
    @SerializedName("regionCode")
    private String regionCode;

    @Expose
    @SerializedName("regionName")
    private String regionName;

    /**
     * No getter or setter exists for this field; only Gson and equals/hashCode touch it.
     */
    @Expose
    @SerializedName("fullNameEnglish")
    private String fullNameEnglish;

    @Expose
    @SerializedName("createdAt")
    private Long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;


    @Expose
    @SerializedName("createdBy")
    private Long createdBy;

    @Expose
    @SerializedName("updatedBy")
    private Long updatedBy;

    @Expose
    @SerializedName("deleted")
    private int deleted;

    /**
     * Long fields compare through Objects.equals, so two nulls count as equal; deleted compares as
     * a plain int.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Region)) return false;
        Region region = (Region) o;
        return getDeleted() == region.getDeleted() &&
                Objects.equals(getCountryId(), region.getCountryId()) &&
                Objects.equals(getRegionId(), region.getRegionId()) &&
                Objects.equals(getRegionCode(), region.getRegionCode()) &&
                Objects.equals(getRegionName(), region.getRegionName()) &&
                Objects.equals(fullNameEnglish, region.fullNameEnglish) &&
                Objects.equals(getCreatedAt(), region.getCreatedAt()) &&
                Objects.equals(getUpdatedAt(), region.getUpdatedAt()) &&
                Objects.equals(getCreatedBy(), region.getCreatedBy()) &&
                Objects.equals(getUpdatedBy(), region.getUpdatedBy());
    }

    @Override
    public int compareTo(Region o) {

        // String.compareTo orders by UTF-16 code unit, so 'Z' (0x5A) sorts before 'a' (0x61). A
        // null regionName on either side throws NullPointerException.
        return this.getRegionName().compareTo(o.getRegionName());
    }

    /**
     * Get the countryId value
     *
     * @return the countryId value
     */
    public String getCountryId() {
        return countryId;
    }
    /**
     * Must list the same fields as equals so that equal regions hash alike. fullNameEnglish is
     * read directly because it has no getter.
     */
    @Override
    public int hashCode() {

        return Objects.hash(getCountryId(), getRegionId(), getRegionCode(), getRegionName(), fullNameEnglish, getCreatedAt(), getUpdatedAt(), getCreatedBy(), getUpdatedBy(), getDeleted());
    }

    /**
     * Get the createdAt value
     *
     * @return the createdAt value
     */
    public Long getCreatedAt() {
        return createdAt;
    }

    /**
     * Get the createdBy value
     *
     * @return the createdBy value
     */
    public Long getCreatedBy() {
        return createdBy;
    }

    /**
     * Get the deleted value
     *
     * @return the deleted value
     */
    public int getDeleted() {
        return deleted;
    }




    /**
     * Get the regionCode value
     *
     * @return the regionCode value
     */
    public String getRegionCode() {
        return regionCode;
    }

    /**
     * Get the regionId value
     *
     * @return the regionId value
     */
    public String getRegionId() {
        return regionId;
    }

    /**
     * Get the regionName value
     *
     * @return the regionName value
     */
    public String getRegionName() {
        return regionName;
    }



    /**
     * Get the updatedAt value
     *
     * @return the updatedAt value
     */
    public Long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Get the updatedBy value
     *
     * @return the updatedBy value
     */
    public Long getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Set the countryId value
     *
     * @param countryId the countryId value to set
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * Set the deleted value
     *
     * @param deleted the deleted value to set
     */
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    /**
     * Set the regionCode value
     *
     * @param regionCode the regionCode value to set
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Set the regionId value
     *
     * @param regionId the regionId value to set
     */
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Set the regionName value
     *
     * @param regionName the regionName value to set
     */
    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }


}
