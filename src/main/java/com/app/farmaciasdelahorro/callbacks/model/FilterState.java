/*
 * Holds filter screen state: two lists of checkable items, three independent flags and a creation
 * time.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.CheckableItem;

import java.util.Date;
import java.util.List;

/**
 * Mantiene dos listas de elementos seleccionables, banderas de estado
 * y la fecha en que se creó el estado.
 */
public class FilterState {
    /**
     * enabled starts true, while loaded and reviewed start false. Each flag changes only through
     * its own setter.
     */
    private boolean enabled = true;
    private boolean loaded = false;
    private boolean reviewed = false;

    /**
     * Set to the creation time of the instance. No setter replaces it, and getLastUpdated returns
     * the same Date object.
     */
    private Date lastUpdated = new Date();

    /**
     * setDefaultWeekdays fills mainItems, which getDayNames reads. setShortWeekdays fills
     * extraItems, which getWeekDays reads. Both lists start null.
     */
    private List<CheckableItem> mainItems;

    private List<CheckableItem> extraItems;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public List<CheckableItem> getDayNames() {
        return mainItems;
    }

    public List<CheckableItem> getWeekDays() {
        return extraItems;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setDefaultWeekdays(List<CheckableItem> mainItems) {
        this.mainItems = mainItems;
    }

    public void setShortWeekdays(List<CheckableItem> extraItems) {
        this.extraItems = extraItems;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

}
