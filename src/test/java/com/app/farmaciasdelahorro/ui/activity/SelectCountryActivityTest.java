package com.app.farmaciasdelahorro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mx.com.fahorro2.R;

/** The dialling-code picker the account screens open for their country-code field. */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

    @Test
    public void typedNameNarrowsTheListAndTheTappedCodeGoesBack() {
        ActivityController<SelectCountryActivity> controller = Robolectric.buildActivity(SelectCountryActivity.class).setup();
        SelectCountryActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_county_code);
        int all = list.getAdapter().getItemCount();

        ((EditText) activity.findViewById(R.id.et_search_country_code)).setText("canad");
        layOut(list);

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(all > 200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("+1", result.getStringExtra("SELECT_COUNTRY_CODE_KEY"));
        assertEquals("Canada", result.getStringExtra("SELECT_COUNTRY_CODE_NAME"));
    }

    @Test
    public void typedCodeFindsItsCountriesAndBackLeavesWithoutResult() {
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_county_code);

        ((EditText) activity.findViewById(R.id.et_search_country_code)).setText("+52");
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.img_back_press).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
    }
}
