/*
 * Implements PlaceListener for a MainActivity. Place-id requests go to
 * PlaceActionHelper.dispatchPlaceId with this handler. A selected LatLng goes, with the held
 * activity, to MainActivity's static onAddressCallback rather than onLocationCallback.
 */
package com.app.farmaciasdelahorro.ui.activity;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class MainPlaceSelectHandler implements PlaceListener {
    public final MainActivity activity;

    public MainPlaceSelectHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getPlaceId(String callFrom) {
        PlaceActionHelper.dispatchPlaceId(this, callFrom);
    }

    @Override
    public final void onPlaceSelected(LatLng latLng) {
        MainActivity.onAddressCallback(activity, latLng);
    }
}
