/*
 * Retrofit declarations of the geocode and autocomplete endpoints, with caller-supplied headers
 * added to each request. Both geocode methods hit the same path and differ only in whether
 * place_id or latlng is sent. The paths have no leading slash, so they resolve relative to the
 * base URL's own path.
 */
package app.places.api;

import app.places.model.AutocompleteResponse;
import app.places.model.GeocodeResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface PlacesApi {

    @GET("api/gmaps/geocode")
    Call<GeocodeResponse> geocodeByPlaceId(@HeaderMap Map<String, String> map, @Query("place_id") String placeId);

    @GET("api/gmaps/geocode")
    Call<GeocodeResponse> geocodeByLatLng(@HeaderMap Map<String, String> map, @Query("latlng") String latlng);

    /**
     * The parameter named latlng carries the search text and is sent as the input query.
     */
    @GET("api/gmaps/autocomplete")
    Call<AutocompleteResponse> autocomplete(@HeaderMap Map<String, String> map, @Query("input") String latlng);
}
