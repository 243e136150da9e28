package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.farmaciasdelahorro.dao.LoyaltyCardDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.LoyaltyCard;
import com.app.farmaciasdelahorro.model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /** What the app start does before any screen reads its session. */
    private void startApp() {
        KeyManager.getInstance().initialize(context, "app-key", "app-iv", 1);
    }

    private static UserProfile user(String id, String firstName) {
        UserProfile user = new UserProfile();
        user.setUserId(id);
        user.setFirstName(firstName);
        user.setEmail(firstName.toLowerCase() + "@example.com");
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        return user;
    }

    /**
     * Login (AccountPresenter.verifyOtpLogin, LoginActivity.onSubmitSuccess) stores the user row, the
     * card and the session; they are there after the database is opened again; logout
     * (LogoutHelper.logout) removes them.
     */
    @Test
    public void loginIsKeptAcrossAFreshOpenAndLogoutRemovesIt() {
        startApp();
        new UserDao(context).insert(user("u-42", "Ana"));
        LoyaltyCard card = new LoyaltyCard();
        card.setUserId("u-42");
        card.setCardNumber("5000123");
        new LoyaltyCardDao(context).insert(card);
        Preferences.putString(context, "ApiSession", "token-1");
        Preferences.putString(context, "userId", "u-42");
        Preferences.putBoolean(context, "GUEST_USER_LOGIN", false);

        DatabaseOpener.openDatabase(context).close();

        UserProfile stored = new UserDao(context).findByUserId(Preferences.getString(context, "userId", ""));
        assertEquals("u-42", stored.getUserId());
        assertEquals("Ana", stored.getFirstName());
        assertEquals("ana@example.com", stored.getEmail());
        assertTrue(stored.isProfileUpdated());
        assertTrue(stored.isVerifiedMobileNumber());
        assertEquals("5000123", new LoyaltyCardDao(context).getByUserId("u-42").getCardNumber());
        assertEquals("token-1", Preferences.getString(context, "ApiSession", ""));
        assertFalse(Preferences.getBoolean(context, "GUEST_USER_LOGIN", true));

        Preferences.clear(context);
        UserDao.getInstance(context).deleteAll();

        assertEquals("", Preferences.getString(context, "ApiSession", ""));
        assertEquals("", Preferences.getString(context, "userId", ""));
        assertNull(new UserDao(context).findByUserId("u-42").getUserId());
    }

    @Test
    public void theStoredKeyIsWrappedAndStaysTheSame() throws Exception {
        startApp();
        String key = KeyManager.getInstance().getStoredKey(context);
        assertNotNull(key);
        String keyFile = new String(FileUtils.readBytes(FileUtils.getFilesDirPath(context) + "/Key.txt"), "ISO-8859-1");
        assertFalse(keyFile.contains(key));

        startApp();
        assertEquals(key, KeyManager.getInstance().getStoredKey(context));
    }

    /** An earlier start wrote Iv.txt but not Key.txt: the next start makes a key it can read back. */
    @Test
    public void aStartAfterTheKeyFileWasNotWrittenMakesAReadableKey() throws Exception {
        startApp();
        assertTrue(new java.io.File(FileUtils.getFilesDirPath(context) + "/Key.txt").delete());
        assertTrue(FileUtils.exists2(FileUtils.getFilesDirPath(context) + "/Iv.txt"));

        startApp();
        assertNotNull(KeyManager.getInstance().getStoredKey(context));
    }

    /** A key written twice keeps the last value; logout clears Preferences but not MasterPreferences. */
    @Test
    public void logoutKeepsMasterPreferencesAndLastWriteWins() {
        startApp();
        Preferences.putLong(context, "PREF_TIMER_LAB", 600L);
        Preferences.putLong(context, "PREF_TIMER_LAB", 900L);
        MasterPreferences.putLong(context, "STORE_UPDATED_AT_KEY", 1700000000000L);

        assertEquals(900L, Preferences.getLong(context, "PREF_TIMER_LAB", 0L));

        Preferences.clear(context);

        assertEquals(0L, Preferences.getLong(context, "PREF_TIMER_LAB", 0L));
        assertEquals(1700000000000L, MasterPreferences.getLong(context, "STORE_UPDATED_AT_KEY", 0L));
    }

    /** UserDao.update changes a live row only; insert of the same id replaces the row. */
    @Test
    public void userUpdateSkipsDeletedRowsAndInsertReplaces() {
        startApp();
        UserDao dao = new UserDao(context);
        dao.insert(user("u-1", "Ana"));
        dao.insert(user("u-1", "Bea"));
        assertEquals("Bea", dao.findByUserId("u-1").getFirstName());

        UserProfile deleted = user("u-2", "Cy");
        deleted.setDeleted(true);
        dao.insert(deleted);
        dao.update(user("u-2", "Dee"));
        assertEquals("Cy", dao.findByUserId("u-2").getFirstName());
        assertTrue(dao.findByUserId("u-2").isDeleted());
    }
}
