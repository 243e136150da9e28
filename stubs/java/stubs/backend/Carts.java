package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Carts: one per account and cart type ("" is the store cart, "LABORATORY_TEST", "ANTIGEN" the
 * module carts) and guest carts known by id only. Quantities sent are absolute (0 removes the
 * item), but …/cart-items adds its quantity to the cart's; prices come from the seed's products;
 * promo codes from the seed take a percentage off the cart or one item; delivery type (NOW, TODAY
 * or TOMORROW to the address, or COLLECT at a store), slot, address, pickup store, tip and note are
 * kept and priced (home delivery pays shipping below the free-shipping amount; a module cart is
 * not delivered: no shipping, no tip).
 */
final class Carts {

    static final class Item {
        final String cartItemId;
        final String productId;
        int quantity;
        String addedFrom;
        String addedFromId;
        double donationAmount;
        String promoCode;
        final long createdAt = System.currentTimeMillis();

        Item(String cartItemId, String productId) {
            this.cartItemId = cartItemId;
            this.productId = productId;
        }
    }

    static final class Cart {
        final String cartId;
        String userId;
        String cartType = "";
        final Map<String, Item> items = new LinkedHashMap<>();
        String promoCode;
        String note;
        String delivery = "NOW";
        String scheduleDate;
        String scheduleTime;
        Long filalCode;
        String userAddressId;
        double tip;
        final long createdAt = System.currentTimeMillis();
        long updatedAt = createdAt;

        Cart(String cartId) {
            this.cartId = cartId;
        }
    }

    private final BackendState state;
    final Map<String, Cart> carts = new LinkedHashMap<>();

    Carts(BackendState state) {
        this.state = state;
        state.catalog.cartQuantity = (cartId, productId) -> {
            Item item = carts.containsKey(cartId) ? byProduct(carts.get(cartId), productId) : null;
            return item == null ? 0 : item.quantity;
        };
    }

    // ---- routes ----

    Object create(Request request) {
        BackendState.Account account = state.user(request);
        Cart cart = newCart(account == null ? null : account.userId, type(request.query("cartType")));
        JsonObject answer = new JsonObject();
        answer.addProperty("cartId", cart.cartId);
        return answer;
    }

    /** The signed-in user's cart of that type, made on first use. */
    Object byType(Request request) {
        BackendState.Account account = state.requireUser(request);
        return json(cartOf(account.userId, type(request.query("cartType"))));
    }

    Object get(Request request) {
        return json(cart(request));
    }

    Object update(Request request) {
        Cart cart = cart(request);
        JsonObject body = request.json();
        if (has(body, "delivery")) {
            String delivery = body.get("delivery").getAsString();
            if (!delivery.matches("NOW|TODAY|TOMORROW|COLLECT")) {
                throw new ApiException(400, "delivery", "Tipo de entrega no válido.", "cart.delivery_invalid");
            }
            cart.delivery = delivery;
        }
        if (has(body, "tip")) {
            double tip = number(body.get("tip").getAsString().replace("$", "").trim(), "tip");
            if (tip < 0) throw new ApiException(400, "tip", "La propina no puede ser negativa.", "cart.tip_invalid");
            cart.tip = tip;
        }
        if (has(body, "note")) cart.note = body.get("note").getAsString();
        if (has(body, "scheduleDate")) cart.scheduleDate = body.get("scheduleDate").getAsString();
        if (has(body, "scheduleTime")) cart.scheduleTime = body.get("scheduleTime").getAsString();
        // Store code 0 is the app's "no branch": a delivered cart then gets the branch nearest its address.
        if (has(body, "filalCode")) cart.filalCode = body.get("filalCode").getAsLong() == 0 ? null : body.get("filalCode").getAsLong();
        if (has(body, "userAddressId")) cart.userAddressId = body.get("userAddressId").getAsString();
        if ("COLLECT".equals(cart.delivery) && cart.filalCode == null) {
            throw new ApiException(400, "filalCode", "Elige la sucursal donde recogerás tu pedido.", "cart.store_required");
        }
        return touched(cart);
    }

    /** POST …/products: sets the product's quantity; answers the product and its quantity now. */
    Object addProduct(Request request) {
        Cart cart = cart(request);
        JsonObject body = request.json();
        Item item = put(cart, str(body, "productId"), integer(body, "quantity"), body);
        touched(cart);
        JsonObject answer = new JsonObject();
        answer.addProperty("productId", str(body, "productId"));
        answer.addProperty("quantity", item == null ? 0 : item.quantity);
        return answer;
    }

    /** POST …/product-skus: several products by SKU, each set to the quantity given. */
    Object addSkus(Request request) {
        Cart cart = cart(request);
        JsonElement products = request.json().get("products");
        if (products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0) {
            throw new ApiException(400, "products", "No hay productos para agregar.", "cart.products_required");
        }
        for (JsonElement element : products.getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = state.productBySku(str(line, "sku"));
            if (product == null) throw new ApiException(404, "sku", "El producto no existe.", "product.not_found");
            put(cart, product.get("productId").getAsString(), integer(line, "quantity"), line);
        }
        return touched(cart);
    }

    /**
     * POST …/cart-items?cartType=: adds the quantity sent to what the cart holds of the product (a
     * custom donation's line is set anew, with its amount), answers the cart.
     */
    Object addItem(Request request) {
        Cart cart = cart(request);
        if (cart.items.isEmpty() && request.query("cartType") != null) cart.cartType = type(request.query("cartType"));
        JsonObject body = request.json();
        Item held = byProduct(cart, str(body, "productId"));
        int more = held == null || isCustomDonation(state.product(held.productId)) ? 0 : held.quantity;
        put(cart, str(body, "productId"), more + integer(body, "quantity"), body);
        return touched(cart);
    }

    Object updateItem(Request request) {
        Cart cart = cart(request);
        Item item = item(cart, request.param("cartItemId"));
        JsonObject body = request.json();
        put(cart, item.productId, integer(body, "quantity"), body);
        return touched(cart);
    }

    Object deleteItem(Request request) {
        Cart cart = cart(request);
        cart.items.remove(item(cart, request.param("cartItemId")).cartItemId);
        return touched(cart);
    }

    Object clear(Request request) {
        Cart cart = cart(request);
        cart.items.clear();
        cart.promoCode = null;
        return touched(cart);
    }

    Object applyPromo(Request request) {
        Cart cart = cart(request);
        if (cart.items.isEmpty()) throw new ApiException(400, "promoCode", "Tu carrito está vacío.", "cart.empty");
        JsonObject promo = promo(request.field("promoCode"));
        double minimum = promo.has("minPurchase") ? promo.get("minPurchase").getAsDouble() : 0;
        if (subtotal(cart) < minimum) {
            throw new ApiException(400, "promoCode", "Tu compra no alcanza el mínimo de $" + money(minimum) + " para este código.", "promocode.minimum_not_met");
        }
        cart.promoCode = promo.get("promoCode").getAsString();
        return touched(cart);
    }

    Object removePromo(Request request) {
        Cart cart = cart(request);
        if (cart.promoCode == null) throw new ApiException(404, "promoCode", "El carrito no tiene código promocional.", "promocode.none");
        cart.promoCode = null;
        return touched(cart);
    }

    Object applyItemPromo(Request request) {
        Cart cart = cart(request);
        Item item = item(cart, request.param("cartItemId"));
        JsonObject promo = promo(request.field("promoCode"));
        item.promoCode = promo.get("promoCode").getAsString();
        return touched(cart);
    }

    Object removeItemPromo(Request request) {
        Cart cart = cart(request);
        Item item = item(cart, request.param("cartItemId"));
        if (item.promoCode == null) throw new ApiException(404, "promoCode", "El producto no tiene código promocional.", "promocode.none");
        item.promoCode = null;
        return touched(cart);
    }

    Object updateAddress(Request request) {
        Cart cart = cart(request);
        String addressId = request.field("userAddressId");
        if (addressId == null) throw new ApiException(400, "userAddressId", "Elige una dirección de entrega.", "cart.address_required");
        cart.userAddressId = addressId;
        if ("COLLECT".equals(cart.delivery)) cart.delivery = "NOW";
        // Delivered now, the cart's branch is the one nearest its new address.
        cart.filalCode = null;
        touched(cart);
        return Accounts.message("Dirección de entrega actualizada.");
    }

    /** Caps each quantity at what is in stock and drops what is out of stock. */
    Object adjust(Request request) {
        Cart cart = cart(request);
        for (Iterator<Item> it = cart.items.values().iterator(); it.hasNext(); ) {
            Item item = it.next();
            int stock = stock(state.product(item.productId));
            if (stock <= 0) it.remove();
            else item.quantity = Math.min(item.quantity, stock);
        }
        return touched(cart);
    }

    Object count(Request request) {
        Cart cart = cart(request);
        int quantity = 0;
        for (Item item : cart.items.values()) quantity += item.quantity;
        JsonObject answer = new JsonObject();
        answer.addProperty("cartCount", String.valueOf(cart.items.size()));
        answer.addProperty("cartQuantity", quantity);
        answer.addProperty("totalAmount", pricing(cart).get("finalPayAmount").getAsDouble());
        return answer;
    }

    /** A guest cart joins the signed-in user's cart of its type; the guest cart is gone after. */
    Object convert(Request request) {
        BackendState.Account account = state.requireUser(request);
        Cart guest = carts.get(request.param("cartId"));
        if (guest == null) throw new ApiException(404, "cartId", "El carrito no existe.", "cart.not_found");
        if (guest.userId != null) {
            if (!guest.userId.equals(account.userId)) throw new ApiException(404, "cartId", "El carrito no existe.", "cart.not_found");
            return json(guest);
        }
        Cart mine = cartOf(account.userId, guest.cartType);
        for (Item item : guest.items.values()) {
            Item existing = byProduct(mine, item.productId);
            put(mine, item.productId, item.quantity + (existing == null ? 0 : existing.quantity), new JsonObject());
        }
        carts.remove(guest.cartId);
        return touched(mine);
    }

    // ---- what orders and payments use ----

    Cart cart(Request request) {
        Cart cart = carts.get(request.param("cartId"));
        BackendState.Account account = state.user(request);
        if (cart == null || (cart.userId != null && (account == null || !cart.userId.equals(account.userId)))) {
            throw new ApiException(404, "cartId", "El carrito no existe.", "cart.not_found");
        }
        return cart;
    }

    Cart cartOf(String userId, String type) {
        for (Cart cart : carts.values()) {
            if (userId.equals(cart.userId) && cart.cartType.equals(type)) return cart;
        }
        return newCart(userId, type);
    }

    /** The price summary the app reads: finalPayAmount is what is charged before the tip. */
    JsonObject pricing(Cart cart) {
        double base = 0;
        double itemDiscounts = 0;
        for (Item item : cart.items.values()) {
            double line = unitPrice(item) * item.quantity;
            base += line;
            if (item.promoCode != null) itemDiscounts += line * percent(item.promoCode) / 100;
        }
        double calculated = base - itemDiscounts;
        double discount = round(itemDiscounts + (cart.promoCode == null ? 0 : calculated * percent(cart.promoCode) / 100));
        JsonObject rules = state.seed.getAsJsonObject("cartRules");
        double shipping = cart.items.isEmpty() || !delivered(cart) || base - discount >= rules.get("freeShippingFrom").getAsDouble()
                ? 0 : rules.get("shippingFee").getAsDouble();
        JsonObject pricing = new JsonObject();
        pricing.addProperty("labelCurrency", " MXN");
        pricing.addProperty("basePrice", round(base));
        // The cart's Subtotal is its rows' sum; a row's code is in the discount, as the cart's is.
        pricing.addProperty("calculatedBasePrice", round(base));
        pricing.addProperty("tax", round((base - discount) * 0.16 / 1.16));
        pricing.addProperty("shipping", round(shipping));
        pricing.addProperty("discount", round(discount));
        pricing.addProperty("tip", round(cart.tip));
        pricing.addProperty("finalPayAmount", round(base - discount + shipping));
        pricing.addProperty("finalSaving", round(discount));
        if (discount > 0) pricing.addProperty("finalSavingAmountString", "$" + money(discount));
        return pricing;
    }

    /** The cart as the app reads it (CheckoutResponse). */
    JsonObject json(Cart cart) {
        JsonObject json = new JsonObject();
        json.addProperty("cartId", cart.cartId);
        json.addProperty("userId", cart.userId);
        json.addProperty("active", true);
        json.addProperty("deleted", false);
        json.addProperty("createdAt", String.valueOf(cart.createdAt));
        json.addProperty("updatedAt", String.valueOf(cart.updatedAt));
        JsonArray items = new JsonArray();
        int quantity = 0;
        for (Item item : cart.items.values()) {
            items.add(itemJson(cart, item));
            quantity += item.quantity;
        }
        json.add("cartItems", items);
        json.addProperty("cartCount", String.valueOf(quantity));
        json.add("pricing", pricing(cart));
        json.addProperty("delivery", cart.delivery);
        json.addProperty("delivary", cart.delivery);
        json.addProperty("scheduleDate", cart.scheduleDate);
        json.addProperty("scheduleTime", cart.scheduleTime);
        json.addProperty("userAddressId", cart.userAddressId);
        // The chosen delivery address, from the account's saved addresses; the cart calls a
        // deliverable one AVAILABLE.
        JsonObject address = cart.userId == null || cart.userAddressId == null ? null
                : state.userAddresses.getOrDefault(cart.userId, Map.of()).get(cart.userAddressId);
        if (address != null) {
            JsonObject chosen = address.deepCopy();
            if ("VERIFIED".equals(chosen.get("serviceStatus").getAsString())) chosen.addProperty("serviceStatus", "AVAILABLE");
            json.add("address", chosen);
        }
        // A delivered cart is served, and its stock counted, by the branch nearest its address.
        Long store = cart.filalCode != null || address == null ? cart.filalCode : nearestStore(address);
        if (store != null) json.addProperty("filalCode", store);
        json.addProperty("tip", cart.tip);
        json.addProperty("note", cart.note);
        json.addProperty("requestTip1", delivered(cart));
        json.addProperty("donationOnly", !cart.items.isEmpty() && onlyDonations(cart));
        if (cart.promoCode != null) {
            json.addProperty("promoCode", cart.promoCode);
            json.addProperty("promoCodeApplied", true);
            json.addProperty("promoCodeId", cart.promoCode);
            json.addProperty("promoCodeDescription", promo(cart.promoCode).get("description").getAsString());
        }
        json.add("deliveryOptions2", state.seed.getAsJsonObject("cartRules").get("deliveryOptions").deepCopy());
        json.add("paymentOptions", paymentOptions(state.seed.getAsJsonObject("cartRules")));
        return json;
    }

    /** Whether the cart goes to an address: a store cart not collected; a module cart's tests are taken at the branch. */
    private static boolean delivered(Cart cart) {
        return cart.cartType.isEmpty() && !"COLLECT".equals(cart.delivery);
    }

    private Long nearestStore(JsonObject address) {
        Long nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : state.seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            double d = Stores.distanceKm(address.get("latitude").getAsDouble(), address.get("longitude").getAsDouble(),
                    store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            if (d < best) {
                best = d;
                nearest = store.get("filalCode").getAsLong();
            }
        }
        return nearest;
    }

    /** The payment options of the rules (a cart's, an appointment's): the card gateway named by the metadata, then the others. */
    JsonArray paymentOptions(JsonObject rules) {
        String provider = state.seed.getAsJsonObject("metadata").get("paymentProvider").getAsString();
        JsonArray options = rules.getAsJsonArray("paymentOptions").deepCopy();
        for (JsonElement option : options) {
            JsonObject o = option.getAsJsonObject();
            String name = o.get("option").getAsString();
            if (name.equals("OPENPAY") || name.equals("ADYEN")) o.addProperty("enabled", name.equals(provider));
        }
        return options;
    }

    double unitPrice(Item item) {
        if (item.donationAmount > 0) return item.donationAmount;
        JsonObject price = state.product(item.productId).getAsJsonObject("productPrice");
        double discounted = price.has("discountedPrice") ? price.get("discountedPrice").getAsDouble() : 0;
        return discounted > 0 ? discounted : price.get("actualPrice").getAsDouble();
    }

    // ---- inside ----

    private Cart newCart(String userId, String type) {
        Cart cart = new Cart("cart" + state.nextId());
        cart.userId = userId;
        cart.cartType = type;
        carts.put(cart.cartId, cart);
        return cart;
    }

    /** Sets productId's quantity (0 removes it); checks the product, its stock and sale limit. */
    Item put(Cart cart, String productId, int quantity, JsonObject from) {
        JsonObject product = productId == null ? null : state.product(productId);
        if (product == null) throw new ApiException(404, "productId", "El producto no existe.", "product.not_found");
        if (quantity < 0) throw new ApiException(400, "quantity", "La cantidad no es válida.", "cart.quantity_invalid");
        Item item = byProduct(cart, productId);
        if (quantity == 0) {
            if (item != null) cart.items.remove(item.cartItemId);
            return null;
        }
        int max = product.has("maxSaleQty") && product.get("maxSaleQty").getAsInt() > 0 ? product.get("maxSaleQty").getAsInt() : Integer.MAX_VALUE;
        if (quantity > max) {
            throw new ApiException(400, "quantity", "Solo puedes comprar " + max + " piezas de este producto.", "cart.max_sale_qty");
        }
        if (quantity > stock(product)) {
            throw new ApiException(400, "quantity", "No hay suficiente inventario de este producto.", "cart.out_of_stock");
        }
        if (item == null) {
            item = new Item("ci" + state.nextId(), productId);
            cart.items.put(item.cartItemId, item);
        }
        item.quantity = quantity;
        if (has(from, "addedFrom")) item.addedFrom = from.get("addedFrom").getAsString();
        if (has(from, "addedFromId")) item.addedFromId = from.get("addedFromId").getAsString();
        if (has(from, "donationAmount") && from.get("donationAmount").getAsDouble() > 0) {
            item.donationAmount = from.get("donationAmount").getAsDouble();
        }
        if (isCustomDonation(product) && item.donationAmount <= 0) {
            cart.items.remove(item.cartItemId);
            throw new ApiException(400, "donationAmount", "Indica el monto de tu donativo.", "cart.donation_amount_required");
        }
        return item;
    }

    private JsonObject itemJson(Cart cart, Item item) {
        JsonObject product = state.product(item.productId).deepCopy();
        product.addProperty("cartItemCount", item.quantity);
        if (item.donationAmount > 0) {
            // A custom donation's amount is its price: the cart's row and the pay step read it there.
            product.getAsJsonObject("productPrice").addProperty("actualPrice", item.donationAmount);
        }
        // A discounted price goes only with a sale below the actual price (a seed's 0 is no sale).
        if (unitPrice(item) >= product.getAsJsonObject("productPrice").get("actualPrice").getAsDouble()) product.getAsJsonObject("productPrice").remove("discountedPrice");
        JsonObject json = new JsonObject();
        json.addProperty("cartItemId", item.cartItemId);
        json.addProperty("cartId", cart.cartId);
        json.addProperty("productId", item.productId);
        if (product.has("productSku")) json.add("productSkuId", product.getAsJsonObject("productSku").get("productSkuId"));
        json.addProperty("quantity", item.quantity);
        json.addProperty("freeQuantity", 0);
        json.addProperty("active", true);
        json.addProperty("inventoryQty", stock(product));
        json.addProperty("lastInventoryCheckedAt", System.currentTimeMillis());
        json.addProperty("addedFrom", item.addedFrom);
        json.addProperty("addedFromId", item.addedFromId);
        json.addProperty("createdAt", item.createdAt);
        json.add("product", product);
        if (item.promoCode != null) {
            double saving = unitPrice(item) * item.quantity * percent(item.promoCode) / 100;
            json.addProperty("promoCode", item.promoCode);
            json.addProperty("promoCodeApplied", true);
            json.addProperty("promoCodeId", item.promoCode);
            json.addProperty("promoCodeDescription", promo(item.promoCode).get("description").getAsString());
            json.addProperty("cartSaving", round(saving));
            json.addProperty("cartSavingLabel", "$" + money(saving));
        } else {
            // A seed code made for this product (productIds) is offered on its row, to apply there.
            for (JsonElement e : state.seed.getAsJsonArray("promoCodes")) {
                JsonObject promo = e.getAsJsonObject();
                if (promo.has("productIds") && promo.getAsJsonArray("productIds").contains(new com.google.gson.JsonPrimitive(item.productId))) {
                    json.addProperty("promoCode", promo.get("promoCode").getAsString());
                    json.addProperty("promoCodeApplied", false);
                    json.addProperty("promoCodeDescription", promo.get("description").getAsString());
                }
            }
        }
        return json;
    }

    private JsonObject touched(Cart cart) {
        cart.updatedAt = System.currentTimeMillis();
        return json(cart);
    }

    private Item item(Cart cart, String cartItemId) {
        Item item = cart.items.get(cartItemId);
        if (item == null) throw new ApiException(404, "cartItemId", "El producto ya no está en tu carrito.", "cart.item_not_found");
        return item;
    }

    private static Item byProduct(Cart cart, String productId) {
        for (Item item : cart.items.values()) if (item.productId.equals(productId)) return item;
        return null;
    }

    private JsonObject promo(String code) {
        if (code != null) {
            for (JsonElement promo : state.seed.getAsJsonArray("promoCodes")) {
                if (promo.getAsJsonObject().get("promoCode").getAsString().equalsIgnoreCase(code.trim())) return promo.getAsJsonObject();
            }
        }
        throw new ApiException(400, "promoCode", "El código promocional no es válido.", "promocode.invalid");
    }

    private double percent(String code) {
        return promo(code).get("percentOff").getAsDouble();
    }

    private double subtotal(Cart cart) {
        double total = 0;
        for (Item item : cart.items.values()) total += unitPrice(item) * item.quantity;
        return total;
    }

    private boolean onlyDonations(Cart cart) {
        for (Item item : cart.items.values()) if (!isDonation(state.product(item.productId))) return false;
        return true;
    }

    static int stock(JsonObject product) {
        if (product.has("inventoryQty")) return product.get("inventoryQty").getAsInt();
        return product.getAsJsonObject("productSku").get("availableStock").getAsInt();
    }

    static boolean isDonation(JsonObject product) {
        JsonObject attributes = product.getAsJsonObject("extraAttributes");
        return attributes != null && ("TRUE".equals(str(attributes, "DONATION_SKU")) || "TRUE".equals(str(attributes, "CUSTOM_DONATION_SKU")));
    }

    private static boolean isCustomDonation(JsonObject product) {
        JsonObject attributes = product.getAsJsonObject("extraAttributes");
        return attributes != null && "TRUE".equals(str(attributes, "CUSTOM_DONATION_SKU"));
    }

    static String type(String cartType) {
        return cartType == null ? "" : cartType.trim();
    }

    static boolean has(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull();
    }

    static String str(JsonObject json, String key) {
        return has(json, key) ? json.get(key).getAsString() : null;
    }

    private static int integer(JsonObject json, String key) {
        if (!has(json, key)) throw new ApiException(400, key, "La cantidad es obligatoria.", "cart.quantity_required");
        return json.get(key).getAsInt();
    }

    private static double number(String text, String field) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new ApiException(400, field, "El monto no es válido.", "cart.amount_invalid");
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
