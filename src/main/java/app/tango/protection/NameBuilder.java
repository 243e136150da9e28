package app.tango.protection;

import android.text.TextUtils;

import app.tango.data.EntryBuilder;
import app.tango.data.EntryBundle;

import com.welrorel.protection.model.PayloadKey;
import com.welrorel.protection.model.TokenRequest;
import com.welrorel.protection.model.lambda$protection$4;

public final class NameBuilder {
    public static long decodeKey = -842574893460673961L;

    public static EntryBundle buildServiceName(PayloadKey source, final lambda$protection$4 name) {
        EntryBuilder builder = EntryBuilder.create();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int seed = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] decoded = new Object[1];
        decode("", seed, decoded);
        final EntryBuilder request = builder.putString(((String) decoded[0]).intern(), source.$$a);

        name.BuildConfig.ifPresent(entry -> putEntry(request, entry));
        return request.toBundle();
    }

    private static void putEntry(EntryBuilder builder, TokenRequest entry) {
        int seed = TextUtils.getOffsetBefore("", 0) + 1;
        Object[] decoded = new Object[1];
        decode("", seed, decoded);
        builder.putString(((String) decoded[0]).intern(), entry.$$a);
    }

    // Decodes an obfuscated string literal and stores the result in out[0].
    private static void decode(String encoded, int seed, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        if (chars != null && chars.length == 0) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            out[0] = "";
            return;
        }
        String result;
        synchronized (XorCipherState.lock) {
            char[] decoded = XorCipherState.prepare(decodeKey, chars, seed);
            XorCipherState.position = 4;
            while (true) {
                int position = XorCipherState.position;
                if (position >= decoded.length) {
                    break;
                }
                XorCipherState.step = position - 4;
                int current = XorCipherState.position;
                decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ XorCipherState.step * decodeKey);
                XorCipherState.position++;
            }
            // The first four characters only seed the cipher.
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }
}
