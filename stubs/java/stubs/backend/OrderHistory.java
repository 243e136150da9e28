package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * A user's orders after checkout: the paged list (api/orders/list), one order's detail with its
 * tracking steps (api/orders/?orderId=), the rating (PUT api/orders/{id}/feedback) and the tip
 * given after delivery (PUT api/orders/{id}/tip-transaction with an Openpay charge,
 * PUT api/v2/orders/{id}/tip-transaction with a stored Adyen card), and the orders that carried a
 * prescription (api/orders/orders-with-prescriptions, api/orders/last-order-prescription).
 *
 * The store's order system, which moves an order along (accepted, on its way, delivered,
 * cancelled), is stood in for by PUT /backoffice/orders/{id}/status {status}; the courier's
 * tracking page by GET /tracking/{trackingCode}. Orders are the ones checkout keeps in
 * BackendState.orders, plus the seed's "orderHistory" (accounts with past orders). The seed's
 * "orderRules" give the couriers, the largest tip and the support line.
 */
final class OrderHistory {

    /** The statuses an order moves through, in this order; it may skip steps but never go back. */
    private static final List<String> FLOW = Arrays.asList("PLACED", "ACCEPTED", "ORDER_WAITING",
            "DRIVER_IN_BRANCH", "IN_TRANSIT", "SHIPPED", "AT_LOCATION", "COMPLETED");
    /** Steps that only a delivered (not a picked-up) order goes through. */
    private static final List<String> DELIVERY_ONLY = Arrays.asList("DRIVER_IN_BRANCH", "IN_TRANSIT", "SHIPPED", "AT_LOCATION");
    /** Where an order stops. */
    private static final List<String> CLOSED = Arrays.asList("COMPLETED", "FAILED",
            "CANCELED_BY_CUSTOMER", "CANCELED_BY_ADMIN", "CANCELED_DELIVERY");

    private final BackendState state;
    private final Payments payments;
    private final Prescriptions prescriptions;

    OrderHistory(BackendState state, Carts carts, Payments payments) {
        this.state = state;
        this.payments = payments;
        this.prescriptions = new Prescriptions(state, carts);
        loadSeedHistory();
    }

    /** Adds this part's routes to the server's table. */
    void register(BiConsumer<String, BackendServer.Handler> route) {
        route.accept("GET /api/orders/list", this::list);
        route.accept("GET /api/orders/", this::detail);
        route.accept("GET /api/orders/orders-with-prescriptions", this::withPrescriptions);
        route.accept("GET /api/orders/last-order-prescription", this::lastWithPrescription);
        route.accept("PUT /api/orders/{orderId}/feedback", this::rate);
        route.accept("PUT /api/orders/{orderId}/tip-transaction", this::tipByOpenpay);
        route.accept("PUT /api/v2/orders/{orderId}/tip-transaction", this::tipByAdyen);
        route.accept("PUT /backoffice/orders/{orderId}/status", this::advance);
        route.accept("GET /tracking/{trackingCode}", this::trackingPage);
        route.accept("GET /api/prescriptions/{prescriptionId}/products", prescriptions::products);
        route.accept("POST /api/prescriptions/{prescriptionId}/add-all-to-cart", prescriptions::addAllToCart);
    }

    // ---- routes ----

    /** GET api/orders/list?status=&limit=&offset=: the user's orders, newest first, one page. */
    Object list(Request request) {
        BackendState.Account account = state.requireUser(request);
        String status = request.query("status");
        int limit = whole(request.query("limit"), 20, "limit");
        int offset = whole(request.query("offset"), 0, "offset");
        if (limit < 1) throw new ApiException(400, "limit", "El tamaño de página no es válido.", "pagination.limit_invalid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : ordersOf(account)) {
            if (status == null || status.isEmpty() || status.equalsIgnoreCase(Carts.str(order, "status"))) mine.add(order);
        }
        JsonArray records = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) records.add(listRecord(mine.get(i)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", mine.size());
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", offset);
        pagination.addProperty("status", status);
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        answer.add("pagination", pagination);
        return answer;
    }

    /** GET api/orders/?orderId=: one of the user's orders as the detail screen reads it. */
    Object detail(Request request) {
        BackendState.Account account = state.requireUser(request);
        String orderId = request.query("orderId");
        if (orderId == null || orderId.trim().isEmpty()) {
            throw new ApiException(400, "orderId", "Falta el número de pedido.", "order.id_required");
        }
        return detailOf(order(account, orderId.trim()), request);
    }

    /** GET api/orders/orders-with-prescriptions: the user's orders that filled a prescription. */
    Object withPrescriptions(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonArray records = new JsonArray();
        for (JsonObject order : ordersOf(account)) {
            String prescriptionId = prescriptionOf(order);
            if (prescriptionId != null && !isCancelled(order)) records.add(prescriptions.orderRecord(order, prescriptionId));
        }
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        return answer;
    }

    /** GET api/orders/last-order-prescription?cartId=: the newest of those, with its products. */
    Object lastWithPrescription(Request request) {
        BackendState.Account account = state.requireUser(request);
        for (JsonObject order : ordersOf(account)) {
            String prescriptionId = prescriptionOf(order);
            if (prescriptionId != null && !isCancelled(order)) return prescriptions.lastOrder(order, prescriptionId);
        }
        throw new ApiException(404, "orderId", "Aún no tienes pedidos con receta.", "order.prescription_order_not_found");
    }

    /** PUT api/orders/{orderId}/feedback {orderRating, feedback}: once, after delivery, 1 to 5 stars. */
    Object rate(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject order = order(account, request.param("orderId"));
        if (!"COMPLETED".equals(Carts.str(order, "status"))) {
            throw new ApiException(409, "orderId", "Podrás calificar tu pedido cuando lo recibas.", "order.not_delivered");
        }
        if (order.has("orderRating") && order.get("orderRating").getAsDouble() > 0) {
            throw new ApiException(409, "orderRating", "Ya calificaste este pedido.", "order.already_rated");
        }
        JsonObject body = request.json();
        double rating;
        try {
            rating = Carts.has(body, "orderRating") ? body.get("orderRating").getAsDouble() : 0;
        } catch (RuntimeException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5 || rating != Math.floor(rating)) {
            throw new ApiException(400, "orderRating", "Elige de una a cinco estrellas.", "order.rating_invalid");
        }
        String feedback = Carts.str(body, "feedback");
        feedback = feedback == null ? "" : feedback.trim();
        if (feedback.length() > 250) {
            throw new ApiException(400, "feedback", "Tu comentario puede tener hasta 250 caracteres.", "order.feedback_too_long");
        }
        order.addProperty("orderRating", rating);
        order.addProperty("feedback", feedback);
        order.addProperty("updatedAt", System.currentTimeMillis());
        return Accounts.message("¡Gracias por calificar tu pedido!");
    }

    /** PUT api/orders/{orderId}/tip-transaction: a tip already charged through Openpay (PaymentTransaction). */
    Object tipByOpenpay(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject order = tippable(account, request.param("orderId"));
        JsonObject body = request.json();
        double amount = tipAmount(body, "amount");
        JsonObject charge = payments.charge(Carts.str(body, "paymentTransactionId"));
        if (charge == null || !"completed".equals(Carts.str(charge, "status"))) {
            throw new ApiException(400, "paymentTransactionId", "No encontramos el cobro de la propina.", "order.tip_charge_not_found");
        }
        if (Math.abs(charge.get("amount").getAsDouble() - amount) > 0.01) {
            throw new ApiException(400, "amount", "El cobro no coincide con la propina.", "order.tip_amount_mismatch");
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("paymentTransactionId", charge.get("id").getAsString());
        transaction.addProperty("method", "OPENPAY");
        transaction.addProperty("amount", amount);
        return addTip(order, amount, transaction);
    }

    /** PUT api/v2/orders/{orderId}/tip-transaction: a tip charged now to a stored Adyen card (PaymentDeviceRequest). */
    Object tipByAdyen(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject order = tippable(account, request.param("orderId"));
        JsonObject body = request.json();
        double amount = tipAmount(body, "tip");
        Payments.StoredCard card = payments.card(AppCipher.decrypt(Carts.str(body, "paymentMethodId")));
        if (card == null || !card.owner.equals(account.userId)) {
            throw new ApiException(400, "paymentMethodId", "La tarjeta no está registrada.", "payment.card_not_found");
        }
        if (Payments.expired(card.month, card.year)) {
            throw new ApiException(402, "payment", "Pago rechazado: Expired Card", "payment.refused");
        }
        if (payments.declined(card.number)) {
            throw new ApiException(402, "payment", "Pago rechazado: Refused", "payment.refused");
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("paymentTransactionId", "psp" + state.nextId());
        transaction.addProperty("method", "ADYEN");
        transaction.addProperty("cardBrand", card.brand());
        transaction.addProperty("cardNumberLastFour", card.lastFour());
        transaction.addProperty("amount", amount);
        return addTip(order, amount, transaction);
    }

    /**
     * PUT /backoffice/orders/{orderId}/status {status}: the store's system moves an order on. It
     * only goes forward, a closed order stays closed, and a pickup order skips the delivery steps.
     * A delivery on its way gets a courier and a tracking code; a delivered order asks for a tip
     * when it was not paid in cash. The order's user gets a push (inbox entry "ORDER~id~status").
     */
    Object advance(Request request) {
        JsonObject order = state.orders.get(request.param("orderId"));
        if (order == null) throw new ApiException(404, "orderId", "El pedido no existe.", "order.not_found");
        String status = request.field("status");
        String current = Carts.str(order, "status");
        if (status == null || (!FLOW.contains(status) && !CLOSED.contains(status))) {
            throw new ApiException(400, "status", "El estado no es válido.", "order.status_invalid");
        }
        if (CLOSED.contains(current)) {
            throw new ApiException(409, "status", "El pedido ya está cerrado.", "order.closed");
        }
        if (FLOW.contains(status) && FLOW.indexOf(status) <= FLOW.indexOf(current)) {
            throw new ApiException(409, "status", "El pedido ya pasó por ese estado.", "order.status_backwards");
        }
        boolean pickup = isPickup(order);
        if (pickup && (DELIVERY_ONLY.contains(status) || "CANCELED_DELIVERY".equals(status))) {
            throw new ApiException(400, "status", "Ese estado no aplica a un pedido para recoger.", "order.status_not_for_pickup");
        }
        long now = System.currentTimeMillis();
        order.addProperty("status", status);
        order.addProperty("updatedAt", now);
        if (pickup) order.addProperty("enableCnCStatusUpdate", true);
        if (!pickup && DELIVERY_ONLY.contains(status) && !order.has("jelpOrderReferenceId")) {
            order.addProperty("jelpOrderReferenceId", "TRK" + Carts.str(order, "orderReferenceId"));
            order.add("delivery", courier(order));
        }
        if ("COMPLETED".equals(status)) {
            order.addProperty("deliveredAt", now);
            String method = Carts.str(order.getAsJsonObject("orderPayment"), "paymentMethod");
            order.addProperty("requestTip2", !pickup && !"CASH".equals(method));
        }
        if (!order.has("orderSteps")) order.add("orderSteps", new JsonArray());
        JsonObject step = new JsonObject();
        step.addProperty("orderTrackingMovementId", "mv" + state.nextId());
        step.addProperty("status", status);
        step.addProperty("movementCreatedAt", java.time.Instant.ofEpochMilli(now).toString());
        step.addProperty("movementCreatedAtDate", now);
        step.addProperty("createdAt", now);
        order.getAsJsonArray("orderSteps").add(step);
        if (order.has("userId")) {
            Notifications.push(state, order.get("userId").getAsString(), "Tu pedido " + Carts.str(order, "orderReferenceId") + " cambió de estado.",
                    "ORDER~" + request.param("orderId") + "~" + status);
        }
        return detailOf(order, request);
    }

    /** GET /tracking/{trackingCode}: the courier's tracking page stand-in (what the web view loads). */
    Object trackingPage(Request request) {
        for (JsonObject order : state.orders.values()) {
            if (request.param("trackingCode").equals(Carts.str(order, "jelpOrderReferenceId"))) {
                JsonObject page = new JsonObject();
                page.add("orderReferenceId", order.get("orderReferenceId"));
                page.add("status", order.get("status"));
                page.add("courier", order.get("delivery"));
                page.add("steps", order.has("orderSteps") ? order.get("orderSteps") : new JsonArray());
                return page;
            }
        }
        throw new ApiException(404, "trackingCode", "No encontramos ese envío.", "tracking.not_found");
    }

    // ---- inside ----

    /** The seed's accounts with past orders: {"accounts":[user + "password"], "orders":[OrderDetail + "userId"]}. */
    private void loadSeedHistory() {
        JsonObject history = state.seed.has("orderHistory") ? state.seed.getAsJsonObject("orderHistory") : new JsonObject();
        if (history.has("accounts")) {
            for (JsonElement element : history.getAsJsonArray("accounts")) {
                JsonObject user = element.getAsJsonObject().deepCopy();
                String password = user.remove("password").getAsString();
                String userId = user.get("userId").getAsString();
                if (!state.accounts.containsKey(userId)) state.accounts.put(userId, new BackendState.Account(userId, password, user));
            }
        }
        if (history.has("orders")) {
            for (JsonElement element : history.getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                state.orders.putIfAbsent(order.get("orderId").getAsString(), order);
            }
        }
    }

    /** The account's orders, newest first. */
    /** The user's orders not yet closed (the home header's active orders), newest first. */
    JsonArray activeOrders(BackendState.Account account) {
        JsonArray active = new JsonArray();
        for (JsonObject order : ordersOf(account)) {
            if (!CLOSED.contains(Carts.str(order, "status"))) active.add(listRecord(order));
        }
        return active;
    }

    private List<JsonObject> ordersOf(BackendState.Account account) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : state.orders.values()) {
            if (account.userId.equals(Carts.str(order, "userId"))) mine.add(order);
        }
        mine.sort((a, b) -> Long.compare(placedOn(b), placedOn(a)));
        return mine;
    }

    private JsonObject order(BackendState.Account account, String orderId) {
        JsonObject order = orderId == null ? null : state.orders.get(orderId);
        if (order == null || !account.userId.equals(Carts.str(order, "userId"))) {
            throw new ApiException(404, "orderId", "El pedido no existe.", "order.not_found");
        }
        return order;
    }

    /** An order of the account that may still take its after-delivery tip. */
    private JsonObject tippable(BackendState.Account account, String orderId) {
        JsonObject order = order(account, orderId);
        if (!"COMPLETED".equals(Carts.str(order, "status")) || !order.has("requestTip2") || !order.get("requestTip2").getAsBoolean()) {
            throw new ApiException(409, "orderId", "Este pedido no admite propina.", "order.tip_not_allowed");
        }
        JsonObject payment = order.getAsJsonObject("orderPayment");
        if (payment.has("tip2") && payment.get("tip2").getAsDouble() > 0) {
            throw new ApiException(409, "orderId", "Ya enviaste la propina de este pedido.", "order.tip_already_sent");
        }
        return order;
    }

    private double tipAmount(JsonObject body, String key) {
        double amount;
        try {
            amount = Carts.has(body, key) ? body.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            amount = 0;
        }
        double limit = rules().has("tipLimit") ? rules().get("tipLimit").getAsDouble() : 300;
        if (amount <= 0 || amount > limit) {
            throw new ApiException(400, key, "La propina debe ser de $1 a $" + Carts.money(limit) + ".", "order.tip_invalid");
        }
        return amount;
    }

    private Object addTip(JsonObject order, double amount, JsonObject transaction) {
        JsonObject payment = order.getAsJsonObject("orderPayment");
        payment.addProperty("tip2", amount);
        payment.addProperty("totalPaid", Carts.round((payment.has("totalPaid") ? payment.get("totalPaid").getAsDouble() : 0) + amount));
        transaction.addProperty("orderId", order.get("orderId").getAsString());
        transaction.addProperty("createdAt", System.currentTimeMillis());
        order.add("tipTransaction", transaction);
        order.addProperty("updatedAt", System.currentTimeMillis());
        return Accounts.message("¡Gracias! Tu propina llegará al repartidor.");
    }

    /** The detail screen's order: the stored order with its number, support line, tracking page and delivery window. */
    private JsonObject detailOf(JsonObject stored, Request request) {
        JsonObject order = stored.deepCopy();
        if (!order.has("magentoOrderIncrementId")) order.add("magentoOrderIncrementId", order.get("orderReferenceId"));
        JsonObject contact = new JsonObject();
        contact.addProperty("contactNumber", state.seed.getAsJsonObject("metadata").get("mexicoCallCenterNumber").getAsString());
        contact.addProperty("countryCode", rules().has("supportCountryCode") ? rules().get("supportCountryCode").getAsString() : null);
        order.add("contactInfo", contact);
        String status = Carts.str(order, "status");
        if (order.has("jelpOrderReferenceId") && !CLOSED.contains(status)) {
            order.addProperty("trackingUrl", "http://" + request.header("Host") + "/tracking/" + order.get("jelpOrderReferenceId").getAsString());
        }
        if (!isPickup(order) && !CLOSED.contains(status) && !order.has("deliveryEstimation")) {
            long placed = placedOn(order);
            // A scheduled order comes in the hour slot of its day; one sent now, 30 to 90 minutes after it is placed.
            Long scheduled = scheduledOn(order);
            long from = scheduled != null ? scheduled : placed + 30 * 60_000L;
            long to = scheduled != null ? scheduled + 60 * 60_000L : placed + 90 * 60_000L;
            java.text.SimpleDateFormat hour = new java.text.SimpleDateFormat("H:mm");
            JsonObject estimate = new JsonObject();
            estimate.addProperty("deliveryEstimationTitle", scheduled != null ? "Entrega programada" : "Entrega estimada");
            estimate.addProperty("deliveryTimeText", scheduled != null ? "Tu pedido llega el " + Carts.str(order, "scheduleDate") + " entre las "
                    + hour.format(from) + " y las " + hour.format(to) + "." : "Tu pedido llega entre 30 y 90 minutos después de confirmarse.");
            estimate.addProperty("deliveryTimeColor", "1E88E5");
            estimate.addProperty("deliveryTimeMinEpoch", from);
            estimate.addProperty("deliveryTimeMaxEpoch", to);
            order.add("deliveryEstimation", estimate);
        }
        return order;
    }

    /** The list screen's record (the app's Order): the detail's summary fields and the amount as text. */
    private JsonObject listRecord(JsonObject order) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"orderId", "userId", "cartId", "status", "orderPlacedOn", "deliveredAt", "totalItemCount",
                "totalQtyOrdered", "orderReferenceId", "delivaryOption", "magentoOrderIncrementId", "loyaltyRewardPoints",
                "orderPayment", "folioId", "payingFor", "appointmentId", "hasCatalogeExtended", "createdAt", "updatedAt"}) {
            if (order.has(key)) record.add(key, order.get(key));
        }
        if (!record.has("magentoOrderIncrementId")) record.add("magentoOrderIncrementId", order.get("orderReferenceId"));
        Long scheduled = scheduledOn(order);
        if (scheduled != null) record.addProperty("scheduledDate", scheduled);
        JsonObject payment = order.getAsJsonObject("orderPayment");
        if (payment != null && payment.has("totalAmount")) record.addProperty("orderAmount", Carts.money(payment.get("totalAmount").getAsDouble()
                + (payment.has("tip") ? payment.get("tip").getAsDouble() : 0)));
        return record;
    }

    /** The day and hour a scheduled order goes out, in epoch millis as the list reads it; none for an order sent now. */
    private static Long scheduledOn(JsonObject order) {
        String date = Carts.str(order, "scheduleDate");
        if (date == null || date.isEmpty()) return null;
        String time = Carts.str(order, "scheduleTime");
        try {
            return time == null || time.isEmpty() ? new java.text.SimpleDateFormat("dd-MM-yyyy").parse(date).getTime()
                    : new java.text.SimpleDateFormat("dd-MM-yyyy H:mm").parse(date + " " + time).getTime();
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** The prescription an order filled: the one its prescription lines were added from. */
    static String prescriptionOf(JsonObject order) {
        if (!order.has("orderItems")) return null;
        for (JsonElement line : order.getAsJsonArray("orderItems")) {
            JsonObject item = line.getAsJsonObject();
            if ("PRESCRIPTION".equals(Carts.str(item, "addedFrom")) && Carts.str(item, "addedFromId") != null) {
                return Carts.str(item, "addedFromId");
            }
        }
        return null;
    }

    private static boolean isCancelled(JsonObject order) {
        String status = Carts.str(order, "status");
        return status != null && (status.startsWith("CANCELED") || status.equals("FAILED"));
    }

    private static boolean isPickup(JsonObject order) {
        return "COLLECT".equals(Carts.str(order, "delivaryOption"));
    }

    private static long placedOn(JsonObject order) {
        return order.has("orderPlacedOn") ? order.get("orderPlacedOn").getAsLong() : 0;
    }

    private JsonObject courier(JsonObject order) {
        JsonArray couriers = rules().has("couriers") ? rules().getAsJsonArray("couriers") : new JsonArray();
        if (couriers.size() == 0) return new JsonObject();
        return couriers.get(Math.abs(order.get("orderId").getAsString().hashCode()) % couriers.size()).getAsJsonObject().deepCopy();
    }

    private JsonObject rules() {
        return state.seed.has("orderRules") ? state.seed.getAsJsonObject("orderRules") : new JsonObject();
    }

    private static int whole(String text, int otherwise, String field) {
        if (text == null || text.trim().isEmpty()) return otherwise;
        try {
            int value = Integer.parseInt(text.trim());
            if (value >= 0) return value;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiException(400, field, "El valor de " + field + " no es válido.", "pagination." + field + "_invalid");
    }
}
