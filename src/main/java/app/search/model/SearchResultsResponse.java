/*
 * Top-level body holding a list of SearchResult groups under "records", or null when that key is
 * absent.
 */
package app.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchResultsResponse implements Serializable {

    @SerializedName("records")
    @Expose
    private List<SearchResult> records = null;

    public List<SearchResult> getRecords() {
        return records;
    }
}
