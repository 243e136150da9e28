/*
 * Lazily created singleton over FavouriteProductApi. Each public method gives ApiRequester a
 * lambda that builds one Retrofit call from the caller's headers and cartId. loadFavourites posts
 * add-all-to-cart, saveFavourite posts a new favourite and updateFavourite sends the body as PUT.
 * loadFavouriteProducts is the only read, and it returns PagedRecords.
 */
package app.api.favourites;

import android.content.Context;

import app.api.favourites.product.FavouriteProductApi;
import app.model.favourites.FavouriteProductBody;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.search.model.PagedRecords;

import java.util.Map;

import retrofit2.Call;

public class FavouriteProductService extends BaseApiService {

    private static FavouriteProductService instance;

    private FavouriteProductService(String... interfaces) {
        super(interfaces);
    }

    /**
     * Only the first call's interfaces are used; later calls return the existing instance whatever
     * they pass.
     */
    public static synchronized FavouriteProductService getInstance(String... interfaces) {
        if (instance == null) {
            instance = new FavouriteProductService(interfaces);
        }
        return instance;
    }

    /**
     * Builds FavouriteProductApi.addAllToCart. No body is sent, only the headers and the cartId
     * query.
     */
    private Call requestFavourites(Map<String, String> additionalHeaders, String cartId) {
        Call<ApiErrorResponse> call = api.create(FavouriteProductApi.class)
                .addAllToCart(additionalHeaders, cartId);
        return call;
    }

    /**
     * The body becomes the JSON body of a POST, while cartId goes on the query string.
     */
    private Call requestSaveFavourite(Map<String, String> additionalHeaders,
            FavouriteProductBody body, String cartId) {
        Call<ApiErrorResponse> call = api.create(FavouriteProductApi.class)
                .addFavourite(additionalHeaders, body, cartId);
        return call;
    }

    /**
     * The only GET in this service; the result is a PagedRecords page of favourites.
     */
    private Call requestFavouriteProducts(Map<String, String> additionalHeaders, String cartId) {
        Call<PagedRecords> call = api.create(FavouriteProductApi.class)
                .fetchFavourites(additionalHeaders, cartId);
        return call;
    }

    /**
     * Takes the same body and cartId as requestSaveFavourite, but sends them as a PUT.
     */
    private Call requestUpdateFavourite(Map<String, String> additionalHeaders,
            FavouriteProductBody body, String cartId) {
        Call<ApiErrorResponse> call = api.create(FavouriteProductApi.class)
                .updateFavourite(additionalHeaders, body, cartId);
        return call;
    }

    /**
     * resultCallback comes before cartId in every public method here. The lambda captures both the
     * headers and cartId, and the Call is built when ApiRequester runs it.
     */
    public void loadFavourites(Context context, Map<String, String> additionalHeaders,
            ResultCallback<ApiErrorResponse> resultCallback, String cartId) {
        ApiRequester.getInstance().execute(context, () -> requestFavourites(additionalHeaders,
                cartId), resultCallback);
    }

    public void saveFavourite(Context context, Map<String, String> additionalHeaders,
            FavouriteProductBody body, ResultCallback<ApiErrorResponse> resultCallback, String cartId) {
        ApiRequester.getInstance().execute(context, () -> requestSaveFavourite(additionalHeaders,
                body, cartId), resultCallback);
    }

    public void loadFavouriteProducts(Context context, Map<String, String> additionalHeaders,
            ResultCallback<PagedRecords> resultCallback, String cartId) {
        ApiRequester.getInstance().execute(context, () -> requestFavouriteProducts(additionalHeaders,
                cartId), resultCallback);
    }

    public void updateFavourite(Context context, Map<String, String> additionalHeaders,
            FavouriteProductBody body, ResultCallback<ApiErrorResponse> resultCallback, String cartId) {
        ApiRequester.getInstance().execute(context, () -> requestUpdateFavourite(additionalHeaders,
                body, cartId), resultCallback);
    }
}
