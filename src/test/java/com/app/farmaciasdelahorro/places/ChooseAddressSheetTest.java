package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.bottomsheet.ChooseAddressSheet;
import com.app.farmaciasdelahorro.listener.address.AddressSelectionNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adyen.address.model.UserAddress;
import app.storage.Preferences;
import mx.com.fahorro2.R;

/** H5: the saved addresses in the choose-address sheet; a tap reports the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressSheetTest {

    private PlacesScreens app;
    private final List<UserAddress> chosen = new ArrayList<>();
    private final List<String> navigated = new ArrayList<>();
    private final AddressSelectionNavigator navigator = new AddressSelectionNavigator() {
        @Override
        public void goToLoginScreen() {
            navigated.add("login");
        }

        @Override
        public void goToAddAddressScreen() {
            navigated.add("add");
        }

        @Override
        public void chooseAddress(UserAddress address) {
            chosen.add(address);
        }
    };

    @Before
    public void start() {
        app = new PlacesScreens();
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void savedAddressIsChosen() throws Exception {
        app.signUp("ana@example.com");
        UserAddress home = app.serverAddress("HOME", "06700", 19.4194, -99.1617, true);
        app.serverAddress("WORK", "11560", 19.4317, -99.1936, false);
        ChooseAddressSheet sheet = new ChooseAddressSheet();
        sheet.setChooseAddressCallback(navigator);
        sheet.show(app.activity.getSupportFragmentManager(), "choose");
        app.idle();
        RecyclerView list = sheet.getView().findViewById(R.id.rv_addresses);
        app.waitUntil("the saved addresses", () -> PlacesScreens.items(list) == 2);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.idle();
        assertEquals(1, chosen.size());
        assertEquals(home.getUserAddressId(), chosen.get(0).getUserAddressId());
    }

    @Test
    public void guestIsSentToLoginToAddAnAddress() {
        Preferences.putString(app.activity, "ApiSession", "");
        ChooseAddressSheet sheet = new ChooseAddressSheet();
        sheet.setChooseAddressCallback(navigator);
        sheet.show(app.activity.getSupportFragmentManager(), "choose");
        app.idle();
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.cl_no_address_yet).getVisibility());
        sheet.getView().findViewById(R.id.view_add_address).performClick();
        app.idle();
        assertEquals("login", navigated.get(0));
        assertFalse(sheet.isAdded());
    }
}
