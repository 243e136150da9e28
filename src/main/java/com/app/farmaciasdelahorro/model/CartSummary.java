/*
 * Holds the display state of a cart summary: two flags, a label, a quantity, a required flag and a
 * list of checkable items. Every value is read and replaced through plain accessors, with no
 * checks tying one value to another.
 */
package com.app.farmaciasdelahorro.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartSummary implements Serializable {

    private boolean enabled=false;
    private boolean visible=false;

    private String label;
    private int quantity;
    private boolean required=false;

    /**
     * Starts as an empty list sized for seven entries, so getItems never returns null unless
     * setItems was given null; the list is returned and stored by reference, so a caller that
     * edits it edits this summary.
     */
    private List<CheckableItem> items=new ArrayList<>(7);

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isRequired() {
        return required;
    }

    public List<CheckableItem> getItems() {
        return items;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setItems(List<CheckableItem> items) {
        this.items = items;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
