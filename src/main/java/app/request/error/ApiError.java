/*
 * Error details from an API error body. ErrorParser fills it through the setters rather than
 * through Gson, and only the error code and message can be read back.
 */
package app.request.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("error_code")
    private String errorCode;

    @Expose
    @SerializedName("http_code")
    private String httpCode;

    @Expose
    @SerializedName("request_id")
    private String requestId;

    /**
     * request_id and fraud_rules have no setters or getters, so ErrorParser never fills them.
     */
    @Expose
    @SerializedName("fraud_rules")
    private String[] fraudRules;

    /**
     * Not mapped to a JSON key; it holds the localized text from ErrorMessages, or the server
     * description as fallback.
     */
    private String message;


    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
