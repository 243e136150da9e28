package app.subscription.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.api.RetrofitProvider;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionRequest;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import com.welrorel.protection.android.ProtectionTestTokens;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * Subscriptions through the app's SubscriptionApi against the backend
 * stand-in: a product's preview, a subscription created from it that shows in "my
 * subscriptions", its detail, and its cancellation, after which the list no longer has it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionEndpointsTest {

    private BackendServer server;
    private SubscriptionApi subscriptions;
    private String session;

    @Before
    public void signInWithAnAddress() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        subscriptions = RetrofitProvider.getRetrofit().create(SubscriptionApi.class);
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail("ana@example.com");
        registration.setPassword("s3creta");
        SessionResponse registered = RetrofitProvider.getRetrofit().create(UserApi.class)
                .register(headers(null), registration).execute().body();
        session = registered.getSessionKey();
        JsonObject address = new JsonObject();
        address.addProperty("userAddressId", "A-1");
        address.addProperty("address", "Av. Juárez 10, Centro");
        Map<String, JsonObject> addresses = new LinkedHashMap<>();
        addresses.put("A-1", address);
        server.state.userAddresses.put(registered.getUser().getUserId(), addresses);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void createdSubscriptionIsListedUntilCancelled() throws Exception {
        Subscription preview = subscriptions.previewSubscription(headers(session), "9001", "2").execute().body();
        assertEquals(2, preview.getSubscriptionItems().get(0).getQuantity());

        Subscription created = subscriptions.createSubscription(headers(session), request(preview, 2, "WEEK")).execute().body();
        assertEquals("ACTIVE", created.getStatus());
        assertEquals(created.getSubscriptionId(), subscriptions.listSubscriptions(headers(session), "0", "0").execute().body().getRecords().get(0).getSubscriptionId());

        assertEquals(200, subscriptions.cancelSubscription(headers(session), created.getSubscriptionId()).execute().code());

        assertTrue(subscriptions.listSubscriptions(headers(session), "0", "0").execute().body().getRecords().isEmpty());
        assertEquals("CANCELED", subscriptions.getSubscription(headers(session), created.getSubscriptionId()).execute().body().getStatus());
        assertEquals(409, subscriptions.cancelSubscription(headers(session), created.getSubscriptionId()).execute().code());
    }

    @Test
    public void subscriptionWithoutAValidFrequencyIsRefused() throws Exception {
        Subscription preview = subscriptions.previewSubscription(headers(session), "9001", "1").execute().body();

        Response<Subscription> none = subscriptions.createSubscription(headers(session), request(preview, 0, "MONTH")).execute();
        Response<Subscription> badUnit = subscriptions.createSubscription(headers(session), request(preview, 1, "DAY")).execute();

        assertEquals(400, none.code());
        assertEquals(400, badUnit.code());
        assertTrue(subscriptions.listSubscriptions(headers(session), "0", "0").execute().body().getRecords().isEmpty());
    }

    @Test
    public void totalAddsShippingBelowTheFreeShippingAmount() throws Exception {
        Subscription preview = subscriptions.previewSubscription(headers(session), "9001", "1").execute().body();

        double subtotal = preview.getPaymentInfo().getSubtotal();
        assertTrue(subtotal > 0 && subtotal < 599);
        assertEquals(subtotal + 49.0, preview.getPaymentInfo().getTotalAmount(), 0.001);
    }

    @Test
    public void recommendationsLeaveOutWhatIsAlreadySubscribed() throws Exception {
        app.products.api.ProductEndpoints products = RetrofitProvider.getRetrofit().create(app.products.api.ProductEndpoints.class);
        java.util.List<com.app.farmaciasdelahorro.model.Product> before = products.getListingPage(headers(session), "subscription", "50", "0", "").execute().body().getRecords();
        String first = before.get(0).getProductId();

        Subscription preview = subscriptions.previewSubscription(headers(session), first, "1").execute().body();
        subscriptions.createSubscription(headers(session), request(preview, 1, "MONTH")).execute();

        java.util.List<com.app.farmaciasdelahorro.model.Product> after = products.getListingPage(headers(session), "subscription", "50", "0", "").execute().body().getRecords();
        assertEquals(before.size() - 1, after.size());
        for (com.app.farmaciasdelahorro.model.Product product : after) assertTrue(!first.equals(product.getProductId()));
    }

    private static SubscriptionRequest request(Subscription preview, int frequency, String unit) {
        SubscriptionRequest request = new SubscriptionRequest();
        request.setSubscriptionItems(preview.getSubscriptionItems());
        request.setRepeatFrequency(frequency);
        request.setRepeatUnit(unit);
        request.setStartDate("2027-01-15");
        request.setAddressId("A-1");
        return request;
    }

    private Map<String, String> headers(String session) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", "es");
        headers.put("X-API-VERSION", "2");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (session != null) headers.put("Authorization", "Bearer " + session);
        return headers;
    }
}
