package com.pelraro.uiutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** LocationHelper asks again for the location settings only after the user accepted them. */
    @Test
    public void activityResultListenerRunsOnceAndOnlyOnOk() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Intent settings = new Intent("settings");
        int[] runs = {0};

        activity.setActivityResultListener(() -> runs[0]++);
        activity.startActivityForResult(settings, 456);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        activity.startActivityForResult(settings, 456);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(0, runs[0]);

        activity.setActivityResultListener(() -> runs[0]++);
        activity.startActivityForResult(settings, 456);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(1, runs[0]);
    }

    @Test
    public void permissionListenerHearsOnceWhetherEveryPermissionWasGranted() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        String[] location = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        List<Boolean> heard = new ArrayList<>();

        activity.setPermissionResultListener(heard::add);
        activity.onRequestPermissionsResult(787, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(787, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        activity.setPermissionResultListener(heard::add);
        activity.onRequestPermissionsResult(787, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(List.of(false, true), heard);
    }
}
