package com.welrorel.protection.android;

import android.app.Application;
import android.os.AsyncTask;

import com.pelraro.application.ApplicationController;
import com.welrorel.protection.model.NetworkFailureException;

import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * A token for X-D-Token as the app gets it: from the protection SDK, built as the Application
 * builds it, asking the token service of the backend at backendUrl. One SDK per test application
 * and backend.
 */
public final class ProtectionTestTokens {

    private static final Map<String, Protection> SDKS = new HashMap<>();

    private ProtectionTestTokens() {
    }

    public static String issuedToken(String backendUrl) throws Exception {
        CompletableFuture<String> token = new CompletableFuture<>();
        sdk(backendUrl).getToken(token::complete,
                (NetworkFailureException failure) -> token.completeExceptionally(failure),
                AsyncTask.THREAD_POOL_EXECUTOR);
        return token.get(60, TimeUnit.SECONDS);
    }

    private static synchronized Protection sdk(String backendUrl) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String key = System.identityHashCode(application) + " " + backendUrl;
        Protection protection = SDKS.get(key);
        if (protection == null) {
            protection = Protection.protection(application,
                    new URL(new URL(backendUrl), ApplicationController.PROTECTION_PATH));
            SDKS.put(key, protection);
        }
        return protection;
    }
}
