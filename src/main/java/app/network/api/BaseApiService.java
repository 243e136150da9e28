package app.network.api;

import retrofit2.Retrofit;

public class BaseApiService {

    protected final Retrofit api;

    /**
     * Setting the URL clears the cached client, so the next line rebuilds it with these pins.
     */
    protected BaseApiService(String... headers) {

        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");

        api = RetrofitProvider.getRetrofit(headers);
    }
}
