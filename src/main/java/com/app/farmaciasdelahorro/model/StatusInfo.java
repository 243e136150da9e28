/*
 * Mutable label, message and enabled flag with no Gson annotations; all three start null or false
 * until their setters run.
 */
package com.app.farmaciasdelahorro.model;

public class StatusInfo {
    private String label;
    private String message;

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private boolean enabled;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
