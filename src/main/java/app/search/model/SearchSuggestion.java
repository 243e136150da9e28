/*
 * Gson model for one suggestion entry: matching product records, keywords, and tags with and
 * without a category. Product here is the class in this package, since no import names another.
 */
package app.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchSuggestion implements Serializable {

	@SerializedName("count")
	@Expose
	private Long count;
	/**
	 * The serialized name fixes the JSON key, so the field can be renamed, but the annotation
	 * string must keep matching the server's key.
	 */
	@SerializedName("similerKeywords")
	@Expose
	private List<String> similerKeywords = null;
	@SerializedName("records")
	@Expose
	private List<Product> records = null;
	@SerializedName("tagsWithCategory")
	@Expose
	private List<Product> tagsWithCategory = null;
	@SerializedName("tagsWithoutCategory")
	@Expose
	private List<Product> tagsWithoutCategory = null;
	@SerializedName("searchText")
	@Expose
	private String searchText;

	public List<Product> getRecords() {
		return records;
	}

	public List<String> getSimilerKeywords() {
		return similerKeywords;
	}

	public List<Product> getTagsWithCategory() {
		return tagsWithCategory;
	}

	public List<Product> getTagsWithoutCategory() {
		return tagsWithoutCategory;
	}

}
