package com.app.farmaciasdelahorro.util;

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

import app.network.api.RetrofitProvider;
import app.remote.user.api.UserApi;
import app.version.model.AppSettings;
import okhttp3.OkHttpClient;
import stubs.backend.BackendServer;

/**
 * The web pages against the backend stand-in: the help and legal pages the
 * settings name are served where the metadata says (N2's bridge: CartFromCardsTest).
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

    private static String get(String url) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
