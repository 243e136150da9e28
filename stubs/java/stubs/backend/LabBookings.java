package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * Lab and antigen appointments as the backend keeps them: booking for one or more patients at a
 * branch (POST api/appointments), one appointment's detail (GET api/appointments/{id}), cancel or
 * reschedule per patient (PUT /api/appointments/modify, and PUT /api/appointment-laboratories?filalCode=
 * for lab appointments, which may move to another branch), and the patients a user booked before
 * (GET /api/appointments-user-addresses), which the patient form offers again.
 *
 * Each patient of an appointment holds one slot (branch, date, time); a slot held by a patient of
 * a live appointment is not given to another, and cancelling frees it. Appointments live in
 * BackendState.appointments, so the slot list can leave out the held ones
 * (BackendState.isSlotTaken).
 */
final class LabBookings {

    private static final String[] REQUIRED = {"firstName", "lastName", "gender", "dob", "email", "mobileNumber", "date", "slot"};

    private final BackendState state;

    LabBookings(BackendState state) {
        this.state = state;
    }

    void register(BiConsumer<String, BackendServer.Handler> routes) {
        routes.accept("POST /api/appointments", this::create);
        routes.accept("GET /api/appointments/{appointmentId}", this::get);
        routes.accept("PUT /api/appointments/modify", this::modify);
        routes.accept("PUT /api/appointment-laboratories", this::modifyLaboratory);
        routes.accept("GET /api/appointments-user-addresses", this::patients);
    }

    /** POST api/appointments: an AppointmentRequest; the appointment, each patient with a folio. */
    Object create(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject body = request.json();
        long filalCode = number(body, "filalCode");
        JsonArray users = body.has("appointmentUsers") && body.get("appointmentUsers").isJsonArray()
                ? body.getAsJsonArray("appointmentUsers") : new JsonArray();
        ApiException errors = null;
        if (filalCode <= 0) errors = add(errors, "filalCode", "Selecciona una sucursal.", "appointment.branch_required");
        if (users.size() == 0) errors = add(errors, "appointmentUsers", "Agrega los datos del paciente.", "appointment.patients_required");
        long total = number(body, "totalAppointment");
        if (total > 0 && total != users.size()) {
            errors = add(errors, "totalAppointment", "El número de citas no coincide con los pacientes.", "appointment.count_mismatch");
        }
        for (int i = 0; i < users.size(); i++) {
            JsonObject user = users.get(i).getAsJsonObject();
            for (String key : REQUIRED) {
                if (text(user, key) == null) {
                    errors = add(errors, "appointmentUsers[" + i + "]." + key, "Completa los datos del paciente " + (i + 1) + ".", "appointment.patient_incomplete");
                }
            }
        }
        if (errors != null) throw errors;
        for (int i = 0; i < users.size(); i++) {
            JsonObject user = users.get(i).getAsJsonObject();
            if (state.isSlotTaken(filalCode, text(user, "date"), text(user, "slot"), null)) {
                throw new ApiException(400, "slot", "El horario " + text(user, "date") + " " + text(user, "slot")
                        + " ya no está disponible.", "appointment.slot_taken");
            }
        }
        String appointmentId = "APT" + state.nextId();
        JsonObject appointment = new JsonObject();
        appointment.addProperty("appointmentId", appointmentId);
        appointment.addProperty("userId", account.userId);
        appointment.addProperty("module", text(body, "module"));
        appointment.addProperty("filalCode", filalCode);
        appointment.addProperty("consultantId", number(body, "consultantId"));
        appointment.addProperty("paymentMethod", text(body, "paymentMethod"));
        appointment.addProperty("orderAmount", body.has("amount") ? body.get("amount").getAsDouble() : 0);
        if (body.has("products") && body.get("products").isJsonArray()) appointment.add("products", body.getAsJsonArray("products").deepCopy());
        appointment.addProperty("orderId", "ORD" + state.nextId());
        long now = System.currentTimeMillis();
        appointment.addProperty("dateMills", now);
        appointment.addProperty("createdAt", now);
        appointment.addProperty("updatedAt", now);
        boolean failed = "FAILURE".equalsIgnoreCase(text(body, "paymentStatus"));
        appointment.addProperty("status", failed ? "FAILED" : "BOOKED");
        appointment.addProperty("resultCode", failed ? "Refused" : "Authorised");
        JsonArray patients = new JsonArray();
        for (JsonElement element : users) {
            JsonObject patient = element.getAsJsonObject().deepCopy();
            patient.addProperty("appointmentId", appointmentId);
            patient.addProperty("appointmentUserId", state.nextId());
            patient.addProperty("folioId", "F" + state.nextId());
            patient.addProperty("status", failed ? "CANCELED" : "BOOKED");
            patient.addProperty("allowCancel", !failed);
            patient.addProperty("allowReschedule", !failed);
            patient.addProperty("createdAt", now);
            patients.add(patient);
        }
        appointment.add("appointmentUsers", patients);
        state.appointments.put(appointmentId, appointment);
        return appointment;
    }

    /** GET api/appointments/{appointmentId}: only the user who booked it sees it. */
    Object get(Request request) {
        return owned(request, request.param("appointmentId"));
    }

    /** PUT /api/appointments/modify: modifyAction CANCEL or RESCHEDULE for the listed folios. */
    Object modify(Request request) {
        JsonObject body = request.json();
        JsonObject appointment = owned(request, text(body, "appointmentId"));
        return change(appointment, body, number(appointment, "filalCode"));
    }

    /** PUT /api/appointment-laboratories?filalCode=: a lab appointment rescheduled, to that branch. */
    Object modifyLaboratory(Request request) {
        JsonObject body = request.json();
        JsonObject appointment = owned(request, text(body, "appointmentId"));
        String filalCode = request.query("filalCode");
        long branch = filalCode == null ? 0 : parse(filalCode);
        if (branch <= 0) branch = number(appointment, "filalCode");
        if (text(body, "modifyAction") == null) body.addProperty("modifyAction", "RESCHEDULE");
        return change(appointment, body, branch);
    }

    /** GET /api/appointments-user-addresses: the distinct patients of the user's appointments. */
    Object patients(Request request) {
        BackendState.Account account = state.requireUser(request);
        Map<String, JsonObject> distinct = new LinkedHashMap<>();
        for (JsonObject appointment : state.appointments.values()) {
            if (!account.userId.equals(text(appointment, "userId"))) continue;
            for (JsonElement element : appointment.getAsJsonArray("appointmentUsers")) {
                JsonObject patient = element.getAsJsonObject();
                String key = (text(patient, "firstName") + "|" + text(patient, "lastName") + "|" + text(patient, "dob")).toLowerCase();
                JsonObject user = new JsonObject();
                for (String field : new String[] {"firstName", "lastName", "motherLastName", "gender", "dob", "countryCode",
                        "mobileNumber", "email", "nationality", "curp", "passport", "hotel", "homeAddressId", "currentAddressId",
                        "mexicanResidant", "discloseHomeAddress"}) {
                    if (patient.has(field)) user.add(field, patient.get(field));
                }
                // The latest booking's details win for a patient booked more than once.
                distinct.remove(key);
                distinct.put(key, user);
            }
        }
        JsonArray records = new JsonArray();
        for (JsonObject user : distinct.values()) records.add(user);
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        return answer;
    }

    private JsonObject change(JsonObject appointment, JsonObject body, long branch) {
        String action = text(body, "modifyAction");
        if (!"CANCEL".equalsIgnoreCase(action) && !"RESCHEDULE".equalsIgnoreCase(action)) {
            throw new ApiException(400, "modifyAction", "Acción no válida.", "appointment.action_invalid");
        }
        if (!"BOOKED".equals(text(appointment, "status"))) {
            throw new ApiException(400, "appointmentId", "La cita ya no se puede modificar.", "appointment.closed");
        }
        JsonArray changes = body.has("appointmentUsers") && body.get("appointmentUsers").isJsonArray()
                ? body.getAsJsonArray("appointmentUsers") : new JsonArray();
        JsonArray patients = appointment.getAsJsonArray("appointmentUsers");
        if ("CANCEL".equalsIgnoreCase(action)) {
            for (JsonElement element : patients) {
                JsonObject patient = element.getAsJsonObject();
                if (changes.size() == 0 || patient(changes, text(patient, "folioId")) != null) cancel(patient);
            }
        } else {
            if (changes.size() == 0) {
                throw new ApiException(400, "appointmentUsers", "Selecciona el nuevo horario.", "appointment.slot_required");
            }
            if (branch != number(appointment, "filalCode")) {
                // Moving to another branch moves every patient still booked, each to a new slot there.
                for (JsonElement element : patients) {
                    JsonObject patient = element.getAsJsonObject();
                    if ("BOOKED".equals(text(patient, "status")) && patient(changes, text(patient, "folioId")) == null) {
                        throw new ApiException(400, "appointmentUsers", "Elige un horario en la nueva sucursal para cada paciente.",
                                "appointment.all_patients_required");
                    }
                }
            }
            Set<String> chosen = new HashSet<>();
            for (JsonElement element : changes) {
                JsonObject change = element.getAsJsonObject();
                JsonObject patient = patient(patients, text(change, "folioId"));
                if (patient == null || !patient.get("allowReschedule").getAsBoolean()) {
                    throw new ApiException(400, "folioId", "El paciente no tiene una cita que se pueda reprogramar.", "appointment.folio_invalid");
                }
                if (text(change, "date") == null || text(change, "slot") == null) {
                    throw new ApiException(400, "slot", "Selecciona el nuevo horario.", "appointment.slot_required");
                }
                if (!chosen.add(text(change, "date") + "|" + text(change, "slot"))
                        || state.isSlotTaken(branch, text(change, "date"), text(change, "slot"), text(change, "folioId"))) {
                    throw new ApiException(400, "slot", "El horario " + text(change, "date") + " " + text(change, "slot")
                            + " ya no está disponible.", "appointment.slot_taken");
                }
            }
            for (JsonElement element : changes) {
                JsonObject change = element.getAsJsonObject();
                JsonObject patient = patient(patients, text(change, "folioId"));
                patient.addProperty("date", text(change, "date"));
                patient.addProperty("slot", text(change, "slot"));
                patient.addProperty("rescheduleAt", System.currentTimeMillis());
            }
            appointment.addProperty("filalCode", branch);
        }
        boolean anyLeft = false;
        for (JsonElement element : patients) {
            if ("BOOKED".equals(text(element.getAsJsonObject(), "status"))) anyLeft = true;
        }
        if (!anyLeft) appointment.addProperty("status", "CANCELED");
        appointment.addProperty("updatedAt", System.currentTimeMillis());
        return appointment;
    }

    private static void cancel(JsonObject patient) {
        patient.addProperty("status", "CANCELED");
        patient.addProperty("allowCancel", false);
        patient.addProperty("allowReschedule", false);
        patient.addProperty("cancelAt", System.currentTimeMillis());
    }

    private JsonObject owned(Request request, String appointmentId) {
        BackendState.Account account = state.requireUser(request);
        JsonObject appointment = appointmentId == null ? null : state.appointments.get(appointmentId);
        if (appointment == null || !account.userId.equals(text(appointment, "userId"))) {
            throw new ApiException(404, "appointmentId", "No encontramos la cita.", "appointment.not_found");
        }
        return appointment;
    }

    private static JsonObject patient(JsonArray patients, String folioId) {
        if (folioId == null) return null;
        for (JsonElement element : patients) {
            if (folioId.equals(text(element.getAsJsonObject(), "folioId"))) return element.getAsJsonObject();
        }
        return null;
    }

    private static ApiException add(ApiException errors, String field, String message, String code) {
        return errors == null ? new ApiException(400, field, message, code) : errors.add(field, message, code);
    }

    private static String text(JsonObject json, String key) {
        if (json == null || !json.has(key) || json.get(key).isJsonNull() || !json.get(key).isJsonPrimitive()) return null;
        String value = json.get(key).getAsString().trim();
        return value.isEmpty() ? null : value;
    }

    private static long number(JsonObject json, String key) {
        String value = text(json, key);
        return value == null ? 0 : parse(value);
    }

    private static long parse(String value) {
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
