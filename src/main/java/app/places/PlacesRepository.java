/*
 * Singleton that sends geocode and place autocomplete requests through the PlacesApi Retrofit
 * interface. Each public method wraps the building of a Retrofit Call in a lambda and passes it to
 * ApiRequester together with the context and the typed callback. The inherited api object that
 * creates the interface comes from BaseApiService, which is set up from the base URLs given when
 * the instance is first created.
 */
package app.places;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.places.api.PlacesApi;
import app.places.model.AutocompleteResponse;
import app.places.model.GeocodeResponse;

import java.util.Map;

import retrofit2.Call;

public class PlacesRepository extends BaseApiService {

    private static PlacesRepository instance;

    private PlacesRepository(String... baseUrls) {
        super(baseUrls);
    }

    /**
     * Base URLs only matter on the first call. Later calls return the existing instance and ignore
     * their arguments. synchronized stops two threads from each creating an instance.
     */
    public synchronized static PlacesRepository getInstance(String... baseUrls) {
        if (instance == null) {
            instance = new PlacesRepository(baseUrls);
        }
        return instance;
    }

    private Call<GeocodeResponse> getGeocodeByPlaceIdCall(Map<String, String> headers, String placeId) {
        return api.create(PlacesApi.class)
                .geocodeByPlaceId(headers, placeId);
    }

    private Call<GeocodeResponse> getGeocodeByLatLngCall(Map<String, String> headers, String location) {
        return api.create(PlacesApi.class)
                .geocodeByLatLng(headers, location);
    }

    private Call<AutocompleteResponse> getAutocompleteCall(Map<String, String> headers, String query) {
        return api.create(PlacesApi.class)
                .autocomplete(headers, query);
    }

    public void geocodeByPlaceId(Context context, Map<String, String> headers, ResultCallback<GeocodeResponse> callback, String placeId) {
        // The Call is only built when ApiRequester invokes the lambda, not at this point.
        ApiRequester.getInstance().execute(context, () -> getGeocodeByPlaceIdCall(headers, placeId), callback);
    }

    public void geocodeByLatLng(Context context, Map<String, String> headers, ResultCallback<GeocodeResponse> callback, String location) {
        // The location text goes straight into the latlng query, and its format is not checked
        // here.
        ApiRequester.getInstance().execute(context, () -> getGeocodeByLatLngCall(headers, location), callback);
    }

    public void autocomplete(Context context, Map<String, String> headers, ResultCallback<AutocompleteResponse> callback, String query) {
        ApiRequester.getInstance().execute(context, () -> getAutocompleteCall(headers, query), callback);
    }
}
