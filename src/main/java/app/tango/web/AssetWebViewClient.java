package app.tango.web;

import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import app.tango.core.PinningTrustManager;
import app.tango.internal.CertificateErrorListener;
import app.tango.internal.ConnectionValidator;
import app.tango.internal.DecoderState;
import app.tango.internal.WebResourceFetcher;
import app.tango.util.ShiftCipherState;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class AssetWebViewClient extends SystemWebViewClient {
    private AssetManager assetManager;
    private ConnectionValidator resourceFilter;
    private final List<CertificateErrorListener> plugins;
    private String basePath;
    private AssetStreamOpener dir;
    private static byte[] tokenBytes = {-4, -69, -76, -72, -60, -4, 52, 16, 27, 40};
    private static int tokenBase = 1949972148;
    private static int tokenOffset = 9;
    private static int charBase = 1499686061;
    private static short[] tokenShorts = null;
    private static int counterB = 0;
    private static int counterA = 1;

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assetManager, String basePath, int[] allowedSchemeIds) {
        this(parentEngine, assetManager, basePath, new ReflectiveStreamOpener(), new PinningTrustManager(allowedSchemeIds));
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assetManager, String basePath, String[] allowedSchemes) {
        this(parentEngine, assetManager, basePath, new ReflectiveStreamOpener(), new PinningTrustManager(allowedSchemes));
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assetManager, String basePath, PinningTrustManager allowedSchemes) {
        this(parentEngine, assetManager, basePath, new ReflectiveStreamOpener(), allowedSchemes);
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assetManager, String basePath, AssetStreamOpener dir, int[] allowedSchemeIds) {
        this(parentEngine, assetManager, basePath, dir, new PinningTrustManager(allowedSchemeIds));
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assetManager, String basePath, AssetStreamOpener dir, String[] allowedSchemes) {
        this(parentEngine, assetManager, basePath, dir, new PinningTrustManager(allowedSchemes));
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assetManager, String basePath, AssetStreamOpener dir, PinningTrustManager allowedSchemes) {
        super(parentEngine);
        this.assetManager = assetManager;
        this.resourceFilter = new ConnectionValidator(allowedSchemes);
        this.plugins = new LinkedList<CertificateErrorListener>();
        this.basePath = basePath;
        this.dir = dir;
    }

    public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        int step = counterB + 55;
        counterA = step % 128;
        if (step % 2 == 0 ? Build.VERSION.SDK_INT < 94 : Build.VERSION.SDK_INT < 21) {
            return null;
        }
        WebResourceResponse response = RequestRouter.route(this, request);
        if (response == null) {
            WebResourceResponse fallback = super.shouldInterceptRequest(view, request);
            int next = counterA + 101;
            counterB = next % 128;
            if (next % 2 != 0) {
                // always throws ArithmeticException
                int unused = 16 / 0;
                return fallback;
            }
            return fallback;
        }
        return response;
    }

    public WebResourceResponse interceptUrl(WebView view, String url) {
        int step = counterA + 81;
        counterB = step % 128;
        Object[] out = new Object[1];
        decodeString(-10 - TextUtils.getCapsMode("", 0, 0),
                -1499685957 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                View.getDefaultSize(0, 0) - 1949972148,
                (byte) (ExpandableListView.getPackedPositionChild(0L) + 1),
                (short) (71 - ImageFormat.getBitsPerPixel(0)), out);
        if (url.startsWith((String) out[0])) {
            return WebResourceFetcher.fetchResource(Uri.parse(url), null, null, resourceFilter, plugins);
        }
        if (url.startsWith(basePath)) {
            int next = counterB + 105;
            counterA = next % 128;
            if (next % 2 != 0) {
                return buildResponse(url);
            }
            buildResponse(url);
            // deliberately throws NullPointerException
            throw null;
        }
        return super.shouldInterceptRequest(view, url);
    }

    public void addPlugin(CertificateErrorListener plugin) {
        int step = counterB + 81;
        counterA = step % 128;
        if (step % 2 != 0) {
            plugins.add(plugin);
            int next = counterB + 111;
            counterA = next % 128;
            return;
        }
        plugins.add(plugin);
        // deliberately throws NullPointerException
        throw null;
    }

    public void removePlugin(CertificateErrorListener plugin) {
        int step = counterB + 91;
        counterA = step % 128;
        plugins.remove(plugin);
        int next = counterB + 41;
        counterA = next % 128;
    }

    static String basePathOf(AssetWebViewClient client) {
        int step = counterB + 99;
        counterA = step % 128;
        String path = client.basePath;
        if (step % 2 != 0) {
            return path;
        }
        // deliberately throws NullPointerException
        throw null;
    }

    static ConnectionValidator resourceFilterOf(AssetWebViewClient client) {
        int step = counterB + 27;
        counterA = step % 128;
        ConnectionValidator filter = client.resourceFilter;
        if (step % 2 != 0) {
            return filter;
        }
        // deliberately throws NullPointerException
        throw null;
    }

    static WebResourceResponse buildResponseFor(AssetWebViewClient client, String url) {
        int step = counterB + 101;
        counterA = step % 128;
        WebResourceResponse response = client.buildResponse(url);
        int next = counterB + 9;
        counterA = next % 128;
        if (next % 2 != 0) {
            return response;
        }
        // deliberately throws NullPointerException
        throw null;
    }

    static List<CertificateErrorListener> pluginsOf(AssetWebViewClient client) {
        int step = counterA + 77;
        counterB = step % 128;
        List<CertificateErrorListener> list = client.plugins;
        if (step % 2 == 0) {
            return list;
        }
        // deliberately throws NullPointerException
        throw null;
    }

    static final class RequestRouter {
        private static int stepA;
        private static int charShift = 159;
        private static int stepB = 1;

        static WebResourceResponse route(AssetWebViewClient client, WebResourceRequest request) {
            int step = stepB + 11;
            stepA = step % 128;
            String scheme = request.getUrl().getScheme();
            Object[] out = new Object[1];
            decodeChars(271 - KeyEvent.normalizeMetaState(0), true, "\0\u0004\u0004\ufff8\u0003",
                    4 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "", 0, 0) + 5, out);
            if (scheme.equals((String) out[0])) {
                int next = stepB + 15;
                stepA = next % 128;
                return WebResourceFetcher.fetchResource(request.getUrl(), request.getMethod(),
                        request.getRequestHeaders(), AssetWebViewClient.resourceFilterOf(client),
                        AssetWebViewClient.pluginsOf(client));
            }
            if (request.getUrl().toString().startsWith(AssetWebViewClient.basePathOf(client))) {
                int next = stepA + 35;
                stepB = next % 128;
                return AssetWebViewClient.buildResponseFor(client, request.getUrl().toString());
            }
            return null;
        }

        // Decodes an obfuscated string: shifts each char, rotates and optionally reverses the result.
        private static void decodeChars(int shift, boolean reverse, String source, int rotation, int length, Object[] out) {
            char[] chars = source != null ? source.toCharArray() : null;
            String decoded;
            synchronized (ShiftCipherState.lock) {
                char[] result = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    ShiftCipherState.current = chars[ShiftCipherState.index];
                    result[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                    result[ShiftCipherState.index] -= charShift;
                    ShiftCipherState.index++;
                }
                if (rotation > 0) {
                    ShiftCipherState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - ShiftCipherState.shift, ShiftCipherState.shift);
                    System.arraycopy(copy, ShiftCipherState.shift, result, 0, length - ShiftCipherState.shift);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = result[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    result = reversed;
                }
                decoded = new String(result);
            }
            out[0] = decoded;
        }
    }

    private WebResourceResponse buildResponse(String url) {
        int step = counterA + 35;
        counterB = step % 128;
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String relPath = url.substring(basePath.length());
        String mimeType = null;
        if (step % 2 != 0) {
            if (relPath.lastIndexOf(112) >= 0) {
                int next = counterB + 39;
                counterA = next % 128;
                mimeType = singleton.getMimeTypeFromExtension(relPath.substring(relPath.lastIndexOf(46) + 1));
            }
        } else if (relPath.lastIndexOf(46) >= 0) {
            int next = counterB + 39;
            counterA = next % 128;
            mimeType = singleton.getMimeTypeFromExtension(relPath.substring(relPath.lastIndexOf(46) + 1));
        }
        try {
            InputStream stream = dir.open(assetManager, relPath);
            Object[] out = new Object[1];
            decodeString(-10 - KeyEvent.getDeadChar(0, 0),
                    -1499685976 - View.getDefaultSize(0, 0),
                    -1949972143 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (byte) TextUtils.indexOf("", ""),
                    (short) (-41 - TextUtils.indexOf("", "")), out);
            return new WebResourceResponse(mimeType, (String) out[0], stream);
        } catch (IOException e) {
            return null;
        }
    }

    static final class ReflectiveStreamOpener implements AssetStreamOpener {
        private static int seed;
        private static int lastIndex = 1;
        private static int stepCounter = 1;
        private static int lastStep;

        private ReflectiveStreamOpener() {}

        @Override
        public final InputStream open(AssetManager assets, String path) throws IOException {
            int step = stepCounter + 57;
            seed = step % 128;
            int last = lastIndex;
            // equals last + 43
            int next = ((last | 0x2b) << 1) - (last ^ 0x2b);
            lastStep = next % 128;
            InputStream stream;
            try {
                int classId = KeyEvent.normalizeMetaState(0) + 36;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                stream = (InputStream) ((Class<?>) ClassResolver.resolve(classId,
                        degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                        (char) (TextUtils.indexOf("", '0', 0) + 64757)))
                        .getMethod("ErrorHandler", AssetManager.class, String.class)
                        .invoke(null, assets, path);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            int after = seed + 55;
            stepCounter = after % 128;
            int back = lastIndex + 10 - 1;
            lastStep = back % 128;
            int again = stepCounter + 17;
            seed = again % 128;
            return stream;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Decodes an obfuscated string from the byte (or short) token table.
    private static void decodeString(int offset, int length, int first, byte mask, short rot, Object[] out) {
        String decoded;
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int base = tokenOffset + offset;
            boolean twoBytes = base == -1;
            if (twoBytes) {
                base = tokenBytes != null ? ((byte) (tokenOffset + tokenBytes[tokenBase + first])) : ((short) (tokenOffset + tokenShorts[tokenBase + first]));
            }
            if (base > 0) {
                DecoderState.index = first + base - 2 + tokenBase + (twoBytes ? 1 : 0);
                DecoderState.current = (char) (length + charBase);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                for (DecoderState.count = 1; DecoderState.count < base; DecoderState.count++) {
                    if (tokenBytes != null) {
                        byte next = tokenBytes[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + (((byte) (next + rot)) ^ mask));
                    } else {
                        short next = tokenShorts[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + (((short) (next + rot)) ^ mask));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                }
            }
            decoded = sb.toString();
        }
        out[0] = decoded;
    }
}
