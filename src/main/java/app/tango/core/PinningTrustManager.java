package app.tango.core;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import app.tango.security.TeaDecoderState;

/**
 * Trust manager that delegates chain validation to another X509TrustManager
 * and then requires one of the certificates to match a pin.
 */
public class PinningTrustManager implements X509TrustManager {
    /**
     * List of pins
     */
    private final LongBuffer[] pins;

    /**
     * X509TrustManager the checks are delegated to
     */
    private final X509TrustManager delegate;

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param hexPin
     *            hex-encoded 256-bit pins.
     */
    public PinningTrustManager(String[] hexPin) {
        this(hexPin, (KeyStore) null);
    }

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param hexPin
     *            hex-encoded 256-bit pins.
     * @param trustManager
     *            the certificate trust manager (e.g. provide a custom certificate store)
     */
    public PinningTrustManager(String[] hexPin, X509TrustManager trustManager) {
        pins = new LongBuffer[hexPin.length];
        delegate = trustManager;

        for (int index = 0; index < pins.length; index++) {
            String pin = hexPin[index].toLowerCase();
            int length = -MotionEvent.axisFromString("");
            Object[] result = new Object[1];
            decode("", length, result);
            String digits = pin.replaceAll((String) result[0], "");
            pins[index] = LongBuffer.allocate(4).put(new BigInteger(digits.substring(0, 16), 16).longValue())
                    .put(new BigInteger(digits.substring(16, 32), 16).longValue())
                    .put(new BigInteger(digits.substring(32, 48), 16).longValue())
                    .put(new BigInteger(digits.substring(48), 16).longValue());
        }
    }

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param keyStore
     *            the keystore to initialize this trust manager for X509TrustManager delegation.
     */
    public PinningTrustManager(String[] hexPin, KeyStore keyStore) {
        this(hexPin, CertificateUtils.defaultTrustManager(keyStore));
    }

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param pin
     *            pins as 32-bit words, eight per pin.
     */
    public PinningTrustManager(int[] pin) {
        this(pin, (KeyStore) null);
    }

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param pin
     *            pins as 32-bit words, eight per pin.
     * @param trustManager
     *            the certificate trust manager (e.g. provide a custom certificate store)
     */
    public PinningTrustManager(int[] pin, X509TrustManager trustManager) {
        delegate = trustManager;
        pins = new LongBuffer[pin.length / 8];

        for (int outer = 0, inner = 0; outer < pins.length; outer++) {
            pins[outer] = LongBuffer.allocate(4)
                    .put((long) pin[inner++] << 32 | pin[inner++] & 0xffffffffL)
                    .put((long) pin[inner++] << 32 | pin[inner++] & 0xffffffffL)
                    .put((long) pin[inner++] << 32 | pin[inner++] & 0xffffffffL)
                    .put((long) pin[inner++] << 32 | pin[inner++] & 0xffffffffL);
        }
    }

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param pin
     *            pins as 64-bit words, four per pin.
     * @param keyStore
     *            the keystore to initialize this trust manager for X509TrustManager delegation.
     */
    public PinningTrustManager(int[] pin, KeyStore keyStore) {
        this(pin, CertificateUtils.defaultTrustManager(keyStore));
    }

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param pin
     *            pins as 64-bit words, four per pin.
     */
    public PinningTrustManager(long[] pin) {
        this(pin, (KeyStore) null);
    }

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param pin
     *            pins as 64-bit words, four per pin.
     * @param trustManager
     *            the certificate trust manager (e.g. provide a custom certificate store)
     */
    public PinningTrustManager(long[] pin, X509TrustManager trustManager) {
        delegate = trustManager;
        pins = new LongBuffer[pin.length / 4];

        for (int outer = 0, inner = 0; outer < pins.length; outer++) {
            pins[outer] = LongBuffer.allocate(4)
                    .put(pin[inner++]).put(pin[inner++]).put(pin[inner++]).put(pin[inner++]);
        }
    }

    /**
     * Create a trust manager, pinning the certificate with the provided pins.
     *
     * @param pin
     *            pins as 64-bit words, four per pin.
     * @param keyStore
     *            the keystore to initialize this trust manager for X509TrustManager delegation.
     */
    public PinningTrustManager(long[] pin, KeyStore keyStore) {
        this(pin, CertificateUtils.defaultTrustManager(keyStore));
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        int length = Gravity.getAbsoluteGravity(0, 0) + 36;
        Object[] result = new Object[1];
        decode("", length, result);
        throw new CertificateException((String) result[0]);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        final X509Certificate[] adapted = CertificateUtils.adaptChain(chain);

        // gather trust path to designated trust anchor for trust validation
        delegate.checkServerTrusted(adapted, authType);

        // ensure one of the certificates matches
        try {
            int length = adapted.length;
            int next = handleIndex + 117;
            blockingIndex = next % 128;
            for (int outer = 0; outer < length; outer++) {
                if (CertificateUtils.matchesPin(adapted[outer], pins)) return;
            }
            next = handleIndex + 117;
            blockingIndex = next % 128;
        } catch (Exception e) {
            // rejected below
        }

        throw new CertificateException();
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            int next = handleIndex + 11;
            blockingIndex = next % 128;
            Object className;
            if (next % 2 == 0) {
                int length = ViewConfiguration.getLongPressTimeout() / 89 * 112;
                Object[] result = new Object[1];
                decode("", length, result);
                className = result[0];
            } else {
                int length = 34 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] result = new Object[1];
                decode("", length, result);
                className = result[0];
            }
            return (X509Certificate[]) Array.newInstance(Class.forName((String) className), 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int handleIndex = 0;

    private static int blockingIndex = 1;

    private static char keyA = '\ub045';
    private static char keyB = '\uc4d9';
    private static char keyC = '\ua3fb';
    private static char keyD = '\u3f69';

    /**
     * Decodes an obfuscated string of the given length into result[0].
     */
    private static void decode(String encoded, int length, Object[] result) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        if (data != null && data.length < length) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            result[0] = "";
            return;
        }
        String decoded;
        synchronized (TeaDecoderState.lock) {
            char[] out = new char[data.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            while (TeaDecoderState.index < data.length) {
                int position = TeaDecoderState.index;
                block[0] = data[position];
                block[1] = data[position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyD;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                position = TeaDecoderState.index;
                out[position] = block[0];
                out[position + 1] = block[1];
                TeaDecoderState.index = position + 2;
            }
            decoded = new String(out, 0, length);
        }
        result[0] = decoded;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
