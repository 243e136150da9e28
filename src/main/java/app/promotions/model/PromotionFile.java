/*
 * Gson model for the file attached to a promotion, parsed from its "file" key; only the file URL
 * has a getter.
 */
package app.promotions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionFile implements Serializable {

	@SerializedName("documentType")
	@Expose
	private String documentType;
	@SerializedName("updatedFileName")
	@Expose
	private String updatedFileName;
	@SerializedName("fullFilePath")
	@Expose
	private String fullFilePath;
	@SerializedName("originalDocumentType")
	@Expose
	private String originalDocumentType;
	/**
	 * The primitive fields here (deleted, createdAt, updatedAt, originalFileSize) read as false or
	 * 0 when the JSON omits them, unlike the boxed fields in Promotion, which read as null.
	 */
	@SerializedName("deleted")
	@Expose
	private boolean deleted;
	@SerializedName("createdBy")
	@Expose
	private String createdBy;
	@SerializedName("updatedBy")
	@Expose
	private String updatedBy;
	@SerializedName("createdAt")
	@Expose
	private long createdAt;
	@SerializedName("updatedAt")
	@Expose
	private long updatedAt;
	@SerializedName("promotionId")
	@Expose
	private String promotionId;
	@SerializedName("userId")
	@Expose
	private String userId;
	@SerializedName("originalFileName")
	@Expose
	private String originalFileName;
	@SerializedName("originalFileSize")
	@Expose
	private long originalFileSize;
	@SerializedName("fileType")
	@Expose
	private String fileType;
	/**
	 * What getFileUrl returns; null if the key is absent.
	 */
	@SerializedName("fileUrl")
	@Expose
	private String fileUrl;

	public String getFileUrl() {
		return fileUrl;
	}

}
