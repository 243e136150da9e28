package com.app.farmaciasdelahorro.ui.activity;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.dao.LoyaltyCardDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.google.gson.JsonObject;
import com.pelraro.application.ApplicationController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.crypto.CryptoUtil;
import app.loyalty.model.LoyaltyRecord;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * Complete the profile and link the savings-wallet card, with the choice between the holder's
 * cards (MdaValidationActivity), from the profile screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ProfileDetailActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Before
    public void connect() {
        connectNetwork();
    }

    @Test
    public void ownCardIsLinkedAndTheMainScreenOpens() throws Exception {
        String userId = signedIn(register(server, "ana@example.com", null, CryptoUtil.encrypt("Clave123")));
        ProfileDetailActivity profile = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();

        profile.findViewById(R.id.txt_have_loyalty_card).performClick();
        type(profile, R.id.et_name, "Ana");
        type(profile, R.id.et_last_name, "López");
        pickBirthDate(profile, 1990, 0, 15);
        type(profile, R.id.et_card_number, "7700000000019");
        profile.findViewById(R.id.txt_save).performClick();
        Intent next = awaitNext(profile);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("SUCCESS_MESSAGE_KEY"));
        assertEquals(userId, card("7700000000019").get("userId").getAsString());
        assertEquals("7700000000019", LoyaltyCardDao.getInstance(context()).getByUserId(userId).getCardNumber());
    }

    @Test
    public void newCardRequestLetsTheHolderChooseAmongTheirCards() throws Exception {
        String userId = signedIn(register(server, "luis@example.com", null, CryptoUtil.encrypt("Clave123")));
        ProfileDetailActivity profile = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();

        type(profile, R.id.et_name, "Luis");
        type(profile, R.id.et_last_name, "Pérez");
        pickBirthDate(profile, 1985, 9, 20);
        for (char c : "5566666666".toCharArray()) ((EditText) profile.findViewById(R.id.et_mobile)).append(String.valueOf(c));
        profile.findViewById(R.id.txt_save).performClick();
        Intent choice = awaitNext(profile);

        assertEquals(MdaValidationActivity.class.getName(), choice.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<LoyaltyRecord> records = (List<LoyaltyRecord>) choice.getSerializableExtra("MDA_VALIDATION_LIST");
        assertEquals(2, records.size());
        shadowOf(profile).receiveResult(choice, 5462, new Intent().putExtra("MDA_MODEL", records.get(1)));
        Intent next = awaitNext(profile);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(userId, card(records.get(1).getCardNumber()).get("userId").getAsString());
    }

    /** The signed-in, not yet complete user that the login or sign-up screen leaves behind. */
    private static String signedIn(SessionResponse session) {
        Preferences.putString(context(), "ApiSession", session.getSessionKey());
        Preferences.putString(context(), "userId", session.getUser().getUserId());
        UserDao.getInstance(context()).insert(session.getUser());
        return session.getUser().getUserId();
    }

    private static void pickBirthDate(Activity profile, int year, int month, int day) {
        OnScreen.tap(profile.findViewById(R.id.view_birthdate_click));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the button's click to its listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject card(String number) {
        for (JsonObject card : server.state.loyaltyCards) {
            if (number.equals(card.get("cardNumber").getAsString())) return card;
        }
        throw new AssertionError("no card " + number);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent awaitNext(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
