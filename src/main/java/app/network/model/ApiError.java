/*
 * Holds one API error: a message code, a readable message and the field or area it concerns, all
 * set once by the constructor.
 */
package app.network.model;

public class ApiError {

    private String code;
    private String message;
    private String field;

    public ApiError(String code, String message, String field) {
        this.code = code;
        this.message = message;
        this.field = field;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
