package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BiConsumer;

/**
 * Savings-wallet cards bound to accounts: PUT /api/users/{userId}/loyalty-cards.
 * <ul>
 * <li>loyaltyCardExist: the card with that number is linked when its holder's first name, last
 * name and birth date (yyyyMMdd) are the ones sent.</li>
 * <li>otherwise (a new card): the holder's unlinked cards come back as records to choose from (the
 * app resubmits the chosen one as an existing card); with none, a new card is issued and linked.</li>
 * </ul>
 * A linked card is the account's userLoyaltyCard from then on (login answers carry it too).
 * The linked card's holder then sees it (all-info: balance, state, progress to the next reward),
 * its transactions, moves another card's balance onto it, unlinks it, and answers in-store
 * redemptions: a store asks (POST /api/loyalty-transaction-approvals), the holder gets a push and
 * has two minutes to approve (the amount leaves the balance) or decline.
 */
final class LoyaltyCards {

    private final BackendState state;

    LoyaltyCards(BackendState state) {
        this.state = state;
    }

    Object searchOrLink(Request request) {
        BackendState.Account account = state.requireUser(request);
        if (!account.userId.equals(request.param("userId"))) {
            throw new ApiException(403, "userId", "No puedes consultar ni cambiar otra cuenta.", "user.forbidden");
        }
        String firstName = request.field("firstName");
        String lastName = request.field("lastName");
        String birthDate = request.field("dateOfBirth");
        ApiException invalid = null;
        if (firstName == null) invalid = add(invalid, "firstName", "El nombre es obligatorio.", "wallet.first_name_required");
        if (lastName == null) invalid = add(invalid, "lastName", "El apellido es obligatorio.", "wallet.last_name_required");
        if (birthDate == null || !birthDate.matches("\\d{8}")) {
            invalid = add(invalid, "dateOfBirth", "Ingresa tu fecha de nacimiento.", "wallet.birth_date_invalid");
        }
        if (invalid != null) throw invalid;
        if (cardOf(account) != null) {
            throw new ApiException(409, "cardNumber", "Tu cuenta ya tiene un Monedero del Ahorro.", "wallet.already_linked");
        }
        if ("true".equals(request.field("loyaltyCardExist"))) {
            JsonObject card = byNumber(request.field("cardNumber"));
            if (card == null) {
                throw new ApiException(404, "cardNumber", "No encontramos un Monedero con ese número.", "wallet.not_found");
            }
            if (card.has("userId")) {
                throw new ApiException(409, "cardNumber", "Este Monedero ya está vinculado a otra cuenta.", "wallet.linked_elsewhere");
            }
            if (!heldBy(card, firstName, lastName, birthDate)) {
                throw new ApiException(400, "cardNumber", "Los datos no coinciden con los del Monedero.", "wallet.holder_mismatch");
            }
            return link(account, card, null, null);
        }
        String countryCode = request.field("countryCode");
        String mobile = request.field("mobileNumber") == null ? null : request.field("mobileNumber").replaceAll("\\D", "");
        if (mobile == null || mobile.length() != 10) {
            throw new ApiException(400, "mobileNumber", "Ingresa un número celular de 10 dígitos.", "wallet.mobile_invalid");
        }
        JsonArray records = new JsonArray();
        for (JsonObject card : state.loyaltyCards) {
            if (!card.has("userId") && heldBy(card, firstName, lastName, birthDate)) {
                JsonObject record = new JsonObject();
                for (String key : new String[]{"firstName", "lastName", "cardNumber", "dateOfBirth"}) {
                    record.add(key, card.get(key));
                }
                records.add(record);
            }
        }
        if (records.size() > 0) {
            JsonObject answer = new JsonObject();
            answer.add("records", records);
            return answer;
        }
        JsonObject card = new JsonObject();
        String id = state.nextId();
        card.addProperty("loyaltyCardId", "LC-" + id);
        card.addProperty("cardNumber", withCheckDigit(String.format("77%010d", Long.parseLong(id))));
        card.addProperty("firstName", firstName);
        card.addProperty("lastName", lastName);
        card.addProperty("dateOfBirth", birthDate);
        card.addProperty("status", "ACTIVE");
        card.addProperty("cardBalance", 0.0);
        card.addProperty("loyaltyPoints", "0");
        state.loyaltyCards.add(card);
        return link(account, card, countryCode, mobile);
    }

    /** Two minutes: an in-store redemption not answered by then has expired. */
    static final long APPROVAL_WINDOW_MS = 2 * 60 * 1000L;
    /** The purchases that earn the next reward. */
    static final double REWARD_STEP = 500.0;

    void register(BiConsumer<String, BackendServer.Handler> routes) {
        routes.accept("GET /api/loyalty-cards/all-info", this::allInfo);
        routes.accept("GET /api/loyalty-cards/user-data", this::userData);
        routes.accept("GET /api/loyalty-cards/transaction-history", this::history);
        routes.accept("PUT /api/loyalty-cards/balance-transfer", this::transfer);
        routes.accept("DELETE /api/loyalty-cards/detach", this::detach);
        routes.accept("POST /api/loyalty-transaction-approvals", this::requestApproval);
        routes.accept("PUT /api/loyalty-transaction-approvals", this::answerApproval);
    }

    /** GET /api/loyalty-cards/all-info: the account's card as the card screen reads it. */
    Object allInfo(Request request) {
        return info(requireCard(state.requireUser(request)));
    }

    /** GET /api/loyalty-cards/user-data: the contact data the transfer screen shows. */
    Object userData(Request request) {
        BackendState.Account account = state.requireUser(request);
        requireCard(account);
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"firstName", "lastName", "countryCode", "mobileNumber", "email"}) {
            if (account.user.has(key)) answer.add(key, account.user.get(key));
        }
        return answer;
    }

    /** GET /api/loyalty-cards/transaction-history: the card's movements, newest first. */
    Object history(Request request) {
        JsonObject card = requireCard(state.requireUser(request));
        JsonArray records = new JsonArray();
        JsonArray movements = movements(card);
        for (int i = movements.size() - 1; i >= 0; i--) records.add(movements.get(i).deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        return answer;
    }

    /** PUT /api/loyalty-cards/balance-transfer {cardFromNumber}: the other card's balance moves here. */
    Object transfer(Request request) {
        JsonObject card = requireCard(state.requireUser(request));
        String from = request.field("cardFromNumber");
        if (from == null || from.length() < 13) {
            throw new ApiException(400, "cardFromNumber", "Ingresa un número de Monedero válido.", "wallet.transfer_number_invalid");
        }
        JsonObject other = byNumber(from);
        if (other == null) {
            throw new ApiException(404, "cardFromNumber", "No encontramos un Monedero con ese número.", "wallet.not_found");
        }
        if (other == card) {
            throw new ApiException(400, "cardFromNumber", "Ingresa un Monedero distinto al tuyo.", "wallet.transfer_same_card");
        }
        if (other.has("userId")) {
            throw new ApiException(409, "cardFromNumber", "Ese Monedero está vinculado a otra cuenta.", "wallet.linked_elsewhere");
        }
        double amount = other.get("cardBalance").getAsDouble();
        if (amount <= 0) {
            throw new ApiException(400, "cardFromNumber", "Ese Monedero no tiene saldo para transferir.", "wallet.transfer_empty");
        }
        other.addProperty("cardBalance", 0.0);
        card.addProperty("cardBalance", round(card.get("cardBalance").getAsDouble() + amount));
        movement(other, "TRANSFER_OUT", null, amount);
        movement(card, "TRANSFER_IN", amount, null);
        return info(card);
    }

    /** DELETE /api/loyalty-cards/detach: the card leaves the account (it keeps its balance). */
    Object detach(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject card = requireCard(account);
        card.remove("userId");
        account.user.remove("userLoyaltyCard");
        account.user.addProperty("updatedAt", System.currentTimeMillis());
        return Notifications.message("Tu Monedero se desvinculó de tu cuenta.");
    }

    /**
     * POST /api/loyalty-transaction-approvals {cardNumber, amount, storeName}: a store's till asks
     * to redeem from a linked card; the holder gets a push (and an inbox entry) carrying
     * "LOYALTY_CARD_TRANSACTION_APPROVAL~token~amount".
     */
    Object requestApproval(Request request) {
        JsonObject card = byNumber(request.field("cardNumber"));
        if (card == null || !card.has("userId")) {
            throw new ApiException(404, "cardNumber", "No encontramos un Monedero vinculado con ese número.", "wallet.not_found");
        }
        double amount = number(request.field("amount"));
        if (amount <= 0 || amount > card.get("cardBalance").getAsDouble()) {
            throw new ApiException(400, "amount", "El monto no está disponible en el Monedero.", "wallet.approval_amount_invalid");
        }
        String token = "LTA-" + state.nextId();
        String amountText = String.format(Locale.ENGLISH, "%.2f", amount);
        JsonObject approval = new JsonObject();
        approval.addProperty("loyaltyTransactionApprovalId", token);
        approval.addProperty("token", token);
        approval.addProperty("userId", card.get("userId").getAsString());
        approval.addProperty("cardNumber", card.get("cardNumber").getAsString());
        approval.addProperty("amount", amount);
        approval.addProperty("storeName", request.field("storeName"));
        approval.addProperty("status", "PENDING");
        approval.addProperty("sentAt", System.currentTimeMillis());
        state.loyaltyApprovals.put(token, approval);
        Notifications.push(state, card.get("userId").getAsString(),
                "Confirma el uso de $" + amountText + " de tu Monedero del Ahorro.",
                "LOYALTY_CARD_TRANSACTION_APPROVAL~" + token + "~" + amountText);
        return approval.deepCopy();
    }

    /** PUT /api/loyalty-transaction-approvals {token, status APPROVE|DECLINE}: the holder's answer. */
    Object answerApproval(Request request) {
        BackendState.Account account = state.requireUser(request);
        String status = request.field("status");
        if (!"APPROVE".equals(status) && !"DECLINE".equals(status)) {
            throw new ApiException(400, "status", "Responde aprobar o rechazar.", "wallet.approval_status_invalid");
        }
        JsonObject approval = request.field("token") == null ? null : state.loyaltyApprovals.get(request.field("token"));
        if (approval == null || !account.userId.equals(approval.get("userId").getAsString())) {
            throw new ApiException(404, "token", "No encontramos esa solicitud.", "wallet.approval_not_found");
        }
        if (!"PENDING".equals(approval.get("status").getAsString())) {
            throw new ApiException(409, "token", "Esa solicitud ya fue respondida.", "wallet.approval_answered");
        }
        if (System.currentTimeMillis() - approval.get("sentAt").getAsLong() > APPROVAL_WINDOW_MS) {
            approval.addProperty("status", "EXPIRED");
            throw new ApiException(400, "token", "La solicitud expiró.", "wallet.approval_expired");
        }
        if ("APPROVE".equals(status)) {
            JsonObject card = byNumber(approval.get("cardNumber").getAsString());
            double amount = approval.get("amount").getAsDouble();
            if (card == null || amount > card.get("cardBalance").getAsDouble()) {
                throw new ApiException(400, "token", "El Monedero ya no tiene ese saldo.", "wallet.approval_amount_invalid");
            }
            card.addProperty("cardBalance", round(card.get("cardBalance").getAsDouble() - amount));
            movement(card, "REDEMPTION", null, amount);
        }
        approval.addProperty("status", status);
        approval.addProperty("updatedAt", System.currentTimeMillis());
        return approval.deepCopy();
    }

    private JsonObject requireCard(BackendState.Account account) {
        JsonObject card = cardOf(account);
        if (card == null) {
            throw new ApiException(404, "loyaltyCard", "Tu cuenta no tiene un Monedero del Ahorro.", "wallet.no_card");
        }
        return card;
    }

    /** LoyaltyCardInfo: status (number, balance, holder), the card, state, progress, benefits, offers. */
    private static JsonObject info(JsonObject card) {
        JsonObject balance = new JsonObject();
        balance.add("cardNumber", card.get("cardNumber"));
        balance.addProperty("cardBalance", card.get("cardBalance").getAsDouble());
        balance.add("firstName", card.get("firstName"));
        balance.add("lastName", card.get("lastName"));
        if (card.has("motherLastName")) balance.add("motherLastName", card.get("motherLastName"));
        double bought = 0;
        for (com.google.gson.JsonElement movement : movements(card)) {
            JsonObject m = movement.getAsJsonObject();
            if ("PURCHASE".equals(m.get("transactionType").getAsString()) && m.has("amount")) bought += m.get("amount").getAsDouble();
        }
        double accumulated = bought % REWARD_STEP;
        JsonObject progress = new JsonObject();
        progress.addProperty("accumulatedAmount", round(accumulated));
        progress.addProperty("remainingAmount", round(REWARD_STEP - accumulated));
        JsonObject answer = new JsonObject();
        answer.add("status", balance);
        answer.add("userLoyaltyCard", card.deepCopy());
        answer.addProperty("employee", card.has("employee") && card.get("employee").getAsBoolean());
        answer.add("benefits", card.has("benefits") ? card.get("benefits").deepCopy() : new JsonArray());
        answer.add("offers", card.has("offers") ? card.get("offers").deepCopy() : new JsonArray());
        answer.add("cardState", card.get("status"));
        answer.addProperty("cardStateMessage", "ACTIVE".equals(card.get("status").getAsString()) ? "" : "Tu Monedero no está activo.");
        answer.add("progress", progress);
        return answer;
    }

    private static JsonArray movements(JsonObject card) {
        if (!card.has("transactions")) card.add("transactions", new JsonArray());
        return card.getAsJsonArray("transactions");
    }

    /** One LoyaltyTransaction on the card: subscribedPoints credited, chargedPoints taken. */
    private void movement(JsonObject card, String type, Double credited, Double charged) {
        JsonObject movement = new JsonObject();
        movement.addProperty("transactionId", "LT-" + state.nextId());
        movement.addProperty("transactionType", type);
        movement.addProperty("ticketNumber", "T" + state.nextId());
        movement.addProperty("storeName", "Monedero del Ahorro");
        movement.addProperty("saleDate", new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()));
        movement.addProperty("subscribedPoints", credited == null ? "0" : String.format(Locale.ENGLISH, "%.2f", credited));
        movement.addProperty("chargedPoints", charged == null ? "0" : String.format(Locale.ENGLISH, "%.2f", charged));
        movements(card).add(movement);
    }

    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Binds the card to the account; the holder's names and birth date become the profile's. */
    private JsonObject link(BackendState.Account account, JsonObject card, String countryCode, String mobile) {
        card.addProperty("userId", account.userId);
        JsonObject linked = card.deepCopy();
        linked.addProperty("loyaltyCardExist", true);
        linked.addProperty("verified", true);
        account.user.add("userLoyaltyCard", linked);
        account.user.addProperty("firstName", card.get("firstName").getAsString());
        account.user.addProperty("lastName", card.get("lastName").getAsString());
        account.user.addProperty("dob", card.get("dateOfBirth").getAsString());
        if (mobile != null && account.str("mobileNumber") == null) {
            account.user.addProperty("countryCode", countryCode == null ? "+52" : countryCode);
            account.user.addProperty("mobileNumber", mobile);
        }
        account.user.addProperty("profileUpdated", true);
        account.user.addProperty("updatedAt", System.currentTimeMillis());
        JsonObject answer = new JsonObject();
        answer.add("user", account.user.deepCopy());
        answer.add("records", new JsonArray());
        return answer;
    }

    /** The linked card's info as all-info sends it, or null when the account has none. */
    JsonObject infoOf(BackendState.Account account) {
        JsonObject card = cardOf(account);
        return card == null ? null : info(card);
    }

    private JsonObject cardOf(BackendState.Account account) {
        for (JsonObject card : state.loyaltyCards) {
            if (card.has("userId") && account.userId.equals(card.get("userId").getAsString())) return card;
        }
        return null;
    }

    private JsonObject byNumber(String cardNumber) {
        if (cardNumber == null) return null;
        for (JsonObject card : state.loyaltyCards) {
            if (cardNumber.equals(card.get("cardNumber").getAsString())) return card;
        }
        return null;
    }

    /** An EAN-13 number: the twelve digits and their check digit (odd places count once, even places three times). */
    private static String withCheckDigit(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelve + (10 - sum % 10) % 10;
    }

    private static boolean heldBy(JsonObject card, String firstName, String lastName, String birthDate) {
        return card.get("firstName").getAsString().equalsIgnoreCase(firstName)
                && card.get("lastName").getAsString().equalsIgnoreCase(lastName)
                && card.get("dateOfBirth").getAsString().equals(birthDate);
    }

    private static ApiException add(ApiException errors, String field, String message, String code) {
        return errors == null ? new ApiException(400, field, message, code) : errors.add(field, message, code);
    }
}
