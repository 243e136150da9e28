package stubs.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Accounts and sessions: register, log in with the password the account was made with, login OTP
 * sent and verified, log out. The password is compared as the app sends it (the app encrypts it
 * with one shared scheme before sending, so equal passwords arrive equal).
 */
final class Accounts {

    private final BackendState state;
    private final SecureRandom random = new SecureRandom();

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
        if (request.field("mobileNumber") != null) {
            account.user.addProperty("mobileNumber", request.field("mobileNumber"));
            account.user.addProperty("countryCode", request.field("countryCode"));
        }
        account.user.addProperty("verifiedMobileNumber", true);
        account.user.addProperty("updatedAt", System.currentTimeMillis());
        keepDevice(request, account);
        return session(account);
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
