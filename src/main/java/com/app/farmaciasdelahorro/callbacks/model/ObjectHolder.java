package com.app.farmaciasdelahorro.callbacks.model;

import app.usersettings.model.UserSettings;

/**
 * Simple contenedor de un {@link UserSettings}.
 * No contiene lógica, solo actua como Data Transfer Object.
 */
public class ObjectHolder {
    /**
     * Null until setValue is called. The holder adds no checks or copying.
     */
    private UserSettings value;

    public UserSettings getValue() {
        return value;
    }

    public void setValue(UserSettings value) {
        this.value = value;
    }
}
