package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the profile part of the app's server: a user edits their own data, uploads a
 * profile picture (the bytes uploaded are the bytes read back) and keeps notification settings.
 */
final class Profiles {

    private static final Pattern DOB = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    private static final String[] EDITABLE = {"firstName", "lastName", "motherLastName", "gender", "dob", "countryCode", "mobileNumber"};

    private final BackendState state;
    private final Map<String, Request.Part> pictures = new HashMap<>();
    private final Map<String, JsonObject> settings = new HashMap<>();

    Profiles(BackendState state) {
        this.state = state;
    }

    void register(java.util.function.BiConsumer<String, BackendServer.Handler> routes) {
        routes.accept("PUT /api/users/{userId}", this::updateUser);
        routes.accept("POST /api/users/{userId}/profile-pic", this::uploadPicture);
        routes.accept("GET /api/users/{userId}/profile-pic", this::picture);
        routes.accept("GET /api/user-settings", this::settings);
        routes.accept("PUT /api/user-settings", this::updateSettings);
    }

    /** PUT api/users/{userId}: names, gender (M, F or O) and birth date (yyyy-MM-dd). */
    Object updateUser(Request request) {
        BackendState.Account account = self(request);
        JsonObject body = request.json();
        ApiException errors = null;
        String firstName = request.field("firstName");
        if (firstName == null) errors = add(errors, "firstName", "Ingresa tu nombre.", "user.first_name_required");
        String gender = request.field("gender");
        if (gender != null && !gender.matches("[MFO]")) errors = add(errors, "gender", "Selecciona un género válido.", "user.gender_invalid");
        String dob = request.field("dob");
        if (dob != null && !DOB.matcher(dob).matches()) errors = add(errors, "dob", "La fecha de nacimiento no es válida.", "user.dob_invalid");
        if (errors != null) throw errors;
        for (String key : EDITABLE) {
            String value = request.field(key);
            if (value != null) account.user.addProperty(key, value);
        }
        JsonElement card = body.get("userLoyaltyCard");
        if (card != null && card.isJsonObject()) account.user.add("userLoyaltyCard", card);
        account.user.addProperty("profileUpdated", true);
        account.user.addProperty("updatedAt", System.currentTimeMillis());
        JsonObject answer = new JsonObject();
        answer.add("user", account.user.deepCopy());
        return answer;
    }

    /** POST multipart api/users/{userId}/profile-pic: the part "file" must be an image. */
    Object uploadPicture(Request request) {
        BackendState.Account account = self(request);
        Request.Part file = request.part("file");
        if (file == null || file.bytes.length == 0) {
            throw new ApiException(400, "file", "Selecciona una imagen.", "profile_pic.required");
        }
        if (file.type != null && !file.type.startsWith("image/")) {
            throw new ApiException(400, "file", "El archivo debe ser una imagen.", "profile_pic.not_image");
        }
        pictures.put(account.userId, file);
        account.user.addProperty("profilePic", "api/users/" + account.userId + "/profile-pic");
        return Accounts.message("Tu foto de perfil se actualizó.");
    }

    /** GET api/users/{userId}/profile-pic: the image bytes last uploaded. */
    Object picture(Request request) {
        Request.Part file = pictures.get(self(request).userId);
        if (file == null) throw new ApiException(404, "file", "No tienes foto de perfil.", "profile_pic.not_found");
        return file;
    }

    /** GET /api/user-settings: the signed-in user's settings; both switches start on. */
    Object settings(Request request) {
        return own(state.requireUser(request)).deepCopy();
    }

    /** PUT /api/user-settings: changes showNotification and showTone when the body has them. */
    Object updateSettings(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject body = request.json();
        JsonObject own = own(account);
        for (String key : new String[] {"showNotification", "showTone"}) {
            JsonElement value = body.get(key);
            if (value == null || value.isJsonNull()) continue;
            if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
                throw new ApiException(400, key, "El valor debe ser verdadero o falso.", "user_settings.invalid");
            }
            own.addProperty(key, value.getAsBoolean());
        }
        own.addProperty("updatedAt", System.currentTimeMillis());
        own.addProperty("updatedBy", account.userId);
        return own.deepCopy();
    }

    private JsonObject own(BackendState.Account account) {
        return settings.computeIfAbsent(account.userId, id -> {
            long now = System.currentTimeMillis();
            JsonObject fresh = new JsonObject();
            fresh.addProperty("userSettingId", state.nextId());
            fresh.addProperty("userId", id);
            fresh.addProperty("deleted", false);
            fresh.addProperty("createdAt", now);
            fresh.addProperty("updatedAt", now);
            fresh.addProperty("createdBy", id);
            fresh.addProperty("updatedBy", id);
            fresh.addProperty("showNotification", true);
            fresh.addProperty("showTone", true);
            return fresh;
        });
    }

    private BackendState.Account self(Request request) {
        BackendState.Account account = state.requireUser(request);
        if (!account.userId.equals(request.param("userId"))) {
            throw new ApiException(403, "userId", "No puedes consultar ni cambiar otra cuenta.", "user.forbidden");
        }
        return account;
    }

    private static ApiException add(ApiException errors, String field, String message, String code) {
        return errors == null ? new ApiException(400, field, message, code) : errors.add(field, message, code);
    }
}
