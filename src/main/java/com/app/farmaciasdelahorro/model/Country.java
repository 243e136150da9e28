package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Ordered by fullNameLocale alone; equal only when all ten fields match.
 */
public class Country implements Comparable<Country> {

    @Expose
    @SerializedName("countryId")
    private String countryId;

    @Expose
    @SerializedName("twoLetterAbbreviation")
    private String twoLetterAbbreviation;

    @Expose
    @SerializedName("threeLetterAbbreviation")
    private String threeLetterAbbreviation;

    @Expose
    @SerializedName("fullNameLocale")
    private String fullNameLocale;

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

    /**
     * deleted is an int here, not a boolean as in City and Category, and compares with ==.
     */
    @Expose
    @SerializedName("deleted")
    private int deleted;


    /**
     * Long fields go through Objects.equals, so a null createdAt on both sides still matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Country)) return false;
        Country country = (Country) o;
        return getDeleted() == country.getDeleted() &&
                Objects.equals(getCountryId(), country.getCountryId()) &&
                Objects.equals(getTwoLetterAbbreviation(), country.getTwoLetterAbbreviation()) &&
                Objects.equals(getThreeLetterAbbreviation(), country.getThreeLetterAbbreviation()) &&
                Objects.equals(getFullNameLocale(), country.getFullNameLocale()) &&
                Objects.equals(getFullNameEnglish(), country.getFullNameEnglish()) &&
                Objects.equals(getCreatedAt(), country.getCreatedAt()) &&
                Objects.equals(getUpdatedAt(), country.getUpdatedAt()) &&
                Objects.equals(getCreatedBy(), country.getCreatedBy()) &&
                Objects.equals(getUpdatedBy(), country.getUpdatedBy());
    }

    @Override
    public int compareTo(Country o) {

        // String.compareTo orders by UTF-16 code unit, not by locale rules: 'Z' (0x5A) sorts
        // before 'a' (0x61) and before 'Á' (0xC1). A null fullNameLocale on either side throws
        // NullPointerException.
        return  this.getFullNameLocale().compareTo(o.getFullNameLocale());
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
     * Keep the field list in step with equals, or equal countries may hash differently and collide
     * in HashSet or HashMap lookups.
     */
    @Override
    public int hashCode() {

        return Objects.hash(getCountryId(), getTwoLetterAbbreviation(), getThreeLetterAbbreviation(), getFullNameLocale(), getFullNameEnglish(), getCreatedAt(), getUpdatedAt(), getCreatedBy(), getUpdatedBy(), getDeleted());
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
     * Get the fullNameEnglish value
     *
     * @return the fullNameEnglish value
     */
    public String getFullNameEnglish() {
        return fullNameEnglish;
    }

    /**
     * Get the fullNameLocale value
     *
     * @return the fullNameLocale value
     */
    public String getFullNameLocale() {
        return fullNameLocale;
    }

    /**
     * Get the threeLetterAbbreviation value
     *
     * @return the threeLetterAbbreviation value
     */
    public String getThreeLetterAbbreviation() {
        return threeLetterAbbreviation;
    }

    /**
     * Get the twoLetterAbbreviation value
     *
     * @return the twoLetterAbbreviation value
     */
    public String getTwoLetterAbbreviation() {
        return twoLetterAbbreviation;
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
     * Set the fullNameEnglish value
     *
     * @param fullNameEnglish the fullNameEnglish value to set
     */
    public void setFullNameEnglish(String fullNameEnglish) {
        this.fullNameEnglish = fullNameEnglish;
    }

    /**
     * Set the fullNameLocale value
     *
     * @param fullNameLocale the fullNameLocale value to set
     */
    public void setFullNameLocale(String fullNameLocale) {
        this.fullNameLocale = fullNameLocale;
    }

    /**
     * Set the threeLetterAbbreviation value
     *
     * @param threeLetterAbbreviation the threeLetterAbbreviation value to set
     */
    public void setThreeLetterAbbreviation(String threeLetterAbbreviation) {
        this.threeLetterAbbreviation = threeLetterAbbreviation;
    }

    /**
     * Set the twoLetterAbbreviation value
     *
     * @param twoLetterAbbreviation the twoLetterAbbreviation value to set
     */
    public void setTwoLetterAbbreviation(String twoLetterAbbreviation) {
        this.twoLetterAbbreviation = twoLetterAbbreviation;
    }

}
