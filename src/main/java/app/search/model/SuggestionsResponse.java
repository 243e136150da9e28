/*
 * Top-level body holding SearchSuggestion entries under "records"; getRecords returns null when
 * that key is absent.
 */
package app.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SuggestionsResponse implements Serializable {

	@SerializedName("records")
	@Expose
	private List<SearchSuggestion> records = null;

	public List<SearchSuggestion> getRecords() {
		return records;
	}

}
