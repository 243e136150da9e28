package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.bottomsheet.ChooseAddressSheet;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.dialog.StartLocationPickDialog;
import com.app.farmaciasdelahorro.ui.fragment.PinDeliveryAddressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.Preferences;
import mx.com.fahorro2.R;

/**
 * The home toolbar's delivery location opens the choose-address sheet, whose "add address" leads to
 * the map or, for a guest, to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressSheetTest {

    private PlacesScreens app;

    @Before
    public void start() {
        app = new PlacesScreens();
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Taps the delivery location in the home toolbar and returns the sheet it opens. */
    private ChooseAddressSheet openFromToolbar() {
        app.activity.findViewById(R.id.cl_location_holder).performClick();
        app.idle();
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChooseAddressSheet) return (ChooseAddressSheet) f;
        }
        throw new AssertionError("no choose-address sheet");
    }

    @Test
    public void addingAnAddressStartsOnTheMap() throws Exception {
        app.signUp("ana@example.com");
        ChooseAddressSheet sheet = openFromToolbar();
        sheet.getView().findViewById(R.id.view_add_address).performClick();
        app.idle();
        StartLocationPickDialog pick = (StartLocationPickDialog) app.activity.getSupportFragmentManager().findFragmentByTag("StartLocationPickDialog");
        pick.getView().findViewById(R.id.txt_fetch_location).performClick();
        app.idle();
        assertTrue(app.activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof PinDeliveryAddressFragment);
        assertFalse(pick.isAdded());
    }

    @Test
    public void guestIsSentToLoginToAddAnAddress() {
        Preferences.putString(app.activity, "ApiSession", "");
        ChooseAddressSheet sheet = openFromToolbar();
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.cl_no_address_yet).getVisibility());
        sheet.getView().findViewById(R.id.view_add_address).performClick();
        app.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sheet.isAdded());
    }
}
