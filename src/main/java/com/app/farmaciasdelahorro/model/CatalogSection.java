/*
 * Gson model for one catalog section: Spanish and English labels, a tag URL, an enabled flag, a
 * name, an option and a page of records in contents. Sections sort by position, lowest first, and
 * callers can read only the labels, option, enabled flag and contents.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.search.model.PagedRecords;

public class CatalogSection implements Serializable,Comparable<CatalogSection> {

    @Expose
    @SerializedName("spaLabel")
    private String spaLabel;

    @Expose
    @SerializedName("engLabel")
    private String engLabel;

    @Expose
    @SerializedName("tagUrl")
    private String tagUrl;

    @Expose
    @SerializedName("position")
    private int position;

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("option")
    private String option;

    @Expose
    @SerializedName("contents")
    private PagedRecords contents;

    /**
     * Orders by position ascending with an explicit three-way test: positions 3 against 7 give -1,
     * so 3 sorts first, and equal positions give 0.
     */
    @Override
    public int compareTo(CatalogSection another) {
        if(this.position==another.position){
            return 0;
        }else if(this.position>another.position){
            return 1;
        }else{
            return -1;
        }
    }

    public boolean getEnabled() {
        return enabled;
    }

    public PagedRecords getContents() {
        return contents;
    }

    public String getEngLabel() {
        return engLabel;
    }

    public String getOption() {
        return option;
    }

    public String getSpaLabel() {
        return spaLabel;
    }
}
