/*
 * Relays place events for NotificationFragment: getPlaceId hands the id plus this listener to
 * PlaceActionHelper, and onPlaceSelected calls the held fragment's updateLocation with the chosen
 * LatLng unchanged.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class NotificationPlaceListener implements PlaceListener {
	public final NotificationFragment fragment;

	public NotificationPlaceListener(final NotificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		this.fragment.updateLocation(latLng);
	}
}
