package adyen.address.api;

import com.welrorel.protection.android.ProtectionTestTokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adyen.address.model.Address2;
import adyen.address.model.PostCode;
import adyen.address.model.UserAddress;
import app.network.api.RetrofitProvider;
import app.places.api.PlacesApi;
import app.places.model.AutocompleteResponse;
import app.places.model.GeocodeResponse;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * The address, post-code and places endpoints through the app's Retrofit interfaces (AddressApi,
 * PlacesApi), against the backend stand-in. AddressService and PlacesRepository wrap these calls
 * once ApplicationController and the UI base classes land.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressEndpointsTest {

    private BackendServer server;
    private AddressApi addresses;
    private PlacesApi places;
    private String session;
    private String userId;

    @Before
    public void signUp() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        addresses = RetrofitProvider.getRetrofit().create(AddressApi.class);
        places = RetrofitProvider.getRetrofit().create(PlacesApi.class);
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setEmail("ana@example.com");
        registration.setPassword("s3creta");
        SessionResponse signedUp = RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(null), registration).execute().body();
        session = signedUp.getSessionKey();
        userId = signedUp.getUser().getUserId();
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void addedAddressIsListedAndTheNewDefaultComesFirst() throws Exception {
        UserAddress home = addresses.createUserAddress(headers(session), userId, address("HOME", "06700", true)).execute().body();
        UserAddress work = addresses.createUserAddress(headers(session), userId, address("WORK", "11560", false)).execute().body();

        List<UserAddress> listed = addresses.getUserAddresses(headers(session), userId).execute().body().getRecords();
        assertEquals(2, listed.size());
        assertEquals(home.getUserAddressId(), listed.get(0).getUserAddressId());
        assertEquals("VERIFIED", listed.get(0).getServiceStatus());

        // Making the work address the default moves it to the top.
        Address2 edit = address("WORK", "11560", true);
        assertEquals(200, addresses.updateUserAddress(headers(session), userId, work.getUserAddressId(), edit).execute().code());
        listed = addresses.getUserAddresses(headers(session), userId).execute().body().getRecords();
        assertEquals(work.getUserAddressId(), listed.get(0).getUserAddressId());
        assertTrue(listed.get(0).isDefaultShipping());
        assertFalse(listed.get(1).isDefaultShipping());

        assertEquals(200, addresses.deleteUserAddress(headers(session), userId, work.getUserAddressId()).execute().code());
        listed = addresses.getUserAddresses(headers(session), userId).execute().body().getRecords();
        assertEquals(1, listed.size());
        assertTrue("the remaining address becomes the default", listed.get(0).isDefaultShipping());
    }

    @Test
    public void addressOutsideTheDeliverableCitiesIsUnverified() throws Exception {
        UserAddress puebla = addresses.createUserAddress(headers(session), userId, address("OTHER", "72000", true)).execute().body();
        assertEquals("UN_VERIFIED", puebla.getServiceStatus());
        assertTrue(puebla.getServiceStatusMessage().length() > 0);
    }

    @Test
    public void addressWithoutLocationIsRefusedWithTheCodeTheAppChecks() throws Exception {
        Address2 noLocation = address("HOME", "06700", true);
        noLocation.setLatitude("0.0");
        Response<UserAddress> refused = addresses.createUserAddress(headers(session), userId, noLocation).execute();
        assertEquals(400, refused.code());
        JSONObject errors = new JSONObject(refused.errorBody().string()).getJSONObject("errors");
        assertEquals("error.useraddress.invalid.latlong", errors.getJSONArray("latitude").getJSONObject(0).getString("messageCode"));
        assertEquals(0, addresses.getUserAddresses(headers(session), userId).execute().body().getRecords().size());
    }

    @Test
    public void addressesNeedTheOwnersSession() throws Exception {
        assertEquals(401, addresses.getUserAddresses(headers(null), userId).execute().code());
        assertEquals(403, addresses.getUserAddresses(headers(session), "999999").execute().code());
        assertEquals(404, addresses.deleteUserAddress(headers(session), userId, "424242").execute().code());
    }

    @Test
    public void postCodeLookUpListsItsColoniesWithCityAndState() throws Exception {
        List<PostCode> colonies = addresses.findPostCode(headers(session), "06100").execute().body().getRecords();
        assertEquals(2, colonies.size());
        assertEquals("Ciudad de México", colonies.get(0).getState());
        assertEquals("Cuauhtémoc", colonies.get(0).getMunicipality());

        assertEquals(404, addresses.findPostCode(headers(session), "99999").execute().code());
        assertEquals(400, addresses.findPostCode(headers(session), "061").execute().code());
    }

    @Test
    public void autocompleteAndGeocodeAnswerFromTheSeedPlaces() throws Exception {
        AutocompleteResponse found = places.autocomplete(headers(session), "alvaro obregon").execute().body();
        assertEquals(1, found.getPredictions().size());
        String placeId = found.getPredictions().get(0).getPlaceId();

        GeocodeResponse byId = places.geocodeByPlaceId(headers(session), placeId).execute().body();
        assertEquals(19.4194, byId.getResults().get(0).getGeometry().getLocation().getLat(), 1e-6);
        assertTrue(byId.getResults().get(0).getFormattedAddress().contains("06700"));

        // A point a few blocks away resolves to the nearest known place.
        GeocodeResponse byPoint = places.geocodeByLatLng(headers(session), "19.4120,-99.1690").execute().body();
        assertTrue(byPoint.getResults().get(0).getFormattedAddress().startsWith("Avenida Michoacán 78"));

        assertTrue(places.autocomplete(headers(session), "zzzz").execute().body().getPredictions().isEmpty());
        assertEquals(400, places.geocodeByLatLng(headers(session), "norte").execute().code());
    }

    private static Address2 address(String alias, String postCode, boolean isDefault) {
        Address2 address = new Address2();
        address.setAlias(alias);
        address.setAddress("Avenida Álvaro Obregón 120");
        address.setExternalNumber("120");
        address.setPostCode(postCode);
        address.setColony("Roma Norte");
        address.setCountryId("MX");
        address.setLatitude("19.4194");
        address.setLongitude("-99.1617");
        address.setDefaultShipping(isDefault);
        return address;
    }

    private Map<String, String> headers(String session) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (session != null) headers.put("Authorization", "Bearer " + session);
        return headers;
    }
}
