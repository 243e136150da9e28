package com.app.farmaciasdelahorro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.farmaciasdelahorro.ui.listener.ProductListener;
import com.welrorel.protection.android.ProtectionTestTokens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.api.RetrofitProvider;
import app.remote.user.api.UserApi;
import app.version.model.AppSettings;
import okhttp3.OkHttpClient;
import stubs.backend.BackendServer;

/**
 * The web pages (issue 18, N1 and N2) against the backend stand-in: the help and legal pages the
 * settings name are served where the metadata says, and the shop page's buttons, handed to the
 * app's JavaScript bridge as the web view would, reach the screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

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
    public void settingsPagesAreServedWhereTheMetadataSays() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        AppSettings settings = RetrofitProvider.getRetrofit().create(UserApi.class).fetchMetadata(headers).execute().body();

        assertTrue(settings.getFaqUrl().startsWith(server.url() + "pages/"));
        assertTrue(get(settings.getFaqUrl()).contains("<h1>Preguntas frecuentes</h1>"));
        assertTrue(get(settings.getLegalUrl()).contains("<h1>Legales</h1>"));
    }

    @Test
    public void shopPageButtonsReachTheScreenThroughTheBridge() throws Exception {
        String shop = get(server.url() + "pages/tienda");
        List<String> calls = new ArrayList<>();
        WebAppBridge bridge = new WebAppBridge(RuntimeEnvironment.getApplication(), new ProductListener() {
            @Override
            public void onCheckout() {
                calls.add("checkout");
            }

            @Override
            public void onSendEmail(String message) {
                calls.add("email");
            }

            @Override
            public void onAddToCart(String message) {
                calls.add("add " + message);
            }

            @Override
            public void onClickProduct(String message) {
                calls.add("open " + message);
            }
        });

        bridge.handleMessage(buttonMessage(shop, "agregar-9001"));
        bridge.handleMessage(buttonMessage(shop, "ver-9001"));
        bridge.handleMessage(buttonMessage(shop, "pagar"));

        assertEquals("add 7500000090011", calls.get(0));
        assertEquals("open 7500000090011", calls.get(1));
        assertEquals("checkout", calls.get(2));
    }

    /** What the button's onclick hands to Android.handleMessage: its data-msg. */
    private static String buttonMessage(String page, String id) {
        Matcher m = Pattern.compile("id=\"" + Pattern.quote(id) + "\" data-msg=\"([^\"]*)\"").matcher(page);
        assertTrue(id, m.find());
        return m.group(1).replace("&quot;", "\"");
    }

    private static String get(String url) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
