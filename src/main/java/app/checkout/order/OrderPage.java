/*
 * Wraps one page of orders as Gson reads it: the records list plus a pagination block. getOrders
 * returns the records list itself, not a copy, and returns null when the key is absent.
 */
package app.checkout.order;

import com.app.farmaciasdelahorro.model.Order;
import com.app.farmaciasdelahorro.model.RecordQuery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderPage implements Serializable {

    @Expose
    @SerializedName("records")
    private List<Order> records;

    @Expose
    @SerializedName("pagination")
    private RecordQuery pagination;

    public List<Order> getOrders() {
        return records;
    }

    public void setRecords(List<Order> records) {
        this.records = records;
    }
}
