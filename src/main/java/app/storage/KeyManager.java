/*
 * Supplies the database key. initialize copies a key, an IV and a version number into
 * DatabaseOpener's static fields and loads the SQLCipher native libraries. It then, if Key.txt is
 * absent, makes a key with UniqueIdGenerator, encrypts it through KeyStoreCrypto, and saves the
 * ciphertext and IV as Key.txt and Iv.txt in the files directory. getStoredKey later reads both
 * files back and decrypts them. One shared instance, made on the first getInstance call, holds the
 * lazily built crypto helper.
 */
package app.storage;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.logging.Logger;
import app.security.KeyStoreCrypto;
import net.sqlcipher.database.SQLiteDatabase;

public class KeyManager {

    private static KeyManager instance;
    private KeyStoreCrypto cryptoHelper;

    /**
     * Builds the helper on first need, so key generation and decryption share one instance.
     */
    private void ensureCryptoHelper() {
        if (cryptoHelper == null) {
            cryptoHelper = new KeyStoreCrypto();
        }
    }

    public static synchronized KeyManager getInstance() {
        if (instance == null) {
            instance = new KeyManager();
        }
        return instance;
    }

    /**
     * The IV is written only in the same pass that creates Key.txt, replacing any earlier
     * Iv.txt. A null or empty result writes nothing, so a later call tries again. Errors are
     * logged and swallowed.
     */
    private void generateKeysIfMissing(Context context) {
        try {

            if (!FileUtils.exists2(FileUtils.getFilesDirPath(context) + "/Key.txt")) {
	            ensureCryptoHelper();
	            String strKey = UniqueIdGenerator.generate();
	            byte[] encryptedKey = cryptoHelper.encrypt(strKey);
	            if (encryptedKey != null && encryptedKey.length > 0) {
		            FileUtils.writeBytes(encryptedKey, FileUtils.getFilesDirPath(context), "Key.txt");
	            }

                if (encryptedKey != null && encryptedKey.length > 0) {
		            // The IV is requested only after encrypt has run on the same helper.
		            byte[] strIv = cryptoHelper.getIv();
		            if (strIv != null && strIv.length > 0) {
			            FileUtils.writeBytes(strIv, FileUtils.getFilesDirPath(context), "Iv.txt");
		            }
	            }
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
    }

    public String getStoredKey(Context context) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
	    // readBytes gives an empty array for a missing or unreadable file, so a missing file
	    // yields null instead of an exception. Exceptions from decrypt still propagate.
	    byte[] key = FileUtils.readBytes(FileUtils.getFilesDirPath(context) + "/Key.txt");
	    byte[] iv = FileUtils.readBytes(FileUtils.getFilesDirPath(context) + "/Iv.txt");
	    String strDecryptedKey = null;
	    if (key.length > 0 && iv.length > 0) {
		    ensureCryptoHelper();
		    strDecryptedKey = cryptoHelper.decrypt(key, iv);
	    }
	    return strDecryptedKey;
    }

    public void initialize(Context context, String key, String strIv, int version) {
        DatabaseOpener.key = key;
	    DatabaseOpener.iv = strIv;
        DatabaseOpener.keyLength = version;
        // Runs before generateKeysIfMissing and after the DatabaseOpener fields are set.
        SQLiteDatabase.loadLibs(context);
        generateKeysIfMissing(context);
    }

}
