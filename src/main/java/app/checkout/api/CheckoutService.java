/*
 * Wraps four ContentApi requests behind one process-wide instance. Each public load method hands
 * ApiRequester a lambda that builds the Retrofit call, along with the caller's context and typed
 * result callback. The private builders create a ContentApi proxy from the inherited api field on
 * each call and pass their arguments straight through. The query parameters given to the first
 * getInstance call configure the base service for the life of the singleton.
 */
package app.checkout.api;

import android.content.Context;

import app.api.content.ContentApi;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;

import com.app.farmaciasdelahorro.model.HomeContent;
import com.app.farmaciasdelahorro.model.RecordsResponse;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;

import retrofit2.Call;

import java.util.Map;

public class CheckoutService extends BaseApiService
{
    private static CheckoutService instance;

    private CheckoutService(String... params)
    {
        super(params);
    }

    public static CheckoutService getInstance(final String... queryParams)
    {
        // Locking on the class means two threads racing on first use create only one instance.
        // Arguments passed after the instance exists are ignored.
        synchronized (CheckoutService.class)
        {
            if (instance == null)
            {
                instance = new CheckoutService(queryParams);
            }
        }

        return instance;
    }

    // the comamnds
    private Call searchCall(Map<String, String> params, String searchText)
    {
        // Each builder creates a fresh ContentApi proxy from api; nothing is cached between calls.
        return api.create(ContentApi.class).fetchMultiCategories(params, searchText);
    }

    private Call cartCall(Map<String, String> params)
    {
        return api.create(ContentApi.class).fetchStaticContents(params);
    }

    private Call filteredCategoryCall(Map<String, String> params, String id, String filterId, String shopId, String type)
    {
        return api.create(ContentApi.class).fetchSubcategories(params, id, filterId, shopId, type);
    }

    private Call categoryCall(Map<String, String> params)
    {
        return api.create(ContentApi.class).fetchCategories(params);
    }

    // api call, search
    public void loadSearch(Context context, Map<String, String> params, String searchText, ResultCallback<RecordsResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> searchCall(params, searchText), resultCallback);
    }

    // api call, cart
    public void loadCart(Context context, Map<String, String> params, ResultCallback<HomeContent> resultCallback)
    {
        // Despite the cart name, this runs fetchStaticContents and delivers its result as a
        // HomeContent.
        ApiRequester.getInstance().execute(context, () -> cartCall(params), resultCallback);
    }

    // api call, filtered categories
    public void loadFilteredCategories(Context context, Map<String, String> params, String id, String filterId, String shopId, String type, ResultCallback<CategoriesResponseModel> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> filteredCategoryCall(params, id, filterId, shopId, type), resultCallback);
    }

    // api call, categories
    public void loadCategories(Context context, Map<String, String> params, ResultCallback<CategoriesResponseModel> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> categoryCall(params), resultCallback);
    }
}
