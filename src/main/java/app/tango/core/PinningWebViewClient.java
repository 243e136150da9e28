/*
 * Routes Cordova WebView requests through a certificate-pinned fetcher. Each constructor ends in
 * the PinningTrustManager one, which wraps the trust manager in a ConnectionValidator.
 * handleUrlRequest and handleRequest pass qualifying requests to WebResourceFetcher.fetchResource
 * along with that validator and the registered CertificateErrorListener list. Anything else goes
 * to SystemWebViewClient.shouldInterceptRequest. On API 21 and later the request-based path runs
 * through the nested LollipopSupport, which reaches the private validator and list through the
 * static accessors trustCheckerOf and interceptorsOf.
 */
package app.tango.core;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.LinkedList;
import java.util.List;

import app.tango.internal.CertificateErrorListener;
import app.tango.internal.ConnectionValidator;
import app.tango.internal.WebResourceFetcher;
import app.tango.protection.MixCipherState;
import app.tango.protection.XorCipherState;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * PinningWebViewClient is responsible for hooking the request before it's sent to the internal request API of Cordova.
 */
public class PinningWebViewClient extends SystemWebViewClient {
    private static int intMask;
    private static char charMask;
    private static long longMask = -2872128366208966422L;
    private static int flowIndex = 1;
    private static int handleIndex;
    /**
     * Listeners registered through addInterceptor. The list itself, not a copy, goes to every
     * fetchResource call, so a change made here shows up in later fetches.
     */
    private final List<CertificateErrorListener> interceptors = new LinkedList<>();
    /**
     * Set once, by the PinningTrustManager constructor. The int[] and String[] constructors reach
     * it by first building a PinningTrustManager from their pins.
     */
    private ConnectionValidator trustChecker;

    /**
     * Lets LollipopSupport.intercept, a static nested class, read the validator of the client it
     * was given.
     */
    static ConnectionValidator trustCheckerOf(PinningWebViewClient client) {
        int next = handleIndex + 17;
        int selector = next % 128;
        flowIndex = selector;
        boolean even = next % 2 == 0;
        ConnectionValidator checker = client.trustChecker;
        if (!even) {
            selector += 107;
            handleIndex = selector % 128;
            if (selector % 2 == 0) {
                return checker;
            }
            int trap = 17 / 0;
            return checker;
        }
        throw null;
    }

    /**
     * PinningTrustManager groups the words eight at a time into one 256-bit pin and drops any
     * remainder, so 17 words give two pins.
     */
    public PinningWebViewClient(SystemWebViewEngine parentEngine, int[] pins) {
        this(parentEngine, new PinningTrustManager(pins));
    }

    /**
     * Returns the live list that addInterceptor and removeInterceptor change, for use by
     * LollipopSupport.intercept.
     */
    static List<CertificateErrorListener> interceptorsOf(PinningWebViewClient client) {
        int current = handleIndex;
        int next = current + 77;
        flowIndex = next % 128;
        List<CertificateErrorListener> list = client.interceptors;
        if (next % 2 != 0) {
            current += 25;
            flowIndex = current % 128;
            return list;
        }
        throw null;
    }

    /**
     * Add an interceptor to the layer.
     *
     * @param interceptor
     *            the Interceptor to add
     */
    public void addInterceptor(CertificateErrorListener interceptor) {
        // No null check and no duplicate check. A listener added twice sits in the list twice.
        int next = handleIndex + 51;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            interceptors.add(interceptor);
            return;
        }
        interceptors.add(interceptor);
        throw null;
    }

    /**
     * Remove a previously added Interceptor.
     *
     * @param interceptor
     *            the Interceptor to remove
     */
    public void removeInterceptor(CertificateErrorListener interceptor) {
        // List.remove(Object) drops only the first equal entry, so a listener added twice needs
        // two removals.
        int next = flowIndex + 7;
        handleIndex = next % 128;
        if (next % 2 == 0) {
            interceptors.remove(interceptor);
            int after = flowIndex + 17;
            handleIndex = after % 128;
            return;
        }
        interceptors.remove(interceptor);
        throw null;
    }

    /**
     * Create a PinningWebViewClient, pinning the certificate with hex-encoded 256-bit pins.
     *
     * @param parentEngine
     *            the engine to forward requests to
     */
    public PinningWebViewClient(SystemWebViewEngine parentEngine, String[] pins) {
        // PinningTrustManager lowercases each hex pin and removes characters matching a pattern.
        // It then parses the remaining digits as four 64-bit words, from the substrings 0–16,
        // 16–32, 32–48 and 48 to the end. With 48 or fewer digits left, the substring or
        // BigInteger parsing throws.
        this(parentEngine, new PinningTrustManager(pins));
    }

    /**
     * Handles the string-only interception callback. The prefix test on the url decides whether
     * the request is fetched through the pinned path or given back to the superclass.
     */
    public WebResourceResponse handleUrlRequest(WebView view, String url) {
        int next = flowIndex + 47;
        handleIndex = next % 128;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = 1935685960 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        char mask = (char) ((android.os.Process.myTid() >> 22) + 41597);
        Object[] result = new Object[1];
        decode("", "", "", length, mask, result);
        // only introspect the url, if it's going to be routed through you
        if (url.startsWith((String) result[0])) {
            int after = handleIndex + 1;
            flowIndex = after % 128;
            if (after % 2 != 0) {
                // Method and headers are null because this callback supplies only the url.
                return WebResourceFetcher.fetchResource(Uri.parse(url), null, null, trustChecker, interceptors);
            }
            WebResourceFetcher.fetchResource(Uri.parse(url), null, null, trustChecker, interceptors);
            throw null;
        }

        return super.shouldInterceptRequest(view, url);
    }

    public WebResourceResponse handleRequest(WebView view, WebResourceRequest request) {
        int next = handleIndex + 73;
        flowIndex = next % 128;
        // hook the request, return internally
        if (Build.VERSION.SDK_INT >= 21) {
            // A null result means intercept found a non-matching scheme, so the code falls through
            // to the superclass handler below.
            final WebResourceResponse response = LollipopSupport.intercept(this, request);
            if (response != null) {
                int after = handleIndex + 69;
                flowIndex = after % 128;
                if (after % 2 == 0) {
                    int trap = 42 / 0;
                    return response;
                }
                return response;
            }
            int after = flowIndex + 83;
            handleIndex = after % 128;
            return super.shouldInterceptRequest(view, request);
        }

        // return type for versions < 21 is null
        return null;
    }

    /**
     * Create a custom internal bridge, checking requests with the given trust manager.
     */
    public PinningWebViewClient(SystemWebViewEngine parentEngine, PinningTrustManager trustMngr) {
        // The superclass must be built first. Only then is the validator made from the trust
        // manager that all fetches from this client share.
        super(parentEngine);
        trustChecker = new ConnectionValidator(trustMngr);
    }

    /**
     * Decodes an obfuscated string into result[0].
     */
    private static void decode(String seedA, String seedB, String encoded, int shift, char mask, Object[] result) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] stateB = seedB != null ? seedB.toCharArray() : null;
        char[] stateA = seedA != null ? seedA.toCharArray() : null;
        // An empty input is answered at once with an empty result, before any shared state is
        // touched.
        if (data != null && data.length == 0) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            result[0] = "";
            return;
        }
        String decoded;
        // The lock serialises use of the shared MixCipherState.index and current fields, so
        // concurrent decodes cannot corrupt each other's position.
        synchronized (MixCipherState.lock) {
            // The keystream runs on copies of the two seed arrays. Each seed needs at least four
            // chars, because indices up to 3 are read and written.
            char[] first = stateA.clone();
            char[] second = stateB.clone();
            // Both per-call parameters change the starting state. The mask is XORed into the first
            // char of one seed, and the shift is added to the third char of the other.
            first[0] = (char) (mask ^ first[0]);
            second[2] += (char) shift;
            int length = data.length;
            char[] out = new char[length];
            MixCipherState.index = 0;
            while (MixCipherState.index < length) {
                int position = MixCipherState.index;
                int middle = (position + 2) % 4;
                int last = (position + 3) % 4;
                // Each step mixes first[position % 4] with second[middle]. The remainder modulo
                // 65535 becomes the new keystream char, and the quotient is carried into
                // second[last].
                char current = MixCipherState.current = (char) ((first[position % 4] * 32718 + second[middle]) % 65535);
                second[last] = (char) ((first[last] * 32718 + second[middle]) / 65535);
                first[last] = current;
                int target = MixCipherState.index;
                // Every output char is the input char XORed with the fresh keystream char and the
                // three static masks. The cast to char keeps only the low 16 bits of the long
                // result.
                out[target] = (char) (data[target] ^ first[last] ^ longMask ^ intMask ^ charMask);
                MixCipherState.index = target + 1;
            }
            decoded = new String(out);
        }
        result[0] = decoded;
    }

    /**
     * Utility class, supplying methods only available from API Level 21
     */
    static final class LollipopSupport {
        /**
         * Counters and key used only by this nested class, separate from the outer class's fields
         * of the same names.
         */
        private static int handleIndex;
        private static long seed = -5668401484499950683L;
        private static int flowIndex = 1;

        /**
         * Intercept an API level 21+ request
         */
        static WebResourceResponse intercept(PinningWebViewClient bridge, WebResourceRequest request) {
            // Compares the request's URL scheme with a decoded value. On a match it fetches with
            // the real method and headers. Otherwise it signals the caller to fall back.
            int next = handleIndex + 125;
            flowIndex = next % 128;
            String scheme = request.getUrl().getScheme();
            float length = PointF.length(0.0F, 0.0F);
            int sign = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            Object[] result = new Object[1];
            decode("", 1 - sign, result);
            if (scheme.equals((String) result[0])) {
                // Unlike handleUrlRequest, this path forwards the request's method and headers to
                // the fetcher.
                return WebResourceFetcher.fetchResource(
                        request.getUrl(), request.getMethod(), request.getRequestHeaders(),
                        PinningWebViewClient.trustCheckerOf(bridge), PinningWebViewClient.interceptorsOf(bridge)
                );
            }

            // get back to super-class
            int after = flowIndex + 75;
            handleIndex = after % 128;
            if (after % 2 == 0) {
                return null;
            }
            throw null;
        }

        /**
         * Decodes an obfuscated string into result[0].
         */
        private static void decode(String encoded, int length, Object[] result) {
            char[] data = encoded != null ? encoded.toCharArray() : null;
            if (data != null && data.length == 0) {
                // The encoded text is not in this tree: there is nothing to decode, the result is empty.
                result[0] = "";
                return;
            }
            String decoded;
            synchronized (XorCipherState.lock) {
                // XorCipherState.prepare supplies the working array. Its first four chars act as a
                // rolling key and are excluded from the result.
                char[] out = XorCipherState.prepare(seed, data, length);
                XorCipherState.position = 4;
                while (XorCipherState.position < out.length) {
                    XorCipherState.step = XorCipherState.position - 4;
                    int position = XorCipherState.position;
                    // From index 4 onward, each char is XORed with key char position % 4 and with
                    // the step number times the seed. Only the low 16 bits are kept. At position
                    // 5, for example, step is 1, so out[5] is XORed with out[1] and with the seed
                    // once.
                    out[position] = (char) (out[position] ^ out[position % 4] ^ XorCipherState.step * seed);
                    XorCipherState.position++;
                }
                decoded = new String(out, 4, out.length - 4);
            }
            result[0] = decoded;
        }
    }
}
