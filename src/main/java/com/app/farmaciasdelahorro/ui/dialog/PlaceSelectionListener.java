/*
 * Adapts place picker events for a ReminderDialog. Place ids are handed to PlaceActionHelper
 * together with this listener, and a chosen map position is forwarded to the dialog's
 * onLocationSelected.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import com.app.farmaciasdelahorro.ui.listener.PlaceActionHelper;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceSelectionListener implements PlaceListener {
    public final ReminderDialog presenter;

    public PlaceSelectionListener(ReminderDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getPlaceId(String placeId) {
        PlaceActionHelper.dispatchPlaceId(this, placeId);
    }

    @Override
    public final void onPlaceSelected(LatLng cameraPosition) {
        presenter.onLocationSelected(cameraPosition);
    }
}
