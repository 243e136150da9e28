package app.request.error;

import f.d.e.x.a;
import f.d.e.x.c_2;

/**
 * ErrorParser fills this through the setters. Only errorCode and message can be read back.
 */
public class ApiError {

    @a
    @c_2("category")
    private String category;

    @a
    @c_2("description")
    private String description;

    @a
    @c_2("error_code")
    private String errorCode;

    @a
    @c_2("http_code")
    private String httpCode;

    @a
    @c_2("request_id")
    private String requestId;

    @a
    @c_2("fraud_rules")
    private String[] fraudRules;

    /**
     * Not tied to a JSON key. Holds the localized text, or the description when the code is
     * unknown.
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
