package com.app.farmaciasdelahorro.ui.listener;

import com.google.android.gms.maps.model.LatLng;

/**
 * Gets either a place id string or coordinates, through separate methods.
 */
public interface PlaceListener {
    void getPlaceId(String s);

    void onPlaceSelected(LatLng latLng);
}
