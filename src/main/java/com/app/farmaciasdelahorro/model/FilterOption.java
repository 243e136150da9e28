/*
 * A Gson-filled filter option with a name, an option value, a label per language, a tag URL,
 * default and enabled flags, and the position that orders it.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * Filter object, represents a filter option ordered by its position
 *
 */
public class FilterOption implements Serializable, Comparable<FilterOption> {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("option")
    private String option;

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
    @SerializedName("defaultOption")
    private boolean defaultOption;

    @Expose
    @SerializedName("enabled")
    private boolean enabled;
    @Expose
    @SerializedName("position")
    private int position;

    /**
     * Sorts in ascending position; Integer.compare avoids the overflow a subtraction could hit.
     * Positions 2 and 5 give a negative result, so 2 comes first. Equal positions return 0, so a
     * TreeSet would keep only one of them. An absent position parses as 0 and sorts ahead of
     * positive ones.
     */
    @Override public int compareTo(FilterOption o) {
        return Integer.compare(position, o.position);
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

    public boolean isDefaultOption() {
        return defaultOption;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
