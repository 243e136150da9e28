package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend's side of the symmetric scheme it shares with the app (app.crypto.CryptoUtil):
 * AES-128/CBC/PKCS5, fixed key and IV, Base64. The backend encrypts the payment keys it hands out
 * (the app decrypts them) and decrypts the card references the app sends encrypted. The key and
 * IV must stay equal to the app's.
 */
public final class AppCipher {

    private static final byte[] KEY = "fA7h2Rq9Lm4xWc8T".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "p3Nd6Yk1Vs0Ge5Bj".getBytes(StandardCharsets.UTF_8);

    private AppCipher() {
    }

    public static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** null when the text is not a value of this scheme. */
    public static String decrypt(String text) {
        if (text == null) return null;
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
