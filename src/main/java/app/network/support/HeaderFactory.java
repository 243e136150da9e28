/*
 * Builds header maps for API requests. The variants combine Content-Type, Accept-Language from the
 * device locale, Authorization and X-API-VERSION "2". All but apiKeyHeaders and basicAuthHeaders
 * end with addAuthToken, which blocks the calling thread until the protection SDK returns a token
 * stored as X-D-Token. Calling those variants on the main thread therefore stalls it until the
 * token arrives.
 */
package app.network.support;

import android.content.Context;
import android.os.AsyncTask;

import com.app.farmaciasdelahorro.util.AppUtils;
import com.pelraro.application.ApplicationController;

import app.device.DeviceUtil;
import app.logging.Logger;
import app.storage.Preferences;

import com.google.common.util.concurrent.SettableFuture;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class HeaderFactory {

    // blocks until the protection SDK delivers its token
    private static void addAuthToken(Map<String, String> httpHeaders){
        // On failure or interruption the map is returned without X-D-Token; the interrupt flag is
        // restored so callers further up still see the interruption.
        try {

            SettableFuture ret = SettableFuture.create();
            // The success callback completes the future with the token; the failure callback
            // stores the exception, which get() rethrows wrapped in ExecutionException.
            ApplicationController.getInstance().getProtection().getToken(ret::set,x->ret.setException(x), AsyncTask.THREAD_POOL_EXECUTOR);

            // get() has no timeout, so this waits as long as the SDK takes to answer.
            String token = (String) ret.get();
            httpHeaders.put("X-D-Token",token);

        } catch (InterruptedException | ExecutionException e) {
            Logger.logError(e.getMessage());
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
        }
    }


    /**
     * Carries only the content type and API key: no locale, version or device token.
     */
    public static Map<String, String> apiKeyHeaders(String secretKey){
        Map<String, String> x = new HashMap<>();
        x.put("Content-Type","application/json" );
        x.put("X-API-key", secretKey );
        return x;
    }

    public static Map<String, String> guestHeaders() {
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Content-Type", "application/json");
        httpHeaders.put("Authorization", "Bearer YOUR_API_TOKEN");
        httpHeaders.put("Accept-Language", DeviceUtil.getLocaleCode());
        httpHeaders.put("X-API-VERSION", "2");
        addAuthToken(httpHeaders);

        return httpHeaders;
    }

    /**
     * The session token is read from preferences under "ApiSession"; when it is absent,
     * join("Bearer", "") yields "Bearer " with a trailing space. No Content-Type is set.
     */
    public static Map<String, String> sessionHeaders(Context context) {
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Accept-Language", DeviceUtil.getLocaleCode());
        httpHeaders.put("Authorization", join("Bearer", Preferences.getString(context, "ApiSession", "")));
        httpHeaders.put("X-API-VERSION", "2");
        addAuthToken(httpHeaders);

        return httpHeaders;
    }

    /**
     * Like sessionHeaders but with a caller-given token instead of the stored session.
     */
    public static Map<String, String> bearerHeaders(String token) {
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Authorization", join("Bearer",token));
        httpHeaders.put("Accept-Language", DeviceUtil.getLocaleCode());
        httpHeaders.put("X-API-VERSION", "2");
        addAuthToken(httpHeaders);

        return httpHeaders;
    }

    public static Map<String, String> defaultHeaders() {
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Content-Type", "application/json");
        httpHeaders.put("Accept-Language", DeviceUtil.getLocaleCode());
        httpHeaders.put("X-API-VERSION", "2");
        addAuthToken(httpHeaders);

        return httpHeaders;
    }

    public static Map<String, String> sessionJsonHeaders(Context context) {
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Content-Type", "application/json");
        httpHeaders.put("Accept-Language", DeviceUtil.getLocaleCode());
        httpHeaders.put("Authorization", join("Bearer", Preferences.getString(context, "ApiSession", "")));
        httpHeaders.put("X-API-VERSION", "2");
        addAuthToken(httpHeaders);

        return httpHeaders;
    }

    /**
     * Passes a null context, so no X-Country-Code header is added.
     */
    public static Map<String, String> withToken(String token){
        return buildRequestHeaders(token, null);
    }

    public static Map<String, String> buildRequestHeaders(String token, Context context) {
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Content-Type", "application/json");
        httpHeaders.put("Accept-Language", DeviceUtil.getLocaleCode());

        // An empty token falls back to the same bearer value guestHeaders uses.
        if(token.equalsIgnoreCase("") || token.isEmpty()){
            httpHeaders.put("Authorization", join("Bearer", "YOUR_API_TOKEN"));
        }else {
            httpHeaders.put("Authorization", join("Bearer", token));
        }

        httpHeaders.put("X-API-VERSION", "2");

        // The country header is added only when a context is given.
        if (context != null) {
            httpHeaders.put("X-Country-Code", AppUtils.getUserCountry(context));
        }

        addAuthToken(httpHeaders);

        return httpHeaders;
    }

    public static Map<String, String> plainHeaders() {

        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Content-Type", "application/json");
        httpHeaders.put("Accept-Language", DeviceUtil.getLocaleCode());
        httpHeaders.put("X-API-VERSION", "2");

        addAuthToken(httpHeaders);

        return httpHeaders;
    }


    /**
     * Sends "username:" with an empty password, Base64-encoded: "user" becomes "user:" and then
     * "Basic dXNlcjo=". No locale or device token is added.
     */
    public static Map<String, String> basicAuthHeaders(String username) {
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Content-Type", "application/json");
        String str = username + ":";

        byte[] arrayOfByte = str.getBytes(StandardCharsets.ISO_8859_1);

        byte[] encoded = com.google.api.client.util.Base64.encodeBase64(new String(arrayOfByte, StandardCharsets.UTF_8).getBytes());

        httpHeaders.put("Authorization", join("Basic", new String(encoded)));
        httpHeaders.put("X-API-VERSION", "2");

        return httpHeaders;
    }


    /**
     * Joins scheme and value with one space, e.g. ("Bearer", "abc") gives "Bearer abc".
     */
    public static String join(String token, String s) {
        return token + " " + s;
    }
}
