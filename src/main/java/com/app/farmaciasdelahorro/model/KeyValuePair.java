/*
 * Immutable string pair set once in the constructor; either part may be null as given.
 */
package com.app.farmaciasdelahorro.model;

public class KeyValuePair {
    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public KeyValuePair (String key, String val){
        this.key=key;
        this.value=val;
    }
}
