package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.bottomsheet.LogoutBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import org.robolectric.shadows.ShadowToast;

import app.crypto.CryptoUtil;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * Log out, delete the account, change the password and the guest gates,
 * from the account screens hosted by the main screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class AccountScreensTest {

    private static BackendServer server;
    private SessionResponse account;
    private MainActivity main;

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
    public void signIn() throws Exception {
        connectNetwork();
        account = register(server, "user" + System.nanoTime() + "@example.com", null, CryptoUtil.encrypt("Clave123"));
        Preferences.putString(context(), "ApiSession", account.getSessionKey());
        Preferences.putString(context(), "userId", account.getUser().getUserId());
        UserDao.getInstance(context()).insert(account.getUser());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        new SettingsBottomSheet().show(main.getSupportFragmentManager(), "settings");
        shadowOf(Looper.getMainLooper()).idle();

        // "Log out" opens the confirmation sheet over the settings sheet; its "yes" logs out.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof LogoutBottomSheet);
        }
        clickInSheets(R.id.cl_logout);
        shadowOf(Looper.getMainLooper()).idle();
        clickInSheets(R.id.txt_yes);
        Intent login = awaitNext();

        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("CALL_METADATA_SYNC", false));
        assertFalse(server.state.sessions.containsKey(account.getSessionKey()));
        assertEquals("", Preferences.getString(context(), "ApiSession", ""));
    }

    @Test
    public void accountIsDeletedAfterItsWarningsAndPassword() {
        DeleteAccountFragment delete = host(new DeleteAccountFragment());
        await(() -> "Al eliminar tu cuenta:".equals(text(delete, R.id.delete_warning)));
        RecyclerView warnings = delete.requireView().findViewById(R.id.rv_delete_account);
        assertEquals(2, warnings.getAdapter().getItemCount());

        ((EditText) delete.requireView().findViewById(R.id.et_password)).setText("Clave123");
        delete.requireView().findViewById(R.id.txt_delete_my_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = awaitNext();

        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(server.state.accounts.containsKey(account.getUser().getUserId()));
    }

    @Test
    public void wrongPasswordKeepsTheAccount() {
        DeleteAccountFragment delete = host(new DeleteAccountFragment());
        await(() -> "Al eliminar tu cuenta:".equals(text(delete, R.id.delete_warning)));

        ((EditText) delete.requireView().findViewById(R.id.et_password)).setText("Otra1234");
        delete.requireView().findViewById(R.id.txt_delete_my_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "La contraseña es incorrecta.".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(server.state.accounts.containsKey(account.getUser().getUserId()));
    }

    @Test
    public void passwordIsChangedWithTheCurrentOne() {
        ChangePasswordFragment change = host(new ChangePasswordFragment());

        typeIn(change, R.id.et_old_password, "Clave123");
        typeIn(change, R.id.et_new_password, "Nueva1234");
        typeIn(change, R.id.et_confirm_new_password, "Nueva1234");
        change.requireView().findViewById(R.id.txt_save_button).performClick();
        await(() -> "Tu contraseña se actualizó.".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(CryptoUtil.encrypt("Nueva1234"), server.state.accounts.get(account.getUser().getUserId()).password);
    }

    @Test
    public void unmatchedConfirmationIsMarkedAndNothingIsSent() {
        ChangePasswordFragment change = host(new ChangePasswordFragment());

        typeIn(change, R.id.et_old_password, "Clave123");
        typeIn(change, R.id.et_new_password, "Nueva1234");
        typeIn(change, R.id.et_confirm_new_password, "Nueva1235");
        change.requireView().findViewById(R.id.txt_save_button).performClick();

        assertEquals(change.getString(R.string.match_confirm_passowrd_error),
                ((com.google.android.material.textfield.TextInputLayout) change.requireView()
                        .findViewById(R.id.til_confirm_new_password)).getError().toString());
        assertEquals(CryptoUtil.encrypt("Clave123"), server.state.accounts.get(account.getUser().getUserId()).password);
    }

    @Test
    public void accountSettingsOpenTheDeletionScreen() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_account_menu);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.rv_account_options);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        rows.findViewHolderForAdapterPosition(10).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountSettingsFragment settings = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AccountSettingsFragment) settings = (AccountSettingsFragment) fragment;
        }
        RecyclerView options = settings.requireView().findViewById(R.id.rv_account_options);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 2000);

        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        boolean shown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof DeleteAccountFragment;
        }
        assertTrue(shown);
    }

    @Test
    public void guestGatesSendToLogin() {
        Bundle noCard = new Bundle();
        noCard.putString("NO_LOYALTY_CARD", "NO_LOYALTY_CARD");
        GuestUserErrorFragment gate = new GuestUserErrorFragment();
        gate.setArguments(noCard);
        host(gate);
        assertEquals(main.getString(R.string.no_loyalty_card), text(gate, R.id.txt_fragment));

        gate.requireView().findViewById(R.id.txt_sign_ins).performClick();
        assertEquals(LoginActivity.class.getName(), awaitNext().getComponent().getClassName());
        assertTrue(main.isFinishing());

        UserNotLoginFragment notSignedIn = host(new UserNotLoginFragment());
        notSignedIn.requireView().findViewById(R.id.txt_sign_ins).performClick();
        assertEquals(LoginActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    private <F extends Fragment> F host(F fragment) {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Clicks the view of that id in whichever shown sheet holds it. */
    private void clickInSheets(int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                fragment.getView().findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no sheet shows that view");
    }

    private Intent awaitNext() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static void typeIn(Fragment fragment, int id, String text) {
        ((EditText) fragment.requireView().findViewById(id)).setText(text);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
