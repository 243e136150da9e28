package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.ui.fragment.ManageAddressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.storage.Preferences;
import mx.com.fahorro2.R;
import stubs.gms.ShadowLocationServices;

/** The saved delivery addresses, listed from the server, one deleted from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class ManageAddressFragmentTest {

    private PlacesScreens app;

    @Before
    public void signIn() throws Exception {
        app = new PlacesScreens();
        app.launch();
        app.signUp("ana@example.com");
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void savedAddressesAreListedAndOneIsDeleted() throws Exception {
        app.serverAddress("HOME", "06700", 19.4194, -99.1617, true);
        app.serverAddress("WORK", "11560", 19.4317, -99.1936, false);
        Bundle arguments = new Bundle();
        arguments.putBoolean("SHOW_MANAGE_ADDRESS", true);
        ManageAddressFragment screen = app.open(new ManageAddressFragment(), arguments);
        RecyclerView list = screen.getView().findViewById(R.id.rv_addresses);
        app.waitUntil("the two addresses", () -> PlacesScreens.items(list) == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, Preferences.getInt(app.activity, "USER_TOTAL_ADDRESS_COUNT", 0));

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View workRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(app.activity.getString(R.string.office), ((TextView) workRow.findViewById(R.id.txt_address_type)).getText().toString());
        workRow.findViewById(R.id.img_delete).performClick();
        app.idle();
        DeleteBottomSheet sheet = null;
        for (Fragment fragment : app.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeleteBottomSheet) sheet = (DeleteBottomSheet) fragment;
        }
        sheet.getView().findViewById(R.id.txt_delete).performClick();

        app.waitUntil("the list without the deleted address", () -> PlacesScreens.items(list) == 1);
        assertEquals(1, app.server.state.userAddresses.get(app.userId).size());
        assertTrue(app.server.state.userAddresses.get(app.userId).values().iterator().next().get("alias").getAsString().equals("HOME"));
    }

    @Test
    public void noAddressShowsTheEmptyState() {
        ManageAddressFragment screen = app.open(new ManageAddressFragment(), new Bundle());
        View list = screen.getView().findViewById(R.id.rv_addresses);
        app.waitUntil("the empty list", () -> Preferences.getInt(app.activity, "USER_TOTAL_ADDRESS_COUNT", -1) == 0);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, screen.getView().findViewById(R.id.txt_saved_addresses).getVisibility());
    }
}
