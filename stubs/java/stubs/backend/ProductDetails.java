package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The product page and favourites: a product by id or by SKU/barcode, the viewed-product report,
 * the "you may also need" recommendations for a cart step and the feedback on them (a rejected
 * SKU is not recommended again to that user), and each account's favourite products (add,
 * remove, list, add all to the cart). The catalog asks this class whether a product is a favourite.
 */
public final class ProductDetails {

    private final BackendState state;
    private final Catalog catalog;
    private final Carts carts;
    /** User id → favourite product ids, in the order they were marked. */
    private final Map<String, LinkedHashSet<String>> favourites = new HashMap<>();
    /** Recommendation id → the user (null for a guest) it was made for. */
    private final Map<String, String> recommendations = new HashMap<>();
    /** User id (or "" for guests) → SKUs the user turned down. */
    private final Map<String, Set<String>> rejected = new HashMap<>();

    private ProductDetails(BackendState state, Carts carts) {
        this.state = state;
        this.catalog = state.catalog;
        this.carts = carts;
        catalog.favourite = (userId, productId) -> favourites.getOrDefault(userId, new LinkedHashSet<>()).contains(productId);
    }

    /** Adds this part's routes to the server through its route method. */
    static void register(BiRoute route, BackendState state, Carts carts) {
        ProductDetails p = new ProductDetails(state, carts);
        route.add("GET /api/products/{productId}", p::byId);
        route.add("GET /api/product-details", p::bySku);
        route.add("POST /api/products/viewed", p::viewed);
        route.add("POST /api/recommendations", p::recommend);
        route.add("PUT /api/recommendations", p::feedback);
        route.add("GET /api/favourite-products", p::listFavourites);
        route.add("POST /api/favourite-products", p::addFavourite);
        route.add("PUT /api/favourite-products", p::removeFavourite);
        route.add("POST /api/favourite-products/add-all-to-cart", p::addAllToCart);
    }

    /** BackendServer's route(String, Handler). */
    interface BiRoute {
        void add(String methodAndPath, BackendServer.Handler handler);
    }

    // ---------------------------------------------------------------- product page

    Object byId(Request request) {
        return detail(catalog.product(request.param("productId")), request);
    }

    Object bySku(Request request) {
        String sku = request.query("sku");
        if (sku == null || sku.trim().isEmpty()) {
            throw new ApiException(400, "sku", "Indica el código del producto.", "product.sku_required");
        }
        return detail(catalog.productBySku(sku.trim()), request);
    }

    private JsonObject detail(JsonObject record, Request request) {
        if (record == null) throw new ApiException(404, "productId", "El producto no existe.", "product.not_found");
        JsonObject out = catalog.productJson(record, request.query("cartId"), userId(request));
        // The page's sections ({code, header, value}): the description when the product has one.
        JsonArray sections = new JsonArray();
        if (record.has("description")) {
            out.addProperty("productInformation", record.get("description").getAsString());
            JsonObject description = new JsonObject();
            description.addProperty("code", "DESCRIPTION");
            description.addProperty("header", "Descripción");
            description.addProperty("value", record.get("description").getAsString());
            sections.add(description);
        }
        out.add("additionalInformation", sections);
        return out;
    }

    /** POST /api/products/viewed {productId}: remembered for the user's "viewed" listing. */
    Object viewed(Request request) {
        String productId = known(request.field("productId"));
        String userId = userId(request);
        if (userId != null) catalog.recordViewed(userId, productId);
        return Accounts.message("OK");
    }

    // ---------------------------------------------------------------- recommendations

    /**
     * POST /api/recommendations {cartId, step, skus}: recommended products not among the SKUs
     * sent, not already in the cart and not turned down by the user, each tagged with one new
     * recommendation id.
     */
    Object recommend(Request request) {
        JsonObject body = request.json();
        String userId = userId(request);
        String cartId = body.has("cartId") && !body.get("cartId").isJsonNull() ? body.get("cartId").getAsString() : null;
        Set<String> skip = skus(body);
        skip.addAll(rejected.getOrDefault(key(userId), new HashSet<>()));
        String recommendationId = "rec" + state.nextId();
        recommendations.put(recommendationId, userId);
        JsonArray records = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonObject("catalog").getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String sku = p.get("sku").getAsString();
            if (!p.has("recommended") || !p.get("recommended").getAsBoolean() || skip.contains(sku)) continue;
            if (p.get("stock").getAsInt() <= 0) continue;
            JsonObject product = catalog.productJson(p, cartId, userId);
            if (inCart(carts.carts.get(cartId), product.get("productId").getAsString())) continue;
            product.addProperty("recommendationId", recommendationId);
            product.addProperty("recommendedProductType", body.has("step") ? body.get("step").getAsString() : null);
            records.add(product);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", records.size());
        pagination.addProperty("limit", records.size());
        pagination.addProperty("offset", 0);
        JsonObject out = new JsonObject();
        out.add("pagination", pagination);
        out.add("records", records);
        return out;
    }

    /** PUT /api/recommendations {recommendationId, action, skus}: REJECT keeps the SKUs away. */
    Object feedback(Request request) {
        String recommendationId = request.field("recommendationId");
        if (recommendationId == null || !recommendations.containsKey(recommendationId)) {
            throw new ApiException(404, "recommendationId", "La recomendación no existe.", "recommendation.not_found");
        }
        String action = request.field("action");
        if (action == null) throw new ApiException(400, "action", "Indica la acción.", "recommendation.action_required");
        if (action.toUpperCase().startsWith("REJECT") || action.toUpperCase().startsWith("DISMISS")) {
            rejected.computeIfAbsent(key(recommendations.get(recommendationId)), k -> new HashSet<>()).addAll(skus(request.json()));
        }
        return Accounts.message("OK");
    }

    // ---------------------------------------------------------------- favourites

    /** GET /api/favourite-products?cartId: the user's favourites, most recently marked first. */
    Object listFavourites(Request request) {
        String userId = state.requireUser(request).userId;
        List<String> ids = new ArrayList<>(favourites.getOrDefault(userId, new LinkedHashSet<>()));
        JsonArray records = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject product = catalog.productJson(catalog.product(ids.get(i)), request.query("cartId"), userId);
            product.addProperty("favouriteProductId", ids.get(i));
            records.add(product);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", records.size());
        pagination.addProperty("limit", records.size());
        pagination.addProperty("offset", 0);
        JsonObject out = new JsonObject();
        out.add("pagination", pagination);
        out.add("records", records);
        return out;
    }

    /** POST /api/favourite-products {productId}: marking one already marked is a 400. */
    Object addFavourite(Request request) {
        String userId = state.requireUser(request).userId;
        String productId = known(request.field("productId"));
        if (!favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(productId)) {
            throw new ApiException(400, "productId", "El producto ya está en tus favoritos.", "favourites.already_added");
        }
        return Accounts.message("Agregado a favoritos.");
    }

    /** PUT /api/favourite-products {productId}: un-marks it; one not marked is a 404. */
    Object removeFavourite(Request request) {
        String userId = state.requireUser(request).userId;
        String productId = request.field("productId");
        if (productId == null || !favourites.getOrDefault(userId, new LinkedHashSet<>()).remove(productId)) {
            throw new ApiException(404, "productId", "El producto no está en tus favoritos.", "favourites.not_found");
        }
        return Accounts.message("Eliminado de favoritos.");
    }

    /**
     * POST /api/favourite-products/add-all-to-cart?cartId: each favourite in stock that is not in
     * the cart yet goes in with one piece; the others are left as they are.
     */
    Object addAllToCart(Request request) {
        String userId = state.requireUser(request).userId;
        String cartId = request.query("cartId");
        Carts.Cart cart = cartId == null ? null : carts.carts.get(cartId);
        if (cart == null || (cart.userId != null && !cart.userId.equals(userId))) {
            throw new ApiException(404, "cartId", "El carrito no existe.", "cart.not_found");
        }
        Set<String> ids = favourites.getOrDefault(userId, new LinkedHashSet<>());
        if (ids.isEmpty()) throw new ApiException(400, "favourites", "No tienes productos favoritos.", "favourites.empty");
        int added = 0;
        for (String id : ids) {
            if (Carts.stock(state.product(id)) <= 0 || inCart(cart, id)) continue;
            JsonObject from = new JsonObject();
            from.addProperty("addedFrom", "FAVOURITES");
            carts.put(cart, id, 1, from);
            added++;
        }
        cart.updatedAt = System.currentTimeMillis();
        JsonObject answer = Accounts.message(added == 0 ? "Tus favoritos ya están en el carrito." : "Agregamos " + added + " productos al carrito.");
        answer.addProperty("cartCount", String.valueOf(cart.items.size()));
        return answer;
    }

    // ---------------------------------------------------------------- helpers

    private String known(String productId) {
        if (productId == null || catalog.product(productId) == null) {
            throw new ApiException(404, "productId", "El producto no existe.", "product.not_found");
        }
        return productId;
    }

    private static boolean inCart(Carts.Cart cart, String productId) {
        return cart != null && cart.items.values().stream().anyMatch(item -> item.productId.equals(productId));
    }

    private static Set<String> skus(JsonObject body) {
        Set<String> out = new HashSet<>();
        if (body.has("skus") && body.get("skus").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("skus")) out.add(e.getAsString());
        }
        return out;
    }

    private static String key(String userId) {
        return userId == null ? "" : userId;
    }

    private String userId(Request request) {
        BackendState.Account account = state.user(request);
        return account == null ? null : account.userId;
    }
}
