package stubs.backend;

import com.google.gson.JsonObject;

/** An error answer in a payment gateway's own format (Openpay's or Adyen's), not the app's. */
final class GatewayError extends ApiException {

    private final JsonObject raw;

    private GatewayError(int status, JsonObject raw) {
        super(status, "gateway", raw.toString(), "gateway.error");
        this.raw = raw;
    }

    /** Openpay: {category, description, http_code, error_code, request_id}. */
    static GatewayError openpay(int status, String errorCode, String category, String description) {
        JsonObject raw = new JsonObject();
        raw.addProperty("category", category);
        raw.addProperty("description", description);
        raw.addProperty("http_code", String.valueOf(status));
        raw.addProperty("error_code", errorCode);
        raw.addProperty("request_id", java.util.UUID.randomUUID().toString());
        return new GatewayError(status, raw);
    }

    /** Adyen: {status, errorCode, message, errorType}. */
    static GatewayError adyen(int status, String errorCode, String errorType, String message) {
        JsonObject raw = new JsonObject();
        raw.addProperty("status", status);
        raw.addProperty("errorCode", errorCode);
        raw.addProperty("message", message);
        raw.addProperty("errorType", errorType);
        return new GatewayError(status, raw);
    }

    @Override
    JsonObject body() {
        return raw;
    }
}
