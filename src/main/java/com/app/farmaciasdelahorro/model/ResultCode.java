/*
 * Pairs a numeric code with a message, both fixed at construction, plus an enabled flag that
 * starts false and changes only through setEnabled.
 */
package com.app.farmaciasdelahorro.model;

public class ResultCode {
    private int code;
    private String message;
    private boolean enabled = false;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
