/*
 * A read-only benefit entry that Gson fills from each element of the benefits list in
 * LoyaltyCardInfo. The code, title and description have getters; imageUrl is stored but has none.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyBenefit implements Serializable {

	@Expose
	@SerializedName("code")
	private String code;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("description")
	private String description;

	@Expose
	@SerializedName("imageUrl")
	private String imageUrl;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}
}
