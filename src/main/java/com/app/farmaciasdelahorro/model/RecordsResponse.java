/*
 * Wraps the records array of a JSON response as a list of ProductCategory; the list stays null if
 * the key is missing.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordsResponse implements Serializable {


    public RecordsResponse(){}

    @SerializedName("records")
    private List<ProductCategory> records;

    public List<ProductCategory> getRecords() {
        return records;
    }

    public void setRecords(List<ProductCategory> records) {
        this.records = records;
    }
}
