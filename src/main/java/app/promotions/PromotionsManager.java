/*
 * Fetches a page of promotions through one shared service instance. loadPromotions passes
 * ApiRequester a lambda, so createRequest builds the Retrofit call only when the requester runs
 * it, and results come back through the callback.
 */
package app.promotions;

import android.content.Context;

import app.date.DateHelper;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.promotions.api.PromotionsApi;
import app.promotions.model.PromotionsResponse;

import java.util.Map;

import retrofit2.Call;

public class PromotionsManager extends BaseApiService {

	private static PromotionsManager instance;

	private PromotionsManager(String... args) {
		super(args);
	}

	/**
	 * Synchronized so concurrent first calls still create only one instance; args matter only on
	 * the first call and are ignored after that.
	 */
	public static synchronized PromotionsManager getInstance(String... args) {
		if (instance == null) {
			instance = new PromotionsManager(args);
		}
		return instance;
	}

	private Call<PromotionsResponse> createRequest(Map filters, String limit, Long offset,
												   String search, String categoryId) {
		// The sort is fixed to ascending by preference, and endDate is the current time in
		// milliseconds at the moment the call is built.
		return api.create(PromotionsApi.class).listPromotions(filters, limit, offset, "asc", "preference",
				DateHelper.getCurrentMillis(), search, categoryId);
	}

	public void loadPromotions(Context context, Map<String, String> filters, String limit, Long offset,
							   String search, String categoryId, ResultCallback<PromotionsResponse> callback) {
		ApiRequester.getInstance().execute(context, () -> createRequest(filters, limit, offset, search, categoryId), callback);
	}
}
