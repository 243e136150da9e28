package app.tango.o;

import app.tango.data.EntryBundle;

import org.json.JSONArray;

/**
 * A JSON list of values.
 */
public final class ServiceModel {
    private final JSONArray json = new JSONArray();

    /**
     * Appends a value (text, number, bundle or list); null is kept as JSON null.
     */
    public final void add(Object value) {
        json.put(value instanceof ServiceModel ? ((ServiceModel) value).json
                : value instanceof EntryBundle ? ((EntryBundle) value).toJson() : value);
    }

    public final Object toJson() {
        return json;
    }

    @Override
    public final String toString() {
        return json.toString();
    }
}
