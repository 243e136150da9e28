package com.app.farmaciasdelahorro.callbacks.model;

import app.places.model.GeocodeResponse;

/**
 * The pin screen's state (GeocodePresenter's store): the pinned coordinates and the last geocode
 * answer.
 */
public class GeocodeModel {
    private double latitude;
    private double longitude;
    private GeocodeResponse geocodeResponse;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public GeocodeResponse getGeocodeResponse() {
        return geocodeResponse;
    }

    public void setGeocodeResponse(GeocodeResponse geocodeResponse) {
        this.geocodeResponse = geocodeResponse;
    }
}
