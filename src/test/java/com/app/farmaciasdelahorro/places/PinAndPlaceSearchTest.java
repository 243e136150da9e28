package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
 * H3: pinning the delivery point at the device position hands it to the address form. H4: a place
 * found by name (autocomplete) opens the address form filled from its geocode.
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
    public void placeFoundByNameFillsTheAddressForm() {
        PlaceSearchFragment search = app.open(new PlaceSearchFragment(), new Bundle());
        RecyclerView places = search.getView().findViewById(R.id.rv_suggesion);
        app.toolbarSearch(search.getView()).setText("presidente masaryk");
        app.waitUntil("the predictions", () -> PlacesScreens.items(places) == 1);

        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        places.layout(0, 0, 1080, 1920);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.idle();
        Fragment top = app.activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
        assertTrue(top instanceof AddAddressFragment);
        TextView postalCode = top.getView().findViewById(R.id.at_postal_code);
        app.waitUntil("the place's post code", () -> "11560".equals(postalCode.getText().toString()));
        assertTrue(((TextView) top.getView().findViewById(R.id.et_address)).getText().toString().startsWith("Presidente Masaryk 111"));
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
