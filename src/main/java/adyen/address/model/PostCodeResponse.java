/*
 * Wraps the post-code lookup result; records stays null when the response has no records key.
 */
package adyen.address.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostCodeResponse implements Serializable {

    @SerializedName("records")
    @Expose
    private List<PostCode> records = null;

    public List<PostCode> getRecords() {
        return records;
    }
}
