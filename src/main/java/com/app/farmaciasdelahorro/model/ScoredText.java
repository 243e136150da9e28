/*
 * A plain holder of a primary text, a secondary text and a numeric score, with a getter and a
 * setter for each.
 */
package com.app.farmaciasdelahorro.model;

import java.io.Serializable;

public class ScoredText implements Serializable {
    private String secondaryText;

    private String primaryText;

    /**
     * There are no Gson annotations: values arrive through the setters, and an unset score reads
     * 0.0.
     */
    private double score;

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public double getScore() {
        return score;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
