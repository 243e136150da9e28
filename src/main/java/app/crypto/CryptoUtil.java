package app.crypto;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The one symmetric scheme the app and its backend share for values that travel encrypted: the
 * login and sign-up password and card fields the app sends (encrypt), and the payment keys the
 * backend returns (decrypt). AES-128 in CBC mode with PKCS#5 padding, a fixed key and IV, the
 * cipher text in standard Base64. The fixed IV makes the same text always encrypt the same way,
 * so the backend can compare an encrypted password with the one it stored.
 */
public final class CryptoUtil {

    private static final String TAG = "CryptoUtil";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "fA7h2Rq9Lm4xWc8T".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "p3Nd6Yk1Vs0Ge5Bj".getBytes(StandardCharsets.UTF_8);

    private CryptoUtil() {
    }

    /** null gives null. */
    public static String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    /** null gives null; text that is not a value encrypted by this scheme gives null too. */
    public static String decrypt(String cipherText) {
        if (cipherText == null) {
            return null;
        }
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(cipherText.trim()));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            Log.w(TAG, "not an encrypted value", e);
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
