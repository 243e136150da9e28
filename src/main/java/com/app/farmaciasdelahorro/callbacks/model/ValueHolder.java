package com.app.farmaciasdelahorro.callbacks.model;

import app.subscription.model.Subscription;

/**
 * Simple contenedor de un valor {@link Subscription}.
 * No contiene lógica, solo actua como Data Transfer Object.
 */
public class ValueHolder {
    /**
     * Null until setValue is called. The getter returns the same Subscription instance that was
     * set.
     */
    private Subscription value;

    public Subscription getValue() {
        return value;
    }

    public void setValue(Subscription value) {
        this.value = value;
    }
}
