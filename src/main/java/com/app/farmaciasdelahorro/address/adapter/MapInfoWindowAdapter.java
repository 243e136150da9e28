/*
 * Supplies the same inflated map_infowindow layout as the contents of every marker's info window,
 * whatever the marker.
 */
package com.app.farmaciasdelahorro.address.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import mx.com.fahorro2.R;

public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    /**
     * Must be an Activity, because getInfoContents casts it to reach its layout inflater.
     */
    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return ((Activity) context).getLayoutInflater().inflate(R.layout.map_infowindow, null);
    }

    /**
     * Returning null makes Google Maps use its default window frame and call getInfoContents for
     * the inside.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
