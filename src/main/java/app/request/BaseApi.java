/*
 * Base for API classes: its constructor sets RetrofitProvider's base URL, then obtains the
 * Retrofit client that subclasses use through client.
 */
package app.request;

import app.network.api.RetrofitProvider;

import retrofit2.Retrofit;

public class BaseApi {

    protected final Retrofit client;

    protected BaseApi(String... headersParams) {
        String baseUrl = "https://api.openpay.mx/";
        RetrofitProvider.setBaseUrl(baseUrl);

        this.client = RetrofitProvider.getRetrofit(headersParams);
    }
}
