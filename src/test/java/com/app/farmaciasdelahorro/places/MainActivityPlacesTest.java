package com.app.farmaciasdelahorro.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.barcodreader.BarcodeActivity;
import com.app.farmaciasdelahorro.ui.fragment.PrescriptionProductListFragment;
import com.app.farmaciasdelahorro.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.storage.Preferences;
import mx.com.fahorro2.R;
import stubs.gms.ShadowLocationServices;
import stubs.gms.StandInLocation;

/**
 * MainActivity's location, store and scan members as the screens call them: a prescription code
 * read by the barcode reader opens that prescription's products, a loyalty number read goes
 * to the screen that asked for it once, a refused location permission ends the wait, and the
 * nearest open branch becomes the selected one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class MainActivityPlacesTest {

    private PlacesScreens app;

    @Before
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StandInLocation.set(19.4194, -99.1617);
        app = new PlacesScreens();
        app.launch();
    }

    @After
    public void stop() {
        StandInLocation.clear();
        app.stop();
    }

    @Test
    public void scannedPrescriptionCodeOpensItsProducts() {
        app.activity.openBarcodeScanner("CODE_128", 1003, "prod-9");
        Intent reader = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(BarcodeActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("CODE_128", reader.getStringExtra("BAR_CODE_TYPE"));
        assertEquals(1003, reader.getIntExtra("BAR_CODE_RESULT_CODE_KEY", 0));

        shadowOf(app.activity).receiveResult(reader, Activity.RESULT_OK, new Intent().putExtra("BAR_CODE", "RX7500123"));
        app.idle();

        PrescriptionProductListFragment products = top(PrescriptionProductListFragment.class);
        assertEquals("RX7500123", products.getArguments().getString("PRESCRIPTION_ID_KEY"));
        assertEquals("prod-9", products.getArguments().getString("PRODUCT_ID"));
    }

    @Test
    public void scannedNumberGoesOnceToTheScreenThatAsked() {
        List<String> read = new ArrayList<>();
        app.activity.setScanResultListener(read::add);
        app.activity.startBarcodeScanner("EAN_13", 1002);
        Intent reader = shadowOf(app.activity).getNextStartedActivity();

        shadowOf(app.activity).receiveResult(reader, Activity.RESULT_OK, new Intent().putExtra("BAR_CODE", "7501234567890"));
        shadowOf(app.activity).receiveResult(reader, Activity.RESULT_OK, new Intent().putExtra("BAR_CODE", "7500000000000"));
        // A reader closed without a code tells nobody.
        shadowOf(app.activity).receiveResult(reader, Activity.RESULT_CANCELED, null);

        assertEquals(List.of("7501234567890"), read);
    }

    @Test
    public void refusedLocationEndsTheWaitAndSaysWhy() {
        app.activity.setLocationRequested(true);
        app.activity.showProgress("cargando");

        app.activity.handleLocationDenied();
        app.idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(app.activity.getString(R.string.my_location).toLowerCase()));
        // With nobody waiting for a location, a refusal leaves another loader alone.
        app.activity.showProgress("cargando");
        app.activity.handleLocationDenied();
        app.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nearestOpenBranchBecomesTheSelectedOne() throws Exception {
        app.syncStores();
        Preferences.putDouble(app.activity, "MY_LATITUDE_KEY", 19.4194);
        Preferences.putDouble(app.activity, "MY_LONGITUDE_KEY", -99.1617);

        app.activity.chooseNearestStore();

        StoreBranch chosen = StoreDao.getInstance(app.activity).getByFilalCode(String.valueOf(PreferenceHelper.getFilialCode(app.activity)));
        assertEquals("Roma Norte", chosen.getBranchOffice());
    }

    @Test
    public void noKnownBranchSelectsNone() {
        app.activity.chooseNearestStore();

        assertEquals(0, PreferenceHelper.getFilialCode(app.activity));
        assertFalse(Preferences.getString(app.activity, "GUEST_USER_SELECTED_STORE_ADDRESS", "").length() > 0);
    }

    private <F extends Fragment> F top(Class<F> type) {
        Fragment top = app.activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
        assertTrue("on top: " + top, type.isInstance(top));
        return type.cast(top);
    }
}
