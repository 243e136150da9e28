/*
 * Holds one PagedRecords reference that starts null. setReference replaces it, and getReference
 * returns that same object rather than a copy.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import app.search.model.PagedRecords;

/**
 * Contenedor de una referencia {@link PagedRecords}.
 */
public class ReferenceHolder {
    private PagedRecords reference;

    public PagedRecords getReference() {
        return reference;
    }

    public void setReference(PagedRecords reference) {
        this.reference = reference;
    }
}
