/*
 * Stand-in for the app's backend, which can't be reached from here: one small HTTP server (the
 * JDK's com.sun.net.httpserver and Gson) on a loopback port chosen at start. It serves the app
 * backend's /api/... paths and, as their routes are added, the Openpay (v1/...) and Adyen
 * (/checkout/..., /pal/servlet/Recurring/...) paths, keeps its state in memory (BackendState),
 * starts from stubs/backend-seed.json and answers from what earlier requests did. Errors follow
 * the app's format {"errors":{field:[{message,messageCode}]}}; every success is JSON.
 *
 * In-process: BackendServer.start(), then point the app at url() with -Dbackend.url=<url>.
 * Alone: java -cp <classes and gson> stubs.backend.BackendServer [port]
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** Answers one route; returns what goes out as JSON (null answers {}), or throws ApiException. */
    public interface Handler {
        Object handle(Request request);
    }

    private static final Gson GSON = new Gson();

    public final BackendState state;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer server, BackendState state) {
        this.server = server;
        this.state = state;
        routes();
    }

    /** The route table, "METHOD /path/{param}" to handler: each feature adds its lines here. */
    private void routes() {
        Accounts accounts = new Accounts(state);
        AppInfo appInfo = new AppInfo(state);
        route("POST /api/users", accounts::register);
        route("POST /api/users/session", accounts::login);
        route("DELETE /api/users/session", accounts::logout);
        route("POST /api/login-otps", accounts::sendOtp);
        route("POST /api/login-otps/verify", accounts::verifyOtp);
        route("GET /api/metadata", appInfo::metadata);
        route("GET /api/versions/{store}/{platform}/{version}", appInfo::version);
        route("GET /api/users/{userId}", accounts::user);
        route("POST /api/password/reset", accounts::resetPassword);
        route("POST /api/password/change", accounts::changePassword);
        route("POST /api/users/{userId}/change-contacts-otps", accounts::sendContactOtp);
        route("POST /api/users/{userId}/change-contacts-otps/verify", accounts::verifyContactOtp);
        route("GET /api/users/session/account-deletion-warnings", accounts::deletionWarnings);
        route("PUT /api/users/{userId}/account-deletion", accounts::deleteAccount);
        route("PUT /api/users/{userId}/loyalty-cards", new LoyaltyCards(state)::searchOrLink);
        new LoyaltyCards(state).register(this::route);
        new Notifications(state).register(this::route);
        new Subscriptions(state).register(this::route);
        new Pages(state).register(this::route);
        Catalog catalog = new Catalog(state);
        state.catalog = catalog;
        route("GET /api/categories", catalog::categories);
        route("GET /api/categories/multi", catalog::multiCategories);
        route("GET /api/categories/{categoryId}", catalog::category);
        route("GET /api/categories/{categoryId}/subcategories", catalog::subcategories);
        route("GET /api/homescreen/static-contents", catalog::staticContents);
        route("GET /api/homescreen/product-listing", catalog::homeListing);
        route("GET /api/promotions", catalog::promotions);
        route("GET /api/products", catalog::products);
        route("GET /api/product-filters", catalog::productFilters);
        Places places = new Places(state);
        route("GET /api/users/{userId}/user-addresses", places::listAddresses);
        route("POST /api/users/{userId}/user-addresses", places::addAddress);
        route("PUT /api/users/{userId}/user-addresses/{userAddressId}", places::updateAddress);
        route("DELETE /api/users/{userId}/user-addresses/{userAddressId}", places::deleteAddress);
        route("GET /api/post-codes/{postCode}", places::findPostCode);
        route("GET /api/gmaps/autocomplete", places::autocomplete);
        route("GET /api/gmaps/geocode", places::geocode);
        Stores stores = new Stores(state);
        route("GET /api/master-tables-updated-at", stores::masterTablesUpdatedAt);
        route("GET /api/stores", stores::stores);
        route("GET /api/stores/doctor-availability-som", stores::doctorAvailability);
        route("GET /api/deliverable-cities", stores::deliverableCities);
        new Reminders(state).register(this::route);
        new Laboratories(state).register(this::route);
        cartRoutes();
        new Profiles(state).register(this::route);
        new LabBookings(state).register(this::route);
    }

    /** Carts, the card gateways (Openpay, Adyen), checkout and PayPal; then the orders placed and prescriptions (OrderHistory). */
    private void cartRoutes() {
        Carts carts = new Carts(state);
        Payments pay = new Payments(state);
        Orders orders = new Orders(state, carts, pay);
        ProductDetails.register(this::route, state, carts);
        route("POST /api/carts", carts::create);
        route("GET /api/carts", carts::byType);
        route("GET /api/carts/{cartId}", carts::get);
        route("PUT /api/carts/{cartId}", carts::update);
        route("POST /api/carts/{cartId}/products", carts::addProduct);
        route("POST /api/carts/{cartId}/product-skus", carts::addSkus);
        route("POST /api/carts/{cartId}/cart-items", carts::addItem);
        route("DELETE /api/carts/{cartId}/cart-items", carts::clear);
        route("PUT /api/carts/{cartId}/cart-items/{cartItemId}", carts::updateItem);
        route("DELETE /api/carts/{cartId}/cart-items/{cartItemId}", carts::deleteItem);
        route("PUT /api/carts/{cartId}/cart-items/{cartItemId}/promocode", carts::applyItemPromo);
        route("DELETE /api/carts/{cartId}/cart-items/{cartItemId}/promocode", carts::removeItemPromo);
        route("PUT /api/carts/{cartId}/promocode", carts::applyPromo);
        route("DELETE /api/carts/{cartId}/promocode", carts::removePromo);
        route("PUT /api/carts/{cartId}/update-address", carts::updateAddress);
        route("GET /api/carts/{cartId}/adjust", carts::adjust);
        route("GET /api/carts/{cartId}/cart-count", carts::count);
        route("POST /api/carts/{cartId}/convert-to-user-cart", carts::convert);
        route("GET /v1/{merchantId}/customers/{customerId}/cards", pay::openpayListCards);
        route("POST /v1/{merchantId}/customers/{customerId}/cards", pay::openpayAddCard);
        route("DELETE /v1/{merchantId}/customers/{customerId}/cards/{cardId}", pay::openpayDeleteCard);
        route("POST /v1/{merchantId}/customers/{customerId}/charges", pay::openpayCharge);
        route("POST /v1/{merchantId}/device-sessions", pay::openpayDeviceSession);
        route("POST /checkout/v68/payments", pay::adyenPayment);
        route("POST /checkout/v68/paymentMethods", pay::adyenPaymentMethods);
        route("POST /pal/servlet/Recurring/v68/listRecurringDetails", pay::adyenListRecurring);
        route("POST /pal/servlet/Recurring/v68/disable", pay::adyenDisable);
        route("POST /api/v2/orders/initialize", orders::initialize);
        route("POST /api/orders", orders::place);
        route("PUT /api/orders/{orderId}", orders::update);
        route("POST /api/v3/orders", orders::placeAdyen);
        route("POST /api/v2/orders/additional-auth", orders::additionalAuth);
        route("POST /checkout/threeds/{reference}", orders::threeDsPage);
        route("POST /api/paypal/orders", orders::paypalOrder);
        route("POST /api/paypal/billing-agreements/agreement-tokens", orders::paypalAgreement);
        route("GET /paypal/checkoutnow", orders::paypalPage);
        route("GET /api/paypal/updates/{orderId}", orders::paypalUpdates);
        route("POST /paypal/risk-sessions", orders::riskSession);
        OrderHistory history = new OrderHistory(state, carts, pay);
        history.register(this::route);
        route("GET /api/homescreen/user-content", new HomeSummary(state, carts, history)::userContent);
    }

    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendServer backend = new BackendServer(http, BackendState.fromSeed());
            ProtectionTokens.register(http);
            http.createContext("/", backend::dispatch);
            http.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.url());
    }

    private void route(String methodAndPath, Handler handler) {
        String[] parts = methodAndPath.split(" ", 2);
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(parts[1]);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(parts[1].substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(parts[1].substring(last)));
        routes.add(new Route(parts[0], Pattern.compile(regex + "/?"), names, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = answer(exchange);
        } catch (ApiException e) {
            status = e.status;
            answer = e.body();
        } catch (RuntimeException e) {
            status = 500;
            answer = ApiException.errors("server", String.valueOf(e), "server.error");
        }
        if (answer instanceof Request.Part) {
            Request.Part raw = (Request.Part) answer;
            exchange.getResponseHeaders().set("Content-Type", raw.type == null ? "application/octet-stream" : raw.type);
            exchange.sendResponseHeaders(status, raw.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.bytes);
            }
            return;
        }
        JsonElement json = answer == null ? new JsonObject()
                : answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer);
        // The seed's web-site addresses (pages, images) are given on this server.
        byte[] bytes = Pages.localize(GSON.toJson(json), exchange.getRequestHeaders().getFirst("Host"))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(exchange.getRequestMethod())) continue;
            Request request = new Request(exchange, route.names, m);
            // Every app-backend request carries the protection SDK's token.
            if (path.startsWith("/api/") && !ProtectionTokens.accepts(request.header("X-D-Token"))) {
                throw new ApiException(401, "X-D-Token", "Solicitud no autorizada.", "request.unauthorized");
            }
            synchronized (state) {
                return route.handler.handle(request);
            }
        }
        if (pathKnown) throw new ApiException(405, "method", "Método no permitido.", "request.method_not_allowed");
        throw new ApiException(404, "path", "No encontrado.", "request.not_found");
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }
}
