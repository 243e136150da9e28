package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {

    /** Log-in works because the backend compares the encrypted password with the one sent at sign-up. */
    @Test
    public void samePasswordAlwaysEncryptsAlikeAndDecryptsBack() {
        String atSignUp = CryptoUtil.encrypt("Farmacia1");
        assertEquals(atSignUp, CryptoUtil.encrypt("Farmacia1"));
        assertNotEquals(atSignUp, CryptoUtil.encrypt("Farmacia2"));
        assertNotEquals("Farmacia1", atSignUp);
        assertEquals("Farmacia1", CryptoUtil.decrypt(atSignUp));
    }

    @Test
    public void textNotEncryptedByTheSchemeDecryptsToNull() {
        assertNull(CryptoUtil.decrypt("not-base64!"));
        assertNull(CryptoUtil.decrypt("QUJDREVGR0g="));
    }
}
