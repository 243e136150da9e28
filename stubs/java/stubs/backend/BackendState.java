package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the stand-in backend knows: the seed data and everything requests have created since.
 * Handlers run one at a time while holding this object's lock.
 */
public final class BackendState {

    /** An account: its id, the password it was made with, and the user JSON the app reads. */
    public static final class Account {
        public final String userId;
        public String password;
        public final JsonObject user;

        Account(String userId, String password, JsonObject user) {
            this.userId = userId;
            this.password = password;
            this.user = user;
        }

        public String str(String key) {
            return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : null;
        }
    }

    public final JsonObject seed;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Session key → user id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** User id → the login OTP last sent to that user (the SMS stand-in also prints it). */
    public final Map<String, String> otps = new HashMap<>();
    /** User id → the password-reset code last mailed to that user (the mail stand-in prints it). */
    public final Map<String, String> passwordResets = new HashMap<>();
    /**
     * The savings-wallet cards: the seed's "loyaltyCards" and those issued since. A linked card
     * carries the userId of its account.
     */
    public final List<JsonObject> loyaltyCards = new ArrayList<>();
    /** Approval token → an in-store redemption waiting for the card holder's answer (LoyaltyCards). */
    public final Map<String, JsonObject> loyaltyApprovals = new HashMap<>();
    /** Device uid → the device's push registration (fcmToken, deviceType, appVersion, userId when signed in). */
    public final Map<String, JsonObject> devices = new HashMap<>();
    /** User id → that user's notifications, oldest first (Notifications). */
    public final Map<String, List<JsonObject>> notifications = new HashMap<>();
    /** Subscription id → the subscription as the app reads it, with its "userId" (Subscriptions). */
    public final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
    /** Order id → the order as the app reads it (OrderDetail), with its "userId"; newest last. */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** User id → that user's delivery addresses by address id (Places). */
    public final Map<String, Map<String, JsonObject>> userAddresses = new HashMap<>();
    /** Appointment id → a lab or antigen appointment with its patients (LabBookings); newest last. */
    public final Map<String, JsonObject> appointments = new LinkedHashMap<>();
    /** User id → the skin-analysis page's requests: type, data (what to send) and "to" (the address), oldest first (Pages). */
    public final Map<String, List<JsonObject>> reviveActions = new HashMap<>();
    private long lastId = 1000;

    BackendState(JsonObject seed) {
        this.seed = seed;
        if (seed.has("loyaltyCards")) {
            for (JsonElement card : seed.getAsJsonArray("loyaltyCards")) {
                loyaltyCards.add(card.getAsJsonObject().deepCopy());
            }
        }
    }

    /** Reads the seed file: -Dbackend.seed=<path>, else stubs/backend-seed.json. */
    static BackendState fromSeed() {
        String path = System.getProperty("backend.seed", "stubs/backend-seed.json");
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            return new BackendState(new JsonParser().parse(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not readable: " + path, e);
        }
    }

    public String nextId() {
        return String.valueOf(++lastId);
    }

    /** The account whose email, mobile number, or country code and mobile number is username. */
    public Account accountByUsername(String username) {
        if (username == null) return null;
        for (Account account : accounts.values()) {
            String mobile = account.str("mobileNumber");
            if (username.equalsIgnoreCase(account.str("email"))
                    || (mobile != null && (username.equals(mobile) || username.equals(account.str("countryCode") + mobile)))) {
                return account;
            }
        }
        return null;
    }

    /** The signed-in account of the request's bearer token, or null (guests, unknown keys). */
    public Account user(Request request) {
        String userId = sessions.get(request.bearer());
        return userId == null ? null : accounts.get(userId);
    }

    /** As user(request), but a request without a valid session is a 401. */
    public Account requireUser(Request request) {
        Account account = user(request);
        if (account == null) {
            throw new ApiException(401, "session", "Tu sesión expiró. Inicia sesión de nuevo.", "session.invalid");
        }
        return account;
    }

    /** The catalog, whose products the cart sells too; set when the routes are made. */
    Catalog catalog;

    /** A product of the seed's "products" list, else of the catalog, by its productId, or null. */
    public JsonObject product(String productId) {
        for (JsonElement product : products()) {
            if (productId.equals(product.getAsJsonObject().get("productId").getAsString())) return product.getAsJsonObject();
        }
        return catalogProduct(catalog == null ? null : catalog.product(productId));
    }

    private JsonObject catalogProduct(JsonObject record) {
        if (record == null) return null;
        JsonObject product = catalog.productJson(record, null, null);
        String id = record.get("productId").getAsString();
        // Product ids are numeric (the app reads productSkuId as a number); an id that is not keeps its text.
        if (id.matches("\\d+")) product.getAsJsonObject("productSku").addProperty("productSkuId", Long.parseLong(id));
        else product.getAsJsonObject("productSku").addProperty("productSkuId", id);
        return product;
    }

    /** A product of the seed's "products" list by the sku of its productSku, or null. */
    public JsonObject productBySku(String sku) {
        for (JsonElement product : products()) {
            JsonObject skuJson = product.getAsJsonObject().getAsJsonObject("productSku");
            if (sku != null && skuJson != null && sku.equals(skuJson.get("sku").getAsString())) return product.getAsJsonObject();
        }
        return catalogProduct(catalog == null ? null : catalog.productBySku(sku));
    }

    private JsonArray products() {
        return seed.has("products") ? seed.getAsJsonArray("products") : new JsonArray();
    }

    /**
     * True when a booked patient of a booked appointment (other than the patient exceptFolioId,
     * who is being moved) holds that branch's slot on that date: the slot list leaves such slots out
     * and booking refuses them.
     */
    public boolean isSlotTaken(long filalCode, String date, String slot, String exceptFolioId) {
        for (JsonObject appointment : appointments.values()) {
            if (!"BOOKED".equals(appointment.get("status").getAsString())) continue;
            if (appointment.get("filalCode").getAsLong() != filalCode) continue;
            for (JsonElement element : appointment.getAsJsonArray("appointmentUsers")) {
                JsonObject patient = element.getAsJsonObject();
                if ("BOOKED".equals(patient.get("status").getAsString()) && !patient.get("folioId").getAsString().equals(exceptFolioId)
                        && patient.get("date").getAsString().equals(date) && patient.get("slot").getAsString().equals(slot)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String openSession(Account account) {
        String key = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, account.userId);
        return key;
    }
}
