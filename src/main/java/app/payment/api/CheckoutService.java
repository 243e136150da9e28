/*
 * Base class that points RetrofitProvider at the checkout endpoint before asking it for the
 * Retrofit client, so the order of those two calls matters.
 */
package app.payment.api;

import app.network.api.RetrofitProvider;

import retrofit2.Retrofit;

public class CheckoutService {
	private static final String CHECKOUT_URL_PRD = "https://merchant-checkout-live.payments.example/checkout/";
	protected final Retrofit client;

	protected CheckoutService(String... extras) {
		RetrofitProvider.setBaseUrl(CHECKOUT_URL_PRD);
		this.client = RetrofitProvider.getRetrofit(extras);
	}
}
