package app.orders;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.RequestSupplier;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.recommendations.api.RecommendationApi;
import app.search.model.PagedRecords;

import com.app.farmaciasdelahorro.model.CartStep;
import com.app.farmaciasdelahorro.model.Recommendation;

import java.util.Map;

import retrofit2.Call;

/**
 * Service layer for cart step and recommendation submissions.
 */
public class CheckoutService extends BaseApiService {

    /**
     * Set once on the first getInstance call and shared from then on.
     */
    private static CheckoutService instance;

    private CheckoutService(String... strings) {
        super(strings);
    }

    /**
     * Only the first call's strings reach the constructor; later calls get the same instance and
     * ignore their arguments. Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized CheckoutService getInstance(String... strings) {
        if (instance == null) {
            instance = new CheckoutService(strings);
        }
        return instance;
    }


    // Builds the create endpoint call for a cart step.
    private Call<PagedRecords> buildCheckoutRequest(Map headers,  CartStep recRequest) {
        // The cart step is sent to createRecommendations, and the reply is parsed as PagedRecords.
        return api.create(RecommendationApi.class)
                .createRecommendations(headers, recRequest);
    }

    // Builds the update endpoint call for a recommendation.
    private Call<ApiErrorResponse> buildCartRequest(Map headers,  Recommendation recRequest) {
        // Uses the same RecommendationApi as the checkout call, but updateRecommendations, and
        // only an ApiErrorResponse comes back.
        return api.create(RecommendationApi.class)
                .updateRecommendations(headers, recRequest);
    }


    // Submits a cart step create request.
    public void submitCheckout(final Context ctx, final Map<String, String> headers, final CartStep cartStep, ResultCallback<PagedRecords> resultCallback) {

        // The call is built inside get, not here, so ApiRequester decides when the request
        // is created.
        ApiRequester.getInstance().execute(ctx, new RequestSupplier<Call<PagedRecords>>() {
            @Override
            public Call<PagedRecords> get() {
                return  buildCheckoutRequest(headers, cartStep);
            }
        }, resultCallback );
    }

    // Submits a recommendation update request.
    public void submitCartUpdate(final Context ctx, final Map<String, String> headers, final Recommendation recommendation, ResultCallback<ApiErrorResponse> resultCallback) {

        ApiRequester.getInstance().execute(ctx, new RequestSupplier<Call<ApiErrorResponse>>() {
            @Override
            public Call<ApiErrorResponse> get() {
                return  buildCartRequest(headers, recommendation);
            }
        }, resultCallback );
    }

}
