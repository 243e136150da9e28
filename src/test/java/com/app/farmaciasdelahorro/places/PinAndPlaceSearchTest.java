package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.farmaciasdelahorro.ui.fragment.AddAddressFragment;
import com.app.farmaciasdelahorro.ui.fragment.PinDeliveryAddressFragment;
import com.app.farmaciasdelahorro.ui.fragment.PlaceSearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.storage.Preferences;
import mx.com.fahorro2.R;
import stubs.gms.ShadowLocationServices;
import stubs.gms.StandInLocation;

/**
 * Pinning the delivery point at the device position hands it to the address form; a place search
 * needs more than a few letters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class PinAndPlaceSearchTest {

    private PlacesScreens app;

    @Before
    public void signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app = new PlacesScreens();
        app.launch();
        app.signUp("ana@example.com");
    }

    @After
    public void stop() {
        StandInLocation.clear();
        app.stop();
    }

    @Test
    public void pinnedDevicePositionOpensTheAddressFormThere() {
        StandInLocation.set(19.4118, -99.1697);
        PinDeliveryAddressFragment pin = app.open(new PinDeliveryAddressFragment(), null);
        View setLocation = pin.getView().findViewById(R.id.txt_set_location);
        app.waitUntil("the device position", () -> setLocation.isEnabled());
        assertEquals(19.4118, Preferences.getDouble(app.activity, "MY_LATITUDE_KEY", 0.0), 1e-9);

        setLocation.performClick();
        app.idle();
        Fragment top = app.activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
        assertTrue(top instanceof AddAddressFragment);
        assertEquals(19.4118, top.getArguments().getDouble("LATITUDE_KEY"), 1e-9);
        assertEquals(-99.1697, top.getArguments().getDouble("LONGITUDE_KEY"), 1e-9);
    }

    @Test
    public void shortQueriesSearchNothing() {
        PlaceSearchFragment search = app.open(new PlaceSearchFragment(), new Bundle());
        app.toolbarSearch(search.getView()).setText("pol");
        app.idle();
        assertEquals(0, PlacesScreens.items(search.getView().findViewById(R.id.rv_suggesion)));
        assertTrue(search.getView().findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
    }
}
