/*
 * Receives a selected place as a single string through onPlaceSelected.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface PlaceNameListener {
    void onPlaceSelected(String s);
}
