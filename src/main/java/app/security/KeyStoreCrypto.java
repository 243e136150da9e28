package app.security;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.logging.Logger;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Wraps one AES key kept in the Android keystore under ALIAS_ENC_DEC. The IV from the latest
 * encrypt is kept on the instance for the caller to read.
 */
public class KeyStoreCrypto {
	private static final int IV_LENGTH = 16;
	private static final String ALIAS_ENC_DEC = "ALIAS_ENC_DEC";
	private static final String UTF_8 = "UTF-8";

	private KeyStore keyStore = null;
	
	private byte[] iv;

	/**
	 * If loading the keystore fails, the error is only logged and keyStore stays null.
	 */
	public KeyStoreCrypto() {
		try {
			// Set up the KeyStore
			keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);
		} catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
			Logger.logError(e.getMessage());
		}
	}

	/**
	 * Loads the AES key from the android keystore
	 *
	 * @return the secret key
	 */
	private SecretKey loadSecretKey() throws
			NoSuchAlgorithmException,
			UnrecoverableEntryException,
			KeyStoreException {

		// getEntry returns null when no entry exists under the alias, so a key must already be
		// stored there.
		KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(ALIAS_ENC_DEC, null);

		return secretKeyEntry.getSecretKey();
	}

	/**
	 * Decrypt cipher
	 *
	 * @param input encrypted data
	 * @param iv	iv data
	 * @return the decrypted string, or null below KitKat
	 */
	public String decrypt(byte[] input, byte[] iv)
			throws
			UnrecoverableEntryException,
			NoSuchAlgorithmException,
			KeyStoreException,
			NoSuchProviderException,
			NoSuchPaddingException,
			InvalidKeyException,
			IOException,
			BadPaddingException,
			IllegalBlockSizeException,
			InvalidAlgorithmParameterException {

		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

		String res = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			// The first argument is the GCM tag length in bits, not the IV length: 16 * 8 = 128.
			// The iv argument must be the one getIv returned after the matching encrypt.
			GCMParameterSpec spec = new GCMParameterSpec(IV_LENGTH * 8, iv);

			// Initialize the cipher with the stored key and the given IV.
			cipher.init(Cipher.DECRYPT_MODE, loadSecretKey(), spec);

			// decrypt
			res = new String(cipher.doFinal(input), UTF_8);
		}

		// Stays null only when the API-level check above fails.
		return res;
	}

	/**
	 * Encrypt string data
	 *
	 * @param input decrypted data
	 * @return the encrypted data
	 */
	public byte[] encrypt(String input)
			throws
			UnrecoverableEntryException,
			NoSuchAlgorithmException,
			KeyStoreException,
			NoSuchProviderException,
			NoSuchPaddingException,
			InvalidKeyException,
			IOException,
			InvalidAlgorithmParameterException,
			SignatureException,
			BadPaddingException,
			IllegalBlockSizeException {

		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

		// The key stored under the alias is reused; a new one is generated only when none exists.
		SecretKey key = keyStore.containsAlias(ALIAS_ENC_DEC) ? loadSecretKey() : null;

		if (key == null)
			key = createSecretKey();

		// No IV is passed, so the provider generates one. It must be read back before decrypting.
		cipher.init(Cipher.ENCRYPT_MODE, key);

		// Each call overwrites this, so read getIv before the next encrypt on this instance.
		this.iv = cipher.getIV();

		// Encrypt the data
		return cipher.doFinal(input.getBytes(UTF_8));
	}

	/**
	 * Creates an AES key into the android keystore
	 *
	 * @return the secret key
	 */
	public SecretKey createSecretKey()
			throws
			NoSuchAlgorithmException,
			NoSuchProviderException,
			InvalidAlgorithmParameterException {

		// A key in the Android keystore only works with the block mode and padding set below. Keep
		// them in line with the "AES/GCM/NoPadding" transformation used by encrypt and decrypt.
		KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");

		// Set the alias of the entry in Android KeyStore where the key will appear
		// and the constrains (purposes) in the constructor of the KeyGenParameterSpec
		// that we will use.
		keyGenerator.init(new KeyGenParameterSpec.Builder(ALIAS_ENC_DEC,
				KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
		).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
				.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
				.setRandomizedEncryptionRequired(false)
				.build());

		// Generate the key
		return keyGenerator.generateKey();
	}

	/**
	 * Null until encrypt has run once on this instance.
	 */
	public byte[] getIv() {
		return iv;
	}
}
