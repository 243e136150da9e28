package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * The notification inbox of the app's server: each push the server sends to a user also lands in
 * that user's inbox (msg, extraParams "TYPE~..." as the push carried them, addedAt), unread until
 * the app marks it read. Routes: the page of the inbox (newest first), the unread count, mark read
 * (some or all), delete (some or all), and POST /api/notifications, the server side's own "send a
 * push" (the push itself goes to Firebase, which is not here). Devices register their push token
 * (PUT /api/users/device, signed out: the device no longer gets that user's pushes) or bind it to
 * the signed-in user (PUT /api/users/{userId}/device); a push goes to the user's bound devices.
 */
final class Notifications {

    private final BackendState state;

    Notifications(BackendState state) {
        this.state = state;
    }

    void register(BiConsumer<String, BackendServer.Handler> routes) {
        routes.accept("GET /api/notifications", this::page);
        routes.accept("GET /api/notifications/badge-count", this::badgeCount);
        routes.accept("PUT /api/notifications", this::markRead);
        routes.accept("PUT /api/notifications/delete", this::delete);
        routes.accept("POST /api/notifications", this::send);
        routes.accept("PUT /api/users/device", this::registerDevice);
        routes.accept("PUT /api/users/{userId}/device", this::registerUserDevice);
    }

    /** PUT /api/users/device (DeviceInfo): the device's token, bound to no user. */
    Object registerDevice(Request request) {
        JsonObject device = device(request);
        device.remove("userId");
        return message("Dispositivo registrado.");
    }

    /** PUT /api/users/{userId}/device (DeviceInfo): the device's token, bound to the signed-in user. */
    Object registerUserDevice(Request request) {
        BackendState.Account account = state.requireUser(request);
        if (!account.userId.equals(request.param("userId"))) {
            throw new ApiException(403, "userId", "No puedes registrar un dispositivo en otra cuenta.", "device.forbidden");
        }
        JsonObject device = device(request);
        device.addProperty("userId", account.userId);
        return message("Dispositivo registrado.");
    }

    private JsonObject device(Request request) {
        String uid = request.field("deviceUid");
        String token = request.field("fcmToken");
        if (uid == null) throw new ApiException(400, "deviceUid", "Falta el identificador del dispositivo.", "device.uid_required");
        if (token == null) throw new ApiException(400, "fcmToken", "Falta el token de notificaciones.", "device.token_required");
        JsonObject device = state.devices.computeIfAbsent(uid, k -> new JsonObject());
        device.addProperty("deviceUid", uid);
        device.addProperty("fcmToken", token);
        for (String key : new String[]{"deviceType", "deviceName", "appVersion"}) {
            if (request.field(key) != null) device.addProperty(key, request.field(key));
        }
        return device;
    }

    /** Puts a notification in the user's inbox and returns it. */
    static JsonObject push(BackendState state, String userId, String msg, String extraParams) {
        JsonObject notification = new JsonObject();
        notification.addProperty("notificationId", "N-" + state.nextId());
        notification.addProperty("userId", userId);
        notification.addProperty("msg", msg);
        notification.addProperty("extraParams", extraParams);
        notification.addProperty("addedAt", System.currentTimeMillis());
        notification.addProperty("readAt", 0L);
        notification.addProperty("status", 0L);
        JsonArray sentTo = new JsonArray();
        for (JsonObject device : state.devices.values()) {
            if (device.has("userId") && userId.equals(device.get("userId").getAsString())) sentTo.add(device.get("fcmToken"));
        }
        state.notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(notification);
        JsonObject answer = notification.deepCopy();
        answer.add("sentTo", sentTo);
        return answer;
    }

    /** GET /api/notifications?userId&limit&offset */
    Object page(Request request) {
        List<JsonObject> inbox = inbox(request);
        int limit = whole(request.query("limit"), 30, "limit");
        int offset = whole(request.query("offset"), 0, "offset");
        JsonArray records = new JsonArray();
        for (int i = inbox.size() - 1 - offset; i >= 0 && records.size() < limit; i--) {
            records.add(inbox.get(i).deepCopy());
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", inbox.size());
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", offset);
        JsonObject answer = new JsonObject();
        answer.add("pagination", pagination);
        answer.add("records", records);
        return answer;
    }

    /** GET /api/notifications/badge-count?userId */
    Object badgeCount(Request request) {
        int unread = 0;
        for (JsonObject notification : inbox(request)) {
            if (notification.get("readAt").getAsLong() == 0L) unread++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalUnreadCount", unread);
        return answer;
    }

    /** PUT /api/notifications {readAll, notificationIdList}: marks them read. */
    Object markRead(Request request) {
        BackendState.Account account = state.requireUser(request);
        List<JsonObject> inbox = state.notifications.computeIfAbsent(account.userId, k -> new ArrayList<>());
        boolean all = "true".equals(request.field("readAll"));
        Set<String> ids = ids(request);
        long now = System.currentTimeMillis();
        for (JsonObject notification : inbox) {
            if ((all || ids.contains(notification.get("notificationId").getAsString()))
                    && notification.get("readAt").getAsLong() == 0L) {
                notification.addProperty("readAt", now);
                notification.addProperty("status", 1L);
            }
        }
        return message("Notificaciones leídas.");
    }

    /** PUT /api/notifications/delete {deleteAll, notificationIdList} */
    Object delete(Request request) {
        BackendState.Account account = state.requireUser(request);
        List<JsonObject> inbox = state.notifications.computeIfAbsent(account.userId, k -> new ArrayList<>());
        boolean all = "true".equals(request.field("deleteAll"));
        Set<String> ids = ids(request);
        if (!all && ids.isEmpty()) {
            throw new ApiException(400, "notificationIdList", "Elige las notificaciones que quieres borrar.", "notification.ids_required");
        }
        inbox.removeIf(notification -> all || ids.contains(notification.get("notificationId").getAsString()));
        return message("Notificaciones eliminadas.");
    }

    /** POST /api/notifications {userId, msg, extraParams}: the server sends a push to a user. */
    Object send(Request request) {
        String userId = request.field("userId");
        if (userId == null || !state.accounts.containsKey(userId)) {
            throw new ApiException(404, "userId", "No existe ese usuario.", "notification.user_not_found");
        }
        String msg = request.field("msg");
        if (msg == null || msg.trim().isEmpty()) {
            throw new ApiException(400, "msg", "El mensaje es obligatorio.", "notification.msg_required");
        }
        return push(state, userId, msg, request.field("extraParams") == null ? "" : request.field("extraParams"));
    }

    /** The signed-in user's inbox; the userId query, when sent, must be that user's. */
    private List<JsonObject> inbox(Request request) {
        BackendState.Account account = state.requireUser(request);
        String userId = request.query("userId");
        if (userId != null && !userId.isEmpty() && !userId.equals(account.userId)) {
            throw new ApiException(403, "userId", "No puedes ver las notificaciones de otra cuenta.", "notification.forbidden");
        }
        return state.notifications.computeIfAbsent(account.userId, k -> new ArrayList<>());
    }

    private static Set<String> ids(Request request) {
        Set<String> ids = new HashSet<>();
        JsonObject body = request.json();
        if (body != null && body.has("notificationIdList") && body.get("notificationIdList").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("notificationIdList")) ids.add(id.getAsString());
        }
        return ids;
    }

    private static int whole(String value, int otherwise, String field) {
        if (value == null || value.isEmpty()) return otherwise;
        try {
            int number = Integer.parseInt(value);
            if (number < 0) throw new NumberFormatException();
            return number;
        } catch (NumberFormatException e) {
            throw new ApiException(400, field, "El valor no es válido.", "pagination." + field + "_invalid");
        }
    }

    static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }
}
