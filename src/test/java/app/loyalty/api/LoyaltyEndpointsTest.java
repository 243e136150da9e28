package app.loyalty.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.loyalty.model.BalanceTransferRequest;
import app.loyalty.model.CardSearchRequest;
import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyTransaction;
import app.loyalty.model.TransactionApproval;
import app.loyalty.model.TransactionApprovalRequest;
import app.network.api.RetrofitProvider;
import app.notifications.model.NotificationPage;
import app.notifications.request.NotificationApi;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import com.welrorel.protection.android.ProtectionTestTokens;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * The savings-wallet jobs through the app's LoyaltyApi against the backend
 * stand-in: the linked card's info, a balance transfer from another card, the history, and an
 * in-store redemption the holder approves from the push's inbox entry within two minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyEndpointsTest {

    private BackendServer server;
    private LoyaltyApi loyalty;
    private String session;
    private String userId;

    @Before
    public void signInWithLinkedCard() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        loyalty = RetrofitProvider.getRetrofit().create(LoyaltyApi.class);
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail("ana@example.com");
        registration.setPassword("s3creta");
        SessionResponse registered = RetrofitProvider.getRetrofit().create(UserApi.class)
                .register(headers(null), registration).execute().body();
        session = registered.getSessionKey();
        userId = registered.getUser().getUserId();
        CardSearchRequest link = new CardSearchRequest();
        link.setFirstName("Ana");
        link.setLastName("López");
        link.setDateOfBirth("19900115");
        link.setCardNumber("7700000000019");
        link.setLoyaltyCardExist(true);
        assertEquals(200, loyalty.registerLoyaltyCard(headers(session), userId, link).execute().code());
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void linkedCardShowsItsNumberBalanceAndState() throws Exception {
        LoyaltyCardInfo card = loyalty.getCardInfo(headers(session), "Android", "5.2.0", "device-1").execute().body();

        assertEquals("7700000000019", card.getCardDetails().getCardNumber());
        assertEquals(152.5, card.getCardDetails().getBalance(), 0.001);
        assertEquals("Ana López", card.getCardDetails().getCardHolderName());
        assertEquals("ACTIVE", card.getStatus());
        assertEquals(500.0, card.getProgress().getAccumulatedAmount() + card.getProgress().getRemainingAmount(), 0.001);
    }

    @Test
    public void transferMovesTheOtherCardsBalanceOntoTheAccountsCard() throws Exception {
        LoyaltyCardInfo after = loyalty.transferBalance(headers(session), transfer("7700000000026")).execute().body();

        assertEquals(192.5, after.getCardDetails().getBalance(), 0.001);
        // The other card is empty now: a second transfer is refused.
        Response<LoyaltyCardInfo> again = loyalty.transferBalance(headers(session), transfer("7700000000026")).execute();
        assertEquals(400, again.code());
        assertEquals("wallet.transfer_empty", messageCode(again, "cardFromNumber"));
        List<LoyaltyTransaction> history = loyalty.getTransactionHistory(headers(session)).execute().body().getRecords();
        assertEquals("TRANSFER_IN", history.get(0).getType());
        assertEquals("40.00", history.get(0).getPoints());
    }

    @Test
    public void ownCardCannotBeTheTransferSource() throws Exception {
        Response<LoyaltyCardInfo> own = loyalty.transferBalance(headers(session), transfer("7700000000019")).execute();

        assertEquals(400, own.code());
        assertEquals("wallet.transfer_same_card", messageCode(own, "cardFromNumber"));
    }

    @Test
    public void approvedRedemptionFromTheInboxTakesTheAmountOffTheBalance() throws Exception {
        storeAsksToRedeem("50");
        NotificationPage inbox = RetrofitProvider.getRetrofit().create(NotificationApi.class)
                .fetchNotifications(headers(session), userId, "30", "0").execute().body();
        String[] push = inbox.getRecords().get(0).getPayload().split("~");
        assertEquals("LOYALTY_CARD_TRANSACTION_APPROVAL", push[0]);

        TransactionApproval approval = loyalty.approveTransaction(headers(session), answer(push[1], "APPROVE")).execute().body();

        assertEquals("APPROVE", approval.getStatus());
        assertEquals(102.5, loyalty.getCardInfo(headers(session), "Android", "5.2.0", "device-1").execute().body().getCardDetails().getBalance(), 0.001);
        assertEquals(409, loyalty.approveTransaction(headers(session), answer(push[1], "DECLINE")).execute().code());
    }

    @Test
    public void redemptionAnsweredAfterTwoMinutesHasExpired() throws Exception {
        String token = storeAsksToRedeem("20").get("token").getAsString();
        server.state.loyaltyApprovals.get(token).addProperty("sentAt", System.currentTimeMillis() - 121_000L);

        Response<TransactionApproval> late = loyalty.approveTransaction(headers(session), answer(token, "APPROVE")).execute();

        assertEquals(400, late.code());
        assertEquals("wallet.approval_expired", messageCode(late, "token"));
        assertEquals(152.5, loyalty.getCardInfo(headers(session), "Android", "5.2.0", "device-1").execute().body().getCardDetails().getBalance(), 0.001);
    }

    /** The store's till asking the server for a redemption (the server side, not the app). */
    private JsonObject storeAsksToRedeem(String amount) throws Exception {
        String body = "{\"cardNumber\":\"7700000000019\",\"amount\":\"" + amount + "\",\"storeName\":\"Sucursal Centro\"}";
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + "api/loyalty-transaction-approvals")
                .header("X-D-Token", ProtectionTestTokens.issuedToken(server.url()))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
            return new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static BalanceTransferRequest transfer(String from) {
        BalanceTransferRequest request = new BalanceTransferRequest();
        request.setCardFromNumber(from);
        request.setDeviceType("Android");
        return request;
    }

    private static TransactionApprovalRequest answer(String token, String status) {
        TransactionApprovalRequest request = new TransactionApprovalRequest();
        request.setToken(token);
        request.setStatus(status);
        return request;
    }

    private static String messageCode(Response<?> response, String field) throws Exception {
        return new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray(field).getJSONObject(0).getString("messageCode");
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
