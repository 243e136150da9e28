package app.modules.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrorel.protection.android.ProtectionTestTokens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.modules.model.ModuleCategory;
import app.network.api.RetrofitProvider;
import stubs.backend.BackendServer;

/**
 * The medical laboratories module: the module's categories with their tests and packages and
 * its booking settings, through the app's ModuleCategoryApi and ModuleCategory model.
 */
@RunWith(RobolectricTestRunner.class)
public class LabModuleEndpointsTest {

    private BackendServer server;
    private ModuleCategoryApi api;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        api = RetrofitProvider.getRetrofit().create(ModuleCategoryApi.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void laboratoryModuleListsItsTestsAndPackages() throws Exception {
        ModuleCategory module = api.fetchCategoryProducts(headers(), "LABORATORY_TEST", "").execute().body();

        assertEquals(2, module.getSubCategories().size());
        assertEquals("Estudios", module.getSubCategories().get(0).getCategoryName());
        assertTrue(module.getSubCategories().get(0).getProducts().size() > 0);
        assertTrue(module.getConfiguration().isAllowReschedule2());
        assertTrue(module.getBookingTimeInSec() > 0);
    }

    @Test
    public void unknownModuleIsNotFound() throws Exception {
        assertEquals(404, api.fetchCategoryProducts(headers(), "NOPE", "").execute().code());
    }

    private Map<String, String> headers() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        return headers;
    }
}
