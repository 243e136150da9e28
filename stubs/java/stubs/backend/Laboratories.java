package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Laboratory branches and their appointment slots. The branches are the seed's stores (the lab
 * code is the branch's filalCode): api/appointment-laboratories lists them nearest first, in pages
 * of limit from offset, optionally narrowed by a search text. api/appointment-slots/{filalCode}
 * offers the next SLOT_DAYS days, SLOT_START to SLOT_END every SLOT_MINUTES, with the module's
 * test and price when the module books one test without a cart (antigen); a slot that a live
 * appointment holds (LabBookings, BackendState.isSlotTaken) comes back booked, so it is not
 * offered again; cancelling or moving the appointment frees it. /api/module-category-products gives
 * a module's category tree with its tests and packages (LABORATORY_TEST), read from
 * stubs/laboratory-seed.json (-Dbackend.labseed=<path>). api/appointment-laboratories/fetch looks a
 * booked patient up by file number (folioId). api/appointment-stores lists the branches that take
 * antigen test appointments (the seed's antigenAvailable).
 */
final class Laboratories {

    static final int SLOT_DAYS = 5;
    static final int SLOT_MINUTES = 30;
    static final LocalTime SLOT_START = LocalTime.of(8, 0);
    static final LocalTime SLOT_END = LocalTime.of(14, 0);
    /** How long the app holds a chosen slot before its countdown runs out. */
    static final int HOLD_SECONDS = 600;
    private static final ZoneId ZONE = ZoneId.of("America/Mexico_City");
    /** The slot day as the slot screens parse it (DateHelper.convertDateString): "21/12/2026". */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ROOT);

    private final BackendState state;
    private JsonObject labSeed;

    Laboratories(BackendState state) {
        this.state = state;
    }

    void register(java.util.function.BiConsumer<String, BackendServer.Handler> routes) {
        routes.accept("GET /api/appointment-laboratories", this::list);
        routes.accept("GET /api/appointment-slots/{filalCode}", this::slots);
        routes.accept("GET /api/module-category-products", this::moduleCategories);
        routes.accept("GET /api/appointment-laboratories/fetch", this::lookup);
        routes.accept("GET /api/appointment-stores", this::appointmentStores);
    }

    /** api/appointment-stores?module=: the branches that take antigen (and COVID/flu) test appointments. */
    Object appointmentStores(Request request) {
        JsonArray records = new JsonArray();
        for (JsonElement element : state.seed.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (!store.has("antigenAvailable") || !store.get("antigenAvailable").getAsBoolean()) continue;
            JsonObject record = new JsonObject();
            record.addProperty("filalCode", store.get("filalCode").getAsLong());
            record.addProperty("storeName", store.get("branchOffice").getAsString());
            record.addProperty("address", address(store));
            record.addProperty("postalCode", store.get("pincode").getAsString());
            record.addProperty("state", store.get("state").getAsString());
            record.addProperty("county", store.get("municipality").getAsString());
            record.addProperty("latitude", store.get("latitude").getAsString());
            record.addProperty("longitude", store.get("longitude").getAsString());
            records.add(record);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", records.size());
        JsonObject answer = new JsonObject();
        answer.add("pagination", pagination);
        answer.add("records", records);
        return answer;
    }

    /**
     * api/appointment-laboratories/fetch?folioId=: the booked patients with that file number (no
     * sign-in, the number is the key), each with its branch, day, time and tests, in pages of
     * limit from offset; a patient whose booking is cancelled can no longer be moved or cancelled.
     */
    Object lookup(Request request) {
        String folioId = request.query("folioId");
        if (folioId == null || folioId.trim().isEmpty()) {
            throw new ApiException(400, "folioId", "Escribe el número de folio.", "appointment.folio_required");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject appointment : state.appointments.values()) {
            if (!appointment.has("appointmentUsers")) continue;
            for (JsonElement element : appointment.getAsJsonArray("appointmentUsers")) {
                JsonObject patient = element.getAsJsonObject();
                if (patient.has("folioId") && patient.get("folioId").getAsString().equalsIgnoreCase(folioId.trim())) {
                    found.add(record(appointment, patient));
                }
            }
        }
        int offset = (int) number(request.query("offset"));
        int limit = request.query("limit") == null ? found.size() : (int) number(request.query("limit"));
        JsonArray records = new JsonArray();
        for (int i = Math.max(0, offset); i < found.size() && i < offset + limit; i++) records.add(found.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", found.size());
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", offset);
        JsonObject answer = new JsonObject();
        answer.add("pagination", pagination);
        answer.add("records", records);
        return answer;
    }

    private JsonObject record(JsonObject appointment, JsonObject patient) {
        JsonObject store = store(appointment.get("filalCode").getAsString());
        StringBuilder tests = new StringBuilder();
        if (appointment.has("products") && appointment.get("products").isJsonArray()) {
            for (JsonElement item : appointment.getAsJsonArray("products")) {
                JsonObject product = item.getAsJsonObject().getAsJsonObject("product");
                if (product == null || !product.has("name")) continue;
                if (tests.length() > 0) tests.append(", ");
                tests.append(product.get("name").getAsString());
            }
        }
        boolean live = "BOOKED".equals(appointment.get("status").getAsString())
                && patient.has("status") && "BOOKED".equals(patient.get("status").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("folioId", patient.get("folioId").getAsString());
        if (tests.length() > 0) record.addProperty("labTestName", tests.toString());
        record.add("laboratory", laboratory(store, 0, 0));
        record.addProperty("filalCode", store.get("filalCode").getAsLong());
        for (String[] key : new String[][] {{"date", "date"}, {"slot", "slot"}, {"clientName", "firstName"},
                {"clientLastName", "lastName"}, {"clientSecondLastName", "motherLastName"}, {"clientDateOfBirth", "dob"},
                {"clientGender", "gender"}, {"clientEmail", "email"}, {"clientPhoneNumber", "mobileNumber"}}) {
            if (patient.has(key[1])) record.add(key[0], patient.get(key[1]));
        }
        record.addProperty("allowReschedule", live);
        record.addProperty("allowCancel", live);
        record.addProperty("appointmentInterval", SLOT_MINUTES);
        return record;
    }

    Object list(Request request) {
        double lat = number(request.query("latitude"));
        double lng = number(request.query("longitude"));
        String search = request.query("search");
        List<JsonObject> labs = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            JsonObject lab = laboratory(store, lat, lng);
            if (search != null && !search.isEmpty()
                    && !(lab.get("name").getAsString() + " " + lab.get("address").getAsString())
                    .toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                continue;
            }
            labs.add(lab);
        }
        labs.sort(Comparator.comparingDouble(l -> l.get("distance").getAsDouble()));
        int offset = (int) number(request.query("offset"));
        int limit = request.query("limit") == null ? labs.size() : (int) number(request.query("limit"));
        JsonArray records = new JsonArray();
        for (int i = Math.max(0, offset); i < labs.size() && i < offset + limit; i++) records.add(labs.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", labs.size());
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", offset);
        JsonObject answer = new JsonObject();
        answer.add("pagination", pagination);
        answer.add("records", records);
        return answer;
    }

    Object moduleCategories(Request request) {
        String module = request.query("module");
        JsonObject modules = labSeed().getAsJsonObject("modules");
        if (module == null || !modules.has(module.toUpperCase(Locale.ROOT))) {
            throw new ApiException(404, "module", "Ese módulo no está disponible.", "module.not_found");
        }
        return modules.getAsJsonObject(module.toUpperCase(Locale.ROOT)).deepCopy();
    }

    private JsonObject labSeed() {
        if (labSeed == null) labSeed = readLabSeed();
        return labSeed;
    }

    /** The laboratory seed (-Dbackend.labseed=<path>, else stubs/laboratory-seed.json); the catalog sells its tests too. */
    static JsonObject readLabSeed() {
        String path = System.getProperty("backend.labseed", "stubs/laboratory-seed.json");
        try {
            String text = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)), java.nio.charset.StandardCharsets.UTF_8);
            return new com.google.gson.JsonParser().parse(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("laboratory seed not readable: " + path, e);
        }
    }

    Object slots(Request request) {
        JsonObject store = store(request.param("filalCode"));
        long filalCode = store.get("filalCode").getAsLong();
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now(ZONE);
        for (int d = 1; d <= SLOT_DAYS; d++) {
            String date = today.plusDays(d).format(DAY);
            JsonArray slots = new JsonArray();
            for (LocalTime t = SLOT_START; t.isBefore(SLOT_END); t = t.plusMinutes(SLOT_MINUTES)) {
                JsonObject slot = new JsonObject();
                slot.addProperty("slot", t.toString());
                slot.addProperty("booked", state.isSlotTaken(filalCode, date, t.toString(), null));
                slots.add(slot);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.add("slots", slots);
            days.add(day);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("filalCode", store.get("filalCode").getAsLong());
        answer.addProperty("storeName", store.get("branchOffice").getAsString());
        answer.addProperty("address", address(store));
        answer.addProperty("muncipality", store.get("municipality").getAsString());
        answer.addProperty("state", store.get("state").getAsString());
        answer.addProperty("postalCode", store.get("pincode").getAsString());
        answer.addProperty("latitude", store.get("latitude").getAsString());
        answer.addProperty("longitude", store.get("longitude").getAsString());
        answer.addProperty("appointmentInterval", SLOT_MINUTES);
        answer.addProperty("appointmentLimit", 1);
        answer.addProperty("maxRescheduleAllowedDays", SLOT_DAYS);
        answer.addProperty("bookingTimeInSec", HOLD_SECONDS);
        answer.add("availableSlots", days);
        JsonObject test = moduleTest(request.query("module"));
        if (test != null) answer.add("product", test);
        return answer;
    }

    /** The one test that a module booked without a cart (antigen, COVID/flu) books per patient: its seed's "test", or null. */
    static JsonObject moduleTest(String module) {
        JsonObject modules = readLabSeed().getAsJsonObject("modules");
        JsonObject seed = module == null ? null : modules.getAsJsonObject(module.toUpperCase(Locale.ROOT));
        return seed != null && seed.has("test") ? seed.getAsJsonObject("test").deepCopy() : null;
    }

    JsonObject store(String filalCode) {
        for (JsonElement element : state.seed.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (store.get("filalCode").getAsString().equals(filalCode)) return store;
        }
        throw new ApiException(404, "filalCode", "No encontramos ese laboratorio.", "laboratory.not_found");
    }

    static JsonObject laboratory(JsonObject store, double lat, double lng) {
        JsonObject lab = new JsonObject();
        // The app takes a laboratory's client id for the branch's filal code (the slots, the booking).
        lab.addProperty("clientLaboratoryId", store.get("filalCode").getAsString());
        lab.addProperty("code", store.get("filalCode").getAsString());
        lab.addProperty("name", store.get("branchOffice").getAsString());
        lab.addProperty("municipality", store.get("municipality").getAsString());
        lab.addProperty("address", address(store));
        lab.addProperty("zipCode", store.get("pincode").getAsString());
        lab.addProperty("state", store.get("state").getAsString());
        lab.addProperty("latitude", store.get("latitude").getAsDouble());
        lab.addProperty("longitude", store.get("longitude").getAsDouble());
        lab.addProperty("distance", Stores.distanceKm(lat, lng, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble()));
        return lab;
    }

    private static String address(JsonObject store) {
        return store.get("street").getAsString() + " " + store.get("numExt").getAsString() + ", " + store.get("colony").getAsString();
    }

    private static double number(String text) {
        if (text == null || text.isEmpty()) return 0;
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "query", "Valor no válido: " + text, "request.invalid_number");
        }
    }
}
