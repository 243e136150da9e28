/*
 * Gson model of an uploaded file's ids, original name, type and URL; it has no accessors, so only
 * Gson or reflection reach its fields.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileAttachment {
    @SerializedName("fileId")
    @Expose
    private String fileId;
    @SerializedName("s3Id")
    @Expose
    private String s3Id;
    @SerializedName("originalFileName")
    @Expose
    private String originalFileName;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
}
