package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.account.AccountTestSupport;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.labs.DigitalHealthServicesFragment;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.WebAppBridge;
import com.google.gson.Gson;
import com.pelraro.application.ApplicationController;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.storage.Preferences;
import app.user.model.SessionResponse;
import app.version.model.RevieveParams;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * The home services rail's health modules, as a guest, against the backend stand-in: the digital
 * health services catalogue and the skin analysis page (the doctor consultation
 * options, AccountAreaFromLauncherTest, where the launcher has read the metadata's page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class HealthServicesScreensTest {

    private static BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Before
    public void openApp() {
        connectNetwork(); // the app reads a device online; offline its requests open the no-internet screen
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeApp() {
        AppState.revieveParams = null;
        controller.pause().stop().destroy();
    }

    /** The health services shortcut lists the home content's services; a category unfolds its services. */
    @Test
    public void healthServicesListTheHomeServicesAndACategoryUnfolds() {
        tapService("Servicios de salud");

        DigitalHealthServicesFragment services = await(() -> fragment(DigitalHealthServicesFragment.class));
        RecyclerView list = services.getView().findViewById(R.id.rv_health_services);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals(List.of("Consultas en línea", "Laboratorio clínico"), rowTexts(list));

        click(list, "Consultas en línea");
        layout(list);
        assertEquals(List.of("Consultas en línea", "Nutrición", "Salud mental", "Laboratorio clínico"), texts(list));
    }

    /**
     * The skin analysis page loads the plugin; its "send e-mail", signed in, reaches the
     * stand-in, which keeps it and names the address on screen; a product it reports opens that product.
     */
    @Test
    public void skinAnalysisPageOpensTheProductItReports() throws Exception {
        AppState.revieveParams = new Gson().fromJson("{\"revieveCdnDomain\":\"" + server.url().replaceAll("/$", "")
                + "\",\"revieveEnv\":\"test\",\"revieveOrigin\":\"app\",\"revievePartnerId\":\"p1\"}", RevieveParams.class);
        tapService("Análisis de piel");

        LoadLinkInWebViewFragment page = await(() -> fragment(LoadLinkInWebViewFragment.class));
        WebView web = page.getView().findViewById(R.id.wv_load_link);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.url().replaceAll("/$", "") + "/revieve-plugin-v4/app.html?partnerId=p1&env=test&crossOrigin=1&origin=app",
                shadowOf(web).getLastLoadedUrl());
        WebAppBridge bridge = (WebAppBridge) shadowOf(web).getJavascriptInterface("Android");
        assertNotNull(bridge);

        SessionResponse session = AccountTestSupport.register(server, "ana.piel@example.com", null, "s3creta");
        Preferences.putString(activity, "ApiSession", session.getSessionKey());
        bridge.handleMessage("{\"type\":\"onSendEmail\",\"payload\":{\"email\":\"ana.piel@example.com\"}}");
        waitUntil(() -> "Te enviamos tu análisis de piel a ana.piel@example.com.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ana.piel@example.com", server.state.reviveActions.get(session.getUser().getUserId()).get(0).get("to").getAsString());

        bridge.handleMessage("{\"type\":\"onClickProduct\",\"payload\":[{\"parent_id\":\"7501000000101\"}]}");
        ProductDetailFragment detail = await(() -> fragment(ProductDetailFragment.class));
        assertEquals("7501000000101", detail.getArguments().getString("PRODUCT_SKU_KEY"));
    }

    private void tapService(String label) {
        HomeNewFragment home = await(() -> fragment(HomeNewFragment.class));
        RecyclerView services = home.getView().findViewById(R.id.rv_services);
        waitUntil(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0);
        layout(services);
        for (int i = 0; i < services.getAdapter().getItemCount(); i++) {
            services.scrollToPosition(i);
            layout(services);
            RecyclerView.ViewHolder holder = services.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(label)) {
                holder.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no service shows " + label);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first text of each row of the list. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)).get(0));
        return out;
    }

    private static void click(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                ((View) find(row, text)).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown under the view, in order, visible views only. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) found = type.cast(f);
        }
        return found;
    }

    private <T> T await(java.util.function.Supplier<T> value) {
        waitUntil(() -> value.get() != null);
        return value.get();
    }

    /** Runs the main looper (responses arrive on it) until the condition holds, for 60 s at most. */
    private static void waitUntil(BooleanSupplier condition) {
        com.app.farmaciasdelahorro.account.AccountTestSupport.await(condition);
    }
}
