/*
 * Plain label with a mutable checked flag for selectable lists; the flag starts false and only
 * setChecked changes it, while the label is fixed at construction.
 */
package com.app.farmaciasdelahorro.model;

public class CheckableItem implements java.io.Serializable {
    private String label;
    private boolean checked = false;

    public CheckableItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean selected) {
        this.checked = selected;
    }
}
