package com.pelraro.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.welrorel.protection.android.Protection;

import app.device.DeviceUtil;
import app.logging.Logger;
import app.storage.KeyManager;
import app.storage.Preferences;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The Application that the manifest names: the app-wide context, the protection SDK whose token
 * every backend request carries, and whether an activity is visible. At start it sets up what the
 * code uses from anywhere: logging, the database key, Firebase (push tokens) and the Facebook SDK
 * (its application context and app events).
 */
public class ApplicationController extends Application {

    /** The backend address; the system property {@code backend.url} points it elsewhere. */
    public static final String BACKEND_URL = System.getProperty("backend.url", "https://prodapi.pharmacy.example/");

    /** The token service's path on the backend (the SDK sends its requests to this address). */
    public static final String PROTECTION_PATH = "protection/token";

    private static ApplicationController instance;
    private static int visibleActivities;
    private Protection protection;

    /** Logger level: errors only (1 errors, 2 also debug, 3 also verbose; 0 logs nothing). */
    private static final int LOG_LEVEL = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.configure(getPackageName(), "logs", LOG_LEVEL, false);
        KeyManager.getInstance().initialize(this, "app-key", "app-iv", 1);
        // The language picked in settings, kept from an earlier run (its preferences need the key above).
        String language = Preferences.getString(this, "USER_SPECIFIED_LANGUAGE", "");
        if (!TextUtils.isEmpty(language)) DeviceUtil.setLocale(this, language);
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { visibleActivities++; }
            @Override public void onActivityPaused(Activity activity) { visibleActivities--; }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static ApplicationController getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static boolean isReady() {
        return visibleActivities > 0;
    }

    /**
     * The protection SDK, sending to the token service at PROTECTION_PATH of the backend. The
     * address is read when the SDK is first asked for, so a changed backend.url reaches it.
     */
    public synchronized Protection getProtection() {
        if (protection == null) {
            try {
                URL backend = new URL(System.getProperty("backend.url", BACKEND_URL));
                protection = Protection.protection(this, new URL(backend, PROTECTION_PATH));
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
        return protection;
    }
}
