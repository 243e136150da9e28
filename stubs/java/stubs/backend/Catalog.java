package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;

/**
 * The catalog: categories, products (prices, stock, brands, tags), home content (banners,
 * services, flyers), promotions, product search with text, category, filters, sort and paging,
 * search suggestions, filter options and the home product listings. The seed's "catalog" block is
 * the starting point; what a user viewed or bought is kept per user as requests report it.
 */
public final class Catalog {

    private final BackendState state;
    private final JsonObject seed;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** The modules' tests and packages (laboratory seed): found by id and in their category's listing only. */
    private final Map<String, JsonObject> moduleProducts = new LinkedHashMap<>();
    /** A module's category (7000) → its subcategories (7001, 7002), which hold its tests and packages. */
    private final Map<String, List<String>> moduleSubcategories = new HashMap<>();
    /** User id → product ids, most recent first. */
    private final Map<String, LinkedList<String>> viewed = new HashMap<>();
    private final Map<String, LinkedList<String>> purchased = new HashMap<>();
    /** Quantity of a product in a cart (cart id, product id); the cart feature answers it. */
    public BiFunction<String, String, Integer> cartQuantity = (cartId, productId) -> 0;
    /** Whether the user (user id, product id) marked the product a favourite. */
    public BiPredicate<String, String> favourite = (userId, productId) -> false;

    public Catalog(BackendState state) {
        this.state = state;
        this.seed = state.seed.has("catalog") ? state.seed.getAsJsonObject("catalog") : new JsonObject();
        for (JsonElement e : array("categories")) categories.put(str(e.getAsJsonObject(), "categoryId"), e.getAsJsonObject());
        for (JsonElement e : array("products")) products.put(str(e.getAsJsonObject(), "productId"), e.getAsJsonObject());
        addModuleProducts(Laboratories.readLabSeed());
    }

    /** The tests and packages of each module's subcategories, as catalog records (sku = productId). */
    private void addModuleProducts(JsonObject labSeed) {
        for (Map.Entry<String, JsonElement> module : labSeed.getAsJsonObject("modules").entrySet()) {
            for (JsonElement sub : module.getValue().getAsJsonObject().getAsJsonArray("subCategories")) {
                moduleSubcategories.computeIfAbsent(str(module.getValue().getAsJsonObject(), "categoryId"), k -> new ArrayList<>())
                        .add(str(sub.getAsJsonObject(), "categoryId"));
                for (JsonElement e : sub.getAsJsonObject().getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject price = p.getAsJsonObject("productPrice");
                    JsonObject record = new JsonObject();
                    for (String key : new String[] {"productId", "name", "categoryId", "categoryName", "maxSaleQty"}) record.add(key, p.get(key));
                    record.addProperty("sku", str(p, "productId"));
                    record.addProperty("stock", p.get("inventoryQty").getAsInt());
                    record.add("actualPrice", price.get("actualPrice"));
                    record.add("discountedPrice", price.has("discountedPrice") ? price.get("discountedPrice") : price.get("actualPrice"));
                    record.addProperty("position", moduleProducts.size() + 1);
                    record.add("tags", new JsonArray());
                    moduleProducts.put(str(p, "productId"), record);
                }
            }
        }
    }

    // ---------------------------------------------------------------- state other features use

    /** The seed record of a product (stock in "stock"), or null. */
    public JsonObject product(String productId) {
        return products.containsKey(productId) ? products.get(productId) : moduleProducts.get(productId);
    }

    public JsonObject productBySku(String sku) {
        for (JsonObject p : products.values()) {
            if (sku != null && (sku.equals(str(p, "sku")) || sku.equals(str(p, "barcode")))) return p;
        }
        return null;
    }

    public void recordViewed(String userId, String productId) {
        remember(viewed, userId, productId);
    }

    public void recordPurchase(String userId, String productId) {
        remember(purchased, userId, productId);
    }

    private static void remember(Map<String, LinkedList<String>> map, String userId, String productId) {
        LinkedList<String> ids = map.computeIfAbsent(userId, k -> new LinkedList<>());
        ids.remove(productId);
        ids.addFirst(productId);
    }

    /** A product as the app reads it (model Product), for the given cart and user. */
    public JsonObject productJson(JsonObject p, String cartId, String userId) {
        JsonObject out = new JsonObject();
        String id = str(p, "productId");
        out.addProperty("productId", id);
        out.addProperty("name", str(p, "name"));
        out.addProperty("categoryId", str(p, "categoryId"));
        JsonObject category = categories.get(str(p, "categoryId"));
        out.addProperty("categoryName", category == null ? str(p, "categoryName") : str(category, "categoryName"));
        out.addProperty("brandId", str(p, "brandId"));
        out.addProperty("brandName", str(p, "brandName"));
        out.addProperty("requiresPrescription", p.has("requiresPrescription") && p.get("requiresPrescription").getAsBoolean());
        out.addProperty("status", 1);
        out.addProperty("visibility", 1);
        out.addProperty("type", "PRODUCT");
        int stock = p.get("stock").getAsInt();
        out.addProperty("inventoryQty", stock);
        out.addProperty("maxSaleQty", p.has("maxSaleQty") ? p.get("maxSaleQty").getAsInt() : 10);
        out.addProperty("cartItemCount", cartId == null || cartId.isEmpty() ? 0 : cartQuantity.apply(cartId, id));
        out.addProperty("favorite", userId != null && favourite.test(userId, id));
        JsonObject sku = new JsonObject();
        sku.addProperty("sku", str(p, "sku"));
        sku.addProperty("skuTitle", str(p, "name"));
        sku.addProperty("barcode", str(p, "barcode"));
        sku.addProperty("availableStock", String.valueOf(stock));
        out.add("productSku", sku);
        JsonObject price = new JsonObject();
        price.addProperty("actualPrice", p.get("actualPrice").getAsDouble());
        if (price(p) < p.get("actualPrice").getAsDouble()) price.addProperty("discountedPrice", price(p));
        price.addProperty("originalActualPrice", p.get("actualPrice").getAsDouble());
        price.addProperty("originalDiscountedPrice", p.get("discountedPrice").getAsDouble());
        price.addProperty("labelCurrency", "MXN");
        out.add("productPrice", price);
        JsonArray files = new JsonArray();
        JsonObject file = new JsonObject();
        file.addProperty("imageUrl", str(p, "imageUrl"));
        file.addProperty("smallImageUrl", str(p, "imageUrl"));
        file.addProperty("position", 1);
        file.addProperty("mediaType", "IMAGE");
        file.addProperty("types", "image");
        files.add(file);
        out.add("productFiles", files);
        // The seed's offers (PromotionItem: type, messages, position) and extra attributes (a
        // donation's) go out as they are.
        if (p.has("offers")) out.add("offers", p.get("offers").deepCopy());
        if (p.has("extraAttributes")) out.add("extraAttributes", p.get("extraAttributes").deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- categories

    /** GET /api/categories: the top-level categories. */
    Object categories(Request request) {
        List<JsonObject> top = children(null);
        return page(toCategoryArray(top, false), top.size(), 0, top.size());
    }

    /** GET /api/categories/{categoryId}: one category with its sub-categories. */
    Object category(Request request) {
        JsonObject category = requireCategory(request.param("categoryId"));
        return categoryJson(category, true);
    }

    /** GET /api/categories/{categoryId}/subcategories?limit&offset&search */
    Object subcategories(Request request) {
        requireCategory(request.param("categoryId"));
        List<JsonObject> subs = new ArrayList<>();
        String search = request.query("search");
        for (JsonObject c : children(request.param("categoryId"))) {
            if (search == null || search.isEmpty() || matches(str(c, "categoryName"), search)) subs.add(c);
        }
        int offset = intQuery(request, "offset", 0);
        int limit = intQuery(request, "limit", 30);
        List<JsonObject> slice = slice(subs, offset, limit);
        return page(toCategoryArray(slice, false), subs.size(), offset, limit);
    }

    /** GET /api/categories/multi?type=main: the whole tree, sub-categories nested. */
    Object multiCategories(Request request) {
        JsonObject out = new JsonObject();
        out.add("records", toCategoryArray(children(null), true));
        return out;
    }

    private JsonObject requireCategory(String id) {
        JsonObject category = categories.get(id);
        if (category == null) throw new ApiException(404, "categoryId", "La categoría no existe.", "category.not_found");
        return category;
    }

    private List<JsonObject> children(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            String parent = str(c, "parentId");
            if (parentId == null ? parent == null : parentId.equals(parent)) out.add(c);
        }
        out.sort(Comparator.comparingInt(c -> c.get("position").getAsInt()));
        return out;
    }

    private JsonArray toCategoryArray(List<JsonObject> list, boolean nested) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list) out.add(categoryJson(c, nested));
        return out;
    }

    private JsonObject categoryJson(JsonObject c, boolean nested) {
        JsonObject out = c.deepCopy();
        String id = str(c, "categoryId");
        List<JsonObject> subs = children(id);
        out.addProperty("level", str(c, "parentId") == null ? 1 : 2);
        out.addProperty("subcategoryCount", subs.size());
        out.addProperty("productCount", productsIn(id).size());
        if (nested) out.add("subCategories", toCategoryArray(subs, true));
        return out;
    }

    /** The category and all categories under it. */
    private Set<String> subtree(String categoryId) {
        Set<String> ids = new HashSet<>();
        LinkedList<String> todo = new LinkedList<>(Arrays.asList(categoryId.split(",")));
        while (!todo.isEmpty()) {
            String id = todo.removeFirst().trim();
            if (id.isEmpty() || !ids.add(id)) continue;
            for (JsonObject c : children(id)) todo.add(str(c, "categoryId"));
            todo.addAll(moduleSubcategories.getOrDefault(id, new ArrayList<>()));
        }
        return ids;
    }

    private List<JsonObject> productsIn(String categoryId) {
        Set<String> ids = subtree(categoryId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) if (ids.contains(str(p, "categoryId"))) out.add(p);
        return out;
    }

    // ---------------------------------------------------------------- home

    /** GET /api/homescreen/static-contents */
    Object staticContents(Request request) {
        JsonObject out = new JsonObject();
        out.add("categories", toCategoryArray(children(null), true));
        out.add("carouselBanners", byPreference("carouselBanners"));
        out.add("services", byPreference("services"));
        out.add("flyers", byPreference("flyers"));
        out.add("healthServices", array("healthServices").deepCopy());
        return out;
    }

    /** GET /api/homescreen/product-listing?cartId&limit&offset: one section per home rail. */
    Object homeListing(Request request) {
        String userId = userId(request);
        String cartId = request.query("cartId");
        String[][] sections = {
                {"mostsold", "Lo más vendido", "Best sellers"},
                {"weekly", "Recomendación de la semana", "Recommendation of the week"},
                {"recommended", "Te recomendamos", "We recommend"},
                {"newrelease", "Novedades", "New releases"},
                {"offers", "Farmacias del ahorro", "Savings"},
                {"lastpurchase", "Tu última compra", "Your last purchase"},
                {"viewed", "Vistos recientemente", "Recently viewed"},
                {"buyagain", "Vuelve a comprar", "Buy again"}};
        JsonArray components = new JsonArray();
        int limit = intQuery(request, "limit", 10);
        for (int i = 0; i < sections.length; i++) {
            List<JsonObject> list = listing(sections[i][0], userId, null);
            JsonObject section = new JsonObject();
            section.addProperty("name", sections[i][0]);
            section.addProperty("option", sections[i][0]);
            section.addProperty("position", i + 1);
            section.addProperty("enabled", true);
            section.addProperty("spaLabel", sections[i][1]);
            section.addProperty("engLabel", sections[i][2]);
            section.add("contents", page(productArray(slice(list, 0, limit), cartId, userId), list.size(), 0, limit));
            components.add(section);
        }
        JsonObject out = new JsonObject();
        out.add("homeComponents", components);
        return out;
    }

    private JsonArray byPreference(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(key)) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt(o -> o.has("preference") ? o.get("preference").getAsInt() : 0));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- promotions

    /**
     * GET /api/promotions?limit&offset&sortType&sortColumn&endDate&search&categoryId: the
     * promotions still running at endDate, of a category and its sub-categories, whose name holds
     * the search words.
     */
    Object promotions(Request request) {
        long endDate = longQuery(request, "endDate", System.currentTimeMillis());
        String search = request.query("search");
        String categoryId = request.query("categoryId");
        Set<String> inCategory = categoryId == null || categoryId.isEmpty() ? null : subtree(categoryId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("toDate").getAsLong() < endDate) continue;
            if (inCategory != null && !inCategory.contains(str(p, "categoryId"))) continue;
            if (search != null && !search.isEmpty() && !matches(str(p, "promotionName"), search)) continue;
            list.add(p);
        }
        Comparator<JsonObject> order = Comparator.comparingInt(p -> p.get("preference").getAsInt());
        if ("desc".equalsIgnoreCase(request.query("sortType"))) order = order.reversed();
        list.sort(order);
        int offset = intQuery(request, "offset", 0);
        int limit = intQuery(request, "limit", 30);
        JsonArray records = new JsonArray();
        for (JsonObject p : slice(list, offset, limit)) {
            JsonObject out = p.deepCopy();
            out.remove("fileUrl");
            JsonObject file = new JsonObject();
            file.addProperty("fileUrl", str(p, "fileUrl"));
            file.addProperty("promotionId", str(p, "promotionId"));
            out.add("file", file);
            records.add(out);
        }
        JsonObject out = page(records, list.size(), offset, limit);
        // The app drops a search page whose text no longer matches its search box.
        out.getAsJsonObject("pagination").addProperty("search", search);
        return out;
    }

    // ---------------------------------------------------------------- products

    /**
     * GET /api/products. One path, several answers, chosen as the app's calls choose them:
     * listing=… (home rails, recent purchases, recommendations, similar), projection=quicksearch
     * (suggestions), projection=search (search results with filters), tag=… (tagged list),
     * categoryId / projection=subcategories (category listing), flyerId / promotionId / skus
     * (banner and promotion lists).
     */
    Object products(Request request) {
        String userId = userId(request);
        String cartId = request.query("cartId");
        int offset = intQuery(request, "offset", 0);
        int limit = intQuery(request, "limit", 30);
        String listing = request.query("listing");
        String projection = request.query("projection");
        if (listing != null && !listing.isEmpty()) {
            List<JsonObject> list = listing(listing, userId, request.query("productId"));
            return page(productArray(slice(list, offset, limit), cartId, userId), list.size(), offset, limit);
        }
        if ("quicksearch".equalsIgnoreCase(projection)) {
            return suggestions(request, cartId, limit);
        }
        if (present(request, "flyerId") || present(request, "promotionId") || present(request, "skus")) {
            List<JsonObject> list = bySkus(request);
            return page(productArray(slice(list, offset, limit), cartId, userId), list.size(), offset, limit);
        }
        List<JsonObject> found = search(request);
        JsonObject result = page(productArray(slice(found, offset, limit), cartId, userId), found.size(), offset, limit);
        result.add("filters", filters(candidates(request)));
        if ("search".equalsIgnoreCase(projection)) {
            result.addProperty("categoryId", first(request.query("categoryId"), request.query("categoryIds")));
            result.addProperty("searchText", request.query("search"));
            result.addProperty("count", found.size());
            return records(result);
        }
        if (present(request, "tag")) {
            return result;
        }
        // Category listing: one CategorySearchResult.
        String categoryId = first(request.query("categoryId"), request.query("categoryIds"));
        JsonObject category = categoryId == null ? null : categories.get(categoryId.split(",")[0]);
        if (category != null) {
            result.addProperty("categoryId", str(category, "categoryId"));
            result.addProperty("categoryName", str(category, "categoryName"));
            result.addProperty("subcategoryCount", children(str(category, "categoryId")).size());
        }
        result.addProperty("count", found.size());
        return records(result);
    }

    /** GET /api/product-filters?categoryId&projection&search: the filter groups for that list. */
    Object productFilters(Request request) {
        JsonObject out = new JsonObject();
        out.add("filters", filters(candidates(request)));
        return out;
    }

    /** Products of the category and search words, before the filter groups narrow them. */
    private List<JsonObject> candidates(Request request) {
        String categoryId = first(request.query("categoryId"), request.query("categoryIds"));
        Set<String> inCategory = categoryId == null ? null : subtree(categoryId);
        String text = request.query("search");
        String tag = request.query("tag");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(products.values());
        if (inCategory != null) all.addAll(moduleProducts.values());
        for (JsonObject p : all) {
            if (inCategory != null && !inCategory.contains(str(p, "categoryId"))) continue;
            if (text != null && !text.trim().isEmpty() && !matches(searchText(p), text)) continue;
            if (tag != null && !tag.isEmpty() && !hasTag(p, tag)) continue;
            out.add(p);
        }
        return out;
    }

    /** Candidates narrowed by the selected filters (brand, category, price ranges), then sorted. */
    private List<JsonObject> search(Request request) {
        Set<String> brands = csv(request.query("brand"));
        Set<String> cats = csv(request.query("category"));
        Set<String> ranges = csv(request.query("price"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : candidates(request)) {
            if (!brands.isEmpty() && !brands.contains(str(p, "brandId"))) continue;
            if (!cats.isEmpty() && !cats.contains(str(p, "categoryId"))) continue;
            if (!ranges.isEmpty() && ranges.stream().noneMatch(r -> inRange(price(p), r))) continue;
            out.add(p);
        }
        sort(out, request.query("sortColumn"), request.query("sortType"), request.query("search"));
        return out;
    }

    private void sort(List<JsonObject> list, String column, String type, String text) {
        Comparator<JsonObject> order;
        if ("price".equalsIgnoreCase(column)) {
            order = Comparator.comparingDouble(Catalog::price);
        } else if ("name".equalsIgnoreCase(column)) {
            order = Comparator.comparing(p -> normalize(str(p, "name")));
        } else if ("relevance".equalsIgnoreCase(column) && text != null && !text.trim().isEmpty()) {
            // Products whose name holds the words come before those matched by brand, category or tag.
            order = Comparator.comparingInt(p -> matches(str(p, "name"), text) ? 0 : 1);
            order = order.thenComparingInt(p -> p.get("position").getAsInt());
        } else {
            order = Comparator.comparingInt(p -> p.get("position").getAsInt());
        }
        if ("desc".equalsIgnoreCase(type)) order = order.reversed();
        list.sort(order);
    }

    /** The option groups (brand, category, price) with the count of candidates in each option. */
    private JsonArray filters(List<JsonObject> candidates) {
        Map<String, String> brandNames = new LinkedHashMap<>();
        Map<String, Integer> brandCounts = new HashMap<>();
        Map<String, Integer> catCounts = new LinkedHashMap<>();
        for (JsonObject p : candidates) {
            brandNames.put(str(p, "brandId"), str(p, "brandName"));
            brandCounts.merge(str(p, "brandId"), 1, Integer::sum);
            catCounts.merge(str(p, "categoryId"), 1, Integer::sum);
        }
        JsonArray groups = new JsonArray();
        JsonArray brandOptions = new JsonArray();
        for (Map.Entry<String, String> b : brandNames.entrySet()) {
            brandOptions.add(option(b.getKey(), b.getValue(), brandCounts.get(b.getKey())));
        }
        groups.add(group("brand", "Marca", brandOptions));
        JsonArray catOptions = new JsonArray();
        for (Map.Entry<String, Integer> c : catCounts.entrySet()) {
            catOptions.add(option(c.getKey(), str(categories.get(c.getKey()), "categoryName"), c.getValue()));
        }
        groups.add(group("category", "Categoría", catOptions));
        JsonArray priceOptions = new JsonArray();
        for (JsonElement r : array("priceRanges")) {
            String range = r.getAsString();
            long count = candidates.stream().filter(p -> inRange(price(p), range)).count();
            if (count > 0) priceOptions.add(option(range, range, (int) count));
        }
        groups.add(group("price", "Precio", priceOptions));
        return groups;
    }

    private static JsonObject group(String code, String name, JsonArray options) {
        JsonObject g = new JsonObject();
        g.addProperty("code", code);
        g.addProperty("name", name);
        g.add("options", options);
        return g;
    }

    private static JsonObject option(String id, String value, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("optionId", id);
        o.addProperty("value", value);
        o.addProperty("productCount", String.valueOf(count));
        o.addProperty("selected", false);
        return o;
    }

    /** Type-ahead: the products whose text holds the words, and the categories whose name does. */
    private Object suggestions(Request request, String cartId, int limit) {
        String text = request.query("search");
        List<JsonObject> found = new ArrayList<>();
        JsonArray categoriesFound = new JsonArray();
        Set<String> keywords = new java.util.TreeSet<>();
        if (text != null && !text.trim().isEmpty()) {
            found = candidates(request);
            sort(found, "relevance", "asc", text);
            for (JsonObject c : categories.values()) {
                if (!matches(str(c, "categoryName"), text)) continue;
                JsonObject s = new JsonObject();
                s.addProperty("categoryId", str(c, "categoryId"));
                s.addProperty("categoryName", str(c, "categoryName"));
                s.addProperty("tag", str(c, "categoryName"));
                categoriesFound.add(s);
            }
            for (JsonObject p : found) {
                for (JsonElement t : p.getAsJsonArray("tags")) {
                    if (normalize(t.getAsString()).contains(normalize(text.trim()))) keywords.add(t.getAsString());
                }
            }
        }
        JsonArray records = new JsonArray();
        for (JsonObject p : slice(found, 0, limit)) {
            JsonObject s = new JsonObject();
            s.addProperty("productId", str(p, "productId"));
            s.addProperty("name", str(p, "name"));
            s.addProperty("sku", str(p, "sku"));
            s.addProperty("categoryId", str(p, "categoryId"));
            s.addProperty("categoryName", str(categories.get(str(p, "categoryId")), "categoryName"));
            s.addProperty("actualPrice", p.get("actualPrice").getAsDouble());
            s.addProperty("discountedPrice", p.get("discountedPrice").getAsDouble());
            s.addProperty("imageUrl", str(p, "imageUrl"));
            records.add(s);
        }
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("count", found.size());
        suggestion.addProperty("searchText", text);
        suggestion.add("records", records);
        suggestion.add("tagsWithCategory", categoriesFound);
        suggestion.add("tagsWithoutCategory", new JsonArray());
        JsonArray similar = new JsonArray();
        keywords.forEach(similar::add);
        suggestion.add("similerKeywords", similar);
        return records(suggestion);
    }

    /** The products of the skus parameter, else of the promotion, else of the banner or flyer. */
    private List<JsonObject> bySkus(Request request) {
        String skus = request.query("skus");
        if (skus == null || skus.isEmpty() || !skus.contains(",") && productBySku(skus) == null) {
            skus = skusOf("promotions", "promotionId", request.query("promotionId"));
            if (skus == null) skus = skusOf("carouselBanners", "bannerId", request.query("flyerId"));
            if (skus == null) skus = skusOf("flyers", "flyerId", request.query("flyerId"));
            if (skus == null) skus = skusOf("promotions", "promotionId", request.query("flyerId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String sku : csv(skus)) {
            JsonObject p = productBySku(sku);
            if (p != null) out.add(p);
        }
        out.sort(Comparator.comparingInt(p -> p.get("position").getAsInt()));
        return out;
    }

    private String skusOf(String key, String idKey, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonElement e : array(key)) {
            if (id.equals(str(e.getAsJsonObject(), idKey))) return str(e.getAsJsonObject(), "skus");
        }
        return null;
    }

    /** The products of a named listing; lists about the user are empty for guests. */
    private List<JsonObject> listing(String listing, String userId, String productId) {
        List<JsonObject> all = new ArrayList<>(products.values());
        List<JsonObject> out = new ArrayList<>();
        switch (listing.toLowerCase(Locale.ROOT)) {
            case "mostsold":
            case "popular":
                out.addAll(all);
                out.sort(Comparator.comparingInt((JsonObject p) -> p.get("soldCount").getAsInt()).reversed());
                break;
            case "newrelease":
                out.addAll(all);
                out.sort(Comparator.comparingLong((JsonObject p) -> p.get("createdAt").getAsLong()).reversed());
                break;
            case "offers":
                for (JsonObject p : all) if (price(p) < p.get("actualPrice").getAsDouble()) out.add(p);
                break;
            case "weekly":
                for (JsonObject p : all) if (flag(p, "weekly")) out.add(p);
                break;
            case "recommended":
            case "recommandations":
                for (JsonObject p : all) if (flag(p, "recommended")) out.add(p);
                break;
            case "similar":
                JsonObject of = productId == null ? null : products.get(productId);
                if (of != null) {
                    for (JsonObject p : all) {
                        if (p != of && str(p, "categoryId").equals(str(of, "categoryId"))) out.add(p);
                    }
                }
                break;
            case "viewed":
                out.addAll(byIds(viewed.get(userId)));
                break;
            case "lastpurchase":
            case "buyagain":
            case "recentpurchase":
                out.addAll(byIds(purchased.get(userId)));
                break;
            case "subscription":
                // To subscribe to: best sellers first, without those already in the user's active subscriptions.
                java.util.Set<String> subscribed = new java.util.HashSet<>();
                for (JsonObject subscription : state.subscriptions.values()) {
                    if (subscription.get("userId").getAsString().equals(userId) && !"CANCELED".equals(str(subscription, "status"))) {
                        for (com.google.gson.JsonElement item : subscription.getAsJsonArray("subscriptionItems")) {
                            subscribed.add(item.getAsJsonObject().get("productId").getAsString());
                        }
                    }
                }
                for (JsonObject p : all) if (!subscribed.contains(str(p, "productId"))) out.add(p);
                out.sort(Comparator.comparingInt((JsonObject p) -> p.get("soldCount").getAsInt()).reversed());
                break;
            default:
                throw new ApiException(400, "listing", "Listado desconocido.", "products.unknown_listing");
        }
        return out;
    }

    private List<JsonObject> byIds(List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        if (ids != null) for (String id : ids) if (products.containsKey(id)) out.add(products.get(id));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray productArray(List<JsonObject> list, String cartId, String userId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) out.add(productJson(p, cartId, userId));
        return out;
    }

    private static JsonObject page(JsonArray records, int total, int offset, int limit) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRecords", total);
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", offset);
        JsonObject out = new JsonObject();
        out.add("pagination", pagination);
        out.add("records", records);
        return out;
    }

    private static JsonObject records(JsonObject one) {
        JsonArray records = new JsonArray();
        records.add(one);
        JsonObject out = new JsonObject();
        out.add("records", records);
        return out;
    }

    private static <T> List<T> slice(List<T> list, int offset, int limit) {
        if (offset >= list.size() || limit <= 0) return new ArrayList<>();
        return new ArrayList<>(list.subList(Math.max(0, offset), Math.min(list.size(), Math.max(0, offset) + limit)));
    }

    private String userId(Request request) {
        BackendState.Account account = state.user(request);
        return account == null ? null : account.userId;
    }

    private JsonArray array(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    private String searchText(JsonObject p) {
        StringBuilder text = new StringBuilder(str(p, "name")).append(' ').append(str(p, "brandName"));
        JsonObject category = categories.get(str(p, "categoryId"));
        if (category != null) text.append(' ').append(str(category, "categoryName"));
        for (JsonElement t : p.getAsJsonArray("tags")) text.append(' ').append(t.getAsString());
        return text.toString();
    }

    private static boolean hasTag(JsonObject p, String tag) {
        for (JsonElement t : p.getAsJsonArray("tags")) if (normalize(t.getAsString()).equals(normalize(tag))) return true;
        return false;
    }

    /** Every word of the query appears in the text, ignoring case and accents. */
    static boolean matches(String text, String query) {
        if (text == null) return false;
        String haystack = normalize(text);
        for (String word : normalize(query).split("\\s+")) {
            if (!word.isEmpty() && !haystack.contains(word)) return false;
        }
        return true;
    }

    static String normalize(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static double price(JsonObject p) {
        return p.get("discountedPrice").getAsDouble();
    }

    private static boolean inRange(double price, String range) {
        String[] parts = range.replace("$", "").split("-");
        try {
            double min = Double.parseDouble(parts[0].trim());
            double max = parts.length > 1 ? Double.parseDouble(parts[1].trim()) : Double.MAX_VALUE;
            return price >= min && price < max;
        } catch (NumberFormatException e) {
            throw new ApiException(400, "price", "Rango de precio no válido.", "products.invalid_price_range");
        }
    }

    private static boolean flag(JsonObject p, String key) {
        return p.has(key) && p.get(key).getAsBoolean();
    }

    private static Set<String> csv(String value) {
        Set<String> out = new java.util.LinkedHashSet<>();
        if (value != null) for (String part : value.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
        return out;
    }

    private static boolean present(Request request, String name) {
        String v = request.query(name);
        return v != null && !v.isEmpty() && !"null".equals(v);
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : (b != null && !b.isEmpty() ? b : null);
    }

    private static int intQuery(Request request, String name, int fallback) {
        String v = request.query(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, name, "Valor no válido: " + name + ".", "request.invalid_" + name);
        }
    }

    private static long longQuery(Request request, String name, long fallback) {
        String v = request.query(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, name, "Valor no válido: " + name + ".", "request.invalid_" + name);
        }
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
