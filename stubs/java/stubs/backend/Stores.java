package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Branches and deliverable cities for the app's master-data sync, read from the seed:
 * api/master-tables-updated-at (the table watermarks), api/stores and /api/deliverable-cities
 * (records changed after updatedAt, in pages of limit from offset; pagination.offset is the next
 * offset and lastUpdatedAt the newest change, so the sync ends), and the doctor availability of
 * branches (api/stores/doctor-availability-som), worked out from each branch's doctor hours.
 */
final class Stores {

    private final BackendState state;

    Stores(BackendState state) {
        this.state = state;
    }

    Object masterTablesUpdatedAt(Request request) {
        long cities = newest(state.seed.getAsJsonArray("deliverableCities"));
        JsonObject answer = new JsonObject();
        answer.addProperty("countries", 0);
        answer.addProperty("regions", 0);
        answer.addProperty("stores", newest(state.seed.getAsJsonArray("stores")));
        // The app follows the deliverable cities with the post-code watermark.
        answer.addProperty("post_codes", cities);
        answer.addProperty("deliverable_cities", cities);
        answer.addProperty("categories", 0);
        return answer;
    }

    Object stores(Request request) {
        JsonObject answer = page(request, state.seed.getAsJsonArray("stores"));
        JsonArray records = new JsonArray();
        for (JsonElement store : answer.getAsJsonArray("records")) records.add(store(store.getAsJsonObject()));
        answer.add("records", records);
        return answer;
    }

    Object deliverableCities(Request request) {
        return page(request, state.seed.getAsJsonArray("deliverableCities"));
    }

    /** One BranchInfo per asked branch with a doctor's office (filalCodes and storeIds, comma-separated). */
    Object doctorAvailability(Request request) {
        List<String> codes = split(request.query("filalCodes"));
        List<String> ids = split(request.query("storeIds"));
        LocalTime now = LocalTime.now(ZoneId.of("America/Mexico_City"));
        JsonArray records = new JsonArray();
        for (JsonElement element : state.seed.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            // "all" (or nothing) in either list leaves that list out of the match.
            boolean asked = (codes.isEmpty() || codes.contains("all") || codes.contains(store.get("filalCode").getAsString()))
                    && (ids.isEmpty() || ids.contains("all") || ids.contains(store.get("storeId").getAsString()));
            if (!asked || !store.has("doctor")) continue;
            JsonObject doctor = store.getAsJsonObject("doctor");
            LocalTime start = LocalTime.parse(doctor.get("start").getAsString());
            LocalTime end = LocalTime.parse(doctor.get("end").getAsString());
            JsonObject entry = new JsonObject();
            entry.addProperty("doctor", doctor.get("name").getAsString());
            entry.addProperty("available", !now.isBefore(start) && !now.isAfter(end));
            entry.addProperty("doctorStartTime", doctor.get("start").getAsString());
            entry.addProperty("doctorEndTime", doctor.get("end").getAsString());
            entry.addProperty("identityCard", doctor.get("identityCard").getAsString());
            entry.addProperty("doctorSchedule", doctor.get("start").getAsString() + "-" + doctor.get("end").getAsString());
            JsonArray doctors = new JsonArray();
            doctors.add(entry);
            JsonObject info = new JsonObject();
            info.addProperty("storeKey", store.get("storeId").getAsString());
            info.addProperty("filalCode", store.get("filalCode").getAsString());
            info.addProperty("branch", store.get("branchOffice").getAsString());
            info.addProperty("som", "CONSULTORIO");
            info.addProperty("horarioSom", entry.get("doctorSchedule").getAsString());
            info.add("doctors", doctors);
            records.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        return answer;
    }

    /** The records changed after updatedAt, oldest first, from offset, at most limit of them. */
    private static JsonObject page(Request request, JsonArray table) {
        long updatedAt = number(request.query("updatedAt"), 0);
        long offset = number(request.query("offset"), 0);
        long limit = number(request.query("limit"), 500);
        if (offset < 0 || limit <= 0) throw new ApiException(400, "offset", "Paginación no válida.", "request.invalid_pagination");
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement record : table) {
            if (record.getAsJsonObject().get("updatedAt").getAsLong() > updatedAt) changed.add(record.getAsJsonObject());
        }
        changed.sort(Comparator.comparingLong(r -> r.get("updatedAt").getAsLong()));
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

    /** A seed branch in the app's StoreBranch JSON, with its contact, services and schedule. */
    private static JsonObject store(JsonObject seed) {
        String id = seed.get("storeId").getAsString();
        JsonObject store = new JsonObject();
        for (String key : Arrays.asList("storeId", "filalCode", "branchOffice", "street", "numExt", "colony", "city",
                "state", "pincode", "latitude", "longitude", "openingHours", "closingHours", "antigenAvailable",
                "enableCnc", "updatedAt")) {
            store.add(key, seed.get(key));
        }
        store.add("muncipality", seed.get("municipality"));
        store.addProperty("operating", seed.has("operating") ? seed.get("operating").getAsString() : "Abierta");
        store.addProperty("deleted", false);
        store.addProperty("createdAt", seed.get("updatedAt").getAsLong());
        JsonObject contact = new JsonObject();
        contact.addProperty("storeContactId", id + "-C");
        contact.addProperty("storeId", id);
        contact.add("telephoneNo", seed.get("telephone"));
        contact.addProperty("telephoneExt", "");
        contact.addProperty("email", "sucursal" + seed.get("filalCode").getAsString() + "@pharmacy.example");
        store.add("storeContactDetails", contact);
        JsonObject services = new JsonObject();
        services.addProperty("storeServiceId", id + "-S");
        services.addProperty("storeId", id);
        services.add("storeFormat", seed.get("format"));
        services.addProperty("store24Hours", "00:00".equals(seed.get("openingHours").getAsString())
                && "24:00".equals(seed.get("closingHours").getAsString()));
        services.addProperty("doctorAvailable", seed.has("doctor"));
        for (String service : Arrays.asList("sendingOfMoney", "servicesPay", "catalogSales", "entertainment")) {
            services.addProperty(service, seed.has("services") && seed.getAsJsonArray("services").toString().contains("\"" + service + "\""));
        }
        store.add("storeServices", services);
        JsonObject schedule = new JsonObject();
        schedule.addProperty("storeScheduleId", id + "-H");
        schedule.addProperty("storeId", id);
        schedule.add("storeOpeningTime", seed.get("openingHours"));
        schedule.add("storeClosingTime", seed.get("closingHours"));
        schedule.add("deliveryStartTime", seed.get("openingHours"));
        schedule.add("deliveryEndTime", seed.get("closingHours"));
        if (seed.has("doctor")) {
            schedule.add("doctorAvailabilityStartTime", seed.getAsJsonObject("doctor").get("start"));
            schedule.add("doctorAvailabilityEndTime", seed.getAsJsonObject("doctor").get("end"));
        }
        store.add("storeSchedule", schedule);
        return store;
    }

    private static long newest(JsonArray table) {
        long newest = 0;
        for (JsonElement record : table) newest = Math.max(newest, record.getAsJsonObject().get("updatedAt").getAsLong());
        return newest;
    }

    private static long number(String value, long fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "pagination", "Parámetro numérico no válido: " + value, "request.invalid_number");
        }
    }

    private static List<String> split(String csv) {
        List<String> parts = new ArrayList<>();
        if (csv != null) for (String part : csv.split(",")) if (!part.trim().isEmpty()) parts.add(part.trim());
        return parts;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
