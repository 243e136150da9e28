package com.app.farmaciasdelahorro.ui.activity;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.binding.CouponBinding;
import com.app.farmaciasdelahorro.binding.MainNavBinding;
import com.app.farmaciasdelahorro.ui.fragment.NoInternetConnectionFragment;
import com.app.farmaciasdelahorro.ui.listener.ImagePickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import app.storage.Preferences;
import mx.com.fahorro2.R;

/** The shell's own rules: tabs, screens pushed with their title, and Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private MainNavBinding binding;

    @Before
    public void start() {
        connectNetwork(); // the app reads a device online; offline its requests open the no-internet screen
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aPushedScreenShowsItsTitleAndBackReturnsToTheTabs() {
        binding.bottomNav.setSelectedItemId(R.id.img_store_menu);
        idle();
        activity.addFragment(new Fragment(), activity.getString(R.string.notifications), true);
        idle();
        assertEquals(activity.getString(R.string.notifications), binding.cartBadge.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.cartBadge.backButton.getVisibility());

        binding.cartBadge.backButton.performClick();
        idle();
        assertEquals(activity.getString(R.string.nearby_branch), binding.cartBadge.titleText.getText().toString());
        assertEquals(4, activity.getNavSelection());
    }

    @Test
    public void backOnAnotherTabGoesHomeAndBackHomeCloses() {
        binding.bottomNav.setSelectedItemId(R.id.img_account_menu);
        idle();
        activity.onBackPressed();
        idle();
        assertEquals(R.id.img_home_menu, binding.bottomNav.getSelectedItemId());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCartBadgeShowsWithTheCartIconAndHidesAtZero() {
        activity.setBadgeCount(3);
        assertEquals("3", binding.textBadge.getText().toString());
        // The home's toolbar has no cart icon to stand on.
        assertEquals(View.GONE, binding.textBadge.getVisibility());
        activity.addFragment(new Fragment(), activity.getString(R.string.most_sold), true);
        idle();
        assertEquals(View.VISIBLE, binding.cartBadge.cartIcon.getVisibility());
        assertEquals(View.VISIBLE, binding.textBadge.getVisibility());
        activity.setBadgeCount(0);
        assertEquals(View.GONE, binding.textBadge.getVisibility());
    }

    @Test
    public void tryAgainLeavesTheNoInternetScreenForTheOneUnderIt() {
        binding.bottomNav.setSelectedItemId(R.id.img_store_menu);
        idle();
        activity.getSearchController().showNoInternet();
        idle();
        assertTrue(top() instanceof NoInternetConnectionFragment);
        CouponBinding offline = DataBindingUtil.getBinding(top().getView());
        ConnectivityManager connectivity = activity.getApplicationContext().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        offline.valueText.performClick(); // still offline: "try again" stays
        idle();
        assertTrue(top() instanceof NoInternetConnectionFragment);

        shadowOf(connectivity).setDefaultNetworkActive(true);
        offline.valueText.performClick();
        idle();
        assertFalse(top() instanceof NoInternetConnectionFragment);
        assertEquals(activity.getString(R.string.nearby_branch), binding.cartBadge.titleText.getText().toString());
    }

    @Test
    public void backOnlineWhileUnderAnotherScreenLeavesTheNoInternetScreenOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity under = controller.get();
        under.getSearchController().showNoInternet();
        idle();
        controller.pause().stop(); // another screen of the app (the one of start()) stays in front
        ConnectivityManager connectivity = activity.getApplicationContext().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        idle();

        controller.start().resume();
        idle();
        assertFalse(under.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof NoInternetConnectionFragment);
    }

    @Test
    public void unreadNotificationsShowOnTheAccountTab() {
        Preferences.putInt(activity, "UNREAD_NOTIFICATION_COUNT", 4);
        activity.updateNotificationBadge();
        assertEquals(4, binding.bottomNav.getBadge(R.id.img_account_menu).getNumber());

        Preferences.putInt(activity, "UNREAD_NOTIFICATION_COUNT", 0);
        activity.updateNotificationBadge();
        assertNull(binding.bottomNav.getBadge(R.id.img_account_menu));
    }

    @Test
    public void madeAgainItKeepsTheTabTheScreenOnTopAndItsTitle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        MainNavBinding firstBinding = DataBindingUtil.getBinding(((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0));
        firstBinding.bottomNav.setSelectedItemId(R.id.img_account_menu);
        idle();
        first.addFragment(new Fragment(), first.getString(R.string.settings), true);
        idle();

        MainActivity again = controller.recreate().get();
        idle();
        MainNavBinding againBinding = DataBindingUtil.getBinding(((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(5, again.getNavSelection());
        assertEquals(again.getString(R.string.settings), againBinding.cartBadge.titleText.getText().toString());

        again.onBackPressed();
        idle();
        assertEquals(again.getString(R.string.title_account), againBinding.cartBadge.titleText.getText().toString());
    }

    @Test
    public void aPickedPictureReachesTheListenerAndACancelSaysSo() throws Exception {
        File[] picked = new File[1];
        boolean[] cancelled = new boolean[1];
        activity.dataProvider(new ImagePickListener() {
            @Override
            public void pickImageCallback(File file, Bitmap originalBitmap) {
                picked[0] = file;
            }

            @Override
            public void pickImageFailedOrCancelCallback() {
                cancelled[0] = true;
            }
        });
        byte[] picture = {1, 2, 3, 4, 5};
        Uri uri = Uri.parse("content://media/external/images/media/3");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));

        activity.openGallery();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertArrayEquals(picture, Files.readAllBytes(picked[0].toPath()));

        activity.openCamera();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled[0]);
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
