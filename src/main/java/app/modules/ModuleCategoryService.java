package app.modules;

import android.content.Context;

import app.modules.model.ModuleCategory;
import app.modules.request.ModuleCategoryApi;
import app.network.api.ApiRequester;
import app.network.api.RequestSupplier;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;

import java.util.Map;

import retrofit2.Call;

/**
 * API layer for loading module category products.
 */
public class ModuleCategoryService extends BaseApiService {

    /**
     * Set once on the first getInstance call and shared from then on.
     */
    private static ModuleCategoryService instance;

    private ModuleCategoryService(String... strings) {
        super(strings);
    }

    /**
     * Only the first call's strings reach the constructor; later calls return that instance and
     * ignore their arguments. It is synchronized so two concurrent first calls cannot create two
     * instances.
     */
    public static synchronized ModuleCategoryService getInstance(String... strings) {
        if (instance == null) {
            instance = new ModuleCategoryService(strings);
        }
        return instance;
    }

    // Builds category product API call.
    private Call<ModuleCategory> buildCategoryRequest(Map map, String module, String cartId) {
        return api.create(ModuleCategoryApi.class)
                .fetchCategoryProducts(map, module, cartId);
    }

    // Loads category products for a module and cart.
    public void loadCategoryProducts(
            final Context context,
            final Map<String, String> headers,
            final String module,
            final String cartId,
            ResultCallback<ModuleCategory> resultCallback) {

        // The call is built inside get, not here, so ApiRequester decides when it is
        // created. Retrofit leaves out a query parameter whose value is null.
        ApiRequester.getInstance().execute(context,

                new RequestSupplier<Call<ModuleCategory>>() {
                    @Override
                    public Call<ModuleCategory> get() {
                        return buildCategoryRequest(headers, module, cartId);
                    }
                }, resultCallback);
    }

}
