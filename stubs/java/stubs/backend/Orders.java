package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Checkout: the payment set-up of a cart (api/v2/orders/initialize), orders placed from the
 * signed-in user's cart (api/orders for Openpay, cash, POS and NetPay; api/v3/orders for Adyen
 * with its 3-D Secure step api/v2/orders/additional-auth), payment recorded on an order
 * (PUT api/orders/{id}, checked against the Openpay charge), and PayPal: an order made through
 * the backend, the approval page that stands in for PayPal's, and the status the app polls
 * (GET /api/paypal/updates/{id}). A placed order empties its cart (a card order once it is paid)
 * and is kept in BackendState.orders.
 */
final class Orders {

    /** A PayPal order and what became of it. */
    static final class PaypalOrder {
        final long paypalOrderId;
        final String token;
        final String userId;
        final String cartId;
        final double amount;
        String status = "CREATED";
        String orderId;

        PaypalOrder(long paypalOrderId, String token, String userId, String cartId, double amount) {
            this.paypalOrderId = paypalOrderId;
            this.token = token;
            this.userId = userId;
            this.cartId = cartId;
            this.amount = amount;
        }
    }

    private final BackendState state;
    private final Carts carts;
    private final Payments payments;
    final Map<Long, PaypalOrder> paypalOrders = new LinkedHashMap<>();
    /** 3-D Secure reference → {orderId, redirectResult once the shopper passed the challenge}. */
    private final Map<String, JsonObject> challenges = new HashMap<>();
    /** Risk session token → the device it was made on. */
    final Map<String, JsonObject> riskSessions = new HashMap<>();

    Orders(BackendState state, Carts carts, Payments payments) {
        this.state = state;
        this.carts = carts;
        this.payments = payments;
    }

    /** The gateway settings of a cart; the Adyen keys travel encrypted with the shared scheme. */
    Object initialize(Request request) {
        BackendState.Account account = state.requireUser(request);
        // An antigen or COVID/flu test appointment is paid without a cart (its branch and patients come along).
        String module = request.field("module");
        if (!"ANTIGEN".equalsIgnoreCase(module) && !"COVIDINFLU".equalsIgnoreCase(module)) {
            Carts.Cart cart = userCart(account, request.field("cartId"), module);
            if (cart.items.isEmpty()) throw new ApiException(400, "cartId", "Tu carrito está vacío.", "cart.empty");
        }
        JsonObject adyen = state.seed.getAsJsonObject("adyen");
        JsonObject answer = new JsonObject();
        answer.addProperty("profileId", AppCipher.encrypt(adyen.get("riskProfileReference").getAsString()));
        answer.addProperty("adyenApiKey", AppCipher.encrypt(adyen.get("apiKey").getAsString()));
        answer.addProperty("adyenMerchantAccount", AppCipher.encrypt(adyen.get("merchantAccount").getAsString()));
        answer.addProperty("adyenShopperReference", AppCipher.encrypt(account.userId));
        answer.addProperty("adyenPaymentSourceVersion", "v68");
        answer.addProperty("currency", "MXN");
        answer.addProperty("returnUrl", adyen.get("returnUrl").getAsString());
        answer.addProperty("sessionValidity", java.time.Instant.now().plusSeconds(3600).toString());
        // An appointment (a module's) is paid as the laboratory seed's rules offer, a cart as the cart's.
        answer.add("paymentOptions", carts.paymentOptions(module == null || module.isEmpty() ? state.seed.getAsJsonObject("cartRules") : Laboratories.readLabSeed()));
        // The shopper's account for the gateway's risk check (3-D Secure 2 accountInfo).
        JsonObject accountInfo = new JsonObject();
        Object created = account.user.has("createdAt") ? java.time.Instant.ofEpochMilli(account.user.get("createdAt").getAsLong()) : java.time.Instant.now();
        accountInfo.addProperty("accountCreationDate", created.toString());
        accountInfo.addProperty("accountAgeIndicator", "thisTransaction");
        answer.add("accountInfo", accountInfo);
        JsonObject riskIndicator = new JsonObject();
        riskIndicator.addProperty("reorderItems", false);
        riskIndicator.addProperty("shipIndicator", "shipToBillingAddress");
        answer.add("merchantRiskIndicator", riskIndicator);
        return answer;
    }

    /** POST api/orders: an Openpay (paid afterwards), cash, POS or NetPay order from the cart. */
    Object place(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject body = request.json();
        String method = Carts.str(body, "paymentMethod");
        if (method == null || !method.matches("OPENPAY|CASH|POS|NETPAY")) {
            throw new ApiException(400, "paymentMethod", "Elige una forma de pago.", "order.payment_method_required");
        }
        Carts.Cart cart = userCart(account, null, null);
        checkOrder(cart, body);
        if (!method.equals("OPENPAY")) checkPaidWith(cart, body);
        // A card declined before left this cart's order unpaid: paying again places it anew.
        state.orders.values().removeIf(o -> cart.cartId.equals(Carts.str(o, "cartId"))
                && "INITIATED".equals(Carts.str(o.getAsJsonObject("orderPayment"), "accountStatus")));
        JsonObject order = placeFromCart(account, cart, method, method.equals("OPENPAY") ? "INITIATED" : "PENDING");
        return order.deepCopy();
    }

    /** PUT api/orders/{orderId}: the payment of an order; an Openpay payment must be a completed charge of its amount. */
    Object update(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject order = order(account, request.param("orderId"));
        JsonObject body = request.json();
        JsonObject payment = order.getAsJsonObject("orderPayment");
        String status = Carts.str(body, "paymentStatus");
        if ("OPENPAY".equals(Carts.str(body, "paymentMethod")) && "SUCCESS".equals(status)) {
            JsonObject info = body.getAsJsonObject("paymentInformation");
            JsonObject charge = payments.charge(info == null ? null : Carts.str(info, "paymentTransactionId"));
            if (charge == null || !"completed".equals(Carts.str(charge, "status"))) {
                throw new ApiException(400, "paymentInformation", "No encontramos el cobro de este pedido.", "order.charge_not_found");
            }
            double due = payment.get("totalAmount").getAsDouble() + payment.get("tip").getAsDouble();
            if (Math.abs(charge.get("amount").getAsDouble() - due) > 0.01) {
                throw new ApiException(400, "paymentInformation", "El cobro no coincide con el total del pedido.", "order.charge_amount_mismatch");
            }
            JsonObject card = charge.getAsJsonObject("card");
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionId", charge.get("id").getAsString());
            transaction.addProperty("authorization", Carts.str(charge, "authorization"));
            transaction.addProperty("brand", Carts.str(card, "brand"));
            transaction.addProperty("cardType", Carts.str(card, "type"));
            transaction.addProperty("cardNumber", Carts.str(card, "card_number"));
            transaction.addProperty("amount", charge.get("amount").getAsDouble());
            order.add("orderTransaction", transaction);
            payment.addProperty("accountStatus", "PAID");
            payment.addProperty("totalPaid", due);
            payment.addProperty("totalDue", 0);
            Carts.Cart cart = carts.carts.get(order.get("cartId").getAsString());
            if (cart != null) empty(cart);
        } else if (status != null) {
            payment.addProperty("accountStatus", status);
            if (status.equals("FAILED")) order.addProperty("status", "FAILED");
        }
        order.addProperty("updatedAt", System.currentTimeMillis());
        return order.deepCopy();
    }

    /**
     * POST api/v3/orders: Adyen card orders (the stored card's id comes encrypted with the shared
     * scheme), cash and NetPay. A card the seed sets aside for 3-D Secure answers RedirectShopper
     * and the order waits for additional-auth; a declined card is refused with the gateway's reason.
     */
    Object placeAdyen(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject body = request.json();
        String method = Carts.str(body, "paymentMethod");
        if ("PAYPAL".equals(method)) return paypalPlaced(account, body);
        Carts.Cart cart = userCart(account, null, null);
        checkOrder(cart, body);
        if (!"ADYEN".equals(method)) {
            if (method == null || !method.matches("CASH|NETPAY|POS")) {
                throw new ApiException(400, "paymentMethod", "Elige una forma de pago.", "order.payment_method_required");
            }
            checkPaidWith(cart, body);
            return orderResponse(placeFromCart(account, cart, method, "PENDING"), "Authorised");
        }
        String cardId = AppCipher.decrypt(Carts.str(body, "paymentMethodId"));
        Payments.StoredCard card = payments.card(cardId);
        if (card == null || !card.owner.equals(account.userId)) {
            throw new ApiException(400, "paymentMethodId", "La tarjeta no está registrada.", "payment.card_not_found");
        }
        refuseIfDeclined(card);
        if (payments.needs3ds(card.number)) {
            JsonObject order = placeFromCart(account, cart, "ADYEN", "PENDING_AUTH");
            String reference = "3ds" + state.nextId();
            JsonObject challenge = new JsonObject();
            challenge.addProperty("orderId", order.get("orderId").getAsString());
            challenge.addProperty("cartId", cart.cartId);
            challenges.put(reference, challenge);
            JsonObject answer = orderResponse(order, "RedirectShopper");
            JsonObject action = new JsonObject();
            action.addProperty("type", "redirect");
            action.addProperty("method", "POST");
            action.addProperty("paymentData", reference);
            action.addProperty("url", "http://" + request.header("Host") + "/checkout/threeds/" + reference);
            // What the app posts to the issuer's page: the request, where to come back, and this reference.
            JsonObject data = new JsonObject();
            data.addProperty("PaReq", "pareq-" + reference);
            data.addProperty("TermUrl", state.seed.getAsJsonObject("adyen").get("returnUrl").getAsString());
            data.addProperty("MD", reference);
            action.add("data", data);
            answer.add("action", action);
            return answer;
        }
        JsonObject order = placeFromCart(account, cart, "ADYEN", "PAID");
        order.add("adyenOrderTransaction", adyenTransaction(order, card));
        return orderResponse(order, "Authorised");
    }

    /**
     * api/v3/orders with paymentMethod PAYPAL: the app's last step after the PayPal page. The
     * order was placed when the shopper approved the payment; it is answered when the PayPal
     * order (paypalOrderId, and paymentMethodId its token) is this shopper's and approved.
     */
    private Object paypalPlaced(BackendState.Account account, JsonObject body) {
        PaypalOrder order = body.has("paypalOrderId") && !body.get("paypalOrderId").isJsonNull()
                ? paypalOrders.get(body.get("paypalOrderId").getAsLong()) : null;
        if (order == null || !order.userId.equals(account.userId)) {
            throw new ApiException(404, "paypalOrderId", "El pago de PayPal no existe.", "paypal.not_found");
        }
        String token = Carts.str(body, "paymentMethodId");
        if (!"APPROVED".equals(order.status) || (token != null && !token.equals(order.token))) {
            throw new ApiException(402, "payment", "PayPal no aprobó el pago.", "paypal.not_approved");
        }
        return orderResponse(state.orders.get(order.orderId), "Authorised");
    }

    /**
     * POST /checkout/threeds/{reference} with the form fields PaReq, TermUrl and MD: the issuer's
     * challenge page stand-in; passing it gives the redirectResult, and the browser goes back to
     * TermUrl with it.
     */
    Object threeDsPage(Request request) {
        JsonObject challenge = challenges.get(request.param("reference"));
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(request.bytes(), java.nio.charset.StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8));
        }
        if (challenge == null || !request.param("reference").equals(form.get("MD")) || form.get("TermUrl") == null) {
            throw new ApiException(404, "reference", "No encontrado.", "threeds.not_found");
        }
        String result = "rr" + java.util.UUID.randomUUID().toString().replace("-", "");
        challenge.addProperty("redirectResult", result);
        JsonObject answer = new JsonObject();
        answer.addProperty("redirectResult", result);
        answer.addProperty("returnUrl", form.get("TermUrl") + "?redirectResult=" + result);
        return answer;
    }

    /** POST /api/v2/orders/additional-auth: the 3-D Secure answer (details.redirectResult) for an order waiting on it. */
    Object additionalAuth(Request request) {
        BackendState.Account account = state.requireUser(request);
        JsonObject body = request.json();
        JsonObject order = order(account, Carts.str(body, "orderId"));
        String reference = null;
        for (Map.Entry<String, JsonObject> e : challenges.entrySet()) {
            if (order.get("orderId").getAsString().equals(Carts.str(e.getValue(), "orderId"))) reference = e.getKey();
        }
        if (reference == null) throw new ApiException(400, "orderId", "El pedido no espera una autenticación.", "threeds.not_found");
        JsonObject challenge = challenges.remove(reference);
        JsonObject details = body.getAsJsonObject("details");
        String result = details == null ? null : Carts.str(details, "redirectResult");
        if (result == null || !result.equals(Carts.str(challenge, "redirectResult"))) {
            order.addProperty("status", "FAILED");
            order.getAsJsonObject("orderPayment").addProperty("accountStatus", "FAILED");
            throw new ApiException(402, "payment", "No se pudo autenticar tu tarjeta.", "payment.authentication_failed");
        }
        JsonObject payment = order.getAsJsonObject("orderPayment");
        payment.addProperty("accountStatus", "PAID");
        payment.add("totalPaid", payment.get("totalDue"));
        payment.addProperty("totalDue", 0);
        Carts.Cart cart = carts.carts.get(challenge.get("cartId").getAsString());
        if (cart != null) empty(cart);
        return orderResponse(order, "Authorised");
    }

    /** POST api/paypal/orders: a PayPal order for the cart's total (with the tip when asked). */
    Object paypalOrder(Request request) {
        BackendState.Account account = state.requireUser(request);
        Carts.Cart cart = userCart(account, null, null);
        if (cart.items.isEmpty()) throw new ApiException(400, "cartId", "Tu carrito está vacío.", "cart.empty");
        double amount = request.json().has("amount") ? request.json().get("amount").getAsDouble() : 0;
        double total = carts.pricing(cart).get("finalPayAmount").getAsDouble();
        if (Math.abs(amount - total) > 0.01 && Math.abs(amount - total - cart.tip) > 0.01) {
            throw new ApiException(409, "amount", "El total de tu carrito cambió. Revísalo antes de pagar.", "order.amount_changed");
        }
        PaypalOrder order = newPaypalOrder(account, cart, amount);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", order.token);
        answer.addProperty("status", order.status);
        answer.addProperty("paypalOrderId", order.paypalOrderId);
        answer.add("links", links(request, order, "approve"));
        return answer;
    }

    /** POST /api/paypal/billing-agreements/agreement-tokens: the same, paid in months without interest. */
    Object paypalAgreement(Request request) {
        BackendState.Account account = state.requireUser(request);
        Carts.Cart cart = userCart(account, null, null);
        if (cart.items.isEmpty()) throw new ApiException(400, "cartId", "Tu carrito está vacío.", "cart.empty");
        double amount = request.json().has("amount") ? request.json().get("amount").getAsDouble() : 0;
        PaypalOrder order = newPaypalOrder(account, cart, amount);
        JsonObject answer = new JsonObject();
        answer.addProperty("token_id", order.token);
        answer.addProperty("paypalOrderId", order.paypalOrderId);
        // Billing agreements name their approval page "approval_url", orders "approve", as PayPal does.
        answer.add("links", links(request, order, "approval_url"));
        return answer;
    }

    /**
     * GET /paypal/checkoutnow?token=&action=approve|cancel: the page that stands in for PayPal's.
     * Approving captures the payment: the order is placed from the cart and the PayPal order is
     * APPROVED; cancelling makes it FAILED. Answers where the browser goes next: the app's return link
     * (RedirectActivity's), whose path says how the page ended.
     */
    Object paypalPage(Request request) {
        PaypalOrder order = null;
        for (PaypalOrder o : paypalOrders.values()) if (o.token.equals(request.query("token"))) order = o;
        if (order == null) throw new ApiException(404, "token", "No encontrado.", "paypal.not_found");
        if (!order.status.equals("CREATED")) throw new ApiException(409, "token", "Este pago ya fue procesado.", "paypal.already_processed");
        if ("approve".equals(request.query("action"))) {
            BackendState.Account account = state.accounts.get(order.userId);
            Carts.Cart cart = carts.carts.get(order.cartId);
            JsonObject placed = placeFromCart(account, cart, "PAYPAL", "PAID");
            order.orderId = placed.get("orderId").getAsString();
            order.status = "APPROVED";
        } else {
            order.status = "FAILED";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", order.status);
        answer.addProperty("returnUrl", state.seed.getAsJsonObject("paypal").get("returnUrl").getAsString()
                + ("APPROVED".equals(order.status) ? "/payment-success" : "/payment-cancelled") + "?token=" + order.token);
        return answer;
    }

    /** POST /paypal/risk-sessions: where the risk SDK stand-in reports a device session. */
    Object riskSession(Request request) {
        String token = request.field("token");
        if (token == null) throw new ApiException(400, "token", "Falta el token.", "risk.token_required");
        riskSessions.put(token, request.json());
        return request.json();
    }

    /** GET /api/paypal/updates/{orderId}: what the app polls after the PayPal page. */
    Object paypalUpdates(Request request) {
        BackendState.Account account = state.requireUser(request);
        PaypalOrder order;
        try {
            order = paypalOrders.get(Long.parseLong(request.param("orderId")));
        } catch (NumberFormatException e) {
            order = null;
        }
        if (order == null || !order.userId.equals(account.userId)) {
            throw new ApiException(404, "orderId", "El pedido no existe.", "order.not_found");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("paypalOrderUpdateId", "ppu" + order.paypalOrderId);
        answer.addProperty("orderId", order.orderId);
        answer.addProperty("paymentMethodId", order.token);
        answer.addProperty("status", order.status);
        answer.addProperty("updatedAt", System.currentTimeMillis());
        return answer;
    }

    // ---- inside ----

    private Carts.Cart userCart(BackendState.Account account, String cartId, String module) {
        if (cartId != null && !cartId.isEmpty()) {
            Carts.Cart cart = carts.carts.get(cartId);
            if (cart == null || !account.userId.equals(cart.userId)) {
                throw new ApiException(404, "cartId", "El carrito no existe.", "cart.not_found");
            }
            return cart;
        }
        return carts.cartOf(account.userId, Carts.type(module));
    }

    /** The order must list what the cart holds, and its amount, when sent, must be the cart's. */
    private void checkOrder(Carts.Cart cart, JsonObject body) {
        if (cart.items.isEmpty()) throw new ApiException(400, "products", "Tu carrito está vacío.", "cart.empty");
        if ("COLLECT".equals(cart.delivery) && cart.filalCode == null) {
            throw new ApiException(400, "filalCode", "Elige la sucursal donde recogerás tu pedido.", "cart.store_required");
        }
        if (!"COLLECT".equals(cart.delivery) && cart.userAddressId == null) {
            throw new ApiException(400, "userAddressId", "Elige una dirección de entrega.", "cart.address_required");
        }
        String amount = Carts.str(body, "orderAmount");
        if (amount != null && !amount.isEmpty()) {
            double total = carts.pricing(cart).get("finalPayAmount").getAsDouble();
            if (Math.abs(Double.parseDouble(amount) - total) > 0.01) {
                throw new ApiException(409, "orderAmount", "El total de tu carrito cambió. Revísalo antes de pagar.", "order.amount_changed");
            }
        }
    }

    /** Cash paid on delivery must cover the total (a cash order carries no tip). */
    private void checkPaidWith(Carts.Cart cart, JsonObject body) {
        String paidWith = Carts.str(body, "paidWithAmount");
        double total = carts.pricing(cart).get("finalPayAmount").getAsDouble();
        if ("CASH".equals(Carts.str(body, "paymentMethod")) && paidWith != null && !paidWith.isEmpty()
                && Double.parseDouble(paidWith) + 0.01 < total) {
            throw new ApiException(400, "paidWithAmount", "El monto con el que pagarás no cubre el total.", "order.cash_insufficient");
        }
    }

    private void refuseIfDeclined(Payments.StoredCard card) {
        if (Payments.expired(card.month, card.year)) {
            throw new ApiException(402, "payment", "Pago rechazado: Expired Card", "payment.refused");
        }
        if (payments.declined(card.number)) {
            throw new ApiException(402, "payment", "Pago rechazado: Refused", "payment.refused");
        }
    }

    /** The order as the app reads it (OrderDetail); the cart is emptied. */
    private JsonObject placeFromCart(BackendState.Account account, Carts.Cart cart, String method, String paymentStatus) {
        JsonObject pricing = carts.pricing(cart);
        String orderId = "ord" + state.nextId();
        long now = System.currentTimeMillis();
        boolean first = true;
        for (JsonObject o : state.orders.values()) if (account.userId.equals(Carts.str(o, "userId"))) first = false;
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", account.userId);
        order.addProperty("cartId", cart.cartId);
        order.addProperty("orderReferenceId", String.valueOf(100000 + Long.parseLong(state.nextId())));
        // The order number the shopper sees; the app also sends it to Openpay as the charge's order_id.
        order.add("magentoOrderIncrementId", order.get("orderReferenceId"));
        order.addProperty("status", "PLACED");
        order.addProperty("module", cart.cartType);
        order.addProperty("orderPlacedOn", now);
        order.addProperty("createdAt", now);
        order.addProperty("updatedAt", now);
        order.addProperty("scheduleDate", cart.scheduleDate);
        order.addProperty("scheduleTime", cart.scheduleTime);
        order.addProperty("delivaryOption", cart.delivery);
        if (cart.filalCode != null) order.addProperty("filalCode", cart.filalCode);
        if ("COLLECT".equals(cart.delivery)) order.addProperty("orderPickupCode", String.valueOf(1000 + Math.abs(orderId.hashCode() % 9000)));
        order.addProperty("firstOrder", first);
        // The delivery address checkout chose, in the detail's format (street, exterior and interior
        // number; an address kept without its street line gives its address line).
        JsonObject address = "COLLECT".equals(cart.delivery) || cart.userAddressId == null ? null
                : state.userAddresses.getOrDefault(account.userId, Map.of()).get(cart.userAddressId);
        if (address != null) {
            JsonObject shipping = address.deepCopy();
            shipping.add("exteriorNumber", address.get("externalNumber"));
            shipping.add("interiorNumber", address.get("internalNumber"));
            String street = Carts.str(address, "street1") != null ? Carts.str(address, "street1") : Carts.str(address, "address");
            shipping.addProperty("street1", street == null ? "" : street);
            order.add("shippingAddress", shipping);
        }
        if (cart.promoCode != null) {
            JsonObject promo = new JsonObject();
            promo.addProperty("promoCode", cart.promoCode);
            order.add("appliedPromoCode", promo);
            order.addProperty("promoCodeId", cart.promoCode);
        }
        JsonArray items = new JsonArray();
        long quantity = 0;
        for (Carts.Item item : cart.items.values()) {
            JsonObject product = state.product(item.productId);
            JsonObject line = new JsonObject();
            line.addProperty("orderItemId", "oi" + state.nextId());
            line.addProperty("orderId", orderId);
            line.addProperty("cartItemId", item.cartItemId);
            line.addProperty("productId", item.productId);
            line.addProperty("sku", product.getAsJsonObject("productSku").get("sku").getAsString());
            line.addProperty("name", product.get("name").getAsString());
            line.addProperty("labelCurrency", "MXN");
            // As the cart's row: a donation's amount is its price, and a discounted price goes only with a sale.
            line.addProperty("actualPrice", item.donationAmount > 0 ? item.donationAmount : product.getAsJsonObject("productPrice").get("actualPrice").getAsDouble());
            if (carts.unitPrice(item) < line.get("actualPrice").getAsDouble()) line.addProperty("discountedPrice", carts.unitPrice(item));
            line.addProperty("quantity", item.quantity);
            line.addProperty("requiresPrescription", product.has("requiresPrescription") && product.get("requiresPrescription").getAsBoolean());
            line.addProperty("addedFrom", item.addedFrom);
            line.addProperty("addedFromId", item.addedFromId);
            if (product.has("productFiles")) line.add("productFiles", product.get("productFiles").deepCopy());
            items.add(line);
            quantity += item.quantity;
        }
        order.add("orderItems", items);
        order.addProperty("totalItemCount", cart.items.size());
        order.addProperty("totalQtyOrdered", quantity);
        // The order's total is the cart's; the tip goes beside it (the detail adds the two).
        double total = pricing.get("finalPayAmount").getAsDouble();
        double tip = "COLLECT".equals(cart.delivery) || "CASH".equals(method) ? 0 : cart.tip;
        JsonObject payment = new JsonObject();
        payment.addProperty("orderPaymentId", "op" + state.nextId());
        payment.addProperty("orderId", orderId);
        payment.addProperty("paymentMethod", method);
        payment.addProperty("accountStatus", paymentStatus);
        payment.addProperty("currency", "MXN");
        price(payment, pricing);
        payment.addProperty("tip", tip);
        payment.addProperty("totalAmount", Carts.round(total));
        payment.addProperty("totalPaid", "PAID".equals(paymentStatus) ? Carts.round(total + tip) : 0);
        payment.addProperty("totalDue", "PAID".equals(paymentStatus) ? 0 : Carts.round(total + tip));
        order.add("orderPayment", payment);
        state.orders.put(orderId, order);
        // An order waiting for 3-D Secure or for its card's charge keeps its cart until it is paid.
        if (!"PENDING_AUTH".equals(paymentStatus) && !"INITIATED".equals(paymentStatus)) empty(cart);
        return order;
    }

    /** An order payment's amounts from its cart's pricing at checkout (Carts.pricing). */
    static void price(JsonObject payment, JsonObject pricing) {
        // The prices include the tax; the app shows subtotal + tax + shipping as the order's total.
        payment.addProperty("subtotal", Carts.round(pricing.get("finalPayAmount").getAsDouble()
                - pricing.get("shipping").getAsDouble() - pricing.get("tax").getAsDouble()));
        payment.add("calculatedSubtotal", pricing.get("calculatedBasePrice"));
        payment.add("tax", pricing.get("tax"));
        payment.add("discount", pricing.get("discount"));
        payment.addProperty("shipping", pricing.get("shipping").getAsLong());
        payment.add("finalSaving", pricing.get("finalSaving"));
    }

    static void empty(Carts.Cart cart) {
        cart.items.clear();
        cart.promoCode = null;
        cart.tip = 0;
        cart.updatedAt = System.currentTimeMillis();
    }

    private JsonObject order(BackendState.Account account, String orderId) {
        JsonObject order = orderId == null ? null : state.orders.get(orderId);
        if (order == null || !account.userId.equals(Carts.str(order, "userId"))) {
            throw new ApiException(404, "orderId", "El pedido no existe.", "order.not_found");
        }
        return order;
    }

    private static JsonObject orderResponse(JsonObject order, String resultCode) {
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"orderId", "userId", "cartId", "status", "orderPlacedOn", "scheduleDate", "scheduleTime",
                "totalQtyOrdered", "totalItemCount", "filalCode", "orderPickupCode", "firstOrder", "createdAt", "updatedAt"}) {
            if (order.has(key)) answer.add(key, order.get(key));
        }
        answer.add("delivery", order.get("delivaryOption"));
        answer.add("delivaryOption", order.get("delivaryOption"));
        answer.addProperty("resultCode", resultCode);
        return answer;
    }

    private JsonObject adyenTransaction(JsonObject order, Payments.StoredCard card) {
        JsonObject t = new JsonObject();
        t.addProperty("paymentTransactionId", "psp" + state.nextId());
        t.addProperty("orderId", order.get("orderId").getAsString());
        t.addProperty("cardBrand", card.brand());
        t.addProperty("cardNumberLastFour", card.lastFour());
        t.addProperty("currency", "MXN");
        t.add("amount", order.getAsJsonObject("orderPayment").get("totalPaid"));
        t.addProperty("resultCode", "Authorised");
        return t;
    }

    private PaypalOrder newPaypalOrder(BackendState.Account account, Carts.Cart cart, double amount) {
        if (amount <= 0) throw new ApiException(400, "amount", "El monto no es válido.", "paypal.amount_invalid");
        long id = Long.parseLong(state.nextId());
        PaypalOrder order = new PaypalOrder(id, "PAYID-" + id, account.userId, cart.cartId, amount);
        paypalOrders.put(id, order);
        return order;
    }

    private static JsonArray links(Request request, PaypalOrder order, String rel) {
        JsonArray links = new JsonArray();
        JsonObject approve = new JsonObject();
        approve.addProperty("rel", rel);
        approve.addProperty("method", "GET");
        approve.addProperty("href", "http://" + request.header("Host") + "/paypal/checkoutnow?token=" + order.token);
        links.add(approve);
        return links;
    }
}
