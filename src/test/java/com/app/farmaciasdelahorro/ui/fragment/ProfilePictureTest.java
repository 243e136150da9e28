package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.headers;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.crypto.CryptoUtil;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * C2 the profile photo: Edit profile, the picture sheet, a picture from the gallery; the bytes
 * picked are the bytes the backend stand-in keeps and gives back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ProfilePictureTest {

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
        account = register(server, "photo" + System.nanoTime() + "@example.com", null, CryptoUtil.encrypt("Clave123"));
        Preferences.putString(RuntimeEnvironment.getApplication(), "ApiSession", account.getSessionKey());
        Preferences.putString(RuntimeEnvironment.getApplication(), "userId", account.getUser().getUserId());
        UserDao.getInstance(RuntimeEnvironment.getApplication()).insert(account.getUser());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aGalleryPictureIsUploadedAndComesBack() throws Exception {
        EditProfileFragment edit = new EditProfileFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, edit).commitNow();
        await(() -> !((TextView) edit.requireView().findViewById(R.id.et_first_name)).getText().toString().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");

        edit.requireView().findViewById(R.id.img_upload_photo).performClick();
        idle();
        clickInSheets(R.id.view_gallery);

        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5, 6, 7, 8};
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        String userId = account.getUser().getUserId();
        await(() -> server.state.accounts.get(userId).user.has("profilePic"));
        HttpURLConnection read = (HttpURLConnection) new URL(server.url() + "api/users/" + userId + "/profile-pic").openConnection();
        headers(server, account.getSessionKey()).forEach(read::setRequestProperty);
        assertEquals(200, read.getResponseCode());
        try (InputStream in = read.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertArrayEquals(picture, out.toByteArray());
        }
    }

    /** Clicks the view of that id in whichever shown sheet holds it. */
    private void clickInSheets(int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                fragment.getView().findViewById(id).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no sheet shows that view");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
