package app.network.api;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Holds one shared client, built on first use and rebuilt only after setBaseUrl.
 */
public class RetrofitProvider {

    private static String baseUrl = "https://prodapi.pharmacy.example";
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    /**
     * Certificate pins, host pattern to its comma-separated pins. Entries only accumulate and are never removed; they
     * take effect only when a client is built.
     */
    private static final HashMap<String, String> headers = new HashMap<>();

    private static void addHeader(String key, String value) {
        String existing = headers.get(key);
        if (existing == null) {
            headers.put(key, value);
        } else if (!Arrays.asList(existing.split(",")).contains(value)) {
            headers.put(key, existing + "," + value);
        }
    }

    public static void cancelAll() {
        // Does nothing before the first client is built.
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
        reset();
    }

    private static CertificatePinner buildHeaders() {
        CertificatePinner.Builder headersBuilder = new CertificatePinner.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headersBuilder.add(entry.getKey(), entry.getValue().split(","));
        }
        return headersBuilder.build();
    }

    /**
     * With the system property backend.url set, a request goes to the same path on that scheme,
     * host and port (the app backend, Openpay and Adyen then all reach that one server). It is
     * read for every request, so clients built earlier follow a server started later.
     */
    static HttpUrl resolveBaseUrl(HttpUrl url) {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty()) return url;
        HttpUrl target = HttpUrl.get(backend);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    private static Response toBackend(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().url(resolveBaseUrl(chain.request().url())).build());
    }

    /**
     * Pins are merged on every call, but a cached instance is returned unchanged, so new pins
     * apply only after a reset.
     */
    public static Retrofit getRetrofit(String... headers) {

        addHeaders(headers);

        if (retrofit == null) {
            CertificatePinner requestHeaders = null;
            if (hasHeaders()) requestHeaders = buildHeaders();

            okhttp3.logging.HttpLoggingInterceptor logInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            logInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
            // Both builders use 120-second settings and differ only in whether the pins are
            // attached.
            if (requestHeaders == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .readTimeout(120L, TimeUnit.SECONDS)
                        .connectTimeout(120L, TimeUnit.SECONDS)
                        .addInterceptor(logInterceptor)
                        .addInterceptor(RetrofitProvider::toBackend)
                        .build();
            } else {
                okHttpClient = new OkHttpClient.Builder()
                        .readTimeout(120L, TimeUnit.SECONDS)
                        .connectTimeout(120L, TimeUnit.SECONDS)
                        .addInterceptor(logInterceptor)
                        .addInterceptor(RetrofitProvider::toBackend)
                        .certificatePinner(requestHeaders)
                        .build();
            }
            // Callbacks run on the main thread, as Retrofit does by itself on a device (it only
            // detects Android on the Dalvik VM, so elsewhere it would call back on OkHttp's threads).
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.isEmpty() ? "https://prodapi.pharmacy.example" : baseUrl)
                    .client(okHttpClient)
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build();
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
        // and the map keeps both "a" and "b".
        if (headers == null || headers.length < 2) return;
        for (int i = 1; i < headers.length; i++) {
            addHeader(headers[0], headers[i]);
        }
    }
}
