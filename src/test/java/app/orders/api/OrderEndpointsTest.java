package app.orders.api;

import com.welrorel.protection.android.ProtectionTestTokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.farmaciasdelahorro.model.Order;
import com.app.farmaciasdelahorro.model.OrderPrescription;
import com.app.farmaciasdelahorro.model.Product;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cart.api.CartApi;
import app.cart.model.AddressSelection;
import app.cart.model.CartProductRequest;
import app.cart.model.CheckoutResponse;
import app.cart.model2.CartUpdateRequest;
import app.cart.model2.ProductListResponse;
import app.checkout.order.OrderDetail;
import app.checkout.order.OrderFeedback;
import app.checkout.order.OrderListPage;
import app.checkout.order.OrderPage;
import app.checkout.order.OrderSummary;
import app.checkout.order.PaymentTransaction;
import app.checkout.order.PrescriptionOrder;
import app.network.api.RetrofitProvider;
import app.network.model.ApiErrorResponse;
import app.payments.model.Card;
import app.payments.model.CardRequest;
import app.payments.model.Charge;
import app.payments.model.ChargeRequest;
import app.payments.service.PaymentsApi;
import app.prescription.api.PrescriptionApi;
import app.user.api.UserApi;
import app.user.model.LoginRequest;
import app.user.model.RegistrationRequest;
import app.payment.api.service.PaymentApi;
import checkout.payments.model.Amount;
import checkout.payments.model.PaymentDeviceRequest;
import checkout.payments.model.PaymentMethod;
import checkout.payments.model.PaymentRequest;
import checkout.payments.model.SplitPaymentRequest;
import lib.card.sdk.encryption.CardData;
import lib.card.sdk.encryption.CardEncryptor;
import lib.card.sdk.encryption.EncryptedCard;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * The orders and prescriptions endpoints through the app's own Retrofit interfaces (OrdersApi,
 * PrescriptionApi, with CartApi and PaymentsApi to place and pay), against the backend stand-in.
 * The store's side (accepting, delivering, cancelling) goes through the stand-in's back-office
 * route. The screens above wait for MainActivity and the service layer (see the pom's testExcludes).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEndpointsTest {

    private static final String PARACETAMOL = "9001";
    private static final String PARACETAMOL_SKU = "7500000090011";
    private static final String AMOXICILINA_SKU = "7500000090028";
    private static final String MERCHANT = "YOUR_OPENPAY_MERCHANT_ID";

    private BackendServer server;
    private OrdersApi orders;
    private PrescriptionApi prescriptions;
    private CartApi carts;
    private String ana;
    private String lucia;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        orders = RetrofitProvider.getRetrofit().create(OrdersApi.class);
        prescriptions = RetrofitProvider.getRetrofit().create(PrescriptionApi.class);
        carts = RetrofitProvider.getRetrofit().create(CartApi.class);
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setEmail("ana@example.com");
        registration.setPassword("s3creta");
        ana = RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(null), registration).execute().body().getSessionKey();
        LoginRequest login = new LoginRequest();
        login.setUsername("historial@example.com");
        login.setPassword(stubs.backend.AppCipher.encrypt("s3creta")); // as the login screen sends it
        lucia = RetrofitProvider.getRetrofit().create(UserApi.class).login(headers(null), login).execute().body().getSessionKey();
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    // An order placed at checkout is listed for its user and opens with its items and totals.
    @Test
    public void placedOrderIsListedAndOpensWithItsItemsAndTotals() throws Exception {
        String orderId = placeCashOrder(ana);

        OrderPage page = orders.fetchOrders(headers(ana), "", "1000", "0").execute().body();
        assertEquals(1, page.getOrders().size());
        Order listed = page.getOrders().get(0);
        assertEquals(orderId, listed.getOrderId());
        assertEquals("PLACED", listed.getOrderType());
        assertEquals("166.00", listed.getTotal());
        assertEquals(1, listed.getItemsCount());
        assertNotNull(listed.getOrderNumber());

        OrderDetail detail = orders.fetchOrder(headers(ana), orderId).execute().body();
        assertEquals(1, detail.getItems().size());
        assertEquals(3, detail.getItems().get(0).getQuantity());
        assertEquals(166.0, detail.getPayment().getTotal(), 0.001);
        assertEquals(49, detail.getPayment().getShippingFee());
        assertEquals("CASH", detail.getPayment().getPaymentType());
        assertEquals(listed.getOrderNumber(), detail.getMagentoOrderId());
        assertEquals("8000000000", detail.getSupportContact().getContactNumber());
        assertTrue(detail.getDeliveryEstimate().getEndTime() > detail.getDeliveryEstimate().getStartTime());
        // Someone else's order does not exist for this user.
        assertEquals(404, orders.fetchOrder(headers(lucia), orderId).execute().code());
        assertEquals(400, orders.fetchOrder(headers(ana), "").execute().code());
    }

    @Test
    public void orderListIsPagedNewestFirstAndFilteredByStatus() throws Exception {
        OrderPage first = orders.fetchOrders(headers(lucia), "", "2", "0").execute().body();
        assertEquals(Arrays.asList("ordh1", "ordh2"), Arrays.asList(first.getOrders().get(0).getOrderId(), first.getOrders().get(1).getOrderId()));
        OrderPage second = orders.fetchOrders(headers(lucia), "", "2", "2").execute().body();
        assertEquals(1, second.getOrders().size());
        assertEquals("ordh3", second.getOrders().get(0).getOrderId());
        assertEquals(2, orders.fetchOrders(headers(lucia), "COMPLETED", "10", "0").execute().body().getOrders().size());
        assertEquals(400, orders.fetchOrders(headers(lucia), "", "-1", "0").execute().code());
        assertEquals(401, orders.fetchOrders(headers(null), "", "10", "0").execute().code());
    }

    // The store moves the order along; the detail follows with its tracking page, and a cancelled order closes.
    @Test
    public void trackingFollowsTheStoreAndACancelledOrderCloses() throws Exception {
        String orderId = placeCashOrder(ana);
        assertEquals(200, backoffice(orderId, "ACCEPTED").code());
        assertEquals(200, backoffice(orderId, "IN_TRANSIT").code());

        OrderDetail onItsWay = orders.fetchOrder(headers(ana), orderId).execute().body();
        assertEquals("IN_TRANSIT", onItsWay.getStatus());
        assertNotNull(onItsWay.getTrackingCode());
        assertTrue(onItsWay.getTrackingUrl().endsWith("/tracking/" + onItsWay.getTrackingCode()));
        okhttp3.Response page = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(onItsWay.getTrackingUrl()).build()).execute();
        JSONObject tracking = new JSONObject(page.body().string());
        assertEquals("IN_TRANSIT", tracking.getString("status"));
        assertEquals(2, tracking.getJSONArray("steps").length());

        assertEquals(409, backoffice(orderId, "ACCEPTED").code());          // never backwards
        assertEquals(400, backoffice(orderId, "LOST").code());
        assertEquals(200, backoffice(orderId, "CANCELED_DELIVERY").code());
        OrderDetail cancelled = orders.fetchOrder(headers(ana), orderId).execute().body();
        assertEquals("CANCELED_DELIVERY", cancelled.getStatus());
        assertNull(cancelled.getTrackingUrl());
        assertEquals(409, backoffice(orderId, "COMPLETED").code());         // a closed order stays closed
    }

    // A delivered order takes one rating, which the server keeps.
    @Test
    public void deliveredOrderTakesOneRatingThatTheServerKeeps() throws Exception {
        String orderId = placeCashOrder(ana);
        assertEquals("order.not_delivered", errorCode(orders.submitFeedback(headers(ana), feedback(4.0, "x"), orderId).execute(), "orderId"));
        backoffice(orderId, "COMPLETED");

        assertEquals("order.rating_invalid", errorCode(orders.submitFeedback(headers(ana), feedback(6.0, ""), orderId).execute(), "orderRating"));
        Response<ApiErrorResponse> rated = orders.submitFeedback(headers(ana), feedback(4.0, " Todo bien "), orderId).execute();
        assertEquals(200, rated.code());
        assertNotNull(rated.body().getMessage());

        OrderDetail detail = orders.fetchOrder(headers(ana), orderId).execute().body();
        assertEquals(4.0, detail.getRating(), 0.001);
        assertEquals("Todo bien", detail.getRatingComment());
        assertFalse(detail.isTipTwoEnabled());                               // paid in cash: no tip afterwards
        assertEquals("order.already_rated", errorCode(orders.submitFeedback(headers(ana), feedback(5.0, ""), orderId).execute(), "orderRating"));
    }

    // The tip after delivery, charged through Openpay, is added to the order once.
    @Test
    public void tipAfterDeliveryIsChargedOnceAndKept() throws Exception {
        PaymentsApi openpay = RetrofitProvider.getRetrofit().create(PaymentsApi.class);
        Card card = openpay.createCard(basic(), MERCHANT, "cush100", card("4111111111111111")).execute().body();
        Charge charge = openpay.createCharge(basic(), MERCHANT, "cush100", charge(card.getId(), 20.0, "ordh1")).execute().body();

        PaymentTransaction tip = new PaymentTransaction();
        tip.setPaymentTransactionId(charge.getId());
        tip.setAmount(25.0);
        assertEquals("order.tip_amount_mismatch", errorCode(orders.sendTipTransaction(headers(lucia), tip, "ordh1").execute(), "amount"));
        tip.setAmount(20.0);
        assertEquals(200, orders.sendTipTransaction(headers(lucia), tip, "ordh1").execute().code());
        assertEquals(20.0, orders.fetchOrder(headers(lucia), "ordh1").execute().body().getPayment().getTipTwo(), 0.001);
        assertEquals("order.tip_already_sent", errorCode(orders.sendTipTransaction(headers(lucia), tip, "ordh1").execute(), "orderId"));
        // The cash order asks for no tip.
        assertEquals("order.tip_not_allowed", errorCode(orders.sendTipTransaction(headers(lucia), tip, "ordh2").execute(), "orderId"));
    }

    // The tip after delivery charged now to a stored Adyen card (what the payment screen sends in the rating flow).
    @Test
    public void tipToAStoredAdyenCardIsChargedOnceWithinTheLimit() throws Exception {
        String card = storeAdyenCard("5555555555554444");
        Map<String, String> lucia = headers(this.lucia);

        assertEquals("order.tip_invalid", errorCode(orders.sendTipTransactionV2(lucia, deviceTip("301", card), "ordh1").execute(), "tip"));
        assertEquals("payment.card_not_found", errorCode(orders.sendTipTransactionV2(lucia, deviceTip("15", "ninguna"), "ordh1").execute(), "paymentMethodId"));
        assertEquals("order.not_found", errorCode(orders.sendTipTransactionV2(headers(ana), deviceTip("15", card), "ordh1").execute(), "orderId"));
        assertEquals(200, orders.sendTipTransactionV2(lucia, deviceTip("15", card), "ordh1").execute().code());
        assertEquals(15.0, server.state.orders.get("ordh1").getAsJsonObject("orderPayment").get("tip2").getAsDouble(), 0.001);
        assertEquals("order.tip_already_sent", errorCode(orders.sendTipTransactionV2(lucia, deviceTip("15", card), "ordh1").execute(), "orderId"));
    }

    // Past orders with a prescription, for reordering.
    @Test
    public void ordersWithPrescriptionsListTheirPrescriptionAndDoctor() throws Exception {
        OrderListPage page = orders.fetchOrdersWithPrescriptions(headers(lucia)).execute().body();
        assertEquals(1, page.getOrders().size());
        OrderPrescription order = page.getOrders().get(0);
        assertEquals("ordh2", order.getOrderId());
        assertEquals("RX7500123", order.getPrescriptionId());
        assertEquals("Laura Méndez Ortiz", order.getDescription());
        assertEquals("247.00", order.getPrice());

        PrescriptionOrder last = orders.fetchLastOrderPrescription(headers(lucia), "").execute().body();
        assertEquals("ordh2", last.getOrderId());
        assertEquals(2, last.getProducts().size());
        assertEquals(404, orders.fetchLastOrderPrescription(headers(ana), "").execute().code());
    }

    // A prescription's products go to the cart; a second prescription asks to replace the first.
    @Test
    public void prescriptionProductsGoToTheCartAndASecondOneMustReplaceIt() throws Exception {
        ProductListResponse products = prescriptions.getProducts(headers(ana), "RX7500123", "").execute().body();
        assertEquals(2, products.getProducts().size());
        assertTrue(products.getProducts().get(0).isPurchasable());
        assertEquals("Laura Méndez Ortiz", products.getPrescriptionInfo().getPhysicianName());
        assertEquals("prescription.not_found", errorCode(prescriptions.getProducts(headers(ana), "RX0", "").execute(), "prescriptionId"));
        assertEquals("prescription.expired", errorCode(prescriptions.getProducts(headers(ana), "RX7500999", "").execute(), "prescriptionId"));

        assertEquals(200, prescriptions.addAllToCart(headers(ana), selection(false, PARACETAMOL_SKU, AMOXICILINA_SKU), "RX7500123").execute().code());
        assertEquals(2, userCart(ana).getCartItems().size());
        assertEquals("prescription.sku_not_prescribed",
                errorCode(prescriptions.addAllToCart(headers(ana), selection(false, PARACETAMOL_SKU), "RX7500456").execute(), "selectedSkus"));
        assertEquals("error.cart.prescription.already.exists",
                errorCode(prescriptions.addAllToCart(headers(ana), selection(false, AMOXICILINA_SKU), "RX7500456").execute(), "prescriptionId"));

        assertEquals(200, prescriptions.addAllToCart(headers(ana), selection(true, AMOXICILINA_SKU), "RX7500456").execute().code());
        CheckoutResponse cart = userCart(ana);
        assertEquals(1, cart.getCartItems().size());
        assertEquals(2, cart.getCartItems().get(0).getQuantity());
        assertEquals(401, prescriptions.addAllToCart(headers(null), selection(false, AMOXICILINA_SKU), "RX7500456").execute().code());
    }

    // ---- helpers ----

    /** A cash order of 3 × 39.00 + 49.00 shipping = 166.00, delivered to an address. */
    private String placeCashOrder(String session) throws Exception {
        String cartId = userCart(session).getCartId();
        CartProductRequest product = new CartProductRequest();
        product.setProductId(PARACETAMOL);
        product.setQuantity(3);
        carts.addProducts(headers(session), cartId, product).execute();
        AddressSelection address = new AddressSelection();
        address.setUserAddressId("addr-1");
        carts.updateAddress(headers(session), cartId, address).execute();
        OrderSummary cash = new OrderSummary();
        cash.setPaymentMethod("CASH");
        cash.setPaymentStatus("PENDING");
        cash.setOrderAmount("166.0");
        cash.setPaidWithAmount("200");
        return orders.submitOrderSummary(headers(session), cash).execute().body().getOrderId();
    }

    private CheckoutResponse userCart(String session) throws Exception {
        return carts.getCartsByType(headers(session), "").execute().body();
    }

    private okhttp3.Response backoffice(String orderId, String status) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + "backoffice/orders/" + orderId + "/status")
                .put(RequestBody.create(MediaType.get("application/json"), "{\"status\":\"" + status + "\"}")).build()).execute();
        response.close();
        return response;
    }

    /** Stores a card for the seed account at the card gateway stand-in, as the payment screen does; answers its id. */
    private String storeAdyenCard(String number) throws Exception {
        com.google.gson.JsonObject adyenSeed = server.state.seed.getAsJsonObject("adyen");
        EncryptedCard encrypted = CardEncryptor.INSTANCE.encrypt(new CardData.CardDataBuilder()
                .cardNumber(number).expiry(12, 2035).cvv("737").build(), "YOUR_ADYEN_PUBLIC_KEY");
        PaymentMethod method = new PaymentMethod();
        method.setType("scheme");
        method.setHolderName("Lucía Ramírez");
        method.setEncryptedCardNumber(encrypted.getEncryptedCardNumber());
        method.setEncryptedExpiryMonth(encrypted.getEncryptedExpiryMonth());
        method.setEncryptedExpiryYear(encrypted.getEncryptedExpiryYear());
        method.setEncryptedSecurityCode(encrypted.getEncryptedSecurityCode());
        PaymentRequest request = new PaymentRequest();
        request.setPaymentMethod(method);
        request.setAmount(new Amount(0.0, "MXN"));
        request.setMerchantAccount(adyenSeed.get("merchantAccount").getAsString());
        request.setShopperReference("h100");
        request.setStorePaymentMethod(true);
        RetrofitProvider.setBaseUrl("https://merchant-checkout-live.payments.example/checkout/");
        PaymentApi adyen = RetrofitProvider.getRetrofit().create(PaymentApi.class);
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        Map<String, String> key = java.util.Collections.singletonMap("X-API-key", adyenSeed.get("apiKey").getAsString());
        adyen.submitPayment(key, request).execute();
        SplitPaymentRequest list = new SplitPaymentRequest();
        list.setMerchantAccount(adyenSeed.get("merchantAccount").getAsString());
        list.setShopperReference("h100");
        List<?> stored = adyen.getPaymentMethods(key, list).execute().body().getStoredPaymentMethods();
        return (String) ((Map<?, ?>) stored.get(stored.size() - 1)).get("id");
    }

    private static PaymentDeviceRequest deviceTip(String tip, String cardId) {
        PaymentDeviceRequest request = new PaymentDeviceRequest();
        request.setTip(tip);
        request.setPaymentMethodId(stubs.backend.AppCipher.encrypt(cardId));
        request.setAppVersion("5.2.0");
        return request;
    }

    private static OrderFeedback feedback(double rating, String comment) {
        OrderFeedback feedback = new OrderFeedback();
        feedback.setOrderRating(rating);
        feedback.setFeedback(comment);
        return feedback;
    }

    private static CartUpdateRequest selection(boolean replace, String... skus) {
        CartUpdateRequest request = new CartUpdateRequest();
        request.setReplacePrescription(replace);
        request.setSelectedSkus(Arrays.asList(skus));
        return request;
    }

    private static CardRequest card(String number) {
        CardRequest request = new CardRequest();
        request.setCardNumber(number);
        request.setHolderName("Lucía Ramírez");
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

    private static Map<String, String> basic() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("YOUR_OPENPAY_SECRET_KEY:".getBytes()));
        return headers;
    }

    private static String errorCode(Response<?> response, String field) throws Exception {
        return new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray(field).getJSONObject(0).getString("messageCode");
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
