/*
 * Serves WebView requests whose URL begins with a configured prefix from the app's packaged
 * assets, and forwards other requests and the other overridden callbacks to a wrapped delegate
 * client. shouldInterceptRequest strips the prefix, looks up a MIME type from the text after the
 * last dot, and opens the asset through an AssetLoader. It wraps that stream in a
 * WebResourceResponse whose encoding string comes from the private decode routine. The default
 * loader, AssetStreamLoader, opens the stream through a reflectively resolved static method and
 * rethrows its failures unchecked. decode works under a shared lock because it mutates the static
 * fields of DecoderState.
 */
package app.tango.webview;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.AuthenticationToken;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

/**
 * Extends CordovaWebViewClient so it can be installed wherever Cordova expects one, but none of
 * the overrides below call super, so the base class state set up by the constructor is not
 * consulted by them.
 */
public class AssetWebViewClient extends CordovaWebViewClient {

    /**
     * Together with the next two masks, this is XORed into every output char in decode; the cast
     * to char there keeps only the low 16 bits of the long.
     */
    private static long decodeMaskLong;
    private static char decodeMaskChar = '\ua32c';
    private static int decodeMaskInt;
    /**
     * Receives every non-asset request and every forwarded callback, so a null delegate fails on
     * the first such call.
     */
    private CordovaWebViewClient delegate;
    private CordovaInterface cordova;
    private String assetPrefix;
    private AssetLoader assetLoader;

    /**
     * Constructs a new {@code AssetWebViewClient} with the given arguments.
     *
     * @param delegate the {@link CordovaWebViewClient} that will be delegated to if the requested
     *                 URL does not start with assetPrefix.
     * @param cordova the {@link CordovaInterface} associated with the app that is using this
     *                {@code WebViewClient}.
     * @param assetPrefix the prefix with which URLs must start in order to be served from
     *                    the app's assets.
     */
    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, String assetPrefix) {
        // Uses the default AssetStreamLoader; the four-argument constructors exist so another
        // loader can be supplied.
        this(delegate, cordova, assetPrefix, new AssetStreamLoader());
    }

    /**
     * Constructs a new {@code AssetWebViewClient} with the given arguments.
     *
     * @param delegate the {@link CordovaWebViewClient} that will be delegated to if the requested
     *                 URL does not start with assetPrefix.
     * @param cordova the {@link CordovaInterface} associated with the app that is using this
     *                {@code WebViewClient}.
     * @param assetPrefix the prefix with which URLs must start in order to be served from
     *                    the app's assets.
     */
    public AssetWebViewClient(
            CordovaWebViewClient delegate,
            CordovaInterface cordova,
            CordovaWebView app,
            String assetPrefix) {
        this(delegate, cordova, app, assetPrefix, new AssetStreamLoader());
    }

    /**
     * Like the three-argument constructor, with the loader that opens asset streams.
     */
    public AssetWebViewClient(
            CordovaWebViewClient delegate,
            CordovaInterface cordova,
            String assetPrefix,
            AssetLoader loader) {
        // Only cordova reaches the base class here, and setWebView below passes a web view to the
        // delegate, not to this base.
        super(cordova);
        this.cordova = cordova;
        this.assetPrefix = assetPrefix;
        this.delegate = delegate;
        this.assetLoader = loader;
    }

    /**
     * Like the four-argument constructor, with the loader that opens asset streams.
     */
    public AssetWebViewClient(
            CordovaWebViewClient delegate,
            CordovaInterface cordova,
            CordovaWebView app,
            String assetPrefix,
            AssetLoader loader) {
        super(cordova, app);
        this.cordova = cordova;
        this.assetPrefix = assetPrefix;
        this.delegate = delegate;
        this.assetLoader = loader;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null url throws NullPointerException here, before the delegate is consulted.
        if (!url.startsWith(assetPrefix)) {
            // leave non-asset loading to the original client
            return delegate.shouldInterceptRequest(view, url);
        }

        String mimeType = null;
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        url = url.substring(assetPrefix.length());
        // Without a dot mimeType stays null; query strings are not stripped, so "a.js?v=1" looks
        // up "js?v=1", which MimeTypeMap reports as null.
        if (url.lastIndexOf('.') >= 0) {
            mimeType = mimeTypeMap.getMimeTypeFromExtension(url.substring(url.lastIndexOf('.') + 1));
        }

        // Assets are fetched from the current activity on each request, so cordova must have an
        // activity when a request arrives.
        AssetManager assets = cordova.getActivity().getAssets();
        try {
            // If opening fails with IOException, null is returned, which lets the WebView load the
            // original URL itself.
            InputStream stream = assetLoader.openAsset(assets, url);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // The sign of the packed position is mapped to -1, 0 or +1 and added to the base
            // offset passed to decode.
            int keyOffset = 1015523236 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char keyMask = (char) (40619 - Color.green(0));
            Object[] decoded = new Object[1];
            // decode writes its result into decoded[0], which is then used as the response's
            // character encoding.
            decode("", "\0\0\0\0", "", keyOffset, keyMask, decoded);
            String encoding = (String) decoded[0];
            // The response takes the open stream; nothing here closes it.
            return new WebResourceResponse(mimeType, encoding, stream);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Equality, hashing and toString all come from the delegate, so a wrapper reports the same
     * hashCode as the client it wraps.
     */
    @Override
    public boolean equals(Object o) {
        return delegate.equals(o);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * The handler is resolved only by the delegate; this class never proceeds or cancels it
     * itself.
     */
    @Override
    public void onReceivedHttpAuthRequest(
            WebView view,
            HttpAuthHandler handler,
            String host,
            String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * Whether to proceed past an SSL error is decided entirely by the delegate.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public AuthenticationToken getAuthenticationToken(String arg0, String arg1) {
        // The authentication tokens in this and the next three methods live in the delegate, so
        // tokens set through the wrapper are visible through the delegate.
        return delegate.getAuthenticationToken(arg0, arg1);
    }
    @Override
    public void clearAuthenticationTokens() {
        delegate.clearAuthenticationTokens();
    }
    @Override
    public void setAuthenticationToken(
            AuthenticationToken authenticationToken,
            String host,
            String realm) {
        delegate.setAuthenticationToken(authenticationToken, host, realm);
    }
    @Override
    public AuthenticationToken removeAuthenticationToken(String host, String realm) {
        return delegate.removeAuthenticationToken(host, realm);
    }
    @Override
    public void setWebView(CordovaWebView webView) {
        // Only the delegate learns the web view; the base class of this wrapper is not updated.
        delegate.setWebView(webView);
    }

    /**
     * Decodes a protected string and stores the result in {@code out[0]}.
     */
    private static void decode(String keyA, String keyB, String data, int keyOffset, char keyMask, Object[] out) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyBChars = keyB != null ? keyB.toCharArray() : null;
        char[] keyAChars = keyA != null ? keyA.toCharArray() : null;
        String result;
        // DecoderState.index and DecoderState.current are static and shared, so concurrent calls
        // without this lock would overwrite each other's position.
        synchronized (DecoderState.lock) {
            char[] state = keyAChars.clone();
            char[] carry = keyBChars.clone();
            state[0] = (char) (keyMask ^ state[0]);
            carry[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] output = new char[length];
            DecoderState.index = 0;
            while (true) {
                int position = DecoderState.index;
                if (position >= length) {
                    break;
                }
                // Each step reads one state slot and one carry slot and writes the slot after
                // them, indices modulo 4: at position 0 it reads state[0] and carry[2] and writes
                // carry[3] and state[3].
                int carryIndex = (position + 2) % 4;
                int stateIndex = (position + 3) % 4;
                char next = DecoderState.current = (char) ((state[position % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = next;
                int outIndex = DecoderState.index;
                // Output char i is data char i XORed with the state value just written and the
                // three static masks, so output length always equals data length.
                output[outIndex] = (char) (dataChars[outIndex] ^ state[stateIndex] ^ decodeMaskLong ^ decodeMaskInt ^ decodeMaskChar);
                DecoderState.index = outIndex + 1;
            }
            result = new String(output);
        }
        // The result is published after the lock is released; the caller only reads out[0].
        out[0] = result;
    }

    /**
     * The constructor is private, but the enclosing class can still construct it as a nested
     * class.
     */
    static final class AssetStreamLoader implements AssetLoader {
        private AssetStreamLoader() {}

        @Override
        public final InputStream openAsset(AssetManager assets, String filename) throws IOException {
            try {
                InputStream stream;
                try {
                    Object[] args = new Object[2];
                    args[1] = filename;
                    // The argument order matches the AssetManager, String parameter types looked
                    // up below.
                    args[0] = assets;
                    // A thread id below 2^22 shifts to 0, giving a class id of 36.
                    int classId = (android.os.Process.myTid() >> 22) + 36;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class<?> openerClass = (Class<?>) ClassResolver.resolve(classId,
                            degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                            (char) (64756 - View.MeasureSpec.getMode(0)));
                    // invoke is given a null target, so the resolved method must be static.
                    stream = (InputStream) openerClass.getMethod("", AssetManager.class, String.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    // rethrow what the reflectively invoked method threw
                    Throwable cause = e.getCause();
                    // An InvocationTargetException carries the invoked method's own exception as
                    // its cause; lookup or cast failures usually have no cause and are rethrown as
                    // they are.
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                return stream;
            } catch (Throwable thrown) {
                // Checked exceptions are rethrown without wrapping, so an IOException from the
                // asset still reaches the catch in shouldInterceptRequest, while other exceptions
                // propagate out of it.
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
