package com.app.farmaciasdelahorro.model;

/** One chip of a row of choices (tip amounts, rating answers): its label and its icon (0 for none). */
public class RatingOption {

    private final String label;
    private final int icon;

    public RatingOption(String label, int icon) {
        this.label = label;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public int getIcon() {
        return icon;
    }
}
