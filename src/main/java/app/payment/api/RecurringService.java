/*
 * Base class that sets RetrofitProvider's base URL to the recurring endpoint before building the
 * client; that order must be kept.
 */
package app.payment.api;

import app.network.api.RetrofitProvider;

import retrofit2.Retrofit;

public class RecurringService {
	private static final String RECURRING_URL_PRD = "https://merchant-pal-live.payments.example/pal/servlet/Recurring/";
	protected final Retrofit client;

	protected RecurringService(String... extras) {
		RetrofitProvider.setBaseUrl(RECURRING_URL_PRD);
		this.client = RetrofitProvider.getRetrofit(extras);
	}
}
