/*
 * Relays place events for PickUpStoreFragment: getPlaceId hands the id and this listener to
 * PlaceActionHelper, and onPlaceSelected passes the LatLng to the fragment's gotLocation with its
 * second argument fixed at false.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class PickUpStorePlaceListener implements PlaceListener {
	public final PickUpStoreFragment fragment;

	public PickUpStorePlaceListener(final PickUpStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		this.fragment.gotLocation(latLng, false);
	}
}
