package com.app.farmaciasdelahorro.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import mx.com.fahorro2.R;

/** C7: the rate-the-app dialog as MainActivity.showRateDialog opens it. */
@RunWith(RobolectricTestRunner.class)
public class RateAppDialogFragmentTest {

    @Test
    public void tappingAStarOpensTheStorePageAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light);
        RateAppDialogFragment dialog = new RateAppDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "rate");
        ShadowLooper.idleMainLooper();

        dialog.getView().findViewById(R.id.star_four).performClick();
        ShadowLooper.idleMainLooper();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), opened.getDataString());
        assertFalse(dialog.isAdded());
    }
}
