package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** An error answer in the app's format: {"errors":{field:[{message,messageCode}]}}. */
public class ApiException extends RuntimeException {

    final int status;
    private final JsonObject errors = new JsonObject();

    public ApiException(int status, String field, String message, String messageCode) {
        super(message);
        this.status = status;
        add(field, message, messageCode);
    }

    public ApiException add(String field, String message, String messageCode) {
        JsonObject entry = new JsonObject();
        entry.addProperty("message", message);
        entry.addProperty("messageCode", messageCode);
        if (!errors.has(field)) errors.add(field, new JsonArray());
        errors.getAsJsonArray(field).add(entry);
        return this;
    }

    JsonObject body() {
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return body;
    }

    static JsonObject errors(String field, String message, String messageCode) {
        return new ApiException(500, field, message, messageCode).body();
    }
}
