package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.ui.fragment.AddAddressFragment;
import com.app.farmaciasdelahorro.ui.fragment.ManageAddressFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;

import mx.com.fahorro2.R;
import stubs.gms.ShadowLocationServices;
import stubs.gms.StandInLocation;

/**
 * A new delivery address from the device position (reverse geocode), the post-code look-up
 * (colony, city, state and its region) and the form's checks; saved on the server and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class AddAddressFragmentTest {

    private PlacesScreens app;

    @Before
    public void signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StandInLocation.set(19.4194, -99.1617);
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
    public void addressFromTheDevicePositionIsSavedAndListed() {
        AddAddressFragment screen = app.open(new AddAddressFragment(), new Bundle());
        View form = screen.getView();
        TextView postalCode = form.findViewById(R.id.at_postal_code);
        TextView street = form.findViewById(R.id.et_address);
        app.waitUntil("the geocoded post code", () -> "06700".equals(postalCode.getText().toString()));
        app.waitUntil("the post-code look-up", () -> form.findViewById(R.id.pb_post_code).getVisibility() == View.GONE);
        assertTrue(street.getText().toString().startsWith("Avenida Álvaro Obregón 120"));
        assertEquals("120", ((TextView) form.findViewById(R.id.et_outside_no)).getText().toString());
        // No alias chosen yet: the save button stays off.
        assertFalse(form.findViewById(R.id.txt_save_button).isEnabled());

        OnScreen.tap(form.findViewById(R.id.txt_home));
        assertTrue(form.findViewById(R.id.txt_save_button).isEnabled());
        // No profile of the account is stored on the phone yet, so the form asks for the mobile.
        ((TextView) form.findViewById(R.id.et_mobile_no)).setText("5512345678");
        OnScreen.tap(form.findViewById(R.id.txt_save_button));

        app.waitUntil("the saved address", () -> app.server.state.userAddresses.containsKey(app.userId)
                && app.server.state.userAddresses.get(app.userId).size() == 1);
        JsonObject saved = app.server.state.userAddresses.get(app.userId).values().iterator().next();
        assertEquals("06700", saved.get("postCode").getAsString());
        assertEquals("Roma Norte", saved.get("colony").getAsString());
        assertEquals("Ciudad de México", saved.get("region").getAsString());
        assertEquals("09", saved.get("regionId").getAsString());
        assertEquals("HOME", saved.get("alias").getAsString());
        assertEquals("VERIFIED", saved.get("serviceStatus").getAsString());

        ManageAddressFragment list = app.open(new ManageAddressFragment(), new Bundle());
        app.waitUntil("the new address in the list", () -> PlacesScreens.items(list.getView().findViewById(R.id.rv_addresses)) == 1);
    }

    @Test
    public void unknownPostCodeIsReportedAndNothingIsSaved() {
        AddAddressFragment screen = app.open(new AddAddressFragment(), new Bundle());
        View form = screen.getView();
        TextView postalCode = form.findViewById(R.id.at_postal_code);
        app.waitUntil("the geocoded post code", () -> "06700".equals(postalCode.getText().toString()));
        app.waitUntil("the post-code look-up", () -> form.findViewById(R.id.pb_post_code).getVisibility() == View.GONE);

        postalCode.setText("99999");
        app.waitUntil("the failed look-up", () -> "No encontramos ese código postal.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, form.findViewById(R.id.pb_post_code).getVisibility());
        assertFalse(app.server.state.userAddresses.containsKey(app.userId) && !app.server.state.userAddresses.get(app.userId).isEmpty());
    }
}
