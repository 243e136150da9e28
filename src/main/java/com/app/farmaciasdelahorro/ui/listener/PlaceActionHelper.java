/*
 * Final class with one static hook taking a PlaceListener and place id.
 */
package com.app.farmaciasdelahorro.ui.listener;

public final class PlaceActionHelper {

    public static void dispatchPlaceId(PlaceListener placeListener, String googlePlaceId) {
    }
}
