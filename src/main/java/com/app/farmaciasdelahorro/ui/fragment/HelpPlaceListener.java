/*
 * Forwards place callbacks for HelpFragment: getPlaceId passes the id and this listener to
 * PlaceActionHelper, and onPlaceSelected calls the static HelpFragment.forwardLocation with the
 * held fragment and LatLng.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class HelpPlaceListener implements PlaceListener {
	public final HelpFragment fragment;

	public HelpPlaceListener(final HelpFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getPlaceId(final String placeId) {
		PlaceActionHelper.dispatchPlaceId(this, placeId);
	}

	@Override
	public final void onPlaceSelected(final LatLng latLng) {
		HelpFragment.forwardLocation(this.fragment, latLng);
	}
}
