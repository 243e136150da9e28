/*
 * Connects PlaceListener to HomeNewFragment: a place id goes to PlaceActionHelper with this
 * listener, and a selected LatLng reaches the fragment through the static
 * HomeNewFragment.updateSelectedLocation, given the held fragment.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class HomeNewPlaceListener implements PlaceListener {
	public final HomeNewFragment fragment;

	public HomeNewPlaceListener(final HomeNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		HomeNewFragment.updateSelectedLocation(this.fragment, latLng);
	}
}
