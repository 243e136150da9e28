package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The two card gateways as the app calls them. Openpay (v1/{merchantId}/...): customers are the
 * accounts' openPayId, cards are stored, listed (masked) and deleted, charges check the card, its
 * CVV and expiry, and decline the card numbers the seed sets aside. Adyen (/checkout/v68/...,
 * /pal/servlet/Recurring/v68/...): cards arrive encrypted by the card-encryption SDK stand-in
 * (lib.card.sdk) with the client key of the seed; the server undoes that encryption, stores the
 * card for the shopper, lists and disables stored cards, and authorises payments on them.
 */
final class Payments {

    /** A stored card of either gateway. */
    static final class StoredCard {
        final String id;
        final String owner;
        final String number;
        final String holder;
        final String month;
        final String year;
        final long createdAt = System.currentTimeMillis();

        StoredCard(String id, String owner, String number, String holder, String month, String year) {
            this.id = id;
            this.owner = owner;
            this.number = number;
            this.holder = holder;
            this.month = month;
            this.year = year;
        }

        String brand() {
            if (number.startsWith("4")) return "visa";
            if (number.matches("5[1-5].*|2[2-7].*")) return "mastercard";
            if (number.matches("3[47].*")) return "american_express";
            return "carnet";
        }

        String lastFour() {
            return number.substring(number.length() - 4);
        }

        String masked() {
            return number.substring(0, 6) + "X".repeat(number.length() - 10) + lastFour();
        }
    }

    private final BackendState state;
    /** Card id → card; Openpay cards are owned by a customer id, Adyen cards by a shopper reference. */
    final Map<String, StoredCard> cards = new LinkedHashMap<>();
    /** Openpay charge id → the charge as answered. */
    final Map<String, JsonObject> charges = new HashMap<>();
    /** Openpay device session ids the device collector stand-in registered. */
    final Map<String, JsonObject> deviceSessions = new HashMap<>();

    Payments(BackendState state) {
        this.state = state;
    }

    // ---- Openpay ----

    Object openpayListCards(Request request) {
        String customer = openpayCustomer(request);
        JsonArray list = new JsonArray();
        for (StoredCard card : owned(customer)) list.add(openpayCard(card));
        return list;
    }

    Object openpayAddCard(Request request) {
        String customer = openpayCustomer(request);
        JsonObject body = request.json();
        String number = digits(Carts.str(body, "card_number"));
        String holder = Carts.str(body, "holder_name");
        String month = Carts.str(body, "expiration_month");
        String year = Carts.str(body, "expiration_year");
        if (holder == null || holder.trim().isEmpty()) throw openpayInvalid("holder_name is required");
        if (number == null || !luhn(number)) throw GatewayError.openpay(422, "3001", "request", "The card number is not valid");
        if (!cvvValid(Carts.str(body, "cvv2"), number)) throw GatewayError.openpay(422, "2006", "request", "The security code (CVV2) is required");
        if (expired(month, year)) throw GatewayError.openpay(422, "2005", "request", "The expiration date has already passed");
        for (StoredCard card : owned(customer)) {
            if (card.number.equals(number)) throw GatewayError.openpay(409, "2002", "request", "The card already exists");
        }
        StoredCard card = new StoredCard("k" + state.nextId(), customer, number, holder.trim(), pad(month), year);
        cards.put(card.id, card);
        return openpayCard(card);
    }

    Object openpayDeleteCard(Request request) {
        String customer = openpayCustomer(request);
        StoredCard card = cards.get(request.param("cardId"));
        if (card == null || !card.owner.equals(customer)) {
            throw GatewayError.openpay(404, "1005", "request", "The requested resource doesn't exist");
        }
        cards.remove(card.id);
        return new JsonObject();
    }

    /** A card charge: the card must be the customer's, not expired, and not one set aside for declines. */
    Object openpayCharge(Request request) {
        String customer = openpayCustomer(request);
        JsonObject body = request.json();
        StoredCard card = cards.get(Carts.str(body, "source_id"));
        if (card == null || !card.owner.equals(customer)) {
            throw GatewayError.openpay(404, "1005", "request", "The requested card doesn't exist");
        }
        if (Carts.str(body, "device_session_id") == null) throw openpayInvalid("device_session_id is required");
        double amount = body.has("amount") ? body.get("amount").getAsDouble() : 0;
        if (amount <= 0) throw openpayInvalid("amount must be greater than 0");
        if (Carts.has(body, "cvv2") && !cvvValid(Carts.str(body, "cvv2"), card.number)) {
            throw GatewayError.openpay(402, "2006", "card", "The security code (CVV2) is not valid");
        }
        String orderId = Carts.str(body, "order_id");
        for (JsonObject charge : charges.values()) {
            if (orderId != null && orderId.equals(Carts.str(charge, "order_id")) && "completed".equals(Carts.str(charge, "status"))) {
                throw GatewayError.openpay(409, "1006", "request", "The order_id has already been processed");
            }
        }
        if (expired(card.month, card.year)) throw GatewayError.openpay(402, "3002", "card", "The card has expired");
        if (declined(card.number)) throw GatewayError.openpay(402, "3001", "card", "The card was declined by the bank");
        if (Carts.has(body, "payment_plan")) {
            int payments = body.getAsJsonObject("payment_plan").get("payments").getAsInt();
            if (payments != 3 && payments != 6 && payments != 9 && payments != 12) {
                throw openpayInvalid("payment_plan.payments must be 3, 6, 9 or 12");
            }
        }
        String now = Instant.now().toString();
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "tr" + state.nextId());
        charge.addProperty("authorization", String.valueOf(100000 + Math.abs(card.id.hashCode() % 900000)));
        charge.addProperty("method", "card");
        charge.addProperty("operation_type", "in");
        charge.addProperty("transaction_type", "charge");
        charge.addProperty("status", "completed");
        charge.addProperty("currency", "MXN");
        charge.addProperty("amount", amount);
        charge.addProperty("description", Carts.str(body, "description"));
        charge.addProperty("order_id", orderId);
        charge.addProperty("creation_date", now);
        charge.addProperty("operation_date", now);
        charge.add("card", openpayCard(card));
        JsonObject fee = new JsonObject();
        fee.addProperty("amount", Carts.round(amount * 0.029 + 2.5));
        fee.addProperty("tax", Carts.round((amount * 0.029 + 2.5) * 0.16));
        fee.addProperty("currency", "MXN");
        charge.add("fee", fee);
        charges.put(charge.get("id").getAsString(), charge);
        return charge;
    }

    /** Where the device-collector stand-in reports a device session. */
    Object openpayDeviceSession(Request request) {
        if (!state.seed.getAsJsonObject("openpay").get("merchantId").getAsString().equals(request.param("merchantId"))) {
            throw GatewayError.openpay(401, "1002", "request", "The api key or merchant id are invalid");
        }
        JsonObject body = request.json();
        String id = Carts.str(body, "device_session_id");
        if (id == null) throw openpayInvalid("device_session_id is required");
        deviceSessions.put(id, body);
        return body;
    }

    // ---- Adyen ----

    /** POST /checkout/v68/payments: a new encrypted card to store, or a payment on a stored card. */
    Object adyenPayment(Request request) {
        adyenKey(request);
        JsonObject body = request.json();
        String shopper = adyenShopper(body);
        JsonObject method = body.getAsJsonObject("paymentMethod");
        if (method == null) throw GatewayError.adyen(422, "14_004", "validation", "Missing payment method details");
        JsonObject answer = new JsonObject();
        answer.addProperty("pspReference", "psp" + state.nextId());
        String storedId = Carts.str(method, "storedPaymentMethodId");
        if (storedId != null) {
            StoredCard card = cards.get(storedId);
            if (card == null || !card.owner.equals(shopper)) {
                throw GatewayError.adyen(422, "800", "validation", "Contract not found");
            }
            return result(answer, card);
        }
        String key = state.seed.getAsJsonObject("adyen").get("clientEncryptionKey").getAsString();
        String number = digits(cse(Carts.str(method, "encryptedCardNumber"), "number", key));
        String month = cse(Carts.str(method, "encryptedExpiryMonth"), "expiryMonth", key);
        String year = cse(Carts.str(method, "encryptedExpiryYear"), "expiryYear", key);
        String cvc = cse(Carts.str(method, "encryptedSecurityCode"), "cvc", key);
        if (number == null || !luhn(number)) return refused(answer, "Invalid Card Number", "8");
        if (expired(month, year)) return refused(answer, "Expired Card", "6");
        if (!cvvValid(cvc, number)) return refused(answer, "CVC Declined", "24");
        if (declined(number)) return refused(answer, "Refused", "2");
        if (body.has("storePaymentMethod") && body.get("storePaymentMethod").getAsBoolean()) {
            StoredCard card = null;
            for (StoredCard existing : owned(shopper)) if (existing.number.equals(number)) card = existing;
            if (card == null) {
                String holder = Carts.str(method, "holderName");
                card = new StoredCard("8" + (1000000000000000L + Long.parseLong(state.nextId())), shopper, number,
                        holder == null ? "" : holder, pad(month), year.length() == 2 ? "20" + year : year);
                cards.put(card.id, card);
            }
            answer.addProperty("recurringDetailReference", card.id);
        }
        answer.addProperty("resultCode", "Authorised");
        return answer;
    }

    /** POST /checkout/v68/paymentMethods: the shopper's stored cards, in Adyen's format. */
    Object adyenPaymentMethods(Request request) {
        adyenKey(request);
        String shopper = adyenShopper(request.json());
        JsonArray stored = new JsonArray();
        for (StoredCard card : owned(shopper)) {
            JsonObject json = new JsonObject();
            json.addProperty("id", card.id);
            json.addProperty("type", "scheme");
            json.addProperty("brand", card.brand().equals("american_express") ? "amex" : card.brand().equals("mastercard") ? "mc" : card.brand());
            json.addProperty("name", card.brand().toUpperCase());
            json.addProperty("lastFour", card.lastFour());
            json.addProperty("expiryMonth", card.month);
            json.addProperty("expiryYear", card.year);
            json.addProperty("holderName", card.holder);
            JsonArray interactions = new JsonArray();
            interactions.add("Ecommerce");
            interactions.add("ContAuth");
            json.add("supportedShopperInteractions", interactions);
            stored.add(json);
        }
        JsonObject answer = new JsonObject();
        answer.add("storedPaymentMethods", stored);
        return answer;
    }

    /** POST /pal/servlet/Recurring/v68/listRecurringDetails. */
    Object adyenListRecurring(Request request) {
        adyenKey(request);
        String shopper = adyenShopper(request.json());
        JsonArray details = new JsonArray();
        for (StoredCard card : owned(shopper)) {
            JsonObject cardJson = new JsonObject();
            cardJson.addProperty("number", card.lastFour());
            cardJson.addProperty("expiryMonth", card.month);
            cardJson.addProperty("expiryYear", card.year);
            cardJson.addProperty("holderName", card.holder);
            JsonObject bin = new JsonObject();
            bin.addProperty("cardBin", card.number.substring(0, 6));
            JsonObject detail = new JsonObject();
            detail.add("card", cardJson);
            detail.add("additionalData", bin);
            detail.addProperty("recurringDetailReference", card.id);
            detail.addProperty("variant", card.brand());
            detail.addProperty("paymentMethodVariant", card.brand());
            detail.addProperty("creationDate", Instant.ofEpochMilli(card.createdAt).toString());
            JsonObject wrapper = new JsonObject();
            wrapper.add("RecurringDetail", detail);
            details.add(wrapper);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("shopperReference", shopper);
        answer.add("details", details);
        return answer;
    }

    /** POST /pal/servlet/Recurring/v68/disable. */
    Object adyenDisable(Request request) {
        adyenKey(request);
        JsonObject body = request.json();
        String shopper = adyenShopper(body);
        StoredCard card = cards.get(Carts.str(body, "recurringDetailReference"));
        if (card == null || !card.owner.equals(shopper)) {
            throw GatewayError.adyen(422, "800", "validation", "Contract not found");
        }
        cards.remove(card.id);
        JsonObject answer = new JsonObject();
        answer.addProperty("response", "[detail-successfully-disabled]");
        return answer;
    }

    // ---- what orders use ----

    StoredCard card(String id) {
        return id == null ? null : cards.get(id);
    }

    JsonObject charge(String id) {
        return id == null ? null : charges.get(id);
    }

    boolean declined(String number) {
        return listed("declinedCards", number);
    }

    boolean needs3ds(String number) {
        return listed("threeDSCards", number);
    }

    static boolean expired(String month, String year) {
        try {
            int y = Integer.parseInt(year.trim());
            if (y < 100) y += 2000;
            int m = Integer.parseInt(month.trim());
            if (m < 1 || m > 12) return true;
            return YearMonth.of(y, m).isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    // ---- inside ----

    private JsonObject result(JsonObject answer, StoredCard card) {
        if (expired(card.month, card.year)) return refused(answer, "Expired Card", "6");
        if (declined(card.number)) return refused(answer, "Refused", "2");
        answer.addProperty("resultCode", "Authorised");
        return answer;
    }

    private static JsonObject refused(JsonObject answer, String reason, String code) {
        answer.addProperty("resultCode", "Refused");
        answer.addProperty("refusalReason", reason);
        answer.addProperty("refusalReasonCode", code);
        return answer;
    }

    private boolean listed(String list, String number) {
        for (JsonElement e : state.seed.getAsJsonObject("cardRules").getAsJsonArray(list)) {
            if (e.getAsString().equals(number)) return true;
        }
        return false;
    }

    private List<StoredCard> owned(String owner) {
        List<StoredCard> list = new ArrayList<>();
        for (StoredCard card : cards.values()) if (card.owner.equals(owner)) list.add(card);
        return list;
    }

    private JsonObject openpayCard(StoredCard card) {
        JsonObject json = new JsonObject();
        json.addProperty("id", card.id);
        json.addProperty("type", debit(card.number) ? "debit" : "credit");
        json.addProperty("brand", card.brand());
        json.addProperty("card_number", card.masked());
        json.addProperty("holder_name", card.holder);
        json.addProperty("expiration_month", card.month);
        json.addProperty("expiration_year", card.year);
        json.addProperty("allows_charges", true);
        json.addProperty("allows_payouts", debit(card.number));
        json.addProperty("creation_date", Instant.ofEpochMilli(card.createdAt).toString());
        json.addProperty("bank_name", "BANCO DE PRUEBAS");
        json.addProperty("bank_code", "002");
        json.addProperty("customer_id", card.owner);
        return json;
    }

    private boolean debit(String number) {
        for (JsonElement bin : state.seed.getAsJsonObject("cardRules").getAsJsonArray("debitBins")) {
            if (number.startsWith(bin.getAsString())) return true;
        }
        return false;
    }

    private void openpayMerchant(Request request) {
        JsonObject openpay = state.seed.getAsJsonObject("openpay");
        String auth = request.header("Authorization");
        boolean known = false;
        if (auth != null && auth.startsWith("Basic ")) {
            String user = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            user = user.endsWith(":") ? user.substring(0, user.length() - 1) : user;
            for (JsonElement key : openpay.getAsJsonArray("privateKeys")) known |= key.getAsString().equals(user);
        }
        if (!known) throw GatewayError.openpay(401, "1002", "request", "The api key or merchant id are invalid");
        if (!openpay.get("merchantId").getAsString().equals(request.param("merchantId"))) {
            throw GatewayError.openpay(401, "1002", "request", "The api key or merchant id are invalid");
        }
    }

    /** The customer of the path: an account's openPayId. */
    private String openpayCustomer(Request request) {
        openpayMerchant(request);
        String customer = request.param("customerId");
        for (BackendState.Account account : state.accounts.values()) {
            if (customer.equals(account.str("openPayId"))) return customer;
        }
        throw GatewayError.openpay(404, "1005", "request", "The customer with id '" + customer + "' does not exist");
    }

    private static GatewayError openpayInvalid(String description) {
        return GatewayError.openpay(400, "1001", "request", description);
    }

    private void adyenKey(Request request) {
        String key = state.seed.getAsJsonObject("adyen").get("apiKey").getAsString();
        if (!key.equals(request.header("X-API-key"))) {
            throw GatewayError.adyen(401, "000", "security", "HTTP Status Response - Unauthorized");
        }
    }

    /** The shopper of the body: the merchant account must be ours and the shopper an account. */
    private String adyenShopper(JsonObject body) {
        String merchant = state.seed.getAsJsonObject("adyen").get("merchantAccount").getAsString();
        if (!merchant.equals(Carts.str(body, "merchantAccount"))) {
            throw GatewayError.adyen(403, "901", "security", "Invalid Merchant Account");
        }
        String shopper = Carts.str(body, "shopperReference");
        if (shopper == null || !state.accounts.containsKey(shopper)) {
            throw GatewayError.adyen(422, "130", "validation", "Required field 'shopperReference' is not provided.");
        }
        return shopper;
    }

    /**
     * Undoes the card-encryption stand-in: "cse1$<iv>$<AES-GCM cipher text>", key SHA-256 of the
     * client key, plain text {field: value, generationtime}. A blob older than a day is refused.
     */
    static String cse(String blob, String field, String clientKey) {
        if (blob == null) return null;
        String[] parts = blob.split("\\$");
        if (parts.length != 3 || !parts[0].equals("cse1")) {
            throw GatewayError.adyen(422, "174", "validation", "Unable to decrypt data");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] key = MessageDigest.getInstance("SHA-256").digest(clientKey.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, Base64.getDecoder().decode(parts[1])));
            JsonObject plain = new JsonParser().parse(new String(cipher.doFinal(Base64.getDecoder().decode(parts[2])), StandardCharsets.UTF_8)).getAsJsonObject();
            Instant generated = Instant.parse(plain.get("generationtime").getAsString());
            if (generated.isBefore(Instant.now().minusSeconds(86400))) {
                throw GatewayError.adyen(422, "174", "validation", "Encrypted data is too old");
            }
            return Carts.str(plain, field);
        } catch (GeneralSecurityException | IllegalArgumentException | IllegalStateException e) {
            throw GatewayError.adyen(422, "174", "validation", "Unable to decrypt data");
        }
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean cvvValid(String cvv, String number) {
        return cvv != null && cvv.matches(number.matches("3[47].*") ? "\\d{4}" : "\\d{3}");
    }

    private static String digits(String text) {
        return text == null ? null : text.replaceAll("[\\s-]", "");
    }

    private static String pad(String month) {
        return month.trim().length() == 1 ? "0" + month.trim() : month.trim();
    }
}
