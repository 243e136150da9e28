/*
 * Outgoing body with two string fields, sent as data and type. It has setters only, and a field
 * that is never set stays null.
 */
package app.priravex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriraVexRequest implements Serializable {

    @Expose
    @SerializedName("data")
    private String data;

    @Expose
    @SerializedName("type")
    private String type;

    public void setData(String data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
