/*
 * Routes place callbacks for OrderDetailsFragment: getPlaceId passes the id and this listener to
 * PlaceActionHelper, while a selected LatLng goes to the static
 * OrderDetailsFragment.forwardLocation along with the held fragment.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class OrderDetailsPlaceListener implements PlaceListener {
	public final OrderDetailsFragment fragment;

	public OrderDetailsPlaceListener(final OrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		OrderDetailsFragment.forwardLocation(this.fragment, latLng);
	}
}
