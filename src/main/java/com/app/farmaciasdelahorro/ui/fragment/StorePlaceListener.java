/*
 * The second PlaceListener adapter for StoreFragment: place ids go to PlaceActionHelper with this
 * listener, and a selected LatLng goes to the static StoreFragment.handleLocationRequest rather
 * than handleLocationChoice.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class StorePlaceListener implements PlaceListener {
	public final StoreFragment fragment;

	public StorePlaceListener(final StoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		StoreFragment.handleLocationRequest(this.fragment, latLng);
	}
}
