/*
 * Declares the Retrofit GET endpoint for the promotion list, returning a call whose body is parsed
 * into PromotionsResponse.
 */
package app.promotions.api;

import app.promotions.model.PromotionsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface PromotionsApi {

	/**
	 * The filters map goes out as HTTP headers, not query parameters; endDate is a primitive long,
	 * so it is always present.
	 */
	@GET("/api/promotions")
	Call<PromotionsResponse> listPromotions(@HeaderMap Map<String, String> filters,
											@Query("limit") String limit,
											@Query("offset") Long offset,
											@Query("sortType") String sortType,
											@Query("sortColumn") String sortColumn,
											@Query("endDate") long endDate,
											@Query("search") String search,
											@Query("categoryId") String categoryId);
}
