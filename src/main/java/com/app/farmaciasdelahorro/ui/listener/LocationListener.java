/*
 * Receives coordinates as boxed Doubles, or a place id chosen by the user.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface LocationListener {
    void onLocationUpdated(Double latitude, Double longitude);

    void onPlaceSelected(String placeId);
}
