package com.app.farmaciasdelahorro.ui.listener;

import com.google.android.gms.maps.model.LatLng;

/**
 * Gets either a place id string or coordinates, through separate methods.
 */
public interface PlaceListener {
    /** Optional: only place-id pickers implement it, so a lambda can stand for onPlaceSelected. */
    default void getPlaceId(String s) {
    }

    void onPlaceSelected(LatLng latLng);
}
