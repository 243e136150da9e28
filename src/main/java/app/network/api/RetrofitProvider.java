package app.network.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import n.a0;
import n.g_2;

import q.u;

/**
 * Holds one shared client, built on first use and rebuilt only after setBaseUrl.
 */
public class RetrofitProvider {

    private static String baseUrl = "https://prodapi.pharmacy.example";
    private static u retrofit;
    private static a0 okHttpClient;

    /**
     * Entries only accumulate and are never removed; they reach requests only when a client is
     * built.
     */
    private static final HashMap<String, String> headers = new HashMap<>();

    private static void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public static void cancelAll() {
        // Does nothing before the first client is built.
        if (okHttpClient != null) {
            okHttpClient.m().a();
        }
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
        reset();
    }

    private static g_2 buildHeaders() {
        g_2.a headersBuilder = new g_2.a();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headersBuilder.a(entry.getKey(), entry.getValue());
        }
        return headersBuilder.b();
    }

    /**
     * Headers are merged on every call, but a cached instance is returned unchanged, so new
     * headers apply only after a reset.
     */
    public static u getRetrofit(String... headers) {

        addHeaders(headers);

        if (retrofit == null) {
            g_2 requestHeaders = null;
            if (hasHeaders()) requestHeaders = buildHeaders();

            n.j0.a logInterceptor = new n.j0.a();
            logInterceptor.d(n.j0.a.a_2.NONE);
            // Both builders use 120-second settings and differ only in whether the header set is
            // attached.
            if (requestHeaders == null) {
                okHttpClient = new a0.a()
                        .I(120L, TimeUnit.SECONDS)
                        .d(120L, TimeUnit.SECONDS)
                        .a(logInterceptor)
                        .b();
            } else {
                okHttpClient = new a0.a()
                        .I(120L, TimeUnit.SECONDS)
                        .d(120L, TimeUnit.SECONDS)
                        .a(logInterceptor)
                        .c(requestHeaders)
                        .b();
            }
            retrofit = new u.b_2()
                    .b(baseUrl.isEmpty() ? "https://prodapi.pharmacy.example" : baseUrl)
                    .f(okHttpClient)
                    .a(q.z.a.a.f())
                    .d();
        }
        return retrofit;
    }

    private static boolean hasHeaders() {
        return headers.size() > 0;
    }

    private static void reset() {
        retrofit = null;
    }

    // the first entry is the key, every following entry is stored under it
    private static void addHeaders(String... headers) {
        // Fewer than two entries add nothing. ("Accept", "a", "b") stores Accept=a, then Accept=b,
        // and the map keeps only "b".
        if (headers == null || headers.length < 2) return;
        for (int i = 1; i < headers.length; i++) {
            addHeader(headers[0], headers[i]);
        }
    }
}
