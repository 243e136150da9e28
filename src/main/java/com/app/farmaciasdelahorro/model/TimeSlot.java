/*
 * A time slot from JSON with a slot string and a booked flag, plus a selected flag that exists
 * only in memory for UI state.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TimeSlot implements Serializable {

    @SerializedName("slot")
    @Expose
    private String slot;
    @SerializedName("booked")
    @Expose
    private boolean booked;
    /**
     * Being transient keeps selected out of both Gson and Java serialization, so it resets to
     * false whenever an instance is rebuilt.
     */
    private transient boolean selected;

    public String getSlot() {
        return slot;
    }

    public boolean isBooked() {
        return booked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
