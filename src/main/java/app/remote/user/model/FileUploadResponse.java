/*
 * Reply to a reminder image upload. Only fileName is readable; userId is parsed but has no getter.
 */
package app.remote.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileUploadResponse implements Serializable {

    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("fileName")
    private String fileName;

    public String getFileName() {
        return fileName;
    }

}
