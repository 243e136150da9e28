/*
 * Holds one code, header and value triple parsed by Gson from JSON.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseHeader {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("value")
    @Expose
    private String value;

    public String getCode() {
        return code;
    }

    public String getHeader() {
        return header;
    }

    /**
     * Falls back to "NA" for null or "". A value of " " has length 1, passes isEmpty, and is
     * returned as is.
     */
    public String getValueOrNa() {
        return value == null || value.isEmpty() ? "NA" : value;
    }
}
