/*
 * One of two PlaceListener adapters for StoreFragment: place ids go to PlaceActionHelper with this
 * listener, and a selected LatLng goes to the static StoreFragment.handleLocationChoice with the
 * held fragment.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class StoreAltPlaceListener implements PlaceListener {
	public final StoreFragment fragment;

	public StoreAltPlaceListener(final StoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		StoreFragment.handleLocationChoice(this.fragment, latLng);
	}
}
