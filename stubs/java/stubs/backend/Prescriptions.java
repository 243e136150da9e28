package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Prescriptions by their code (the barcode printed on them): the seed's "prescriptions", each
 * with its doctor, the store that issued it, whether it is still valid and the products and
 * quantities prescribed. The products of a prescription
 * (GET /api/prescriptions/{id}/products) and the chosen ones put in the user's cart
 * (POST /api/prescriptions/{id}/add-all-to-cart): a cart holds one prescription at a time, so a
 * second one is refused until the user asks to replace the first. The lines a prescription put in
 * the cart are marked addedFrom PRESCRIPTION, addedFromId the prescription, and keep that mark on
 * the order; OrderHistory finds the orders with prescriptions by it.
 */
final class Prescriptions {

    static final String ADDED_FROM = "PRESCRIPTION";

    private final BackendState state;
    private final Carts carts;

    Prescriptions(BackendState state, Carts carts) {
        this.state = state;
        this.carts = carts;
    }

    /** The prescription's products, each marked purchasable when in stock, and its store and doctor. */
    Object products(Request request) {
        JsonObject prescription = valid(request.param("prescriptionId"));
        JsonArray records = new JsonArray();
        for (JsonElement line : prescription.getAsJsonArray("products")) {
            records.add(product(line.getAsJsonObject().get("productId").getAsString()));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", records.size());
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        answer.add("pagination", pagination);
        answer.add("storeInfo", storeInfo(prescription));
        return answer;
    }

    /**
     * Body {replacePrescription, selectedSkus}: the chosen products, in their prescribed
     * quantities, go into the user's cart. A cart with another prescription's products answers
     * error.cart.prescription.already.exists unless replacePrescription, which takes those out.
     */
    Object addAllToCart(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject prescription = valid(request.param("prescriptionId"));
        String prescriptionId = prescription.get("prescriptionId").getAsString();
        JsonObject body = request.json();
        JsonElement skus = body.get("selectedSkus");
        if (skus == null || !skus.isJsonArray() || skus.getAsJsonArray().size() == 0) {
            throw new ApiException(400, "selectedSkus", "Elige al menos un producto de tu receta.", "prescription.products_required");
        }
        List<JsonObject> chosen = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonElement sku : skus.getAsJsonArray()) {
            JsonObject line = lineBySku(prescription, sku.getAsString());
            if (line == null) {
                throw new ApiException(400, "selectedSkus", "El producto " + sku.getAsString() + " no está en tu receta.", "prescription.sku_not_prescribed");
            }
            if (seen.add(sku.getAsString())) chosen.add(line);
        }
        Carts.Cart cart = carts.cartOf(account.userId, Carts.type(null));
        String inCart = prescriptionIn(cart);
        if (inCart != null && !inCart.equals(prescriptionId)) {
            if (!Carts.has(body, "replacePrescription") || !body.get("replacePrescription").getAsBoolean()) {
                throw new ApiException(409, "prescriptionId", "Tu carrito ya tiene los productos de la receta " + inCart
                        + ". ¿Quieres reemplazarla por esta?", "error.cart.prescription.already.exists");
            }
            for (Iterator<Map.Entry<String, Carts.Item>> it = cart.items.entrySet().iterator(); it.hasNext(); ) {
                Carts.Item item = it.next().getValue();
                if (ADDED_FROM.equals(item.addedFrom) && inCart.equals(item.addedFromId)) it.remove();
            }
        }
        JsonObject from = new JsonObject();
        from.addProperty("addedFrom", ADDED_FROM);
        from.addProperty("addedFromId", prescriptionId);
        for (JsonObject line : chosen) {
            carts.put(cart, line.get("productId").getAsString(), line.get("quantity").getAsInt(), from);
        }
        int count = 0;
        for (Carts.Item item : cart.items.values()) count += item.quantity;
        cart.updatedAt = System.currentTimeMillis();
        JsonObject answer = Accounts.message("Agregamos los productos de tu receta al carrito.");
        answer.addProperty("cartCount", count);
        return answer;
    }

    /** An order with a prescription as the reorder list reads it (OrderPrescription). */
    JsonObject orderRecord(JsonObject order, String prescriptionId) {
        JsonObject record = new JsonObject();
        record.addProperty("orderPrescriptionId", "op-" + order.get("orderId").getAsString());
        record.add("orderId", order.get("orderId"));
        record.add("magentoOrderIncrementId", order.has("magentoOrderIncrementId") ? order.get("magentoOrderIncrementId") : order.get("orderReferenceId"));
        record.add("orderPlacedOn", order.get("orderPlacedOn"));
        record.addProperty("prescriptionId", prescriptionId);
        record.addProperty("prescriptionAction", "REFILL");
        JsonObject prescription = find(prescriptionId);
        if (prescription != null) {
            JsonObject doctor = prescription.getAsJsonObject("physician");
            record.add("medicFirstName", doctor.get("firstName"));
            record.add("medicFirstLastName", doctor.get("firstLastName"));
            record.add("medicSecondLastName", doctor.get("secondLastName"));
            record.add("medicIdentificationNumber", doctor.get("identificationNumber"));
            record.add("prescriptionDate", prescription.get("prescriptionDate"));
            record.addProperty("activePrescription", active(prescription));
        }
        record.add("totalItemCount", order.get("totalItemCount"));
        record.add("totalQtyOrdered", order.get("totalQtyOrdered"));
        JsonObject payment = order.getAsJsonObject("orderPayment");
        record.add("orderPayment", payment);
        if (payment != null && payment.has("totalAmount")) record.addProperty("orderAmount", Carts.money(payment.get("totalAmount").getAsDouble()
                + (payment.has("tip") ? payment.get("tip").getAsDouble() : 0)));
        return record;
    }

    /** The newest order with a prescription, with that prescription's products as ordered (PrescriptionOrder). */
    JsonObject lastOrder(JsonObject order, String prescriptionId) {
        JsonObject answer = orderRecord(order, prescriptionId);
        JsonArray products = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("orderItems")) {
            JsonObject item = line.getAsJsonObject();
            if (ADDED_FROM.equals(Carts.str(item, "addedFrom")) && prescriptionId.equals(Carts.str(item, "addedFromId"))
                    && state.product(Carts.str(item, "productId")) != null) {
                products.add(product(Carts.str(item, "productId")));
            }
        }
        answer.add("products", products);
        return answer;
    }

    // ---- inside ----

    private JsonObject find(String prescriptionId) {
        if (prescriptionId == null || !state.seed.has("prescriptions")) return null;
        for (JsonElement element : state.seed.getAsJsonArray("prescriptions")) {
            JsonObject prescription = element.getAsJsonObject();
            if (prescription.get("prescriptionId").getAsString().equalsIgnoreCase(prescriptionId.trim())) return prescription;
        }
        return null;
    }

    /** A known prescription that is still valid. */
    private JsonObject valid(String prescriptionId) {
        JsonObject prescription = find(prescriptionId);
        if (prescription == null) {
            throw new ApiException(404, "prescriptionId", "No encontramos una receta con ese código.", "prescription.not_found");
        }
        if (!active(prescription)) {
            throw new ApiException(400, "prescriptionId", "Esta receta ya no está vigente.", "prescription.expired");
        }
        return prescription;
    }

    private static boolean active(JsonObject prescription) {
        return !prescription.has("active") || prescription.get("active").getAsBoolean();
    }

    private JsonObject lineBySku(JsonObject prescription, String sku) {
        JsonObject product = state.productBySku(sku);
        if (product == null) return null;
        for (JsonElement line : prescription.getAsJsonArray("products")) {
            if (product.get("productId").getAsString().equals(line.getAsJsonObject().get("productId").getAsString())) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** The prescription whose products the cart holds, or null. */
    private static String prescriptionIn(Carts.Cart cart) {
        for (Carts.Item item : cart.items.values()) {
            if (ADDED_FROM.equals(item.addedFrom) && item.addedFromId != null) return item.addedFromId;
        }
        return null;
    }

    /** A catalogue product as the list shows it; purchasable (the list's selection) when in stock. */
    private JsonObject product(String productId) {
        JsonObject product = state.product(productId);
        if (product == null) throw new ApiException(404, "productId", "El producto no existe.", "product.not_found");
        JsonObject copy = product.deepCopy();
        copy.addProperty("purchasable", Carts.stock(product) > 0);
        JsonObject price = copy.getAsJsonObject("productPrice");
        // No discount travels as no discounted price: the list shows a discounted price when one is sent.
        if (price != null && price.has("discountedPrice") && price.get("discountedPrice").getAsDouble() <= 0) price.remove("discountedPrice");
        return copy;
    }

    private static JsonObject storeInfo(JsonObject prescription) {
        JsonObject doctor = prescription.getAsJsonObject("physician");
        JsonObject store = prescription.getAsJsonObject("store");
        JsonObject info = new JsonObject();
        StringBuilder name = new StringBuilder();
        for (String key : new String[]{"firstName", "firstLastName", "secondLastName"}) {
            String part = Carts.str(doctor, key);
            if (part != null && !part.isEmpty()) name.append(name.length() > 0 ? " " : "").append(part);
        }
        info.addProperty("physicianName", name.toString());
        info.add("physicianIdentificationNumber", doctor.get("identificationNumber"));
        info.add("storeName", store.get("name"));
        info.add("storeCity", store.get("city"));
        info.add("storeState", store.get("state"));
        info.add("storeRegion", store.get("region"));
        info.add("storeContact", store.get("contact"));
        return info;
    }
}
