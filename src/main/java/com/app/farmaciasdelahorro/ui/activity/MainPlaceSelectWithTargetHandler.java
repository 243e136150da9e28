/*
 * Implements PlaceListener for a MainActivity and carries one NotificationReadRequest. Place-id
 * requests go to PlaceActionHelper.dispatchPlaceId with this handler. A selected LatLng goes to
 * the activity's onLocationSelected together with that request.
 */
package com.app.farmaciasdelahorro.ui.activity;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

import app.notifications.model.NotificationReadRequest;

public final class MainPlaceSelectWithTargetHandler implements PlaceListener {
    public final MainActivity activity;
    /**
     * Fixed at construction and passed unchanged with every selected location.
     */
    public final NotificationReadRequest target;

    public MainPlaceSelectWithTargetHandler(MainActivity activity, NotificationReadRequest target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void getPlaceId(String callFrom) {
        PlaceActionHelper.dispatchPlaceId(this, callFrom);
    }

    @Override
    public final void onPlaceSelected(LatLng latLng) {
        activity.onLocationSelected(target, latLng);
    }
}
