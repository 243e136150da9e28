package app.config.api;

import com.welrorel.protection.android.ProtectionTestTokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import adyen.address.api.AddressApi;
import adyen.address.model.DeliverableCityResponse;
import app.config.model.MasterTablesUpdatedAt;
import app.network.api.RetrofitProvider;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/**
 * The master-data watermark and the deliverable-city pages the store sync reads, through the app's
 * Retrofit interfaces (UpdatedAtApi, AddressApi), with the cursor rules StoreSyncService applies:
 * the next offset while offset &lt; totalRecords, then lastUpdatedAt as the new watermark.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverableCitiesEndpointsTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void pagesEndAtTheAdvertisedWatermarkSoTheSyncStops() throws Exception {
        MasterTablesUpdatedAt tables = RetrofitProvider.getRetrofit().create(UpdatedAtApi.class)
                .getMasterTablesUpdatedAt(headers()).execute().body();
        assertTrue(tables.getStores() > 0);
        AddressApi api = RetrofitProvider.getRetrofit().create(AddressApi.class);

        long watermark = 0;
        long offset = 0;
        int received = 0;
        int pages = 0;
        // The service's loop: fetch while the advertised post-code watermark is ahead of ours.
        while (tables.getPostCodes() > watermark && pages < 10) {
            DeliverableCityResponse page = api.getDeliverableCities(headers(), String.valueOf(watermark), "2", offset).execute().body();
            pages++;
            received += page.getRecords().size();
            if (page.getPagination().getOffset() < page.getPagination().getTotalRecords()) {
                offset = page.getPagination().getOffset();
            } else {
                offset = 0;
                watermark = page.getPagination().getLastUpdatedAt();
            }
        }
        assertEquals("3 seed cities in pages of 2", 2, pages);
        assertEquals(3, received);
        assertEquals(tables.getPostCodes(), watermark);

        // Nothing changed since the watermark: an empty page that keeps it.
        DeliverableCityResponse again = api.getDeliverableCities(headers(), String.valueOf(watermark), "500", 0).execute().body();
        assertTrue(again.getRecords().isEmpty());
        assertEquals(watermark, again.getPagination().getLastUpdatedAt());
    }

    @Test
    public void badPaginationIsRefused() throws Exception {
        AddressApi api = RetrofitProvider.getRetrofit().create(AddressApi.class);
        assertEquals(400, api.getDeliverableCities(headers(), "0", "0", 0).execute().code());
        assertEquals(400, api.getDeliverableCities(headers(), "ayer", "500", 0).execute().code());
    }

    private Map<String, String> headers() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        return headers;
    }
}
