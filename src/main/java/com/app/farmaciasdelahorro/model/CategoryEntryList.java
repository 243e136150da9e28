/*
 * Wraps a list of Laboratory entries under the field name entries, with a plain getter and setter.
 */
package com.app.farmaciasdelahorro.model;

import com.app.farmaciasdelahorro.model.laboratory.Laboratory;

import java.util.List;

public class CategoryEntryList {
    private List<Laboratory> entries;

    public List<Laboratory> getEntries() {
        return entries;
    }

    public void setEntries(List<Laboratory> entries) {
        this.entries = entries;
    }
}
