/*
 * Gives the app one shared, asynchronous entry point to the loyalty endpoints. Each public method
 * wraps a private helper in a lambda and passes it, with the Context and a typed ResultCallback,
 * to ApiRequester, which runs the request and delivers the outcome. The helper gets a LoyaltyApi
 * implementation from the inherited api field and builds the matching Call. getInstance creates
 * the single instance lazily. The public methods return nothing, so results arrive only through
 * the callback.
 */
package app.loyalty.client;

import android.content.Context;

import app.loyalty.api.LoyaltyApi;
import app.loyalty.model.BalanceTransferRequest;
import app.loyalty.model.CardSearchRequest;
import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyUserData;
import app.loyalty.model.LoyaltyUserInfo;
import app.loyalty.model.TransactionApproval;
import app.loyalty.model.TransactionApprovalRequest;
import app.loyalty.model.TransactionHistory;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;

import java.util.Map;

import retrofit2.Call;

public class LoyaltyClient extends BaseApiService {

    /**
     * This singleton is created lazily and is read and written only inside the synchronized
     * getInstance.
     */
    private static LoyaltyClient instance;

    /**
     * The constructor is private, so getInstance is the only way to create the client. It hands
     * the arguments unchanged to BaseApiService.
     */
    private LoyaltyClient(String... args) {
        super(args);
    }

    // The arguments are only used when the first instance is created.
    public synchronized static LoyaltyClient getInstance(String... args) {
        if (instance == null)
            instance = new LoyaltyClient(args);
        return instance;
    }

    /**
     * The private call helpers use raw Call and Map types, so the LoyaltyApi method each one picks
     * fixes the response type, and the public wrapper's ResultCallback must match it. Each helper
     * calls api.create for a LoyaltyApi implementation every time it runs.
     */
    private Call callTransferBalance(
            Map headerMap,
            BalanceTransferRequest body
    ) {
        return api.create(LoyaltyApi.class).transferBalance(
                headerMap,
                body);
    }

    private Call callApproveTransaction(
            Map headerMap,
            TransactionApprovalRequest body
    ) {
        return api.create(LoyaltyApi.class).approveTransaction(
                headerMap,
                body);
    }

    private Call callDetachCard(
            Map headerMap
    ) {
        return api.create(LoyaltyApi.class).detachCard(
                headerMap);
    }

    /**
     * This helper sends the PUT to the user's loyalty-cards path through registerLoyaltyCard, and
     * the response is LoyaltyUserData.
     */
    private Call callSearchCard(
            Map headerMap,
            String userId,
            CardSearchRequest body
    ) {
        return api.create(LoyaltyApi.class).registerLoyaltyCard(
                headerMap,
                userId,
                body);
    }

    private Call callCardInfo(
            Map headerMap,
            String deviceType,
            String versionNo,
            String deviceUid
    ) {
        return api.create(LoyaltyApi.class).getCardInfo(
                headerMap,
                deviceType,
                versionNo,
                deviceUid);
    }

    private Call callUserData(
            Map headerMap
    ) {
        return api.create(LoyaltyApi.class).getUserData(
                headerMap);
    }

    private Call callTransactionHistory(
            Map headerMap
    ) {
        return api.create(LoyaltyApi.class).getTransactionHistory(
                headerMap);
    }

    public void transferBalance(
            Context context,
            Map<String, String> headerMap,
            BalanceTransferRequest body,
            ResultCallback<LoyaltyCardInfo> callback
    ) {
        // Passing a lambda delays creating the Call until ApiRequester invokes it. The lambda
        // captures headerMap and body by reference, so any changes made to them before then are
        // what gets sent.
        ApiRequester.getInstance().execute(context,
                () -> callTransferBalance(
                        headerMap,
                        body),
                callback);
    }

    public void approveTransaction(
            Context context,
            Map<String, String> headerMap,
            TransactionApprovalRequest body,
            ResultCallback<TransactionApproval> callback
    ) {
        ApiRequester.getInstance().execute(context,
                () -> callApproveTransaction(
                        headerMap,
                        body),
                callback);
    }

    public void detachCard(
            Context context,
            Map<String, String> headerMap,
            ResultCallback<ApiErrorResponse> callback
    ) {
        // The response body maps to ApiErrorResponse, so the callback receives that model here,
        // not card data.
        ApiRequester.getInstance().execute(context,
                () -> callDetachCard(
                        headerMap),
                callback);
    }

    public void searchCard(
            Context context,
            Map<String, String> headerMap,
            String userId,
            CardSearchRequest body,
            ResultCallback<LoyaltyUserData> callback
    ) {
        // The Context, header map and userId pass straight through. Nothing here checks userId,
        // and Retrofit throws IllegalArgumentException for a null path value when it builds the
        // HTTP request.
        ApiRequester.getInstance().execute(context,
                () -> callSearchCard(
                        headerMap,
                        userId,
                        body),
                callback);
    }

    public void getCardInfo(
            Context context,
            Map<String, String> headerMap,
            String deviceType,
            String versionNo,
            String deviceUid,
            ResultCallback<LoyaltyCardInfo> callback
    ) {
        // Keep the argument order: deviceType, versionNo and deviceUid are all Strings, so
        // swapping two still compiles but sends the wrong query values.
        ApiRequester.getInstance().execute(context,
                () -> callCardInfo(
                        headerMap,
                        deviceType,
                        versionNo,
                        deviceUid),
                callback);
    }

    public void getUserData(
            Context context,
            Map<String, String> headerMap,
            ResultCallback<LoyaltyUserInfo> callback
    ) {
        ApiRequester.getInstance().execute(context,
                () -> callUserData(
                        headerMap),
                callback);
    }

    public void getTransactionHistory(
            Context context,
            Map<String, String> headerMap,
            ResultCallback<TransactionHistory> callback
    ) {
        ApiRequester.getInstance().execute(context,
                () -> callTransactionHistory(
                        headerMap),
                callback);
    }
}
