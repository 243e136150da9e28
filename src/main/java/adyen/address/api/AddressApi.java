/*
 * Declares the Retrofit endpoints for a user's saved addresses, deliverable cities and post-code
 * lookup, and Retrofit builds the implementation at runtime. AddressService wraps each method in a
 * Call that it hands to ApiRequester. Every method takes a caller-supplied header map, so headers
 * are chosen per request and not fixed here.
 */
package adyen.address.api;

import adyen.address.model.Address2;
import adyen.address.model.DeliverableCityResponse;
import adyen.address.model.PostCodeResponse;
import adyen.address.model.UserAddress;
import adyen.address.model.UserAddressResponse;
import app.network.model.ApiErrorResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressApi {

    /**
     * Sends the Address2 as the serialized request body and expects the created UserAddress back,
     * with userId filling the {userId} path segment.
     */
    @POST("/api/users/{userId}/user-addresses")
    Call<UserAddress> createUserAddress(@HeaderMap Map<String, String> headers, @Path("userId") String userId, @Body Address2 userAddress);

    /**
     * updatedAt and limit go on the query string as strings and offset as a long; Retrofit leaves
     * a null updatedAt or limit off the URL.
     */
    @GET("/api/deliverable-cities")
    Call<DeliverableCityResponse> getDeliverableCities(@HeaderMap Map<String, String> headers, @Query("updatedAt") String updatedAt, @Query("limit") String limit, @Query("offset") long offset);

    @GET("/api/post-codes/{postCode}")
    Call<PostCodeResponse> findPostCode(@HeaderMap Map<String, String> headers, @Path("postCode") String postCode);

    /**
     * Update and delete both answer with ApiErrorResponse, so a successful call carries no address
     * data back.
     */
    @PUT("/api/users/{userId}/user-addresses/{userAddressId}")
    Call<ApiErrorResponse> updateUserAddress(@HeaderMap Map<String, String> headers, @Path("userId") String userId, @Path("userAddressId") String userAddressId, @Body Address2 userAddress);

    @GET("/api/users/{userId}/user-addresses")
    Call<UserAddressResponse> getUserAddresses(@HeaderMap Map<String, String> headers, @Path("userId") String userId);

    @DELETE("/api/users/{userId}/user-addresses/{userAddressId}")
    Call<ApiErrorResponse> deleteUserAddress(@HeaderMap Map<String, String> headers, @Path("userId") String userId, @Path("userAddressId") String userAddressId);
}
