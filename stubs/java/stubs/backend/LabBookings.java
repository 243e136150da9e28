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
 * A booking is also the user's order (BackendState.orders, listed in "Mis pedidos"): its
 * appointment, service, first folio, tests, amount and status; a paid booking empties the user's
 * cart of that module, as an order empties its cart.
 *
 * Each patient of an appointment holds one slot (branch, date, time); a slot held by a patient of
 * a live appointment is not given to another, and cancelling frees it. Appointments live in
 * BackendState.appointments, so the slot list can leave out the held ones
 * (BackendState.isSlotTaken).
 */
final class LabBookings {

    private static final String[] REQUIRED = {"firstName", "lastName", "gender", "dob", "email", "mobileNumber", "date", "slot"};

    private final BackendState state;
    private final Carts carts;
    private final Laboratories laboratories;

    LabBookings(BackendState state, Carts carts) {
        this.state = state;
        this.carts = carts;
        this.laboratories = new Laboratories(state);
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
        appointment.addProperty("consultantId", number(body, "consultantId"));
        appointment.addProperty("paymentMethod", text(body, "paymentMethod"));
        appointment.addProperty("orderAmount", body.has("amount") ? body.get("amount").getAsDouble() : 0);
        appointment.add("products", tests(body, users.size()));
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
        placeAt(appointment, filalCode);
        JsonObject pricing = null;
        for (Carts.Cart cart : carts.carts.values()) {
            if (!account.userId.equals(cart.userId) || !cart.cartType.equalsIgnoreCase(String.valueOf(text(body, "module")))) continue;
            if (!cart.items.isEmpty()) pricing = carts.pricing(cart);
            if (!failed) Orders.empty(cart);
        }
        JsonObject order = order(appointment, pricing);
        state.appointments.put(appointmentId, appointment);
        state.orders.put(text(order, "orderId"), order);
        return appointment;
    }

    /** The tests booked, each with its product: the request's (a lab cart's), else the module's one test once per patient. */
    private JsonArray tests(JsonObject body, int patients) {
        JsonArray tests = new JsonArray();
        if (body.has("products") && body.get("products").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("products")) {
                JsonObject test = element.getAsJsonObject().deepCopy();
                JsonObject product = state.product(text(test, "productId"));
                if (product != null) test.add("product", product);
                tests.add(test);
            }
        }
        JsonObject moduleTest = Laboratories.moduleTest(text(body, "module"));
        if (tests.size() == 0 && moduleTest != null) {
            JsonObject test = new JsonObject();
            test.add("productId", moduleTest.get("productId"));
            test.addProperty("quantity", patients);
            test.add("product", moduleTest);
            tests.add(test);
        }
        return tests;
    }

    /**
     * The booking as the order "Mis pedidos" lists: picked up at the branch, paid in full; priced as
     * its lab cart was at checkout (as Orders prices a cart's order), else (no cart) at its amount.
     */
    private JsonObject order(JsonObject appointment, JsonObject pricing) {
        JsonObject order = new JsonObject();
        for (String key : new String[] {"orderId", "userId", "module", "filalCode", "appointmentId", "createdAt", "updatedAt"}) {
            order.add(key, appointment.get(key));
        }
        boolean failed = "FAILED".equals(text(appointment, "status"));
        order.addProperty("orderReferenceId", String.valueOf(100000 + Long.parseLong(state.nextId())));
        order.add("payingFor", appointment.get("module"));
        order.addProperty("orderSource", "MODULE");
        order.addProperty("delivaryOption", "COLLECT");
        order.add("orderPlacedOn", appointment.get("createdAt"));
        order.add("folioId", appointment.getAsJsonArray("appointmentUsers").get(0).getAsJsonObject().get("folioId"));
        order.addProperty("status", failed ? "FAILED" : "PLACED");
        order.add("laboratoryDetails", appointment.get("appointmentLaboratory"));
        JsonArray items = new JsonArray();
        long quantity = 0;
        for (JsonElement element : appointment.getAsJsonArray("products")) {
            JsonObject test = element.getAsJsonObject();
            JsonObject product = test.has("product") ? test.getAsJsonObject("product") : new JsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("orderItemId", "oi" + state.nextId());
            line.add("productId", test.get("productId"));
            line.add("name", product.get("name"));
            line.addProperty("labelCurrency", "MXN");
            if (product.has("productPrice")) {
                JsonObject price = product.getAsJsonObject("productPrice");
                line.add("actualPrice", price.get("actualPrice"));
                if (price.has("discountedPrice") && price.get("discountedPrice").getAsDouble() < price.get("actualPrice").getAsDouble()) {
                    line.add("discountedPrice", price.get("discountedPrice"));
                }
            }
            line.addProperty("quantity", number(test, "quantity"));
            items.add(line);
            quantity += number(test, "quantity");
        }
        order.add("orderItems", items);
        order.addProperty("totalItemCount", items.size());
        order.addProperty("totalQtyOrdered", quantity);
        double amount = appointment.get("orderAmount").getAsDouble();
        JsonObject payment = new JsonObject();
        payment.addProperty("orderPaymentId", "op" + state.nextId());
        payment.add("orderId", appointment.get("orderId"));
        payment.add("paymentMethod", appointment.get("paymentMethod"));
        payment.addProperty("accountStatus", failed ? "FAILED" : "PAID");
        payment.addProperty("currency", "MXN");
        if (pricing == null) {
            payment.addProperty("subtotal", amount);
            payment.addProperty("tax", 0);
            payment.addProperty("discount", 0);
            payment.addProperty("shipping", 0);
        } else {
            Orders.price(payment, pricing);
        }
        payment.addProperty("totalAmount", amount);
        payment.addProperty("totalPaid", failed ? 0 : amount);
        payment.addProperty("totalDue", failed ? amount : 0);
        order.add("orderPayment", payment);
        return order;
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

    /**
     * PUT /api/appointment-laboratories?filalCode=: a lab appointment rescheduled, to that branch;
     * the appointment is the one of the patient's folio (the look-up's key) when no id is given.
     */
    Object modifyLaboratory(Request request) {
        JsonObject body = request.json();
        String appointmentId = text(body, "appointmentId");
        JsonArray changes = body.has("appointmentUsers") && body.get("appointmentUsers").isJsonArray()
                ? body.getAsJsonArray("appointmentUsers") : new JsonArray();
        for (JsonObject booked : state.appointments.values()) {
            if (appointmentId == null && changes.size() > 0 && booked.has("appointmentUsers")
                    && patient(booked.getAsJsonArray("appointmentUsers"), text(changes.get(0).getAsJsonObject(), "folioId")) != null) {
                appointmentId = text(booked, "appointmentId");
            }
        }
        JsonObject appointment = owned(request, appointmentId);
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
            placeAt(appointment, branch);
            for (JsonElement element : changes) {
                JsonObject change = element.getAsJsonObject();
                JsonObject patient = patient(patients, text(change, "folioId"));
                patient.addProperty("date", text(change, "date"));
                patient.addProperty("slot", text(change, "slot"));
                patient.addProperty("rescheduleAt", System.currentTimeMillis());
            }
        }
        boolean anyLeft = false;
        for (JsonElement element : patients) {
            if ("BOOKED".equals(text(element.getAsJsonObject(), "status"))) anyLeft = true;
        }
        if (!anyLeft) appointment.addProperty("status", "CANCELED");
        JsonObject order = state.orders.get(text(appointment, "orderId"));
        if (order != null) {
            order.add("filalCode", appointment.get("filalCode"));
            order.add("laboratoryDetails", appointment.get("appointmentLaboratory"));
            if (!anyLeft) order.addProperty("status", "CANCELED_BY_CUSTOMER");
        }
        appointment.addProperty("updatedAt", System.currentTimeMillis());
        return appointment;
    }

    /** The appointment's branch and its laboratory as the success dialog and the order show it. */
    private void placeAt(JsonObject appointment, long filalCode) {
        JsonObject laboratory = Laboratories.laboratory(laboratories.store(String.valueOf(filalCode)), 0, 0);
        laboratory.remove("distance");
        appointment.addProperty("filalCode", filalCode);
        appointment.add("appointmentLaboratory", laboratory);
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
