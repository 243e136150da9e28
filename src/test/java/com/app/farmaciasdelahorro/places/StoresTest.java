package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import com.app.farmaciasdelahorro.dao.RegionDao;
import com.app.farmaciasdelahorro.dao.StoreContactDao;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.fragment.PickUpStoreFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreDetailsFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreFragment;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.storage.MasterPreferences;
import app.storage.Preferences;
import mx.com.fahorro2.R;
import stubs.gms.ShadowLocationServices;
import stubs.gms.StandInLocation;

/**
 * P2: the store and deliverable-city sync fills the store tables (and follows later changes);
 * A branch's hours and services; a guest's click-and-collect branch chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class StoresTest {

    private PlacesScreens app;

    @Before
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StandInLocation.set(19.4194, -99.1617);
        app = new PlacesScreens();
        app.launch();
        app.syncStores();
    }

    @After
    public void stop() {
        StandInLocation.clear();
        app.stop();
    }

    @Test
    public void syncFillsTheStoreTablesAndFollowsLaterChanges() throws Exception {
        StoreDao stores = StoreDao.getInstance(app.activity);
        List<StoreBranch> open = stores.getOpenStores(19.4194, -99.1617);
        assertEquals("12 seed branches, one closed", 11, open.size());
        assertEquals("5552641010", StoreContactDao.getInstance(app.activity).getByStoreId("ST-101").getTelephoneNo());
        assertEquals("07:00", stores.getByStoreId("ST-101").getStoreSchedule().getStoreOpeningTime());
        long watermark = MasterPreferences.getLong(app.activity, "STORE_UPDATED_AT_KEY", 0);
        assertTrue(watermark > 0);

        // The server renames a branch; the next sync fetches only that change.
        JsonObject changed = app.server.state.seed.getAsJsonArray("stores").get(1).getAsJsonObject();
        changed.addProperty("branchOffice", "Condesa Michoacán");
        changed.addProperty("updatedAt", watermark + 1000);
        MasterPreferences.putLong(app.activity, "CITY_UPDATED_AT_KEY", 0);
        app.syncStores();
        assertEquals("Condesa Michoacán", stores.getByStoreId("ST-102").getBranchOffice());
        assertEquals(watermark + 1000, MasterPreferences.getLong(app.activity, "STORE_UPDATED_AT_KEY", 0));
    }

    @Test
    public void regionsOfMexicoAreThereForTheAddressForm() {
        assertEquals(32, RegionDao.getInstance(app.activity).getByCountryId("MX").size());
        assertEquals("Ciudad de México", RegionDao.getInstance(app.activity).getByRegionId("09").getRegionName());
    }

    @Test
    public void branchDetailsShowItsServices() {
        StoreBranch roma = StoreDao.getInstance(app.activity).getByStoreId("ST-101");
        app.activity.getSearchController().showStoreDetails(roma, false, "");
        app.idle();
        Fragment top = app.activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
        assertTrue(top instanceof StoreDetailsFragment);
        View details = top.getView();
        app.waitUntil("the doctor status", () -> details.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_doctor_available).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_sending_of_money).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_service_pay).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_catlog_sale).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_entertainment).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_store_available).getVisibility());
    }

    @Test
    public void guestChoosesAClickAndCollectBranch() {
        Preferences.putString(app.activity, "ApiSession", "");
        PickUpStoreFragment screen = app.open(new PickUpStoreFragment(), new Bundle());
        RecyclerView list = screen.getView().findViewById(R.id.rv_store);
        app.waitUntil("the click-and-collect branches", () -> PlacesScreens.items(list) > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Roma Norte", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_store_name)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.idle();
        Fragment dialog = app.activity.getSupportFragmentManager().findFragmentByTag("PickupStoreConfirmationDialog");
        dialog.getView().findViewById(R.id.btn_yes).performClick();
        app.idle();
        assertTrue(Preferences.getBoolean(app.activity, "IS_CLICK_AND_COLLECT_TAB_SELECTED", false));
        assertEquals(101, PreferenceHelper.getFilialCode(app.activity));
    }

    @Test
    public void noPositionMeansNoStoreListYet() {
        StandInLocation.clear();
        Bundle arguments = new Bundle();
        arguments.putBoolean("FROM_NEARBY_STORES", true);
        StoreFragment screen = app.open(new StoreFragment(), arguments);
        app.idle();
        assertNull(((RecyclerView) screen.getView().findViewById(R.id.rv_store)).getAdapter());
    }
}
