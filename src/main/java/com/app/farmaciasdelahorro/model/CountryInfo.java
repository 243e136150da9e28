/*
 * Pairs a country code with a name, filled either by Gson from the countryCode and name keys or by
 * one of the constructors.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryInfo {

    /**
     * Starts false; only the three-argument constructor sets it, and it carries no Gson
     * annotations.
     */
    private boolean selected=false;

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("name")
    private String name;

    public CountryInfo(){

    }

    public CountryInfo(String countryCode, String name) {
        this.countryCode = countryCode;
        this.name = name;
    }

    public CountryInfo(boolean selected, String countryCode, String name) {
        this.selected = selected;
        this.countryCode = countryCode;
        this.name = name;
    }
}
