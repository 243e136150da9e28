package app.modules.request;

import app.modules.model.ModuleCategory;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.Call;

/**
 * Retrofit endpoints for category product loading calls.
 */
public interface ModuleCategoryApi {

    // Fetch category products for a module and cart.
    @GET("/api/module-category-products")
    Call<ModuleCategory> fetchCategoryProducts(@HeaderMap Map<String, String> headers,
                                               @Query("module") String module,
                                               @Query("cartId") String cartId);
}
