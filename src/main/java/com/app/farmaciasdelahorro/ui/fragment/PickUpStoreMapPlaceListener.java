/*
 * Routes place callbacks for PickUpStoreMapFragment: getPlaceId passes the id and this listener to
 * PlaceActionHelper, while a selected LatLng goes to the static
 * PickUpStoreMapFragment.onLocationFetched along with the held fragment.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class PickUpStoreMapPlaceListener implements PlaceListener {
	public final PickUpStoreMapFragment fragment;

	public PickUpStoreMapPlaceListener(final PickUpStoreMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		PickUpStoreMapFragment.onLocationFetched(this.fragment, latLng);
	}
}
