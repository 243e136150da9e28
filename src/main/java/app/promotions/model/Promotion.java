/*
 * Gson model for one promotion record, Serializable so instances can go through Java
 * serialization. Boxed fields stay null when the JSON omits their key. Only the file, id, name and
 * SKUs can be read from code; Gson fills the other fields.
 */
package app.promotions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Promotion implements Serializable {

	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("preference")
	@Expose
	private Long preference;
	@SerializedName("fromDate")
	@Expose
	private Long fromDate;
	@SerializedName("toDate")
	@Expose
	private Long toDate;
	/**
	 * Public and also returned by getFile; holds the nested file object, or null when the key is
	 * absent.
	 */
	@SerializedName("file")
	@Expose
	public PromotionFile file;
	@SerializedName("deleted")
	@Expose
	private Boolean deleted;
	@SerializedName("createdBy")
	@Expose
	private String createdBy;
	@SerializedName("updatedBy")
	@Expose
	private String updatedBy;
	@SerializedName("createdAt")
	@Expose
	private Long createdAt;
	@SerializedName("updatedAt")
	@Expose
	private Long updatedAt;
	@SerializedName("promotionId")
	@Expose
	private String promotionId;
	@SerializedName("userId")
	@Expose
	private String userId;
	@SerializedName("fileName1")
	@Expose
	private String fileName1;
	@SerializedName("promotionName")
	@Expose
	private String promotionName;
	@SerializedName("fileName2")
	@Expose
	private String fileName2;
	/**
	 * A single string, not a list, kept exactly as the JSON delivers it.
	 */
	@SerializedName("skus")
	@Expose
	private String skus;

	public PromotionFile getFile() {
		return file;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public String getSkus() {
		return skus;
	}

}
