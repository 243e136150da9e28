package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Recurring orders of the app's server (api/subscriptions): a user subscribes to products, every
 * N weeks, months or years from a start date, delivered to one of their addresses. Routes: the
 * preview of a product's subscription (its price breakdown and the repeat options), create,
 * change (frequency, start date, address), cancel, the user's list (tab "my subscriptions": a
 * cancelled one leaves it) and one subscription by id.
 */
final class Subscriptions {

    private static final String[] UNITS = {"WEEK", "MONTH", "YEAR"};
    private static final double SHIPPING = 49.0;
    private static final double FREE_SHIPPING_FROM = 599.0;

    private final BackendState state;

    Subscriptions(BackendState state) {
        this.state = state;
    }

    void register(BiConsumer<String, BackendServer.Handler> routes) {
        routes.accept("GET /api/subscription-preview", this::preview);
        routes.accept("POST /api/subscriptions", this::create);
        routes.accept("GET /api/subscriptions", this::list);
        routes.accept("GET /api/subscriptions/{subscriptionId}", this::get);
        routes.accept("PUT /api/subscriptions/{subscriptionId}", this::update);
        routes.accept("DELETE /api/subscriptions/{subscriptionId}/cancel", this::cancel);
    }

    /** GET api/subscription-preview?productId&qty: what subscribing to that product would be. */
    Object preview(Request request) {
        state.requireUser(request);
        int quantity = (int) number(request.query("qty"), "qty");
        if (quantity < 1) throw new ApiException(400, "qty", "La cantidad no es válida.", "subscription.quantity_invalid");
        JsonObject product = product(request.query("productId"), null);
        JsonArray items = new JsonArray();
        items.add(item(product, quantity));
        JsonObject preview = new JsonObject();
        preview.addProperty("repeatFrequency", 1);
        preview.addProperty("repeatUnit", "MONTH");
        preview.add("subscriptionItems", items);
        preview.add("repeatOptions", repeatOptions());
        preview.add("paymentInfo", paymentInfo(items));
        preview.addProperty("amount", preview.getAsJsonObject("paymentInfo").get("totalAmount").getAsString());
        preview.addProperty("currency", "MXN");
        return preview;
    }

    /** POST api/subscriptions: SubscriptionRequest{repeatFrequency,repeatUnit,startDate,subscriptionItems,addressId,prescriptionId}. */
    Object create(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject body = request.json();
        JsonArray items = new JsonArray();
        if (body.has("subscriptionItems") && body.get("subscriptionItems").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("subscriptionItems")) {
                JsonObject wanted = element.getAsJsonObject();
                int quantity = wanted.has("quantity") ? wanted.get("quantity").getAsInt() : 0;
                if (quantity < 1) throw new ApiException(400, "subscriptionItems", "La cantidad no es válida.", "subscription.quantity_invalid");
                String productId = wanted.has("productId") && !wanted.get("productId").isJsonNull() ? wanted.get("productId").getAsString()
                        : wanted.has("product") && wanted.get("product").isJsonObject() && wanted.getAsJsonObject("product").has("productId")
                        ? wanted.getAsJsonObject("product").get("productId").getAsString() : null;
                String sku = wanted.has("sku") && !wanted.get("sku").isJsonNull() ? wanted.get("sku").getAsString() : null;
                items.add(item(product(productId, sku), quantity));
            }
        }
        if (items.size() == 0) {
            throw new ApiException(400, "subscriptionItems", "Agrega al menos un producto.", "subscription.items_required");
        }
        JsonObject subscription = new JsonObject();
        String id = "SUB-" + state.nextId();
        subscription.addProperty("subscriptionId", id);
        subscription.addProperty("userId", account.userId);
        JsonObject first = items.get(0).getAsJsonObject().getAsJsonObject("product");
        subscription.addProperty("name", first.has("name") ? first.get("name").getAsString() : "Suscripción");
        subscription.add("subscriptionItems", items);
        schedule(subscription, body);
        subscription.add("address", address(account, body.has("addressId") ? body.get("addressId").getAsString() : null));
        subscription.addProperty("addressId", subscription.getAsJsonObject("address").get("userAddressId").getAsString());
        if (body.has("prescriptionId") && !body.get("prescriptionId").isJsonNull()) subscription.add("prescriptionId", body.get("prescriptionId"));
        subscription.add("repeatOptions", repeatOptions());
        subscription.add("paymentInfo", paymentInfo(items));
        subscription.addProperty("amount", subscription.getAsJsonObject("paymentInfo").get("totalAmount").getAsString());
        subscription.addProperty("currency", "MXN");
        subscription.addProperty("status", "ACTIVE");
        long now = System.currentTimeMillis();
        subscription.addProperty("createdAt", now);
        subscription.addProperty("updatedAt", now);
        state.subscriptions.put(id, subscription);
        return subscription.deepCopy();
    }

    /** GET api/subscriptions?limit&offset: the user's subscriptions that are not cancelled, newest first ("0","0": all). */
    Object list(Request request) {
        BackendState.Account account = state.requireUser(request);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject subscription : state.subscriptions.values()) {
            if (account.userId.equals(subscription.get("userId").getAsString())
                    && !"CANCELED".equals(subscription.get("status").getAsString())) {
                mine.add(0, subscription);
            }
        }
        int limit = (int) number(request.query("limit"), "limit");
        int offset = (int) number(request.query("offset"), "offset");
        if (limit == 0) limit = mine.size();
        JsonArray records = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) records.add(mine.get(i).deepCopy());
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", mine.size());
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", offset);
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        answer.add("pagination", pagination);
        return answer;
    }

    /** GET api/subscriptions/{subscriptionId} */
    Object get(Request request) {
        return mine(request).deepCopy();
    }

    /** PUT api/subscriptions/{subscriptionId}: a new frequency, start date or address; the payment's Openpay data. */
    Object update(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject subscription = mine(request);
        if ("CANCELED".equals(subscription.get("status").getAsString())) {
            throw new ApiException(409, "subscriptionId", "La suscripción está cancelada.", "subscription.canceled");
        }
        JsonObject body = request.json();
        schedule(subscription, body);
        if (body.has("addressId") && !body.get("addressId").isJsonNull()) {
            subscription.add("address", address(account, body.get("addressId").getAsString()));
            subscription.add("addressId", body.get("addressId"));
        }
        for (String key : new String[]{"planId", "openpayStatus", "chargeDate", "periodEndDate", "creationDate"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) subscription.add(key, body.get(key));
        }
        JsonObject payment = subscription.getAsJsonObject("paymentInfo");
        for (String key : new String[]{"cardBrand", "cardType"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) payment.add(key, body.get(key));
        }
        if ("PM_UPDATE_NEEDED".equals(subscription.get("status").getAsString()) && body.has("cardBrand")) {
            subscription.addProperty("status", "ACTIVE");
        }
        subscription.addProperty("updatedAt", System.currentTimeMillis());
        return subscription.deepCopy();
    }

    /** DELETE api/subscriptions/{subscriptionId}/cancel */
    Object cancel(Request request) {
        JsonObject subscription = mine(request);
        if ("CANCELED".equals(subscription.get("status").getAsString())) {
            throw new ApiException(409, "subscriptionId", "La suscripción ya está cancelada.", "subscription.canceled");
        }
        subscription.addProperty("status", "CANCELED");
        subscription.addProperty("updatedAt", System.currentTimeMillis());
        return Notifications.message("Tu suscripción fue cancelada.");
    }

    private JsonObject mine(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject subscription = state.subscriptions.get(request.param("subscriptionId"));
        if (subscription == null || !account.userId.equals(subscription.get("userId").getAsString())) {
            throw new ApiException(404, "subscriptionId", "No encontramos esa suscripción.", "subscription.not_found");
        }
        return subscription;
    }

    /** repeatFrequency (1 to 12), repeatUnit (WEEK, MONTH or YEAR) and startDate (yyyy-MM-dd), as sent. */
    private static void schedule(JsonObject subscription, JsonObject body) {
        boolean creating = !subscription.has("repeatUnit");
        if (creating || body.has("repeatFrequency")) {
            int frequency = body.has("repeatFrequency") ? body.get("repeatFrequency").getAsInt() : 0;
            if (frequency < 1 || frequency > 12) {
                throw new ApiException(400, "repeatFrequency", "Elige cada cuánto quieres recibirlo.", "subscription.frequency_invalid");
            }
            subscription.addProperty("repeatFrequency", frequency);
        }
        if (creating || body.has("repeatUnit")) {
            String unit = body.has("repeatUnit") ? body.get("repeatUnit").getAsString() : null;
            if (unit == null || !java.util.Arrays.asList(UNITS).contains(unit)) {
                throw new ApiException(400, "repeatUnit", "Elige semanas, meses o años.", "subscription.unit_invalid");
            }
            subscription.addProperty("repeatUnit", unit);
        }
        if (creating || body.has("startDate")) {
            String start = body.has("startDate") ? body.get("startDate").getAsString() : null;
            if (start == null || !start.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiException(400, "startDate", "Elige la fecha de inicio.", "subscription.start_date_invalid");
            }
            subscription.addProperty("startDate", start);
        }
    }

    private JsonObject address(BackendState.Account account, String addressId) {
        JsonObject address = addressId == null ? null
                : state.userAddresses.getOrDefault(account.userId, java.util.Collections.emptyMap()).get(addressId);
        if (address == null) {
            throw new ApiException(400, "addressId", "Elige una dirección de entrega.", "subscription.address_required");
        }
        return address.deepCopy();
    }

    private JsonObject product(String productId, String sku) {
        JsonObject product = productId != null ? state.product(productId) : sku != null ? state.productBySku(sku) : null;
        if (product == null) {
            throw new ApiException(404, "productId", "No encontramos ese producto.", "subscription.product_not_found");
        }
        return product;
    }

    private static JsonObject item(JsonObject product, int quantity) {
        JsonObject item = new JsonObject();
        item.add("product", product.deepCopy());
        item.add("productId", product.get("productId"));
        if (product.has("productSku") && product.getAsJsonObject("productSku").has("sku")) {
            item.add("sku", product.getAsJsonObject("productSku").get("sku"));
        }
        item.addProperty("quantity", quantity);
        return item;
    }

    /** subtotal of the items at their price, shipping (free from 599), tax included: PaymentInfo. */
    private static JsonObject paymentInfo(JsonArray items) {
        double subtotal = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject price = item.getAsJsonObject("product").getAsJsonObject("productPrice");
            double discounted = price != null && price.has("discountedPrice") && !price.get("discountedPrice").isJsonNull() ? price.get("discountedPrice").getAsDouble() : 0;
            double unit = discounted > 0 ? discounted : price == null ? 0 : price.get("actualPrice").getAsDouble();
            subtotal += unit * item.get("quantity").getAsInt();
        }
        double shipping = subtotal >= FREE_SHIPPING_FROM ? 0 : SHIPPING;
        JsonObject info = new JsonObject();
        info.addProperty("subtotal", round(subtotal));
        info.addProperty("basePrice", round(subtotal));
        info.addProperty("shipping", shipping);
        info.addProperty("tax", 0.0);
        info.addProperty("tip", 0.0);
        info.addProperty("discount", 0.0);
        info.addProperty("totalAmount", round(subtotal + shipping));
        info.addProperty("finalPayAmount", round(subtotal + shipping));
        info.addProperty("currency", "MXN");
        return info;
    }

    private static JsonArray repeatOptions() {
        JsonArray options = new JsonArray();
        for (String unit : UNITS) {
            JsonObject option = new JsonObject();
            option.addProperty("frequency", 1);
            option.addProperty("unit", unit);
            options.add(option);
        }
        return options;
    }

    private static double number(String value, String field) {
        if (value == null || value.isEmpty()) return 0;
        try {
            double number = Double.parseDouble(value);
            if (number < 0) throw new NumberFormatException();
            return number;
        } catch (NumberFormatException e) {
            throw new ApiException(400, field, "El valor no es válido.", "subscription." + field + "_invalid");
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
