/*
 * Pairs one date string with the list of time slots for it. Both are bound to the JSON keys date
 * and slots and can be changed through setters.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SlotsForDate implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("slots")
    @Expose
    private List<TimeSlot> slots ;

    public String getDate() {
        return date;
    }

    public List<TimeSlot> getSlots() {
        return slots;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setSlots(List<TimeSlot> slots) {
        this.slots = slots;
    }
}
