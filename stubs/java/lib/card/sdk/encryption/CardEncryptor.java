/*
 * Stand-in for the card-encryption SDK (lib.card.sdk), which is not served: the gateway's client-side
 * encryption, done here against the backend stand-in. Each field is encrypted on its own with a
 * generation time, as the gateway's SDK does, as "cse1$<iv>$<AES-GCM cipher text>" under the
 * SHA-256 of the merchant's client encryption key. The real SDK encrypts with the gateway's RSA
 * public key; here the key text is the secret the backend stand-in shares (seed "adyen"
 * "clientEncryptionKey"), and stubs.backend.Payments undoes the encryption.
 */
package lib.card.sdk.encryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardEncryptor {

    public static final CardEncryptor INSTANCE = new CardEncryptor();

    private final SecureRandom random = new SecureRandom();

    private CardEncryptor() {
    }

    /** Encrypts each field present; a missing field stays null. */
    public EncryptedCard encrypt(CardData card, String publicKey) {
        if (publicKey == null || publicKey.trim().isEmpty()) throw new IllegalArgumentException("no encryption key");
        String time = Instant.now().toString();
        return new EncryptedCard(field("number", card.cardNumber, time, publicKey),
                field("expiryMonth", card.expiryMonth, time, publicKey),
                field("expiryYear", card.expiryYear, time, publicKey),
                field("cvc", card.cvv, time, publicKey));
    }

    private String field(String name, String value, String time, String key) {
        if (value == null) return null;
        try {
            JSONObject plain = new JSONObject().put(name, value).put("generationtime", time);
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8));
            return "cse1$" + Base64.getEncoder().encodeToString(iv) + "$" + Base64.getEncoder().encodeToString(sealed);
        } catch (GeneralSecurityException | JSONException e) {
            throw new IllegalStateException("card encryption failed", e);
        }
    }
}
