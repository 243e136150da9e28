/*
 * Checks that the per-entry attributes in the manifest of the installed code archive agree with a
 * second manifest read from an app asset through a decrypting stream. Both manifests are loaded
 * lazily into instance maps. Every public check starts with buildResult, which loads them and
 * fails if either is absent or empty, and only then compares entries. A result pairs the requested
 * code with a status: equal means success, otherwise status is the code XOR a flag (1 entry absent
 * from archive, 2 absent from asset, 3 value differs, 4 attribute absent, 5 archive manifest
 * empty, 6 asset manifest empty).
 */
package app.tango.security;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.tango.internal.DecoderState;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Compares the manifest entries of the installed code archive with an encrypted copy kept in the assets.
 * Every result carries the requested code and a status; a status equal to the code means success,
 * otherwise the code is XORed with a failure flag.
 */
public class ManifestVerifier {
    /**
     * keyA and keyD are handed to DecryptingInputStream by wrapStream; initKeys assigns them the
     * same values again during class initialization.
     */
    public static int keyA = 2085955337;
    private static int nextSlot = 1;
    public static int keyD = -1399380349;
    /**
     * Set by initXorKey in the static initializer and mixed into every char that decodeString
     * produces.
     */
    private static long xorKey;
    private static int prevSlot = 0;
    private static int readSlot = 0;
    private static int writeSlot = 1;

    public static long sentinel = -1;

    public static VerificationResult cachedResult = null;

    private final Context context;
    /**
     * Named-entry attributes of the archive manifest; stays null after a failed read, so the next
     * loadCodeEntries call reads again.
     */
    private Map<String, Attributes> codeEntries;
    /**
     * Named-entry attributes of the asset manifest, cached the same way by loadAssetEntries.
     */
    private Map<String, Attributes> assetEntries;

    static {
        initKeys();
        initXorKey();
    }

    public ManifestVerifier(Context context) {
        this.context = context;
    }

    /**
     * A global failure is returned unchanged without looking at key; for example, with preference
     * 8 and an empty asset manifest the status is 8 ^ 6 = 14.
     */
    public VerificationResult resolve(String key, int preference) {
        VerificationResult global = buildResult(preference);
        return global.getCode() != global.getStatus() ? global : buildEntryResult(key, preference);
    }

    /**
     * With code 0 success yields 0 and any failure yields the bare flag, e.g. a value mismatch
     * gives 0 ^ 3 = 3.
     */
    public int codeOf(String key) {
        return resolve(key, 0).getStatus();
    }

    public int codeFor(String key, int preference) {
        return resolve(key, preference).getStatus();
    }

    /**
     * The comparison runs from the archive side: each attribute of each archive entry must exist
     * with an equal value in the asset copy, and the first difference ends the walk, naming that
     * entry.
     */
    public VerificationResult verify(int preference) {
        VerificationResult global = buildResult(preference);
        if (global.getCode() != global.getStatus()) {
            return global;
        }
        // codeEntries is non-null and non-empty here because buildResult only reports success
        // after loadCodeEntries returned such a map.
        for (Map.Entry<String, Attributes> entry : codeEntries.entrySet()) {
            String entryName = entry.getKey();
            Attributes codeAttrs = entry.getValue();
            Attributes assetAttrs = assetEntries.get(entryName);
            // Entries missing from the asset copy are not checked
            if (assetAttrs == null) {
                continue;
            }
            for (Map.Entry<Object, Object> attrEntry : codeAttrs.entrySet()) {
                Attributes.Name attrName = (Attributes.Name) attrEntry.getKey();
                Object codeValue = attrEntry.getValue();
                String assetValue = assetAttrs.getValue(attrName);
                if (assetValue == null) {
                    // The archive has this attribute but the asset copy does not; with code 1 the
                    // status becomes 1 ^ 4 = 5.
                    return new VerificationResult(preference, preference ^ 4, entryName);
                }
                if (!assetValue.equals(codeValue)) {
                    return new VerificationResult(preference, preference ^ 3, entryName);
                }
            }
        }
        // Success: status equals the code and no entry is named.
        return new VerificationResult(preference, preference, null);
    }

    public int verifyStatus() {
        return verify(0).getStatus();
    }

    /**
     * Keys are checked in array order and the first failing one is returned; an empty array yields
     * success once both manifests have loaded.
     */
    public VerificationResult verifyAll(String[] keys, int preference) {
        VerificationResult global = buildResult(preference);
        if (global.getCode() != global.getStatus()) {
            return global;
        }
        for (String key : keys) {
            VerificationResult result = buildEntryResult(key, preference);
            if (result.getCode() != result.getStatus()) {
                return result;
            }
        }
        return new VerificationResult(preference, preference, null);
    }

    /**
     * Same walk as verifyStatus, but success returns the caller's code instead of 0.
     */
    public int codeAt(int preference) {
        return verify(preference).getStatus();
    }

    /**
     * Opens the asset, wraps what follows the header in DecryptingInputStream and parses it as a
     * manifest; the finally block closes the stream even when parsing throws.
     */
    private static Manifest readAssetManifest(Context context) throws IOException {
        InputStream raw = context.getAssets().open("");
        // Skips the first 5 bytes, then decrypts the remainder
        raw.skip(5L);
        long elapsed = SystemClock.elapsedRealtimeNanos();
        // Time since boot is positive, so Long.signum gives 1 and the skip argument is 4.
        InputStream in = wrapStream(raw, (short) (5 - Long.signum(elapsed)),
                -1807905761 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", '0', 0) + 1423932740);
        try {
            return new Manifest(in);
        } finally {
            in.close();
        }
    }

    /**
     * Obtains the archive path by reflectively invoking a no-argument method on the context, with
     * class and method names produced by decodeString, then returns the archive's manifest, which
     * JarFile gives as null when there is none.
     */
    private static Manifest readJarManifest(Context context) throws IOException {
        String jarPath;
        try {
            // Path of the code archive, looked up reflectively
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] className = new Object[1];
            decodeString("", Long.signum(actionKeyTimeout) + 15790, className);
            Class<?> cls = Class.forName((String) className[0]);
            Object[] methodName = new Object[1];
            decodeString("", 40031 - Color.alpha(0), methodName);
            jarPath = (String) cls.getMethod((String) methodName[0]).invoke(context);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(t);
        }
        // The JarFile is closed before returning; the Manifest has already been parsed into memory
        // by then.
        JarFile jar = null;
        try {
            jar = new JarFile(jarPath);
            return jar.getManifest();
        } finally {
            if (jar != null) {
                jar.close();
            }
        }
    }

    /**
     * The archive is checked first, so the asset is not read at all when the archive manifest is
     * missing or empty.
     */
    private VerificationResult buildResult(int preference) {
        Map<String, Attributes> codeMap = loadCodeEntries();
        if (codeMap == null || codeMap.size() == 0) {
            return new VerificationResult(preference, preference ^ 5, null);
        }
        if (loadAssetEntries() == null || assetEntries.size() == 0) {
            return new VerificationResult(preference, preference ^ 6, null);
        }
        return new VerificationResult(preference, preference, null);
    }

    /**
     * The asset side is checked first: an absent or empty asset entry gives flag 2, then an absent
     * or empty archive entry gives flag 1; with code 0 and a key present only in the asset the
     * status is 1.
     */
    private VerificationResult buildEntryResult(String key, int preference) {
        Attributes assetEntry = assetEntries.get(key);
        if (assetEntry != null && assetEntry.size() != 0) {
            Attributes codeEntry = codeEntries.get(key);
            if (codeEntry == null || codeEntry.size() == 0) {
                return new VerificationResult(preference, preference ^ 1, key);
            }
            for (Map.Entry<Object, Object> entry : codeEntry.entrySet()) {
                Attributes.Name attrName = (Attributes.Name) entry.getKey();
                Object expected = entry.getValue();
                String actual = assetEntry.getValue(attrName);
                if (actual == null) {
                    return new VerificationResult(preference, preference ^ 4, key);
                }
                if (!actual.equals(expected)) {
                    return new VerificationResult(preference, preference ^ 3, key);
                }
            }
            return new VerificationResult(preference, preference, null);
        }
        return new VerificationResult(preference, preference ^ 2, key);
    }

    /**
     * A null manifest or an IOException leaves the field null, so later calls retry the read.
     */
    private Map<String, Attributes> loadCodeEntries() {
        if (codeEntries == null) {
            try {
                Manifest manifest = readJarManifest(this.context);
                if (manifest != null) {
                    codeEntries = manifest.getEntries();
                }
            } catch (IOException ignored) {
                // entries stay null
            }
        }
        return codeEntries;
    }

    private Map<String, Attributes> loadAssetEntries() {
        if (assetEntries == null) {
            try {
                Manifest manifest = readAssetManifest(this.context);
                // readAssetManifest always returns a new Manifest or throws, so manifest is never
                // null here.
                assetEntries = manifest.getEntries();
            } catch (IOException ignored) {
                // entries stay null
            }
        }
        return assetEntries;
    }

    /**
     * The constructor's order differs from this method's: feedKey comes first, skip fourth and
     * seed last.
     */
    private static InputStream wrapStream(
            InputStream base, short skip, int seed, int feedKey) throws IOException {
        return new DecryptingInputStream(base, feedKey, keyD, skip, keyA, seed);
    }

    static void initKeys() {
        keyA = 2085955337;
        keyD = -1399380349;
    }

    static void initXorKey() {
        xorKey = -8428252099153078446L;
    }

    /**
     * Each output char is input char XOR (keyValue * index) XOR xorKey, truncated to 16 bits; the
     * lock guards the shared static key and index in DecoderState.
     */
    private static void decodeString(String seed, int keyValue, Object[] result) {
        char[] source = seed != null ? seed.toCharArray() : null;
        if (source != null && source.length == 0) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            result[0] = "";
            return;
        }
        synchronized (DecoderState.lock) {
            DecoderState.key = keyValue;
            char[] decoded = new char[source.length];
            DecoderState.index = 0;
            while (DecoderState.index < source.length) {
                decoded[DecoderState.index] = (char)((int)(
                        source[DecoderState.index] ^ DecoderState.key * DecoderState.index ^ xorKey));
                ++DecoderState.index;
            }
            result[0] = new String(decoded);
        }
    }

    /**
     * The unchecked cast to an erased type lets any Throwable leave without a throws clause; the
     * return type only lets callers write throw sneakyThrow(...), since it never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
