/*
 * Holds the list returned by the user-addresses query. records is null when the response lacks
 * that key, and setRecords lets callers replace the whole list.
 */
package adyen.address.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserAddressResponse implements Serializable {

    @SerializedName("records")
    @Expose
    private List<UserAddress> records = null;

    public List<UserAddress> getRecords() {
        return records;
    }

    public void setRecords(List<UserAddress> records) {
        this.records = records;
    }
}
