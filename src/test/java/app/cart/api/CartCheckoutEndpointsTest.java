package app.cart.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cart.model.AddressSelection;
import app.cart.model.CartItemSource;
import app.cart.model.CartProductRequest;
import app.cart.model.CheckoutDetails;
import app.cart.model.CheckoutResponse;
import app.cart.model.PromoCodeRequest;
import app.checkout.order.Order;
import app.checkout.order.OrderDetail;
import app.checkout.order.OrderRequest;
import app.checkout.order.OrderResponse;
import app.checkout.order.OrderSummary;
import app.checkout.order.PaymentChallenge;
import app.checkout.order.PaymentTransaction;
import app.network.api.RetrofitProvider;
import app.orders.api.OrdersApi;
import app.payment.api.service.PaymentApi;
import app.payments.model.Card;
import app.payments.model.CardRequest;
import app.payments.model.Charge;
import app.payments.model.ChargeRequest;
import app.payments.service.PaymentsApi;
import app.paypal.api.PaypalApi;
import app.paypal.model.PaypalOrder;
import app.paypal.model.PaypalOrderRequest;
import app.paypal.updates.PayPalUpdatesApi;
import app.remote.order.PaymentOrder;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import checkout.payments.model.Amount;
import checkout.payments.model.PaymentMethod;
import checkout.payments.model.PaymentMethodsResponse;
import checkout.payments.model.PaymentRequest;
import checkout.payments.model.PaymentResult;
import checkout.payments.model.SplitPaymentRequest;
import lib.card.sdk.encryption.CardData;
import lib.card.sdk.encryption.CardEncryptor;
import lib.card.sdk.encryption.EncryptedCard;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import stubs.backend.BackendServer;
import com.welrorel.protection.android.ProtectionTestTokens;

/**
 * The cart, card gateway, checkout and PayPal endpoints through the app's own Retrofit interfaces
 * (CartApi, PaymentsApi, PaymentApi, OrdersApi, PaypalApi, PayPalUpdatesApi), against the backend
 * stand-in. The screens above them wait for MainActivity and the service layer.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutEndpointsTest {

    private static final String PARACETAMOL = "9001";   // 39.00 after discount, stock 50
    private static final String AMOXICILINA = "9002";   // 120.00, prescription, stock 20, max 5
    private static final String DONATION = "9003";      // custom donation
    private static final String MERCHANT = "YOUR_OPENPAY_MERCHANT_ID";

    private BackendServer server;
    private CartApi carts;
    private String session;
    private String userId;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        carts = RetrofitProvider.getRetrofit().create(CartApi.class);
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setEmail("ana@example.com");
        registration.setPassword("s3creta");
        SessionResponse registered = RetrofitProvider.getRetrofit().create(UserApi.class)
                .register(headers(null), registration).execute().body();
        session = registered.getSessionKey();
        userId = registered.getUser().getUserId();
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    // Quantities are absolute, 0 removes; the count follows.
    @Test
    public void productsAddedShowInTheCartWithTheirTotals() throws Exception {
        String cartId = userCart();
        assertEquals(2, carts.addProducts(headers(session), cartId, product(PARACETAMOL, 2)).execute().body().getQuantity());
        carts.addProducts(headers(session), cartId, product(AMOXICILINA, 2)).execute();
        assertEquals(3, carts.addProducts(headers(session), cartId, product(PARACETAMOL, 3)).execute().body().getQuantity());

        CheckoutResponse cart = carts.getCart(headers(session), cartId).execute().body();
        assertEquals(2, cart.getCartItems().size());
        assertEquals(3 * 39.0 + 2 * 120.0, cart.getPricing().getBasePrice(), 0.001);
        assertEquals(0.0, cart.getPricing().getShipping(), 0.001); // over the free-shipping amount
        assertEquals(5, carts.getCartCount(headers(session), cartId).execute().body().getCartQuantity());

        carts.addProducts(headers(session), cartId, product(AMOXICILINA, 0)).execute();
        cart = carts.getCart(headers(session), cartId).execute().body();
        assertEquals(1, cart.getCartItems().size());
        assertEquals(117.0 + 49.0, cart.getPricing().getFinalPayAmount(), 0.001); // home delivery below 299 pays shipping
    }

    @Test
    public void quantityBeyondStockOrSaleLimitIsRefused() throws Exception {
        String cartId = userCart();
        Response<?> overLimit = carts.addProducts(headers(session), cartId, product(AMOXICILINA, 6)).execute();
        assertEquals(400, overLimit.code());
        assertEquals("cart.max_sale_qty", errorCode(overLimit, "quantity"));
        assertEquals(404, carts.addProducts(headers(session), cartId, product("nope", 1)).execute().code());
        // Someone else's cart is not found.
        assertEquals(404, carts.getCart(headers(null), cartId).execute().code());
    }

    @Test
    public void itemQuantityChangeAndDeleteWorkOnCartItems() throws Exception {
        String cartId = userCart();
        carts.addProducts(headers(session), cartId, product(PARACETAMOL, 1)).execute();
        String itemId = carts.getCart(headers(session), cartId).execute().body().getCartItems().get(0).getCartItemId();
        CartItemSource change = new CartItemSource();
        change.setQuantity(4);
        assertEquals(4, carts.updateCartItem(headers(session), cartId, itemId, change).execute().body().getCartItems().get(0).getQuantity());
        assertTrue(carts.deleteCartItem(headers(session), cartId, itemId).execute().body().getCartItems().isEmpty());
        assertEquals(404, carts.deleteCartItem(headers(session), cartId, itemId).execute().code());
    }

    // A percentage off the cart or one item; unknown codes and minimums are refused.
    @Test
    public void promoCodesTakeTheirPercentageOffCartAndItem() throws Exception {
        String cartId = userCart();
        carts.addProducts(headers(session), cartId, product(AMOXICILINA, 2)).execute();
        carts.addProducts(headers(session), cartId, product(PARACETAMOL, 1)).execute();

        Response<CheckoutResponse> bad = carts.applyPromoCode(headers(session), cartId, promo("NOEXISTE")).execute();
        assertEquals("promocode.invalid", errorCode(bad, "promoCode"));

        CheckoutResponse cart = carts.applyPromoCode(headers(session), cartId, promo("salud10")).execute().body();
        assertTrue(cart.isPromoCodeApplied());
        assertEquals(27.9, cart.getPricing().getDiscount(), 0.001);

        String itemId = cart.getCartItems().get(0).getCartItemId();
        cart = carts.applyItemPromoCode(headers(session), cartId, itemId, promo("MEGA20")).execute().body();
        // 20% off the 240.00 line, then 10% off the rest: 48 + 23.1
        assertEquals(71.1, cart.getPricing().getDiscount(), 0.001);
        cart = carts.deleteCartItemPromoCode(headers(session), cartId, itemId).execute().body();
        cart = carts.deletePromoCode(headers(session), cartId).execute().body();
        assertFalse(cart.isPromoCodeApplied());
        assertEquals(0.0, cart.getPricing().getDiscount(), 0.001);

        carts.addProducts(headers(session), cartId, product(AMOXICILINA, 1)).execute();
        assertEquals("promocode.minimum_not_met", errorCode(carts.applyPromoCode(headers(session), cartId, promo("MEGA20")).execute(), "promoCode"));
    }

    // Delivery type, slot, pickup store, address, tip and a custom donation.
    @Test
    public void deliveryPickupTipAndDonationAreKeptAndPriced() throws Exception {
        String cartId = userCart();
        carts.addProducts(headers(session), cartId, product(PARACETAMOL, 2)).execute();
        CheckoutDetails collect = new CheckoutDetails();
        collect.setDelivery("COLLECT");
        assertEquals("cart.store_required", errorCode(carts.updateCart(headers(session), cartId, collect).execute(), "filalCode"));
        collect.setFinalCode(1203L);
        CheckoutResponse cart = carts.updateCart(headers(session), cartId, collect).execute().body();
        assertEquals("COLLECT", cart.getDeliveryMethod());
        assertEquals(1203L, cart.getFinalCode());
        assertEquals(0.0, cart.getPricing().getShipping(), 0.001);
        assertFalse(cart.isRequestTip());

        AddressSelection address = new AddressSelection();
        address.setUserAddressId("addr-1");
        assertEquals(200, carts.updateAddress(headers(session), cartId, address).execute().code());
        CheckoutDetails slot = new CheckoutDetails();
        slot.setDelivery("TOMORROW");
        slot.setScheduleDate("15-01-2030");
        slot.setScheduleTime("10:00:00");
        slot.setTip("$20.0");
        cart = carts.updateCart(headers(session), cartId, slot).execute().body();
        assertEquals("TOMORROW", cart.getDeliveryMethod());
        assertEquals("addr-1", cart.getUserAddressId());
        assertEquals("10:00:00", cart.getScheduleTime());
        assertEquals(20.0, cart.getPricing().getTip(), 0.001);
        assertTrue(cart.isRequestTip());

        CartProductRequest noAmount = product(DONATION, 1);
        assertEquals("cart.donation_amount_required", errorCode(carts.addProducts(headers(session), cartId, noAmount).execute(), "donationAmount"));
        CartProductRequest donation = product(DONATION, 1);
        donation.setDonationAmount(25);
        carts.addProducts(headers(session), cartId, donation).execute();
        assertEquals(78.0 + 25.0, carts.getCart(headers(session), cartId).execute().body().getPricing().getBasePrice(), 0.001);
    }

    @Test
    public void guestCartJoinsTheUserCartAfterLogin() throws Exception {
        String guestCart = carts.createCart(headers(null)).execute().body().getCartId();
        carts.addProducts(headers(null), guestCart, product(PARACETAMOL, 1)).execute();
        String mine = userCart();
        carts.addProducts(headers(session), mine, product(PARACETAMOL, 2)).execute();

        CheckoutResponse joined = carts.convertToUserCart(headers(session), guestCart).execute().body();

        assertEquals(mine, joined.getCartId());
        assertEquals(3, joined.getCartItems().get(0).getQuantity());
        assertEquals(404, carts.getCart(headers(null), guestCart).execute().code());
    }

    // Openpay: card stored and listed masked, an order placed and charged, the cart emptied
    // once the order is paid.
    @Test
    public void openpayCheckoutWithAStoredCardPlacesAPaidOrder() throws Exception {
        PaymentsApi openpay = RetrofitProvider.getRetrofit().create(PaymentsApi.class);
        OrdersApi orders = RetrofitProvider.getRetrofit().create(OrdersApi.class);
        String cartId = readyCart();
        Card card = openpay.createCard(basic(), MERCHANT, customer(), card("4111111111111111")).execute().body();
        List<Card> listed = openpay.listCards(basic(), MERCHANT, customer()).execute().body();
        assertEquals(1, listed.size());
        assertEquals("411111XXXXXX1111", listed.get(0).getCardNumber());

        OrderSummary summary = new OrderSummary();
        summary.setPaymentMethod("OPENPAY");
        summary.setPaymentStatus("INITIATED");
        summary.setOrderAmount("166.0");
        OrderDetail placed = orders.submitOrderSummary(headers(session), summary).execute().body();
        assertFalse(carts.getCart(headers(session), cartId).execute().body().getCartItems().isEmpty());

        Charge charge = openpay.createCharge(basic(), MERCHANT, customer(), charge(card.getId(), 166.0, placed.getOrderId())).execute().body();
        assertEquals("completed", charge.getStatus());
        Order payment = new Order();
        payment.setPaymentMethod("OPENPAY");
        payment.setPaymentStatus("SUCCESS");
        PaymentTransaction transaction = new PaymentTransaction();
        transaction.setPaymentTransactionId(charge.getId());
        payment.setPaymentInformation(transaction);
        OrderDetail paid = orders.updateOrder(headers(session), payment, placed.getOrderId()).execute().body();

        assertEquals(charge.getId(), paid.getOpenPayTransaction().getTransactionId());
        assertEquals(166.0, paid.getPayment().getTotal(), 0.001);
        assertEquals("PAID", server.state.orders.get(placed.getOrderId()).getAsJsonObject("orderPayment").get("accountStatus").getAsString());
        assertTrue(carts.getCart(headers(session), cartId).execute().body().getCartItems().isEmpty());
        // A second charge for the same order is refused by the gateway.
        assertEquals(409, openpay.createCharge(basic(), MERCHANT, customer(), charge(card.getId(), 166.0, placed.getOrderId())).execute().code());
    }

    @Test
    public void declinedCardGetsTheGatewayErrorAndCardsCanBeDeleted() throws Exception {
        PaymentsApi openpay = RetrofitProvider.getRetrofit().create(PaymentsApi.class);
        Card card = openpay.createCard(basic(), MERCHANT, customer(), card("4000000000000002")).execute().body();

        Response<Charge> declined = openpay.createCharge(basic(), MERCHANT, customer(), charge(card.getId(), 50.0, "o-1")).execute();

        assertEquals(402, declined.code());
        JSONObject error = new JSONObject(declined.errorBody().string());
        assertEquals("3001", error.getString("error_code"));
        assertEquals(422, openpay.createCard(basic(), MERCHANT, customer(), card("4111111111111112")).execute().code());
        assertEquals(401, openpay.listCards(new HashMap<>(), MERCHANT, customer()).execute().code());
        assertEquals(200, openpay.deleteCard(basic(), MERCHANT, customer(), card.getId()).execute().code());
        assertTrue(openpay.listCards(basic(), MERCHANT, customer()).execute().body().isEmpty());
    }

    // Adyen: the card encrypted on the device is stored; an order on it needs 3-D Secure.
    @Test
    public void adyenCardIsStoredEncryptedAndAnOrderPassesThreeDSecure() throws Exception {
        String cartId = readyCart();
        PaymentMethodsResponse init = initialize(cartId);
        String apiKey = decrypt(init.getAdyenApiKey());
        String merchant = decrypt(init.getAdyenMerchantAccount());
        assertEquals(userId, decrypt(init.getAdyenShopperReference()));
        // What CheckoutService does: the gateway's checkout address, then the client.
        RetrofitProvider.setBaseUrl("https://merchant-checkout-live.payments.example/checkout/");
        PaymentApi adyen = RetrofitProvider.getRetrofit().create(PaymentApi.class);
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        Map<String, String> keyHeaders = Collections.singletonMap("X-API-key", apiKey);

        PaymentResult stored = adyen.submitPayment(keyHeaders, adyenCard("4212345678901237", merchant, userId)).execute().body();
        assertEquals("Authorised", stored.getResultCode());
        assertEquals("Refused", adyen.submitPayment(keyHeaders, adyenCard("4000000000000002", merchant, userId)).execute().body().getResultCode());
        SplitPaymentRequest list = new SplitPaymentRequest();
        list.setMerchantAccount(merchant);
        list.setShopperReference(userId);
        List<?> methods = adyen.getPaymentMethods(keyHeaders, list).execute().body().getStoredPaymentMethods();
        assertEquals(1, methods.size());
        String cardId = (String) ((Map<?, ?>) methods.get(0)).get("id");

        OrdersApi orders = RetrofitProvider.getRetrofit().create(OrdersApi.class);
        OrderRequest request = new OrderRequest();
        request.setPaymentMethod("ADYEN");
        request.setPaymentMethodId(encrypt(cardId));
        OrderResponse challenged = orders.createOrderV3(headers(session), request).execute().body();
        assertEquals("RedirectShopper", challenged.getResultCode());
        assertFalse(carts.getCart(headers(session), cartId).execute().body().getCartItems().isEmpty());

        // The issuer's page gets the form the app posts to it.
        com.app.farmaciasdelahorro.model.ThreeDSecureData data = challenged.getAction().getData();
        String form = "PaReq=" + java.net.URLEncoder.encode(data.getPaReq(), "UTF-8") + "&TermUrl="
                + java.net.URLEncoder.encode(data.getTermUrl(), "UTF-8") + "&MD=" + java.net.URLEncoder.encode(data.getMd(), "UTF-8");
        String page = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(challenged.getAction().getUrl())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/x-www-form-urlencoded"), form)).build()).execute().body().string();
        OrderRequest answer = new OrderRequest();
        answer.setOrderId(challenged.getOrderId());
        answer.setDetails(new PaymentChallenge(new JSONObject(page).getString("redirectResult")));
        assertEquals("Authorised", orders.submitAdditionalAuth(headers(session), answer).execute().body().getResultCode());
        assertTrue(carts.getCart(headers(session), cartId).execute().body().getCartItems().isEmpty());
    }

    // A PayPal order approved on the wallet's page places the order; polling shows it.
    @Test
    public void paypalOrderApprovedOnThePageIsReportedByPolling() throws Exception {
        String cartId = readyCart();
        PaypalOrderRequest request = new PaypalOrderRequest();
        request.setAmount(166.0);
        PaypalOrder order = RetrofitProvider.getRetrofit().create(PaypalApi.class).createOrder(headers(session), request).execute().body();
        PayPalUpdatesApi updates = RetrofitProvider.getRetrofit().create(PayPalUpdatesApi.class);
        assertEquals("CREATED", updates.fetchUpdates(headers(session), order.getPaypalOrderId()).execute().body().getStatus());

        String approve = order.getLinks().get(0).getHref() + "&action=approve";
        String page = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(approve).build()).execute().body().string();
        assertTrue(new JSONObject(page).getString("returnUrl").startsWith("mx.com.fahorro2://paypal/payment-success"));

        PaymentOrder status = updates.fetchUpdates(headers(session), order.getPaypalOrderId()).execute().body();
        assertEquals("APPROVED", status.getStatus());
        JsonObject placed = server.state.orders.get(status.orderId);
        assertEquals("PAYPAL", placed.getAsJsonObject("orderPayment").get("paymentMethod").getAsString());
        assertTrue(carts.getCart(headers(session), cartId).execute().body().getCartItems().isEmpty());
    }

    @Test
    public void orderWithAStaleTotalOrWithoutAddressIsRefused() throws Exception {
        String cartId = userCart();
        carts.addProducts(headers(session), cartId, product(PARACETAMOL, 3)).execute();
        OrdersApi orders = RetrofitProvider.getRetrofit().create(OrdersApi.class);
        OrderSummary cash = new OrderSummary();
        cash.setPaymentMethod("CASH");
        assertEquals("cart.address_required", errorCode(orders.submitOrderSummary(headers(session), cash).execute(), "userAddressId"));
        AddressSelection address = new AddressSelection();
        address.setUserAddressId("addr-1");
        carts.updateAddress(headers(session), cartId, address).execute();
        cash.setOrderAmount("100.0");
        assertEquals("order.amount_changed", errorCode(orders.submitOrderSummary(headers(session), cash).execute(), "orderAmount"));
        cash.setOrderAmount("166.0");
        cash.setPaidWithAmount("150.0");
        assertEquals("order.cash_insufficient", errorCode(orders.submitOrderSummary(headers(session), cash).execute(), "paidWithAmount"));
        cash.setPaidWithAmount("200.0");
        assertEquals(200, orders.submitOrderSummary(headers(session), cash).execute().code());
        assertEquals(1, server.state.orders.values().stream().filter(o -> userId.equals(o.get("userId").getAsString())).count());
        // The order emptied the cart.
        assertEquals("cart.empty", errorCode(orders.submitOrderSummary(headers(session), cash).execute(), "products"));
    }

    // ---- helpers ----

    private String userCart() throws Exception {
        return carts.getCartsByType(headers(session), "").execute().body().getCartId();
    }

    /** A cart of 3 × 39.00 + 49.00 shipping = 166.00, with a delivery address. */
    private String readyCart() throws Exception {
        String cartId = userCart();
        carts.addProducts(headers(session), cartId, product(PARACETAMOL, 3)).execute();
        AddressSelection address = new AddressSelection();
        address.setUserAddressId("addr-1");
        carts.updateAddress(headers(session), cartId, address).execute();
        return cartId;
    }

    private PaymentMethodsResponse initialize(String cartId) throws Exception {
        checkout.payments.model.AppointmentRequest request = new checkout.payments.model.AppointmentRequest();
        request.setCartId(cartId);
        return RetrofitProvider.getRetrofit().create(OrdersApi.class).initializeOrder(headers(session), request).execute().body();
    }

    private String customer() {
        return "cus" + userId;
    }

    private static CartProductRequest product(String id, int quantity) {
        CartProductRequest request = new CartProductRequest();
        request.setProductId(id);
        request.setQuantity(quantity);
        return request;
    }

    private static PromoCodeRequest promo(String code) {
        PromoCodeRequest request = new PromoCodeRequest();
        request.setPromoCode(code);
        return request;
    }

    private static CardRequest card(String number) {
        CardRequest request = new CardRequest();
        request.setCardNumber(number);
        request.setHolderName("Ana López");
        request.setExpirationMonth("12");
        request.setExpirationYear("35");
        request.setCvv2("123");
        return request;
    }

    private static ChargeRequest charge(String cardId, double amount, String orderId) {
        ChargeRequest request = new ChargeRequest();
        request.setSourceId(cardId);
        request.setMethod("card");
        request.setAmount(amount);
        request.setOrderId(orderId);
        request.setDeviceSessionId(new mx.openpay.android.Openpay(MERCHANT, "YOUR_API_KEY", false).getDeviceCollectorDefaultImpl().setup(null));
        return request;
    }

    private static PaymentRequest adyenCard(String number, String merchant, String shopper) {
        EncryptedCard encrypted = CardEncryptor.INSTANCE.encrypt(new CardData.CardDataBuilder()
                .cardNumber(number).expiry(12, 2035).cvv("737").build(), "YOUR_ADYEN_PUBLIC_KEY");
        PaymentMethod method = new PaymentMethod();
        method.setType("scheme");
        method.setHolderName("Ana López");
        method.setEncryptedCardNumber(encrypted.getEncryptedCardNumber());
        method.setEncryptedExpiryMonth(encrypted.getEncryptedExpiryMonth());
        method.setEncryptedExpiryYear(encrypted.getEncryptedExpiryYear());
        method.setEncryptedSecurityCode(encrypted.getEncryptedSecurityCode());
        PaymentRequest request = new PaymentRequest();
        request.setPaymentMethod(method);
        request.setAmount(new Amount(0.0, "MXN"));
        request.setMerchantAccount(merchant);
        request.setShopperReference(shopper);
        request.setStorePaymentMethod(true);
        return request;
    }

    private String errorCode(Response<?> response, String field) throws Exception {
        return new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray(field).getJSONObject(0).getString("messageCode");
    }

    private static Map<String, String> basic() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("YOUR_OPENPAY_SECRET_KEY:".getBytes()));
        return headers;
    }

    // The app's shared scheme (app.crypto.CryptoUtil), through the backend's own copy.
    private static String decrypt(String text) {
        return stubs.backend.AppCipher.decrypt(text);
    }

    private static String encrypt(String text) {
        return stubs.backend.AppCipher.encrypt(text);
    }

    private Map<String, String> headers(String sessionKey) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-API-VERSION", "2");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        headers.put("Authorization", "Bearer " + (sessionKey == null ? "YOUR_API_TOKEN" : sessionKey));
        return headers;
    }
}
