/*
 * Declares the loyalty-card endpoints for Retrofit. Each method pairs an HTTP verb and path with a
 * header map supplied by the caller and, where needed, a body that Gson maps from a model. It
 * returns an unexecuted Call typed to the response model. Every path starts with '/', so Retrofit
 * resolves it from the host root of the base URL, not from any path segment the base URL carries.
 */
package app.loyalty.api;

import app.loyalty.model.BalanceTransferRequest;
import app.loyalty.model.CardSearchRequest;
import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyUserData;
import app.loyalty.model.LoyaltyUserInfo;
import app.loyalty.model.TransactionApproval;
import app.loyalty.model.TransactionApprovalRequest;
import app.loyalty.model.TransactionHistory;
import app.network.model.ApiErrorResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoyaltyApi {

    @PUT("/api/loyalty-cards/balance-transfer")
    Call<LoyaltyCardInfo> transferBalance(
            @HeaderMap Map<String, String> headers,
            @Body BalanceTransferRequest body
    );

    @PUT("/api/loyalty-transaction-approvals")
    Call<TransactionApproval> approveTransaction(
            @HeaderMap Map<String, String> headers,
            @Body TransactionApprovalRequest body
    );

    @DELETE("/api/loyalty-cards/detach")
    Call<ApiErrorResponse> detachCard(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Retrofit fills the {userId} placeholder from the userId argument and URL-encodes it.
     * LoyaltyClient reaches this endpoint through searchCard.
     */
    @PUT("/api/users/{userId}/loyalty-cards")
    Call<LoyaltyUserData> registerLoyaltyCard(
            @HeaderMap Map<String, String> headers,
            @Path("userId") String userId,
            @Body CardSearchRequest body
    );

    /**
     * The three device values are sent as query parameters, and Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("/api/loyalty-cards/all-info")
    Call<LoyaltyCardInfo> getCardInfo(
            @HeaderMap Map<String, String> headers,
            @Query("deviceType") String deviceType,
            @Query("versionNo") String version,
            @Query("deviceUid") String deviceUid
    );

    @GET("/api/loyalty-cards/user-data")
    Call<LoyaltyUserInfo> getUserData(
            @HeaderMap Map<String, String> headers
    );

    @GET("/api/loyalty-cards/transaction-history")
    Call<TransactionHistory> getTransactionHistory(
            @HeaderMap Map<String, String> headers
    );
}
