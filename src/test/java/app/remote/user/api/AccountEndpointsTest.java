package app.remote.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.loyalty.api.LoyaltyApi;
import app.loyalty.model.CardSearchRequest;
import app.loyalty.model.LoyaltyUserData;
import app.network.api.RetrofitProvider;
import app.network.model.ApiErrorResponse;
import app.remote.user.model.ContactChangeOtp;
import app.remote.user.model.ContactInfo;
import app.remote.user.model.UserResponse;
import app.user.model.AccountDeletionWarnings;
import app.user.model.LoginRequest;
import app.user.model.PasswordChangeRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import app.user.model.UsernameRequest;
import retrofit2.Response;
import stubs.backend.BackendServer;
import com.welrorel.protection.android.ProtectionTestTokens;

/**
 * The account endpoints behind the account screens, through the app's own Retrofit interfaces
 * against the backend stand-in: contact change by OTP, password change and reset, account
 * deletion and its warnings, reading the user, and linking a savings-wallet card. (The services
 * above them wait for ApplicationController; the screen tests run them once it is in.)
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEndpointsTest {

    private BackendServer server;
    private app.user.api.UserApi session;
    private UserApi users;
    private LoyaltyApi wallet;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        session = RetrofitProvider.getRetrofit().create(app.user.api.UserApi.class);
        users = RetrofitProvider.getRetrofit().create(UserApi.class);
        wallet = RetrofitProvider.getRetrofit().create(LoyaltyApi.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void newMobileNumberIsKeptOnlyWithTheOtpSentForIt() throws Exception {
        SessionResponse ana = register("ana@example.com", "5511111111");
        String userId = ana.getUser().getUserId();
        Map<String, String> auth = headers(ana.getSessionKey());

        assertEquals(200, users.requestContactChangeOtp(auth, mobile("5522222222"), userId).execute().code());
        String sent = server.state.otps.get(userId);
        String wrong = sent.equals("0000") ? "1111" : "0000";

        assertEquals(400, users.verifyContactChangeOtp(auth, otp("5522222222", wrong), userId).execute().code());
        assertEquals(400, users.verifyContactChangeOtp(auth, otp("5533333333", sent), userId).execute().code());
        assertEquals(200, users.verifyContactChangeOtp(auth, otp("5522222222", sent), userId).execute().code());

        UserResponse read = users.fetchUser(auth, userId).execute().body();
        assertEquals("5522222222", read.getUser().getMobileNumber());
        assertTrue(read.getUser().isVerifiedMobileNumber());
    }

    @Test
    public void anotherAccountsNumberOrDataIsRefused() throws Exception {
        register("luis@example.com", "5544444444");
        SessionResponse ana = register("ana@example.com", null);
        Map<String, String> auth = headers(ana.getSessionKey());

        Response<ApiErrorResponse> taken = users.requestContactChangeOtp(auth, mobile("5544444444"), ana.getUser().getUserId()).execute();
        Response<ApiErrorResponse> shortNumber = users.requestContactChangeOtp(auth, mobile("55444"), ana.getUser().getUserId()).execute();

        assertEquals("user.mobile_exists", errorCode(taken, "mobileNumber"));
        assertEquals("user.mobile_invalid", errorCode(shortNumber, "mobileNumber"));
        assertEquals(403, users.fetchUser(auth, "someone-else").execute().code());
    }

    @Test
    public void passwordChangeNeedsTheCurrentPassword() throws Exception {
        SessionResponse ana = register("ana@example.com", null);
        Map<String, String> auth = headers(ana.getSessionKey());

        Response<ApiErrorResponse> wrong = users.changePassword(auth, passwords("otra", "Nueva123")).execute();
        Response<ApiErrorResponse> changed = users.changePassword(auth, passwords("Clave123", "Nueva123")).execute();

        assertEquals("password.invalid_old", errorCode(wrong, "oldPassword"));
        assertEquals(200, changed.code());
        assertEquals(400, session.login(headers(null), login("ana@example.com", "Clave123")).execute().code());
        assertEquals(200, session.login(headers(null), login("ana@example.com", "Nueva123")).execute().code());
    }

    @Test
    public void passwordResetIsMailedOnlyToAnExistingAccount() throws Exception {
        String userId = register("ana@example.com", null).getUser().getUserId();

        Response<ApiErrorResponse> unknown = session.resetPassword(headers(null), username("nadie@example.com")).execute();
        Response<ApiErrorResponse> known = session.resetPassword(headers(null), username("ana@example.com")).execute();

        assertEquals("user.not_found", errorCode(unknown, "username"));
        assertNotNull(known.body().getMessage());
        assertNotNull(server.state.passwordResets.get(userId));
    }

    @Test
    public void accountIsDeletedWithItsPasswordAndItsCardIsReleased() throws Exception {
        SessionResponse ana = register("ana@example.com", null);
        String userId = ana.getUser().getUserId();
        Map<String, String> auth = headers(ana.getSessionKey());
        wallet.registerLoyaltyCard(auth, userId, existingCard("7700000000019", "Ana", "López", "19900115")).execute();

        AccountDeletionWarnings warnings = session.getAccountDeletionWarnings(auth).execute().body();
        Response<ApiErrorResponse> wrong = session.deleteAccount(auth, userId, login("ana@example.com", "otra")).execute();
        Response<ApiErrorResponse> deleted = session.deleteAccount(auth, userId, login("ana@example.com", "Clave123")).execute();

        assertTrue(warnings.getWarnings().toString().contains("7700000000019"));
        assertEquals("account_deletion.invalid_password", errorCode(wrong, "password"));
        assertEquals(200, deleted.code());
        assertEquals(401, users.fetchUser(auth, userId).execute().code());
        assertEquals(400, session.login(headers(null), login("ana@example.com", "Clave123")).execute().code());
        // The card can be linked to another account now.
        SessionResponse eva = register("eva@example.com", null);
        LoyaltyUserData linked = wallet.registerLoyaltyCard(headers(eva.getSessionKey()), eva.getUser().getUserId(),
                existingCard("7700000000019", "Ana", "López", "19900115")).execute().body();
        assertEquals("7700000000019", linked.getUser().getUserLoyaltyCard().getCardNumber());
    }

    @Test
    public void existingCardIsLinkedOnlyToItsHolder() throws Exception {
        SessionResponse ana = register("ana@example.com", null);
        Map<String, String> auth = headers(ana.getSessionKey());
        String userId = ana.getUser().getUserId();

        Response<LoyaltyUserData> mismatch = wallet.registerLoyaltyCard(auth, userId, existingCard("7700000000019", "Ana", "López", "19900116")).execute();
        Response<LoyaltyUserData> unknown = wallet.registerLoyaltyCard(auth, userId, existingCard("7799999999999", "Ana", "López", "19900115")).execute();
        LoyaltyUserData linked = wallet.registerLoyaltyCard(auth, userId, existingCard("7700000000019", "ana", "lópez", "19900115")).execute().body();

        assertEquals("wallet.holder_mismatch", errorCode(mismatch, "cardNumber"));
        assertEquals("wallet.not_found", errorCode(unknown, "cardNumber"));
        assertEquals("ACTIVE", linked.getUser().getUserLoyaltyCard().getStatus());
        assertTrue(linked.getUser().isProfileUpdated());
        // The login answer carries the linked card from then on.
        SessionResponse again = session.login(headers(null), login("ana@example.com", "Clave123")).execute().body();
        assertEquals("7700000000019", again.getUser().getUserLoyaltyCard().getCardNumber());
    }

    @Test
    public void newCardRequestOffersTheHoldersCardsElseIssuesOne() throws Exception {
        SessionResponse luis = register("luis@example.com", null);
        Map<String, String> auth = headers(luis.getSessionKey());
        String userId = luis.getUser().getUserId();

        LoyaltyUserData choices = wallet.registerLoyaltyCard(auth, userId, newCard("Luis", "Pérez", "19851020")).execute().body();

        assertNull(choices.getUser());
        assertEquals(2, choices.getRecords().size());
        // The app resubmits the chosen record as an existing card.
        LoyaltyUserData linked = wallet.registerLoyaltyCard(auth, userId,
                existingCard(choices.getRecords().get(1).getCardNumber(), "Luis", "Pérez", "19851020")).execute().body();
        assertEquals(choices.getRecords().get(1).getCardNumber(), linked.getUser().getUserLoyaltyCard().getCardNumber());

        SessionResponse eva = register("eva@example.com", null);
        LoyaltyUserData issued = wallet.registerLoyaltyCard(headers(eva.getSessionKey()), eva.getUser().getUserId(),
                newCard("Eva", "Ruiz", "20000101")).execute().body();
        assertEquals(13, issued.getUser().getUserLoyaltyCard().getCardNumber().length());
        assertEquals("5566666666", issued.getUser().getMobileNumber());
        assertFalse(issued.getUser().getUserLoyaltyCard().getCardNumber().equals(choices.getRecords().get(0).getCardNumber()));
    }

    private SessionResponse register(String email, String mobileNumber) throws Exception {
        RegistrationRequest request = new RegistrationRequest();
        request.setFirstName("Ana");
        request.setLastName("López");
        request.setEmail(email);
        if (mobileNumber != null) {
            request.setCountryCode("+52");
            request.setMobileNumber(mobileNumber);
        }
        request.setPassword("Clave123");
        return session.register(headers(null), request).execute().body();
    }

    /** The headers HeaderFactory builds, with a token the stand-in's token service issued. */
    private Map<String, String> headers(String sessionKey) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (sessionKey != null) headers.put("Authorization", "Bearer " + sessionKey);
        return headers;
    }

    private static String errorCode(Response<?> response, String field) throws Exception {
        return new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray(field)
                .getJSONObject(0).getString("messageCode");
    }

    private static ContactInfo mobile(String number) {
        ContactInfo info = new ContactInfo();
        info.setType("MOBILE");
        info.setCountryCode("+52");
        info.setMobileNumber(number);
        return info;
    }

    private static ContactChangeOtp otp(String number, String code) {
        ContactChangeOtp otp = new ContactChangeOtp();
        otp.setType("MOBILE");
        otp.setCountryCode("+52");
        otp.setMobileNumber(number);
        otp.setOtp(code);
        return otp;
    }

    private static PasswordChangeRequest passwords(String oldPassword, String newPassword) {
        PasswordChangeRequest request = new PasswordChangeRequest();
        request.setOldPassword(oldPassword);
        request.setNewPassword(newPassword);
        return request;
    }

    private static LoginRequest login(String username, String password) {
        LoginRequest request = new LoginRequest();
        request.setUsername(username);
        request.setPassword(password);
        return request;
    }

    private static UsernameRequest username(String value) {
        UsernameRequest request = new UsernameRequest();
        request.setUsername(value);
        return request;
    }

    private static CardSearchRequest existingCard(String number, String firstName, String lastName, String birthDate) {
        CardSearchRequest request = new CardSearchRequest();
        request.setFirstName(firstName);
        request.setLastName(lastName);
        request.setDateOfBirth(birthDate);
        request.setCardNumber(number);
        request.setLoyaltyCardExist(true);
        return request;
    }

    private static CardSearchRequest newCard(String firstName, String lastName, String birthDate) {
        CardSearchRequest request = new CardSearchRequest();
        request.setFirstName(firstName);
        request.setLastName(lastName);
        request.setDateOfBirth(birthDate);
        request.setCountryCode("+52");
        request.setMobileNumber("5566666666");
        request.setSearch(true);
        return request;
    }
}
