package com.app.farmaciasdelahorro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.List;

import app.loyalty.model.LoyaltyRecord;
import mx.com.fahorro2.R;

/**
 * The choice step: when the wallet search finds several of the holder's cards, the profile
 * screen opens this list; the tapped card goes back under MDA_MODEL with result 5462.
 */
@RunWith(RobolectricTestRunner.class)
public class MdaValidationActivityTest {

    @Test
    public void chosenCardGoesBackToTheProfileScreen() {
        List<LoyaltyRecord> records = new Gson().fromJson(
                "[{\"firstName\":\"Luis\",\"lastName\":\"Pérez\",\"cardNumber\":\"7700000000026\",\"dateOfBirth\":\"19851020\"},"
                        + "{\"firstName\":\"Luis\",\"lastName\":\"Pérez\",\"cardNumber\":\"7700000000033\",\"dateOfBirth\":\"19851020\"}]",
                new TypeToken<List<LoyaltyRecord>>() { }.getType());
        Intent intent = new Intent().putExtra("MDA_VALIDATION_LIST", (Serializable) records);
        MdaValidationActivity activity = Robolectric.buildActivity(MdaValidationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_loyalty_card);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        TextView secondCard = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_card_number);
        assertTrue(secondCard.getText().toString().endsWith("7700000000033"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btn_select).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(5462, shadowOf(activity).getResultCode());
        LoyaltyRecord chosen = (LoyaltyRecord) shadowOf(activity).getResultIntent().getSerializableExtra("MDA_MODEL");
        assertEquals("7700000000033", chosen.getCardNumber());
    }
}
