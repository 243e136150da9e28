package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Accounts and sessions: register, log in with the password the account was made with, login OTP
 * sent and verified, log out; the account's own data (read), a new mobile number or email confirmed
 * by an OTP, password reset and change, and account deletion with its warnings. Passwords are
 * compared as the app sends them (the app encrypts them with one shared scheme before sending, so
 * equal passwords arrive equal).
 */
final class Accounts {

    private final BackendState state;
    private final SecureRandom random = new SecureRandom();
    /** User id → the contact change waiting for its OTP (type, countryCode, mobileNumber, email). */
    private final Map<String, JsonObject> contactChanges = new HashMap<>();

    Accounts(BackendState state) {
        this.state = state;
    }

    Object register(Request request) {
        String email = request.field("email");
        String password = request.field("password");
        String firstName = request.field("firstName");
        String mobile = request.field("mobileNumber");
        String countryCode = request.field("countryCode");
        ApiException invalid = null;
        if (firstName == null) invalid = add(invalid, "firstName", "El nombre es obligatorio.", "user.first_name_required");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            invalid = add(invalid, "email", "Ingresa un correo electrónico válido.", "user.email_invalid");
        }
        if (password == null) invalid = add(invalid, "password", "La contraseña es obligatoria.", "user.password_required");
        if (invalid != null) throw invalid;
        if (state.accountByUsername(email) != null) {
            throw new ApiException(409, "email", "Ya existe una cuenta con este correo.", "user.email_exists");
        }
        if (mobile != null && state.accountByUsername((countryCode == null ? "" : countryCode) + mobile) != null) {
            throw new ApiException(409, "mobileNumber", "Ya existe una cuenta con este número.", "user.mobile_exists");
        }
        String userId = state.nextId();
        long now = System.currentTimeMillis();
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("username", email);
        user.addProperty("email", email);
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", request.field("lastName"));
        user.addProperty("countryCode", countryCode);
        user.addProperty("mobileNumber", mobile);
        user.addProperty("verifiedEmail", false);
        user.addProperty("verifiedMobileNumber", false);
        user.addProperty("profileUpdated", false);
        user.addProperty("accountEnabled", true);
        user.addProperty("openPayId", "cus" + userId);
        user.addProperty("magentoUserId", userId);
        user.addProperty("createdAt", now);
        user.addProperty("updatedAt", now);
        BackendState.Account account = new BackendState.Account(userId, password, user);
        state.accounts.put(userId, account);
        return session(account);
    }

    Object login(Request request) {
        BackendState.Account account = state.accountByUsername(request.field("username"));
        String password = request.field("password");
        if (account == null || password == null || !password.equals(account.password)) {
            throw new ApiException(400, "password", "Usuario o contraseña incorrectos.", "login.invalid_credentials");
        }
        keepDevice(request, account);
        return session(account);
    }

    Object logout(Request request) {
        state.requireUser(request);
        state.sessions.remove(request.bearer());
        return message("Cerraste sesión.");
    }

    Object sendOtp(Request request) {
        BackendState.Account account = existing(request.field("userId"));
        String code = String.format("%04d", random.nextInt(10000));
        state.otps.put(account.userId, code);
        System.out.println("backend stand-in: login OTP for user " + account.userId + " is " + code);
        return message("Te enviamos un código de verificación.");
    }

    Object verifyOtp(Request request) {
        BackendState.Account account = existing(request.field("userId"));
        String otp = request.field("otp");
        if (otp == null || !otp.equals(state.otps.get(account.userId))) {
            throw new ApiException(400, "otp", "El código de verificación es incorrecto.", "otp.invalid");
        }
        state.otps.remove(account.userId);
        contactChanges.remove(account.userId);
        if (request.field("mobileNumber") != null) {
            account.user.addProperty("mobileNumber", request.field("mobileNumber"));
            account.user.addProperty("countryCode", request.field("countryCode"));
        }
        account.user.addProperty("verifiedMobileNumber", true);
        account.user.addProperty("updatedAt", System.currentTimeMillis());
        keepDevice(request, account);
        return session(account);
    }

    /** GET api/users/{userId}: the signed-in user's own data. */
    Object user(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("user", self(request).user.deepCopy());
        return answer;
    }

    /** POST api/password/reset: mails a reset code to the account of that email or number. */
    Object resetPassword(Request request) {
        String username = request.field("username");
        if (username == null) throw new ApiException(400, "username", "Ingresa tu correo electrónico.", "user.email_required");
        BackendState.Account account = state.accountByUsername(username);
        if (account == null) throw new ApiException(404, "username", "No existe una cuenta con este correo.", "user.not_found");
        String code = Long.toString(Math.abs(random.nextLong()), 36);
        state.passwordResets.put(account.userId, code);
        System.out.println("backend stand-in: password reset code for user " + account.userId + " is " + code);
        return message("Te enviamos un correo para restablecer tu contraseña.");
    }

    /** POST /api/password/change: the current password must match; the new one replaces it. */
    Object changePassword(Request request) {
        BackendState.Account account = state.requireUser(request);
        String current = request.field("oldPassword");
        String next = request.field("newPassword");
        if (next == null) throw new ApiException(400, "newPassword", "Ingresa la nueva contraseña.", "password.required");
        if (current == null || !current.equals(account.password)) {
            throw new ApiException(400, "oldPassword", "La contraseña actual es incorrecta.", "password.invalid_old");
        }
        if (next.equals(current)) {
            throw new ApiException(400, "newPassword", "La nueva contraseña debe ser distinta de la actual.", "password.same_as_old");
        }
        account.password = next;
        state.passwordResets.remove(account.userId);
        return message("Tu contraseña se actualizó.");
    }

    /** POST api/users/{userId}/change-contacts-otps: sends an OTP to the new number or email. */
    Object sendContactOtp(Request request) {
        BackendState.Account account = self(request);
        JsonObject change = new JsonObject();
        String type = request.field("type");
        change.addProperty("type", type);
        if ("MOBILE".equals(type)) {
            String countryCode = request.field("countryCode");
            String mobile = request.field("mobileNumber");
            if (countryCode == null) throw new ApiException(400, "countryCode", "Selecciona la clave del país.", "user.country_code_required");
            if (mobile == null || !mobile.matches("\\d{10}")) {
                throw new ApiException(400, "mobileNumber", "Ingresa un número celular de 10 dígitos.", "user.mobile_invalid");
            }
            BackendState.Account holder = state.accountByUsername(countryCode + mobile);
            if (holder != null && holder != account) {
                throw new ApiException(409, "mobileNumber", "Ya existe una cuenta con este número.", "user.mobile_exists");
            }
            change.addProperty("countryCode", countryCode);
            change.addProperty("mobileNumber", mobile);
        } else if ("EMAIL".equals(type)) {
            String email = request.field("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiException(400, "email", "Ingresa un correo electrónico válido.", "user.email_invalid");
            }
            BackendState.Account holder = state.accountByUsername(email);
            if (holder != null && holder != account) {
                throw new ApiException(409, "email", "Ya existe una cuenta con este correo.", "user.email_exists");
            }
            change.addProperty("email", email);
        } else {
            throw new ApiException(400, "type", "Tipo de contacto no válido.", "contact.type_invalid");
        }
        String code = String.format("%04d", random.nextInt(10000));
        contactChanges.put(account.userId, change);
        state.otps.put(account.userId, code);
        System.out.println("backend stand-in: contact change OTP for user " + account.userId + " is " + code);
        return message("Te enviamos un código de verificación.");
    }

    /** POST api/users/{userId}/change-contacts-otps/verify: the OTP sent for that same contact. */
    Object verifyContactOtp(Request request) {
        BackendState.Account account = self(request);
        JsonObject change = contactChanges.get(account.userId);
        String otp = request.field("otp");
        boolean sameContact = change != null && change.get("type").getAsString().equals(request.field("type"))
                && ("EMAIL".equals(request.field("type"))
                        ? change.get("email").getAsString().equalsIgnoreCase(String.valueOf(request.field("email")))
                        : change.get("mobileNumber").getAsString().equals(request.field("mobileNumber"))
                                && change.get("countryCode").getAsString().equals(request.field("countryCode")));
        if (!sameContact || otp == null || !otp.equals(state.otps.get(account.userId))) {
            throw new ApiException(400, "otp", "El código de verificación es incorrecto.", "otp.invalid");
        }
        contactChanges.remove(account.userId);
        state.otps.remove(account.userId);
        if (change.has("email")) {
            account.user.addProperty("email", change.get("email").getAsString());
            account.user.addProperty("username", change.get("email").getAsString());
            account.user.addProperty("verifiedEmail", true);
        } else {
            account.user.addProperty("countryCode", change.get("countryCode").getAsString());
            account.user.addProperty("mobileNumber", change.get("mobileNumber").getAsString());
            account.user.addProperty("verifiedMobileNumber", true);
        }
        account.user.addProperty("updatedAt", System.currentTimeMillis());
        return message(change.has("email") ? "Tu correo electrónico fue verificado." : "Tu número celular fue verificado.");
    }

    /** GET /api/users/session/account-deletion-warnings: what deleting this account would remove. */
    Object deletionWarnings(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonArray warnings = new JsonArray();
        warnings.add("Se borrarán tus datos personales y tus direcciones.");
        warnings.add("Ya no podrás consultar tus pedidos anteriores.");
        for (JsonObject card : state.loyaltyCards) {
            if (card.has("userId") && account.userId.equals(card.get("userId").getAsString())) {
                warnings.add("Tu Monedero del Ahorro " + card.get("cardNumber").getAsString() + " se desvinculará de tu cuenta.");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("labelWarning", "Al eliminar tu cuenta:");
        answer.add("warnings", warnings);
        answer.addProperty("labelPassword", "Ingresa tu contraseña para confirmar");
        return answer;
    }

    /** PUT /api/users/{userId}/account-deletion: with the account's password, removes the account. */
    Object deleteAccount(Request request) {
        BackendState.Account account = self(request);
        String password = request.field("password");
        if (password == null || !password.equals(account.password)) {
            throw new ApiException(400, "password", "La contraseña es incorrecta.", "account_deletion.invalid_password");
        }
        state.accounts.remove(account.userId);
        state.sessions.values().removeIf(account.userId::equals);
        state.otps.remove(account.userId);
        state.passwordResets.remove(account.userId);
        contactChanges.remove(account.userId);
        for (JsonObject card : state.loyaltyCards) {
            if (card.has("userId") && account.userId.equals(card.get("userId").getAsString())) card.remove("userId");
        }
        return message("Tu cuenta fue eliminada.");
    }

    /** The signed-in account, which must be the one the path names. */
    private BackendState.Account self(Request request) {
        BackendState.Account account = state.requireUser(request);
        if (!account.userId.equals(request.param("userId"))) {
            throw new ApiException(403, "userId", "No puedes consultar ni cambiar otra cuenta.", "user.forbidden");
        }
        return account;
    }

    private BackendState.Account existing(String userId) {
        BackendState.Account account = userId == null ? null : state.accounts.get(userId);
        if (account == null) throw new ApiException(404, "userId", "El usuario no existe.", "user.not_found");
        return account;
    }

    private void keepDevice(Request request, BackendState.Account account) {
        JsonObject body = request.json();
        if (body.has("userDevice") && body.get("userDevice").isJsonObject()) {
            account.user.add("userDevice", body.get("userDevice"));
        }
    }

    private JsonObject session(BackendState.Account account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionKey", state.openSession(account));
        answer.add("user", account.user.deepCopy());
        return answer;
    }

    static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private static ApiException add(ApiException errors, String field, String message, String code) {
        return errors == null ? new ApiException(400, field, message, code) : errors.add(field, message, code);
    }
}
