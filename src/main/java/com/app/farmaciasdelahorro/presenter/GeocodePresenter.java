/*
 * Looks up a free-text address through PlacesRepository and keeps the returned GeocodeResponse in
 * a GeocodeModel. geocodeAddress sends the request with headers from the stored ApiSession value.
 * On success the response is stored before onGeoCodeSuccessResponse fires, so the listener can
 * read it via getStore. On failure the progress indicator is hidden and the first error message is
 * reported.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.GeoCodeListener;
import com.app.farmaciasdelahorro.callbacks.model.GeocodeModel;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.places.PlacesRepository;
import app.places.model.GeocodeResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.List;

public class GeocodePresenter {
    private final Context context;
    private final GeoCodeListener listener;
    private final GeocodeModel store;



    public GeocodePresenter(Context context, GeoCodeListener listener) {
        this.context = context;
        this.listener = listener;
        this.store = new GeocodeModel();
    }

    /**
     * The address is passed as the last argument, after the callback, and the call returns before
     * any result arrives.
     */
    public void geocodeAddress(String address) {
        PlacesRepository.getInstance().geocodeByPlaceId(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                new ResultCallback<GeocodeResponse>() {
                    @Override
                    public void onSuccess(GeocodeResponse result) {
                        if (result != null && listener != null) {
                            store.setGeocodeResponse(result);
                            listener.onGeoCodeSuccessResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty()) {
                            if (listener != null) {
                                ((MainActivity) context).hideProgress();
                                // The context must be a MainActivity for the hideProgress cast
                                // above; otherwise a ClassCastException is thrown before the
                                // listener hears of the error.
                                listener.onGeoCodeErrorResponse(errors.get(0).getMessage());
                            }
                        }
                    }
                },
                address);
    }

    public GeocodeModel getStore() {
        return store;
    }
}
