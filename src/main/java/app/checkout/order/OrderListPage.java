package app.checkout.order;

import com.app.farmaciasdelahorro.model.OrderPrescription;
import com.app.farmaciasdelahorro.model.RecordQuery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Page returned by fetchOrdersWithPrescriptions.
 */
public class OrderListPage implements Serializable {

    /**
     * Stays null when the response has no records key, so getOrders can return null. It returns
     * the field itself, not a copy.
     */
    @SerializedName("records")
    @Expose
    private List<OrderPrescription> records = null;
    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;

    public List<OrderPrescription> getOrders() {
        return records;
    }

}
