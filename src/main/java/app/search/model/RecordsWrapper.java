/*
 * Gson model holding the CategorySearchResult list from the "records" key; getRecords returns null
 * when that key is absent.
 */
package app.search.model;

import com.app.farmaciasdelahorro.model.CategorySearchResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordsWrapper {

	@SerializedName("records")
	@Expose
	private List<CategorySearchResult> records;

	public List<CategorySearchResult> getRecords() {
		return records;
	}
}
