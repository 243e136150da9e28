package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Savings-wallet cards bound to accounts: PUT /api/users/{userId}/loyalty-cards.
 * <ul>
 * <li>loyaltyCardExist: the card with that number is linked when its holder's first name, last
 * name and birth date (yyyyMMdd) are the ones sent.</li>
 * <li>otherwise (a new card): the holder's unlinked cards come back as records to choose from (the
 * app resubmits the chosen one as an existing card); with none, a new card is issued and linked.</li>
 * </ul>
 * A linked card is the account's userLoyaltyCard from then on (login answers carry it too).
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
        card.addProperty("cardNumber", String.format("77%011d", Long.parseLong(id)));
        card.addProperty("firstName", firstName);
        card.addProperty("lastName", lastName);
        card.addProperty("dateOfBirth", birthDate);
        card.addProperty("status", "ACTIVE");
        card.addProperty("cardBalance", 0.0);
        card.addProperty("loyaltyPoints", "0");
        state.loyaltyCards.add(card);
        return link(account, card, countryCode, mobile);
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

    private static boolean heldBy(JsonObject card, String firstName, String lastName, String birthDate) {
        return card.get("firstName").getAsString().equalsIgnoreCase(firstName)
                && card.get("lastName").getAsString().equalsIgnoreCase(lastName)
                && card.get("dateOfBirth").getAsString().equals(birthDate);
    }

    private static ApiException add(ApiException errors, String field, String message, String code) {
        return errors == null ? new ApiException(400, field, message, code) : errors.add(field, message, code);
    }
}
