package app.tango.data;

import app.tango.o.ServiceModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object of named entries.
 */
public final class EntryBundle {
    final JSONObject json;

    public EntryBundle() {
        this.json = new JSONObject();
    }

    /**
     * Reads a JSON object from its text.
     */
    public EntryBundle(String text) throws EntryBundleException {
        try {
            this.json = new JSONObject(text);
        } catch (JSONException e) {
            throw new EntryBundleException(e);
        }
    }

    /**
     * Puts a value (text, number, boolean, bundle or list); a null value leaves the name out.
     */
    public final void put(String name, Object value) throws EntryBundleException {
        try {
            json.put(name, value instanceof EntryBundle ? ((EntryBundle) value).json
                    : value instanceof ServiceModel ? ((ServiceModel) value).toJson() : value);
        } catch (JSONException e) {
            throw new EntryBundleException(e);
        }
    }

    public final boolean has(String name) {
        return json.has(name);
    }

    public final String getString(String name) throws EntryBundleException {
        try {
            return json.getString(name);
        } catch (JSONException e) {
            throw new EntryBundleException(e);
        }
    }

    public final String getValue(String name) throws EntryBundleException {
        return getString(name);
    }

    public final int getInt(String name) throws EntryBundleException {
        try {
            return json.getInt(name);
        } catch (JSONException e) {
            throw new EntryBundleException(e);
        }
    }

    public final Object toJson() {
        return json;
    }

    @Override
    public final String toString() {
        return json.toString();
    }
}
