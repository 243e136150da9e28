package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Medicine reminders per account, as the app's reminder sync sees them: the watermarks of the
 * user's tables (api/user-tables-updated-at), the reminders and dose statuses changed after
 * updatedAt, in pages of limit from offset (api/reminders, api/reminder-status; pagination.offset
 * is the next offset and lastUpdatedAt the newest change, so the sync ends), the app's uploads of
 * both (each record kept whole under its id; a deleted one stays, marked deleted), and reminder
 * pictures (api/users/{userId}/reminder-images, read back at reminder-images/{userId}/{fileName}).
 * Every record stored gets the server's change time in serverSyncTime, which the watermarks and
 * pages follow.
 */
final class Reminders {

    /** Largest picture taken, as the app's own limit (under 3 MiB). */
    static final int MAX_IMAGE_BYTES = 3 * 1024 * 1024;

    /** One account's reminders, statuses and pictures, each by its id. */
    static final class Tables {
        final Map<String, JsonObject> reminders = new LinkedHashMap<>();
        final Map<String, JsonObject> statuses = new LinkedHashMap<>();
        final Map<String, Multipart.Part> images = new HashMap<>();
    }

    private final BackendState state;
    final Map<String, Tables> byUser = new HashMap<>();
    private long lastChange;

    Reminders(BackendState state) {
        this.state = state;
    }

    /** Medicine reminders and dose statuses (the reminder sync), and reminder pictures. */
    void register(java.util.function.BiConsumer<String, BackendServer.Handler> route) {
        route.accept("GET /api/user-tables-updated-at", this::tablesUpdatedAt);
        route.accept("GET /api/reminders", this::reminders);
        route.accept("POST /api/reminders", this::saveReminders);
        route.accept("GET /api/reminder-status", this::statuses);
        route.accept("POST /api/reminder-status", this::saveStatuses);
        route.accept("POST /api/users/{userId}/reminder-images", this::uploadImage);
        route.accept("GET /reminder-images/{userId}/{fileName}", this::image);
    }

    Tables tables(String userId) {
        return byUser.computeIfAbsent(userId, id -> new Tables());
    }

    /** GET api/user-tables-updated-at: the newest change of each of the user's tables. */
    Object tablesUpdatedAt(Request request) {
        Tables tables = tables(state.requireUser(request).userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("user_reminders", newest(tables.reminders.values()));
        answer.addProperty("user_reminder_statuses", newest(tables.statuses.values()));
        return answer;
    }

    /** GET api/reminders?updatedAt&userId&limit&offset. */
    Object reminders(Request request) {
        BackendState.Account account = state.requireUser(request);
        String userId = request.query("userId");
        if (userId != null && !userId.isEmpty() && !userId.equals(account.userId)) {
            throw new ApiException(403, "userId", "No puedes ver los recordatorios de otro usuario.", "reminders.forbidden");
        }
        return page(request, tables(account.userId).reminders.values());
    }

    /** GET api/reminder-status?updatedAt&limit&offset. */
    Object statuses(Request request) {
        return page(request, tables(state.requireUser(request).userId).statuses.values());
    }

    /** POST api/reminders: the app's new, changed and deleted reminders, each stored under its userReminderId. */
    Object saveReminders(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonArray records = request.jsonArray();
        List<JsonObject> accepted = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject reminder = object(element);
            String id = str(reminder, "userReminderId");
            if (id == null) {
                throw new ApiException(400, "userReminderId", "Falta el identificador del recordatorio.", "reminders.id_required");
            }
            checkOwner(account, reminder, id);
            boolean deleted = reminder.has("deleted") && reminder.get("deleted").getAsBoolean();
            if (!deleted && str(reminder, "productName") == null) {
                throw new ApiException(400, "productName", "Indica el medicamento del recordatorio.", "reminders.product_required");
            }
            if (!deleted && number(reminder, "startDate") > number(reminder, "endDate")) {
                throw new ApiException(400, "endDate", "La fecha de fin es anterior a la de inicio.", "reminders.invalid_dates");
            }
            accepted.add(reminder);
        }
        // All or nothing: the records are stored only once every one of them passed.
        Tables tables = tables(account.userId);
        for (JsonObject reminder : accepted) {
            JsonObject stored = reminder.deepCopy();
            stored.addProperty("userId", account.userId);
            stored.addProperty("serverSyncTime", nextChange());
            stored.addProperty("syncStatus", true);
            tables.reminders.put(str(reminder, "userReminderId"), stored);
        }
        return saved("reminders.saved", accepted.size() + " recordatorios guardados.");
    }

    /** POST api/reminder-status: the doses taken, skipped or snoozed, each under its userReminderStatusId. */
    Object saveStatuses(Request request) {
        BackendState.Account account = state.requireUser(request);
        Tables tables = tables(account.userId);
        List<JsonObject> accepted = new ArrayList<>();
        for (JsonElement element : request.jsonArray()) {
            JsonObject status = object(element);
            String id = str(status, "userReminderStatusId");
            if (id == null) {
                throw new ApiException(400, "userReminderStatusId", "Falta el identificador del registro de toma.", "reminder_status.id_required");
            }
            String userId = str(status, "userId");
            if (userId != null && !userId.equals(account.userId)) {
                throw new ApiException(403, "userId", "El registro de toma es de otro usuario.", "reminder_status.forbidden");
            }
            if (!tables.reminders.containsKey(String.valueOf(str(status, "userReminderId")))) {
                throw new ApiException(400, "userReminderId", "El recordatorio de la toma no existe.", "reminder_status.unknown_reminder");
            }
            int statusId = (int) number(status, "reminderStatusId");
            if (statusId < 1 || statusId > 3) {
                throw new ApiException(400, "reminderStatusId", "Estado de toma no válido.", "reminder_status.invalid_status");
            }
            accepted.add(status);
        }
        for (JsonObject status : accepted) {
            JsonObject stored = status.deepCopy();
            stored.addProperty("userId", account.userId);
            stored.addProperty("serverSyncTime", nextChange());
            stored.addProperty("syncStatus", true);
            tables.statuses.put(str(status, "userReminderStatusId"), stored);
        }
        return saved("reminder_status.saved", accepted.size() + " registros de toma guardados.");
    }

    /** POST api/users/{userId}/reminder-images: the picture in the multipart part "file". */
    Object uploadImage(Request request) {
        BackendState.Account account = state.requireUser(request);
        if (!account.userId.equals(request.param("userId"))) {
            throw new ApiException(403, "userId", "No puedes subir imágenes de otro usuario.", "reminder_images.forbidden");
        }
        Multipart.Part file = Multipart.part(Multipart.parse(request), "file");
        if (file == null || file.bytes.length == 0) {
            throw new ApiException(400, "file", "Adjunta una imagen.", "reminder_images.file_required");
        }
        if (file.bytes.length > MAX_IMAGE_BYTES) {
            throw new ApiException(400, "file", "La imagen debe pesar menos de 2 MB.", "reminder_images.too_large");
        }
        String original = file.fileName == null ? "imagen" : file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String fileName = state.nextId() + "-" + original;
        tables(account.userId).images.put(fileName, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", account.userId);
        answer.addProperty("fileName", fileName);
        return answer;
    }

    /** GET reminder-images/{userId}/{fileName}: a picture, to its owner only. */
    Object image(Request request) {
        BackendState.Account account = state.requireUser(request);
        Multipart.Part file = account.userId.equals(request.param("userId"))
                ? tables(account.userId).images.get(request.param("fileName")) : null;
        if (file == null) throw new ApiException(404, "fileName", "Imagen no encontrada.", "reminder_images.not_found");
        return new Request.Part(file.contentType, file.bytes);
    }

    private void checkOwner(BackendState.Account account, JsonObject reminder, String id) {
        String userId = str(reminder, "userId");
        boolean otherOwner = userId != null && !userId.equals(account.userId);
        for (Map.Entry<String, Tables> entry : byUser.entrySet()) {
            if (!entry.getKey().equals(account.userId) && entry.getValue().reminders.containsKey(id)) otherOwner = true;
        }
        if (otherOwner) {
            throw new ApiException(403, "userId", "El recordatorio es de otro usuario.", "reminders.forbidden");
        }
    }

    /** A strictly increasing server time, so two changes never share a watermark. */
    private long nextChange() {
        lastChange = Math.max(System.currentTimeMillis(), lastChange + 1);
        return lastChange;
    }

    /** The records changed after updatedAt, oldest change first, from offset, at most limit of them. */
    private static JsonObject page(Request request, Iterable<JsonObject> table) {
        long updatedAt = query(request, "updatedAt", 0);
        long offset = query(request, "offset", 0);
        long limit = query(request, "limit", 500);
        if (offset < 0 || limit <= 0) throw new ApiException(400, "offset", "Paginación no válida.", "request.invalid_pagination");
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject record : table) {
            if (record.get("serverSyncTime").getAsLong() > updatedAt) changed.add(record);
        }
        changed.sort(Comparator.comparingLong(r -> r.get("serverSyncTime").getAsLong()));
        JsonArray records = new JsonArray();
        for (long i = offset; i < Math.min(changed.size(), offset + limit); i++) records.add(changed.get((int) i).deepCopy());
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", changed.size());
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", Math.min(changed.size(), offset + limit));
        pagination.addProperty("updatedAt", updatedAt);
        pagination.addProperty("lastUpdatedAt", Math.max(updatedAt, newest(table)));
        JsonObject answer = new JsonObject();
        answer.add("pagination", pagination);
        answer.add("records", records);
        return answer;
    }

    private static long newest(Iterable<JsonObject> table) {
        long newest = 0;
        for (JsonObject record : table) newest = Math.max(newest, record.get("serverSyncTime").getAsLong());
        return newest;
    }

    private static JsonObject saved(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("messageCode", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject object(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            throw new ApiException(400, "body", "Cada registro debe ser un objeto.", "request.invalid_body");
        }
        return element.getAsJsonObject();
    }

    private static String str(JsonObject json, String key) {
        if (!json.has(key) || json.get(key).isJsonNull()) return null;
        String value = json.get(key).getAsString().trim();
        return value.isEmpty() ? null : value;
    }

    private static long number(JsonObject json, String key) {
        try {
            return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsLong() : 0;
        } catch (RuntimeException e) {
            throw new ApiException(400, key, "Valor numérico no válido.", "request.invalid_number");
        }
    }

    private static long query(Request request, String name, long fallback) {
        String value = request.query(name);
        try {
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiException(400, name, "Parámetro numérico no válido: " + value, "request.invalid_number");
        }
    }
}
