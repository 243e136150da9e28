package app.orders.api;

import static org.junit.Assert.assertEquals;

import com.welrorel.protection.android.ProtectionTestTokens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.cart.api.CartApi;
import app.cart.model.AddressSelection;
import app.cart.model.CartProductRequest;
import app.checkout.order.OrderRequest;
import app.checkout.order.OrderResponse;
import app.network.api.RetrofitProvider;
import app.paypal.api.PaypalApi;
import app.paypal.model.PaypalOrder;
import app.paypal.model.PaypalOrderRequest;
import app.paypal.updates.PayPalUpdatesApi;
import app.remote.order.PaymentOrder;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * The last step as the payment screen makes it: once the status poll reports the PayPal payment
 * APPROVED, the order is confirmed through api/v3/orders with method PAYPAL, the PayPal order id
 * and its token (OrdersApi, PaypalApi, PayPalUpdatesApi against the backend stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class PaypalCheckoutEndpointsTest {

    private BackendServer server;
    private String session;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setEmail("ana.paypal@example.com");
        registration.setPassword("s3creta");
        SessionResponse registered = RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(), registration).execute().body();
        session = registered.getSessionKey();
        CartApi carts = RetrofitProvider.getRetrofit().create(CartApi.class);
        String cartId = carts.getCartsByType(headers(), "").execute().body().getCartId();
        CartProductRequest product = new CartProductRequest();
        product.setProductId("9001");
        product.setQuantity(3);
        carts.addProducts(headers(), cartId, product).execute();
        AddressSelection address = new AddressSelection();
        address.setUserAddressId("addr-1");
        carts.updateAddress(headers(), cartId, address).execute();
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void approvedPaypalPaymentConfirmsTheOrderPlacedOnApproval() throws Exception {
        PaypalOrder paypal = createPaypalOrder();
        new OkHttpClient().newCall(new okhttp3.Request.Builder().url(paypal.getLinks().get(0).getHref() + "&action=approve").build()).execute().close();
        PaymentOrder status = RetrofitProvider.getRetrofit().create(PayPalUpdatesApi.class)
                .fetchUpdates(headers(), paypal.getPaypalOrderId()).execute().body();
        assertEquals("APPROVED", status.getStatus());

        OrderResponse placed = confirm(paypal.getPaypalOrderId(), status.getPaymentMethodId()).body();

        assertEquals("Authorised", placed.getResultCode());
        assertEquals(status.orderId, placed.getOrderId());
    }

    @Test
    public void paypalPaymentNotYetApprovedIsRefused() throws Exception {
        PaypalOrder paypal = createPaypalOrder();

        assertEquals(402, confirm(paypal.getPaypalOrderId(), paypal.getId()).code());
    }

    private PaypalOrder createPaypalOrder() throws Exception {
        PaypalOrderRequest request = new PaypalOrderRequest();
        request.setAmount(166.0);
        return RetrofitProvider.getRetrofit().create(PaypalApi.class).createOrder(headers(), request).execute().body();
    }

    /** What ProcessForPaymentFragment.createPaypalOrder sends once the poll says APPROVED. */
    private Response<OrderResponse> confirm(Long paypalOrderId, String token) throws Exception {
        OrderRequest request = new OrderRequest();
        request.setPaymentMethod("PAYPAL");
        request.setPaymentStatus("INITIATED");
        request.setPaymentMethodId(token);
        request.setPaypalOrderId(paypalOrderId);
        return RetrofitProvider.getRetrofit().create(OrdersApi.class).createOrderV3(headers(), request).execute();
    }

    private Map<String, String> headers() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-API-VERSION", "2");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        headers.put("Authorization", "Bearer " + (session == null ? "YOUR_API_TOKEN" : session));
        return headers;
    }
}
