/*
 * Top-level body of the promotions endpoint: a pagination block plus the page of promotion
 * records.
 */
package app.promotions.model;

import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionsResponse implements Serializable {

	@SerializedName("pagination")
	@Expose
	private RecordQuery pagination;
	@SerializedName("records")
	@Expose
	private List<Promotion> records = null;

	public RecordQuery getPagination() {
		return pagination;
	}

	/**
	 * Returns the JSON "records" list, or null when that key is absent.
	 */
	public List<Promotion> getPromotions() {
		return records;
	}

}
