/*
 * A WebViewClient that sends selected requests through WebResourceFetcher, together with a
 * ConnectionValidator built from a PinningTrustManager and the registered
 * CertificateErrorListeners. The URL overload fetches a request only when the URL starts with a
 * decoded prefix, and it passes no method or headers. The WebResourceRequest overload, on API 21
 * and later, hands off to SchemeMatcher, which compares the URL's scheme with a decoded value and
 * forwards the method and headers. Returning null, as WebViewClient defines it, leaves the request
 * for WebView to load itself. The nested decoders keep their cursors in shared static state and so
 * decode under a lock.
 */
package app.tango.protection;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.tango.core.PinningTrustManager;
import app.tango.internal.CertificateErrorListener;
import app.tango.internal.ConnectionValidator;
import app.tango.internal.WebResourceFetcher;

import java.util.LinkedList;
import java.util.List;

public class InterceptingWebViewClient extends WebViewClient {
    // Control-flow counters: flowSeed stays odd and flowCounter even, so the throwing branches are never taken.
    private static int flowCounter;
    /**
     * Key for decodeString; it is handed to XorCipherState.prepare, and each payload char is XORed
     * with its offset times this key.
     */
    private static long stringKey = 8988704707354533088L;
    private static int flowSeed = 1;
    /**
     * add allows duplicates, and neither add nor remove is synchronized.
     */
    private final List<CertificateErrorListener> listeners = new LinkedList<>();
    private final ConnectionValidator interceptor;

    /**
     * The int[] and String[] constructors only build a PinningTrustManager and delegate to the
     * configuration constructor.
     */
    public InterceptingWebViewClient(int[] appId) {
        this(new PinningTrustManager(appId));
    }

    public InterceptingWebViewClient(String[] appId) {
        this(new PinningTrustManager(appId));
    }

    public InterceptingWebViewClient(PinningTrustManager configuration) {
        this.interceptor = new ConnectionValidator(configuration);
    }

    /**
     * Static accessors so SchemeMatcher can read the private fields; both checks use the same
     * base, once with 11 added and once with 53.
     */
    static ConnectionValidator interceptorOf(InterceptingWebViewClient client) {
        int base = flowSeed;
        int step = base + 11;
        flowCounter = step % 128;
        int parity = step % 2;
        ConnectionValidator result = client.interceptor;
        int check = base + 53;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return result;
        }
        throw null;
    }

    static List listenersOf(InterceptingWebViewClient client) {
        int step = flowSeed + 49;
        flowCounter = step % 128;
        boolean odd = step % 2 != 0;
        List<CertificateErrorListener> result = client.listeners;
        if (!odd) {
            return result;
        }
        throw null;
    }

    public void removeListener(CertificateErrorListener listener) {
        int step = flowSeed + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        // List.remove drops only the first equal listener; an unregistered listener leaves the
        // list unchanged.
        this.listeners.remove(listener);
        int after = flowSeed + 115;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    public void addListener(CertificateErrorListener listener) {
        // Both branches add the listener; they differ only in what follows the add.
        int step = flowCounter + 61;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            this.listeners.add(listener);
            return;
        }
        this.listeners.add(listener);
        throw null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webview, String url) {
        int step = flowCounter + 35;
        flowSeed = step % 128;
        int parity = step % 2;
        // Key codes are far below 65536, so the shift gives a length of 0.
        int length = KeyEvent.getMaxKeyCode() >> 16;
        Object[] prefix = new Object[1];
        decodeString("", length, prefix);
        // A matching URL is fetched with null method and headers, since this overload receives
        // only the URL string.
        if (url.startsWith((String) prefix[0])) {
            return WebResourceFetcher.fetchResource(Uri.parse(url), null, null, interceptor, listeners);
        }
        int after = flowCounter + 33;
        flowSeed = after % 128;
        int afterParity = after % 2;
        // null lets WebView load URLs that do not match.
        return null;
    }

    // Decodes an obfuscated string literal.
    private static void decodeString(String text, int length, Object[] out) {
        char[] chars = text != null ? text.toCharArray() : null;
        if (chars != null && chars.length == 0) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            out[0] = "";
            return;
        }
        String decoded;
        synchronized (XorCipherState.lock) {
            // prepare returns the working buffer; its first four chars serve as a rolling key and
            // the payload starts at position 4.
            char[] buffer = XorCipherState.prepare(stringKey, chars, length);
            XorCipherState.position = 4;
            while (true) {
                int index = XorCipherState.position;
                if (index >= buffer.length) {
                    break;
                }
                index -= 4;
                // step is the char's offset within the payload, so the first payload char is XORed
                // with 0 times the key.
                XorCipherState.step = index;
                int current = XorCipherState.position;
                // Each payload char is XORed with one of the four key chars, picked by position
                // mod 4, and with step*stringKey, then cut to 16 bits.
                buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4] ^ XorCipherState.step * stringKey);
                XorCipherState.position++;
            }
            // Drops the four key chars from the result.
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = decoded;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webview, WebResourceRequest request) {
        int step = flowSeed + 77;
        flowCounter = step % 128;
        // WebResourceRequest arrived in API 21; on older releases the method returns null.
        if (step % 2 != 0 ? Build.VERSION.SDK_INT >= 76 : Build.VERSION.SDK_INT >= 21) {
            WebResourceResponse response = SchemeMatcher.interceptRequest(this, request);
            int after = flowSeed + 43;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return response;
        }
        return null;
    }

    // Serves requests whose scheme matches the decoded one through WebResourceFetcher.
    static final class SchemeMatcher {
        /**
         * cipherInt, cipherLong and cipherChar are XORed into every output char of decrypt.
         */
        private static int cipherInt;
        private static int flowCounter;
        private static int flowSeed = 1;
        private static char cipherChar = '\u11d8';
        private static long cipherLong;

        static WebResourceResponse interceptRequest(InterceptingWebViewClient client, WebResourceRequest request) {
            int step = flowSeed + 119;
            flowCounter = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                String scheme = request.getUrl().getScheme();
                float maxVolume = AudioTrack.getMaxVolume();
                // Subtracts the sign of maxVolume compared with 2.0; a max volume of 1.0 gives -1,
                // so offset is -1982214193.
                int offset = -1982214194 - (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1);
                float distance = PointF.length(1.0F, 1.0F);
                // PointF.length(1, 1) is about 1.414, which is positive, so the mask is 55669 % 1,
                // which is 0.
                char mask = (char) (55669 % (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                Object[] expected = new Object[1];
                decrypt("", "\0\0\0\0", "", offset, mask, expected);
                // Any other scheme returns null so WebView handles the request.
                if (!scheme.equals((String) expected[0])) {
                    return null;
                }
            } else {
                String scheme = request.getUrl().getScheme();
                float maxVolume = AudioTrack.getMaxVolume();
                int offset = -1982214194 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                float distance = PointF.length(0.0F, 0.0F);
                char mask = (char) (55669 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                Object[] expected = new Object[1];
                decrypt("", "\0\0\0\0", "", offset, mask, expected);
                if (!scheme.equals((String) expected[0])) {
                    return null;
                }
            }
            // Matching requests keep their method and headers; the validator and listeners come
            // through the client's accessors.
            WebResourceResponse response = WebResourceFetcher.fetchResource(request.getUrl(), request.getMethod(),
                    request.getRequestHeaders(), InterceptingWebViewClient.interceptorOf(client),
                    InterceptingWebViewClient.listenersOf(client));
            int after = flowSeed + 31;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return response;
        }

        // Decodes an obfuscated string literal.
        private static void decrypt(String keyText, String stateText, String input, int offset, char mask, Object[] out) {
            char[] data = input != null ? input.toCharArray() : null;
            char[] stateChars = stateText != null ? stateText.toCharArray() : null;
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            if (data != null && data.length == 0) {
                // The encoded text is not in this tree: there is nothing to decode, the result is empty.
                out[0] = "";
                return;
            }
            String decoded;
            synchronized (MixCipherState.lock) {
                // Working on clones leaves the callers' key and state arrays untouched between
                // decodes.
                char[] keys = keyChars.clone();
                char[] states = stateChars.clone();
                keys[0] = (char) (mask ^ keys[0]);
                // The compound add wraps the int offset into the 16-bit state slot.
                states[2] += (char) offset;
                int length = data.length;
                char[] result = new char[length];
                MixCipherState.index = 0;
                while (true) {
                    int index = MixCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    // For char i the generator reads state (i+2) mod 4 and rewrites slot (i+3) mod
                    // 4 of both arrays.
                    int stateIndex = (index + 2) % 4;
                    int keyIndex = (index + 3) % 4;
                    char next = MixCipherState.current = (char) ((keys[index % 4] * 32718 + states[stateIndex]) % 65535);
                    // The carry is computed from keys[keyIndex] before the next line replaces it
                    // with the new value.
                    states[keyIndex] = (char) ((keys[keyIndex] * 32718 + states[stateIndex]) / 65535);
                    keys[keyIndex] = next;
                    int current = MixCipherState.index;
                    // Mixes the input char with the fresh key and all three static fields,
                    // truncated to char.
                    result[current] = (char) (int) (data[current] ^ keys[keyIndex] ^ cipherLong ^ cipherInt ^ cipherChar);
                    MixCipherState.index = current + 1;
                }
                decoded = new String(result);
            }
            out[0] = decoded;
        }
    }
}
