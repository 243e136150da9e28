/*
 * Fetches a URI over an HTTPS connection and wraps the outcome in a WebResourceResponse.
 * fetchResource opens the connection through New Relic's URL wrapper, lets the caller's validator
 * veto it, copies request headers, connects, and derives the MIME type and encoding by splitting
 * the Content-Type header. Failures map to small numeric codes that errorResponse turns into a
 * short in-memory body, and certificate failures also notify registered listeners. Every string
 * used for splitting, matching and the error body comes from decode, which runs a keyed XOR pass
 * under a lock shared through XorCipherState.
 */
package app.tango.internal;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceResponse;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import app.tango.protection.XorCipherState;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

@Instrumented
public final class WebResourceFetcher {
    // Opaque counters, updated on each call without affecting results
    private static int flowCounter = 1;
    private static int flowMirror;
    /**
     * Multiplied by each step in decode; the product is truncated to a char before the XOR.
     */
    private static long cipherKey = -5153385193807836431L;

    /**
     * Returns the live response, an error response with code 0 to 4, or null for any other
     * exception. The cast means a non-HTTPS URL throws ClassCastException, which the last handler
     * turns into null.
     */
    public static WebResourceResponse fetchResource(Uri uri, String method, Map<String, String> map, ConnectionValidator validateDownload, List<CertificateErrorListener> eventListeners) {
        try {
            HttpsURLConnection openConnection = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(new URL(uri.toString()).openConnection());
            // A false result stops before any header is set or connection made, giving code 4.
            if ((validateDownload.validate(openConnection) ? (byte) 1 : (byte) 0) != 1) {
                return errorResponse(4);
            }
            openConnection.setInstanceFollowRedirects(true);
            if (map != null) {
                for (Map.Entry<String, String> header : map.entrySet()) {
                    // Keys are lowercased before comparing, so matching ignores case only if the
                    // decoded name is itself lowercase.
                    String headerName = header.getKey().toLowerCase();
                    // For any fade duration below 65536 the shift yields 0, so the seed is 1.
                    int seed = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] skippedName = new Object[1];
                    decode("", seed, skippedName);
                    // Every header except the decoded one is forwarded
                    if (!headerName.equals((String) skippedName[0])) {
                        openConnection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    int step = flowCounter + 31;
                    flowMirror = step % 128;
                }
            }
            // A null method keeps HttpURLConnection's default, GET.
            if (method != null) {
                openConnection.setRequestMethod(method);
            }
            openConnection.connect();
            String mimeType;
            String encoding;
            String contentType = openConnection.getContentType();
            // With no Content-Type header, both mimeType and encoding are null in the response.
            if (contentType != null) {
                int step = flowCounter + 27;
                flowMirror = step % 128;
                long uptimeMillis = SystemClock.uptimeMillis();
                // Reduces the uptime to its sign, -1, 0 or 1, for use as the seed.
                int sign = uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1);
                Object[] separator = new Object[1];
                decode("", sign, separator);
                // parts[0] is the MIME type; later parts are parameters, scanned for one whose
                // lowercased text starts with the decoded prefix.
                String[] parts = contentType.split((String) separator[0]);
                mimeType = parts[0];
                encoding = null;
                int index = 1;
                while (index < parts.length) {
                    String part = parts[index].trim();
                    // lastIndexOf on an empty string finds no '0' and returns -1, so the seed is
                    // 1.
                    int prefixSeed = -TextUtils.lastIndexOf("", '0', 0);
                    Object[] prefix = new Object[1];
                    decode("", prefixSeed, prefix);
                    if (part.toLowerCase().startsWith((String) prefix[0])) {
                        int assignmentSeed = 1 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] assignment = new Object[1];
                        decode("", assignmentSeed, assignment);
                        String[] pair = part.split((String) assignment[0]);
                        // A part without the decoded separator splits into one element and is
                        // skipped; a later matching part overwrites an earlier encoding.
                        if (pair.length > 1) {
                            encoding = pair[1].trim();
                        }
                    }
                    index++;
                }
            } else {
                mimeType = null;
                encoding = null;
            }
            // The stream is handed over unread; getInputStream can still throw and land in the
            // handlers below.
            return new WebResourceResponse(mimeType, encoding, openConnection.getInputStream());
        } catch (MalformedURLException e) {
            return errorResponse(0);
        } catch (SSLHandshakeException e) {
            // Code 1 applies only to a handshake failure caused by a CertificateException with at
            // least one listener, and every listener is notified in list order first; any other
            // handshake failure gives code 2.
            if (e.getCause() instanceof CertificateException) {
                if (!eventListeners.isEmpty()) {
                    Iterator<CertificateErrorListener> it = eventListeners.iterator();
                    while (it.hasNext()) {
                        int step = flowCounter + 85;
                        flowMirror = step % 128;
                        it.next().onCertificateError();
                    }
                    return errorResponse(1);
                }
            }
            return errorResponse(2);
        } catch (SSLException e) {
            return errorResponse(3);
        } catch (Exception e) {
            return null;
        }
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decode(String encoded, int seed, Object[] out) {
        // Only an empty, non-null string takes the early return; null continues with a null array.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        if (chars != null && chars.length == 0) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            out[0] = "";
            return;
        }
        String result;
        // The lock serialises use of XorCipherState's static position and step, which every call
        // of this method shares.
        synchronized (XorCipherState.lock) {
            char[] buffer = XorCipherState.prepare(cipherKey, chars, seed);
            XorCipherState.position = 4;
            while (XorCipherState.position < buffer.length) {
                XorCipherState.step = XorCipherState.position - 4;
                int index = XorCipherState.position;
                // Each char from index 4 on is XORed with buffer[index % 4] and with step times
                // cipherKey cut to a char; for example, index 5 uses buffer[1] and step 1. The
                // first four chars are never rewritten.
                buffer[index] = (char) ((buffer[index % 4] ^ buffer[index]) ^ (((long) XorCipherState.step) * cipherKey));
                XorCipherState.position++;
            }
            // Drops the four key chars, so a buffer of exactly four gives an empty string.
            result = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = result;
    }

    /**
     * Builds a body from a decoded prefix, the numeric code and a decoded suffix, encoded by
     * getBytes with the platform default charset.
     */
    private static WebResourceResponse errorResponse(int code) {
        StringBuilder builder = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Reduces the CPU time to its sign, -1, 0 or 1, for use as the seed.
        int sign = elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1);
        Object[] prefix = new Object[1];
        decode("", sign, prefix);
        builder.append((String) prefix[0]).append(code);
        // indexOf on an empty string returns -1, so the seed is 1.
        int suffixSeed = -TextUtils.indexOf("", '0', 0);
        Object[] suffix = new Object[1];
        decode("", suffixSeed, suffix);
        String body = builder.append((String) suffix[0]).toString();
        // MeasureSpec.getMode(0) is 0, UNSPECIFIED, so the seed is 1.
        int mimeSeed = 1 - View.MeasureSpec.getMode(0);
        Object[] mimeType = new Object[1];
        decode("", mimeSeed, mimeType);
        // Addition binds tighter than the shift, so this is (priority + 20) >> 6; priorities from
        // -20 to 19 give 0 to 39, which shift to 0, making the seed 1.
        int encodingSeed = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] encoding = new Object[1];
        decode("", encodingSeed, encoding);
        ByteArrayInputStream stream = new ByteArrayInputStream(body.getBytes());
        WebResourceResponse response = new WebResourceResponse((String) mimeType[0], (String) encoding[0], stream);
        int step = flowMirror + 47;
        flowCounter = step % 128;
        return response;
    }
}
