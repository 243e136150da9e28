/*
 * Exposes the address endpoints to the app. Each public method captures its arguments in a lambda
 * that builds a Call through a private helper, then hands that lambda and the caller's
 * ResultCallback to the shared ApiRequester, which runs the request and reports the typed result.
 * The service is a single shared instance built on BaseApiService, whose api field creates the
 * AddressApi implementation.
 */
package adyen.address.service;

import android.content.Context;

import adyen.address.api.AddressApi;
import adyen.address.model.Address2;
import adyen.address.model.DeliverableCityResponse;
import adyen.address.model.PostCodeResponse;
import adyen.address.model.UserAddress;
import adyen.address.model.UserAddressResponse;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;

import java.util.Map;

import retrofit2.Call;

public class AddressService extends BaseApiService {

    /**
     * Shared instance, created lazily by the first getInstance call.
     */
    private static AddressService instance;

    private AddressService(String... apiNamesHeadersSessionDataProvider) {
        super(apiNamesHeadersSessionDataProvider);
    }

    /**
     * synchronized, so two threads cannot both see null and build two instances. The arguments are
     * used only on the first call; later calls return the existing instance whatever they pass.
     */
    public static synchronized AddressService getInstance(String... apiNamesHeadersSessionDataProvider) {
        if (instance == null) {
            instance = new AddressService(apiNamesHeadersSessionDataProvider);
        }
        return instance;
    }

    /**
     * Each helper asks api for an AddressApi implementation and returns a Call that has not been
     * executed, so nothing is sent until the requester runs it.
     */
    private Call<UserAddress> createAddressCall(Map<String, String> headers, String userId, Address2 userAddress) {
        return api.create(AddressApi.class)
            .createUserAddress(headers, userId, userAddress);
    }

    private Call<ApiErrorResponse> deleteAddressCall(Map<String, String> headers, String userId, String userAddressId) {
        return api.create(AddressApi.class)
            .deleteUserAddress(headers, userId, userAddressId);
    }

    private Call<UserAddressResponse> getUserAddressesCall(Map<String, String> headers, String userId) {
        return api.create(AddressApi.class)
            .getUserAddresses(headers, userId);
    }

    private Call<DeliverableCityResponse> getDeliverableCitiesCall(Map<String, String> headers, String updatedAt, String limit, long offset) {
        return api.create(AddressApi.class)
            .getDeliverableCities(headers, updatedAt, limit, offset);
    }

    private Call<PostCodeResponse> findPostCodeCall(Map<String, String> headers, String postCode) {
        return api.create(AddressApi.class)
                .findPostCode(headers, postCode);
    }

    private Call<ApiErrorResponse> updateAddressCall(Map<String, String> headers, String userId, String userAddressId, Address2 userAddress) {
        return api.create(AddressApi.class)
            .updateUserAddress(headers, userId, userAddressId, userAddress);
    }

    /**
     * The lambda delays building the Call until ApiRequester invokes it: headers and arguments are
     * captured now, but the request object is created later. Here and in findPostCode the callback
     * is the second parameter, while the other methods take it last.
     */
    public void createAddress(Context context, final ResultCallback<UserAddress> callback, final Map<String, String> headers, final String userId, final Address2 userAddress) {
        ApiRequester
                .getInstance()
                .execute(context, () -> createAddressCall(headers, userId, userAddress),
                        callback);
    }

    public void deleteAddress(Context context, final Map<String, String> headers, final String userId, final String userAddressId, final ResultCallback<ApiErrorResponse> callback) {
        ApiRequester
                .getInstance()
                .execute(context, () -> deleteAddressCall(headers, userId, userAddressId),
                        callback);
    }

    public void getUserAddresses(Context context, final Map<String, String> headers, final String userId, final ResultCallback<UserAddressResponse> callback) {
        ApiRequester
                .getInstance()
                .execute(context, () -> getUserAddressesCall(headers, userId),
                        callback);
    }

    /**
     * limit is passed as a string and offset as a long, matching the query types declared in
     * AddressApi.
     */
    public void getDeliverableCities(Context context, final Map<String, String> headers, final String updatedAt, final String limit, final long offset, final ResultCallback<DeliverableCityResponse> callback) {
        ApiRequester
            .getInstance()
            .execute(context, () -> getDeliverableCitiesCall(headers, updatedAt, limit, offset),
                    callback);
    }

    public void findPostCode(Context context, final ResultCallback<PostCodeResponse> callback, final Map<String, String> headers, final String postCode) {
        ApiRequester
                .getInstance()
                .execute(context, () -> findPostCodeCall(headers, postCode),
                        callback);
    }

    /**
     * Update, like delete, reports an ApiErrorResponse to the callback rather than the changed
     * address.
     */
    public void updateAddress(Context context, final Map<String, String> headers, final String userId, final String userAddressId, final Address2 userAddress, final ResultCallback<ApiErrorResponse> callback) {
        ApiRequester
                .getInstance()
                .execute(context, () -> updateAddressCall(headers, userId, userAddressId, userAddress),
                        callback);
    }
}
