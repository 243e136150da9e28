package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.bottomsheet.ChooseAddressSheet;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.dialog.StartLocationPickDialog;
import com.app.farmaciasdelahorro.ui.fragment.PinDeliveryAddressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adyen.address.model.UserAddress;
import app.storage.Preferences;
import mx.com.fahorro2.R;

/**
 * H5: the home toolbar's delivery location opens the choose-address sheet; a saved address tapped
 * there becomes the delivery address, and "add address" leads to the map (H3) or, for a guest, to
 * the login.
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
    public void savedAddressIsChosen() throws Exception {
        app.signUp("ana@example.com");
        UserAddress home = app.serverAddress("HOME", "06700", 19.4194, -99.1617, true);
        app.serverAddress("WORK", "11560", 19.4317, -99.1936, false);
        ChooseAddressSheet sheet = openFromToolbar();
        RecyclerView list = sheet.getView().findViewById(R.id.rv_addresses);
        app.waitUntil("the saved addresses", () -> PlacesScreens.items(list) == 2);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.idle();
        assertEquals(home.getUserAddressId(), Preferences.getString(app.activity, "SELECTED_ADDRESS_ID", ""));
        String label = ((TextView) app.activity.findViewById(R.id.txt_title)).getText().toString();
        assertTrue(label, label.contains("06700"));
        assertFalse(sheet.isAdded());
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
