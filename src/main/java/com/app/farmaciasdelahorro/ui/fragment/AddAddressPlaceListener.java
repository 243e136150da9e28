/*
 * Adapts PlaceListener callbacks for AddAddressFragment: getPlaceId hands the id and this listener
 * to PlaceActionHelper, and a selected LatLng goes straight to the fragment's
 * onCurrentLocationReceived.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class AddAddressPlaceListener implements PlaceListener {
	public final AddAddressFragment fragment;

	public AddAddressPlaceListener(final AddAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		this.fragment.onCurrentLocationReceived(latLng);
	}
}
