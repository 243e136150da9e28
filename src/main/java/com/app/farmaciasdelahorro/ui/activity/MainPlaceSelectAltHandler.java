/*
 * Implements PlaceListener for a MainActivity. Place-id requests go to the shared
 * PlaceActionHelper.dispatchPlaceId with this handler as the listener. A chosen LatLng goes, with
 * the held activity, to MainActivity's static onLocationCallback.
 */
package com.app.farmaciasdelahorro.ui.activity;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class MainPlaceSelectAltHandler implements PlaceListener {
    public final MainActivity activity;

    public MainPlaceSelectAltHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getPlaceId(String callFrom) {
        PlaceActionHelper.dispatchPlaceId(this, callFrom);
    }

    @Override
    public final void onPlaceSelected(LatLng latLng) {
        MainActivity.onLocationCallback(activity, latLng);
    }
}
