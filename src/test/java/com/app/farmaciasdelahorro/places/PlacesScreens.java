package com.app.farmaciasdelahorro.places;

import com.welrorel.protection.android.ProtectionTestTokens;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.service.StoreSyncService;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adyen.address.api.AddressApi;
import adyen.address.model.Address2;
import adyen.address.model.UserAddress;
import app.network.api.RetrofitProvider;
import app.storage.Preferences;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/**
 * What the address and store screen tests share: the backend stand-in, a signed-up account whose
 * session the app holds (as after a login), the app's main activity, opening a screen as the app
 * does (BaseActivity.addFragment) and waiting on the main looper while requests run.
 */
final class PlacesScreens {

    final BackendServer server = BackendServer.start();
    String session;
    String userId;
    MainActivity activity;

    PlacesScreens() {
        forgetDaos();
        connectNetwork();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
    }

    /** A device on Wi-Fi whose app may read the network state. */
    private static void connectNetwork() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * The app's DAO singletons from earlier tests hold the database of an earlier test's process
     * (Robolectric keeps static fields from one test to the next); a new process starts without.
     */
    private static void forgetDaos() {
        for (String name : new String[]{"StoreDao", "StoreContactDao", "StoreServiceDao", "StoreScheduleDao",
                "RegionDao", "CountryDao", "RecentStoreSearchDao", "UserDao"}) {
            try {
                java.lang.reflect.Field instance = Class.forName("com.app.farmaciasdelahorro.dao." + name).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    void stop() {
        System.clearProperty("backend.url");
        server.stop();
    }

    MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Registers an account on the stand-in and keeps its session where the app reads it. */
    void signUp(String email) throws Exception {
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail(email);
        registration.setCountryCode("+52");
        registration.setMobileNumber("5512345678");
        registration.setPassword("s3creta");
        SessionResponse signedUp = RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(null), registration).execute().body();
        session = signedUp.getSessionKey();
        userId = signedUp.getUser().getUserId();
        Preferences.putString(activity, "ApiSession", session);
        Preferences.putString(activity, "userId", userId);
    }

    /** An address saved on the server for the signed-up account, as another device would. */
    UserAddress serverAddress(String alias, String postCode, double lat, double lng, boolean isDefault) throws Exception {
        Address2 address = new Address2();
        address.setAlias(alias);
        address.setAddress("Calle " + alias);
        address.setExternalNumber("10");
        address.setPostCode(postCode);
        address.setCountryId("MX");
        address.setLatitude(String.valueOf(lat));
        address.setLongitude(String.valueOf(lng));
        address.setDefaultShipping(isDefault);
        return RetrofitProvider.getRetrofit().create(AddressApi.class).createUserAddress(headers(session), userId, address).execute().body();
    }

    <F extends Fragment> F open(F fragment, Bundle arguments) {
        if (arguments != null) fragment.setArguments(arguments);
        activity.addFragment(fragment, "", true);
        idle();
        return fragment;
    }

    /** Runs the store and deliverable-city sync the way the job scheduler would run the job. */
    void syncStores() throws Exception {
        StoreSyncService service = Robolectric.buildService(StoreSyncService.class).create().get();
        Method work = StoreSyncService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(activity, StoreSyncService.class));
        waitUntil("the store sync to finish", () -> app.storage.MasterPreferences.getLong(activity, "CITY_UPDATED_AT_KEY", 0) > 0);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    static int items(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The search field of the activity's toolbar (the first EditText outside the given screen). */
    EditText toolbarSearch(View screen) {
        EditText found = findEditText(activity.getWindow().getDecorView(), screen);
        if (found == null) fail("no search field in the toolbar");
        return found;
    }

    private static EditText findEditText(View view, View skip) {
        if (view == skip) return null;
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i), skip);
                if (found != null) return found;
            }
        }
        return null;
    }

    Map<String, String> headers(String session) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (session != null) headers.put("Authorization", "Bearer " + session);
        return headers;
    }
}
