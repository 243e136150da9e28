/*
 * Builds and runs a client that fetches a protection token from a remote endpoint and hands it to
 * callers, either blocking or through callbacks. The public `protection` factories derive an
 * endpoint, a `SharedPreferences` store and signal collectors, then pass a token-task creator into
 * the package-level factory. That factory starts one `TaskSource` task at once, so fetching begins
 * as the object is created. The task reads the stored request, runs the fetch, saves a successful
 * request back to the store, and turns exceptions into failure results. Static state is shared by
 * every instance: the counters, the decoding table and key, the error-handler map and the
 * subclass-matching flag.
 */
package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.data.EntryBundle;
import app.tango.data.EntryBundleException;
import app.tango.internal.DecoderState;
import app.tango.internal.ExecutorReceiver;
import app.tango.internal.HttpClientFactory;
import app.tango.internal.PlatformVerifier;
import app.tango.internal.SdkLog;
import app.tango.internal.SignatureDecoder;
import app.tango.internal.TaskSource;
import app.tango.internal.TokenRequestSerializer;
import app.tango.internal.TokenRequestStore;
import app.tango.internal.UrlResolver;
import app.tango.o.ResponseHolder;
import app.tango.o.SignatureEncoder;
import app.tango.protection.DurationTracker;
import app.tango.protection.Encoding;
import app.tango.protection.HttpRequest;
import app.tango.protection.NameBuilder;
import app.tango.protection.RemoteTokenFetcher;
import app.tango.protection.RuntimeContext;
import app.tango.security.ModelParser;
import app.tango.support.ByteEncoding;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.PayloadKey;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.SourceVerification;
import com.welrorel.protection.model.TimedResult;
import com.welrorel.protection.model.TokenFailureException;
import com.welrorel.protection.model.TokenRequest;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Instances come only from the static `protection` factories, because the constructor is private.
 * Each instance wraps one started token task, and every `blockingGetToken` or `getToken` call
 * reads that same task's result.
 */
public final class Protection {
    /**
     * Built once in the static initializer from a decoded string. It is passed with every payload
     * to `NameBuilder.buildServiceName` when the remote fetch builds its request body.
     */
    private static final PayloadKey tokenHolder;
    /**
     * Maps an error class to the handler consulted when the token task throws a non-`Exception`
     * `Throwable`. It is shared by all instances and changed through `addErrorHandler` and
     * `removeErrorHandler`.
     */
    private static final HashMap<Class<?>, ErrorHandler> errorHandlers;
    /**
     * This counter and `stateIndex` are advanced by most methods, always kept in 0..127 by `%
     * 128`. Their parity chooses between the paired branches found throughout the class.
     */
    private static int nextState = 1;
    /**
     * Read by `decodeString` as the source characters and filled by `initDecryptionTables`. Being
     * public, outside code can replace it, and that changes every later decode.
     */
    public static char[] decryptionTable;
    public static long decryptionKey;
    private static int stateIndex;
    /**
     * When false, a thrown error only finds a handler registered for its exact class. When true, a
     * handler registered for any supertype can match.
     */
    private static boolean subclassErrorHandlingOn;

    /**
     * Turns the successful `TokenRequest` into the token string that callers receive.
     */
    private final Function<TokenRequest, String> tokenParser;
    /**
     * Gets each successful result stamped with its request. In the package factory this is the
     * timing logger, which logs how old the result is.
     */
    private final Receiver<TimedResult<TokenRequest>> resultReceiver;
    /**
     * Holds the single started token task whose result `handleToken` reads.
     */
    private final TaskSource<Result<TokenRequest, ProtectionException>> tokenSource;

    static {
        // This must come before the `decodeString` call below, because `decodeString` reads
        // `decryptionTable.length`. If the table were still null, the class initializer would fail
        // with a `NullPointerException`.
        initDecryptionTables();
        TextUtils.indexOf("", "");
        int zero = 0;
        TextUtils.getCapsMode("", 0, 0);
        SystemClock.currentThreadTimeMillis();
        View.resolveSize(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.indexOf("", '0');
        int length = 178 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int offset = 181 - Color.red(0);
        char padding = (char) Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        decodeString(length, offset, padding, decoded);
        // The decoded text is interned, so `PayloadKey` gets the canonical `String` instance.
        String keyText = ((String) decoded[0]).intern();
        tokenHolder = new PayloadKey(keyText);
        // Fills the handler map before any instance can start a token task that looks handlers up.
        errorHandlers = createDefaultErrorHandlerMap();
        subclassErrorHandlingOn = false;
        int next = nextState + 27;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 1 : zero) == 1) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an encrypted string from decryptionTable into decoded[0].
    private static void decodeString(int length, int offset, char padding, Object[] decoded) {
        // The check guarantees that the loop reads only indices `offset` to `offset+length-1`. If
        // it fails, the method returns before touching the table.
        if (decryptionTable.length < offset + length) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            decoded[0] = "";
            return;
        }
        String text;
        // `DecoderState.index` is a shared static loop counter. Holding `DecoderState.lock` stops
        // two threads from decoding at once and overwriting each other's position.
        synchronized (DecoderState.lock) {
            char[] dst = new char[length];
            DecoderState.index = 0;
            while (true) {
                int index = DecoderState.index;
                if (index >= length) {
                    break;
                }
                // Each output char is table char XOR (index times key) XOR padding, truncated to
                // 16 bits. At index 0 the key term is 0, so `dst[0]` is just
                // `decryptionTable[offset] ^ padding`.
                dst[index] = (char) (int) (decryptionTable[offset + index] ^ index * decryptionKey ^ padding);
                index++;
                DecoderState.index = index;
            }
            text = new String(dst);
        }
        decoded[0] = text;
    }

    /**
     * Resets the source table and the 64-bit multiplier that `decodeString` XORs with each index.
     * It has package access, so it can run again after class initialization.
     */
    static void initDecryptionTables() {
        decryptionTable = new char[]{};
        decryptionKey = -3529426943614231155L;
    }

    private Protection(TaskSource<Result<TokenRequest, ProtectionException>> tokenSource, Receiver<TimedResult<TokenRequest>> resultReceiver) {
        this.tokenSource = tokenSource;
        this.resultReceiver = resultReceiver;
        // The parser is produced by `setSubclassErrorHandlingOn.ErrorHandler`, which receives a
        // method reference to a fresh `Random`'s `nextInt`.
        this.tokenParser = setSubclassErrorHandlingOn.ErrorHandler((new Random())::nextInt);
    }

    /**
     * Static bridge that lets `TokenCallback` run the owner's private `handleToken` on a finished
     * task result.
     */
    static Result<String, ProtectionException> callHandleToken(Protection protection, TimedResult taskFuture) {
        int next = stateIndex + 11;
        nextState = next % 128;
        int parity = next % 2;
        Result<String, ProtectionException> outcome = protection.handleToken(taskFuture);
        int after = stateIndex + 107;
        nextState = after % 128;
        int afterParity = after % 2;
        return outcome;
    }

    /**
     * Static bridge that lets `TokenCallback` turn a `TokenFailureException` into the text
     * delivered in place of a token.
     */
    static String callInternalFailureToken(TokenFailureException failure) {
        int next = stateIndex + 41;
        nextState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return internalFailureToken(failure);
        }
        internalFailureToken(failure);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Blocks the calling thread in `tokenSource.await()` until the single task has finished. The
     * result then goes through `handleToken` and `removeErrorHandler.ErrorHandler`, which yields
     * the string or raises one of the declared exceptions.
     */
    public final String blockingGetToken() throws TokenFailureException, NetworkFailureException {
        int next = stateIndex + 13;
        nextState = next % 128;
        if ((next % 2 == 0 ? 11 : 27) != 11) {
            String token = removeErrorHandler.ErrorHandler(handleToken(tokenSource.await()));
            int after = stateIndex + 45;
            nextState = after % 128;
            if ((after % 2 == 0 ? 0 : 1) == 1) {
                return token;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        String token = removeErrorHandler.ErrorHandler(handleToken(tokenSource.await()));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Does not block: the callback is subscribed to the task and wrapped with `receiverExecutor`,
     * so `tokenReceiver` or `errorReceiver` is called on that executor once a result exists.
     */
    public final void getToken(Receiver<String> tokenReceiver, Receiver<NetworkFailureException> errorReceiver, Executor receiverExecutor) {
        tokenSource.subscribe(ExecutorReceiver.wrap(new TokenCallback(tokenReceiver, errorReceiver), receiverExecutor));
        int next = stateIndex + 39;
        nextState = next % 128;
        if ((next % 2 == 0 ? 97 : 96) == 96) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * On success the stamped request is first passed to `resultReceiver`. It is then mapped
     * through `tokenParser`. A failed `Result` is handed back without running either step.
     */
    private Result<String, ProtectionException> handleToken(TimedResult<Result<TokenRequest, ProtectionException>> taskFuture) {
        int next = stateIndex + 107;
        nextState = next % 128;
        int branch = next % 2 == 0 ? 37 : 40;
        int zero = 0;
        Result outcome;
        if (branch != 37) {
            outcome = taskFuture.get().onSuccess(request -> {
                onTokenResult(taskFuture, request);
            }).map(tokenParser);
        } else {
            outcome = taskFuture.get().onSuccess(request -> {
                onTokenResult(taskFuture, request);
            }).map(tokenParser);
            try {
                int crash = 34 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = stateIndex + 121;
        nextState = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            return outcome;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void onTokenResult(TimedResult taskFuture, TokenRequest request) {
        int next = stateIndex + 101;
        nextState = next % 128;
        int parity = next % 2;
        // `withValue` keeps the task's timing and swaps in the successful request, so the receiver
        // can tell how long ago it was produced.
        resultReceiver.accept(taskFuture.withValue(request));
        int after = nextState + 123;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    public static boolean isSubclassErrorHandlingOn() {
        int index = stateIndex;
        int next = index + 55;
        nextState = next % 128;
        int parity = next % 2;
        boolean enabled = subclassErrorHandlingOn;
        int after = index + 41;
        nextState = after % 128;
        int afterParity = after % 2;
        return enabled;
    }

    /**
     * Only affects lookups made after the call. The flag is static, so it changes error handling
     * for every instance.
     */
    public static void setSubclassErrorHandlingOn(boolean shouldHandleCause) {
        int next = nextState + 5;
        int index = next % 128;
        stateIndex = index;
        int branch = next % 2 != 0 ? 26 : 81;
        subclassErrorHandlingOn = shouldHandleCause;
        if (branch != 81) {
            try {
                int crash = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        index += 75;
        nextState = index % 128;
        int parity = index % 2;
    }

    /**
     * `HashMap.put` replaces any handler already registered for the same class, so only the latest
     * one for a type is consulted.
     */
    public static void addErrorHandler(Class<?> exceptionType, ErrorHandler exceptionHandler) {
        int next = stateIndex + 45;
        nextState = next % 128;
        if ((next % 2 == 0 ? 88 : 10) != 88) {
            errorHandlers.put(exceptionType, exceptionHandler);
            int after = nextState + 95;
            stateIndex = after % 128;
            if ((after % 2 != 0 ? 35 : 3) == 3) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        errorHandlers.put(exceptionType, exceptionHandler);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Removing a class that has no handler leaves the map unchanged. Removing
     * `UnsatisfiedLinkError` drops the default handler, so that error then ends the task with a
     * `RuntimeException`.
     */
    public static void removeErrorHandler(Class<?> exceptionType) {
        int next = nextState + 23;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 57 : 47) != 57) {
            errorHandlers.remove(exceptionType);
            return;
        }
        errorHandlers.remove(exceptionType);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Native library load failures are logged and treated as handled.
    private static HashMap<Class<?>, ErrorHandler> createDefaultErrorHandlerMap() {
        // The returned map has one entry, for `UnsatisfiedLinkError`. Further handlers are added
        // into this same map by `addErrorHandler`.
        HashMap map = new HashMap<>();
        Class linkErrorType = UnsatisfiedLinkError.class;
        Receiver errorLog = (Receiver<String>) SdkLog::error;
        map.put(linkErrorType, (ErrorHandler) error -> {
            StringBuilder builder = new StringBuilder();
            int length = 25 - TextUtils.indexOf("", "", 0, 0);
            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 57;
            char padding = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            Object[] decoded = new Object[1];
            decodeString(length, offset, padding, decoded);
            // The log line is the decoded prefix followed by the error's `toString()`, which
            // `append(Object)` produces.
            errorLog.accept(builder.append(((String) decoded[0]).intern()).append(error).toString());
            int step = stateIndex + 121;
            nextState = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                return true;
            }
            try {
                int crash = 41 / 0;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        });
        int next = stateIndex + 79;
        nextState = next % 128;
        int parity = next % 2;
        return map;
    }

    /**
     * Builds a text string from a token failure. The full stack trace is printed into a
     * `StringWriter`, converted to bytes in `Encoding.charset`, passed through
     * `ByteEncoding.encode`, and put after a decoded prefix. `TokenCallback` sends this text to
     * the token receiver as if it were a token.
     */
    private static String internalFailureToken(TokenFailureException failure) {
        StringWriter writer = new StringWriter();
        failure.printStackTrace(new PrintWriter(writer));
        StringBuilder builder = new StringBuilder();
        int touchSlop = (ViewConfiguration.getTouchSlop() >> 8) + 6;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offset = 52 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char maximumFlingVelocity = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] decoded = new Object[1];
        decodeString(touchSlop, offset, maximumFlingVelocity, decoded);
        String token = builder.append(((String) decoded[0]).intern())
                .append(ByteEncoding.encode(writer.toString().getBytes(Encoding.charset))).toString();
        int next = nextState + 75;
        stateIndex = next % 128;
        int parity = next % 2;
        return token;
    }

    /**
     * Default factory: it has no source verification, so fetch and timing messages are not logged,
     * and strict mode is off.
     */
    public static Protection protection(Context context, URL postTo) {
        int next = stateIndex + 73;
        nextState = next % 128;
        Protection protection;
        if ((next % 2 == 0 ? 7 : 9) != 9) {
            protection = protection(context, postTo, HttpClientFactory.create(), SystemClock::elapsedRealtime,
                    SdkLog::debug, OptionalValue.empty(), false);
        } else {
            protection = protection(context, postTo, HttpClientFactory.create(), SystemClock::elapsedRealtime,
                    SdkLog::debug, OptionalValue.empty(), false);
        }
        int after = nextState + 125;
        stateIndex = after % 128;
        if ((after % 2 != 0 ? 50 : 24) != 24) {
            try {
                int crash = 39 / 0;
                return protection;
            } catch (Throwable e) {
                throw e;
            }
        }
        return protection;
    }

    /**
     * Same as the default factory, plus a `SourceVerification` decoded from `packageSignature`.
     * Having it present also turns on the fetch and timing log messages in the package factory.
     */
    public static Protection protection(
            Context context,
            URL postTo,
            String packageSignature
    ) {
        Protection protection = protection(context, postTo, HttpClientFactory.create(), SystemClock::elapsedRealtime,
                SdkLog::debug,
                OptionalValue.of(new SourceVerification(SignatureDecoder.decode(packageSignature))),
                false);
        int next = nextState + 19;
        stateIndex = next % 128;
        int parity = next % 2;
        return protection;
    }

    /**
     * Lets the caller choose strict mode, which decides whether a found platform verifier is used;
     * source verification stays empty.
     */
    public static Protection protection(
            Context context,
            URL postTo,
            boolean strict
    ) {
        int next = stateIndex + 47;
        nextState = next % 128;
        int parity = next % 2;
        Protection protection = protection(context, postTo, HttpClientFactory.create(), SystemClock::elapsedRealtime,
                SdkLog::debug, OptionalValue.empty(), strict);
        int after = stateIndex + 63;
        nextState = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return protection;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the objects behind a token task and hands them to the package-level factory. The HTTP
     * client, clock and logger are parameters, while the public overloads always pass
     * `HttpClientFactory.create()`, `SystemClock.elapsedRealtime` and `SdkLog.debug`.
     */
    private static Protection protection(
            Context context,
            URL postTo,
            ThrowingFunction<HttpRequest, ResponseHolder, IOException> httpClient,
            Supplier<Long> uptimeClock,
            Receiver<String> logger,
            OptionalValue<SourceVerification> sourceVerification,
            boolean failOnSourceVerificationError
    ) {
        int next = nextState + 71;
        stateIndex = next % 128;
        int parity = next % 2;
        int pathLength = View.resolveSize(0, 0) + 29;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int pathOffset = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char pathPadding = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int flag = 1;
        Object[] decodedPath = new Object[1];
        decodeString(pathLength, pathOffset, pathPadding, decodedPath);
        // The endpoint is a decoded path resolved against `postTo`, so the caller supplies only
        // the base URL.
        URL endpoint = UrlResolver.resolve(postTo, ((String) decodedPath[0]).intern());
        Context applicationContext = context.getApplicationContext();
        int windowTouchSlop = (ViewConfiguration.getWindowTouchSlop() >> 8) + 11;
        int prefsOffset = TextUtils.getCapsMode("", 0, 0) + 29;
        char prefsPadding = (char) (TextUtils.lastIndexOf("", '0') + 27541);
        Object[] decodedPrefs = new Object[1];
        decodeString(windowTouchSlop, prefsOffset, prefsPadding, decodedPrefs);
        // Mode 0 is `Context.MODE_PRIVATE`. The application context is used so the preferences
        // outlive any activity passed in.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(((String) decodedPrefs[0]).intern(), 0);
        // Stores a request as the `toString()` of its JSON form from `TokenRequestSerializer`.
        Function serializer = (Function<TokenRequest, String>) request -> {
            int step = stateIndex + 99;
            nextState = step % 128;
            int even = step % 2 == 0 ? 1 : 0;
            EntryBundle json = TokenRequestSerializer.toJson(request);
            if (even != 1) {
                return json.toString();
            }
            json.toString();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        };
        // Turns stored text back into a request. A malformed entry gives an empty value, which the
        // task then treats the same as having no stored request.
        Function deserializer = (Function<String, OptionalValue>) suppliedToken -> {
            OptionalValue restored;
            try {
                restored = OptionalValue.of(ModelParser.parse(new EntryBundle(suppliedToken)));
            } catch (EntryBundleException e) {
                return OptionalValue.empty();
            }
            int step = nextState + 113;
            stateIndex = step % 128;
            int stepParity = step % 2;
            return restored;
        };
        int keyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
        int keyOffset = (byte) KeyEvent.getModifierMetaStateMask() + 41;
        char keyPadding = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 25051);
        Object[] decodedKey = new Object[1];
        decodeString(keyLength, keyOffset, keyPadding, decodedKey);
        // Passed twice to the package factory: once as the receiver that saves each new request,
        // and once as the supplier of the previously saved one.
        TokenRequestStore store = TokenRequestStore.create(sharedPreferences, serializer, deserializer, ((String) decodedKey[0]).intern());
        // One tracker instance is shared by `ReportCollector`, `ReportConfig` and
        // `RemoteTokenFetcher`, so they all record into the same object.
        DurationTracker signals = DurationTracker.create();
        OptionalValue<PlatformVerifier> verifier = PlatformVerifier.from(context).find();
        OptionalValue platformCheck = OptionalValue.empty();
        // `platformCheck` gets a value only when a verifier is found and strict mode is on. For
        // example, a verifier that is present but with strict false leaves it empty.
        verification: {
            if ((verifier.isPresent() ? 34 : 58) == 34) {
                int verifyStep = nextState + 77;
                stateIndex = verifyStep % 128;
                if ((verifyStep % 2 != 0 ? 0 : flag) != 0) {
                    if (!failOnSourceVerificationError) {
                        platformCheck = OptionalValue.empty();
                        break verification;
                    }
                } else {
                    try {
                        int crash = 65 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!failOnSourceVerificationError) {
                        platformCheck = OptionalValue.empty();
                        break verification;
                    }
                }
                platformCheck = OptionalValue.of(new RuntimeContext(verifier.get()));
            }
        }
        // The token task runs on its own single-thread executor. Signal gathering in
        // `ContextSignals` gets a separate pool of 3 threads.
        return protection(Executors.newSingleThreadExecutor(),
                RemoteTokenFetcher.protect(new ContextSignals(context, Executors.newFixedThreadPool(3)), httpClient, endpoint,
                        SignatureEncoder.getInstance(), payload -> {
                    int step = nextState + 5;
                    stateIndex = step % 128;
                    int stepParity = step % 2;
                    EntryBundle json = NameBuilder.buildServiceName(tokenHolder, payload);
                    int after = nextState + 65;
                    stateIndex = after % 128;
                    if ((after % 2 != 0 ? 67 : 36) != 36) {
                        try {
                            int crash = 55 / 0;
                            return json;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return json;
                }, uptimeClock, logger, sourceVerification,
                        ReportCollector.create(applicationContext, applicationContext.getContentResolver(),
                                applicationContext.getResources(), applicationContext.getPackageManager(),
                                AccountManager.get(applicationContext), signals), new ReportConfig(signals), signals,
                        platformCheck), store, store, uptimeClock, logger, sourceVerification);
    }

    // Failed token tasks become failure results unless no registered error handler accepts the error.
    static Protection protection(
            Executor taskExecutor,
            Function<OptionalValue<TokenRequest>, TimedResult<Result<TokenRequest, ProtectionException>>> tokenTaskCreator,
            Receiver<TokenRequest> sourceVerificationLogger,
            Supplier<OptionalValue<TokenRequest>> defaultTokenRequestFactory,
            Supplier<Long> uptimeClock,
            Receiver<String> logger,
            OptionalValue<SourceVerification> sourceVerification
    ) {
        boolean logFetch;
        // Both log switches depend only on whether source verification was supplied, and they are
        // captured once for this instance.
        boolean logResult = logFetch = sourceVerification.isPresent();
        // The supplier runs when `start()` is called below, so the fetch begins before any caller
        // asks for the token.
        TaskSource taskSource = new TaskSource<>(() -> {
            int step = nextState + 45;
            stateIndex = step % 128;
            int odd = step % 2;
            boolean handled = false;
            TimedResult result;
            fetch: {
                try {
                    if (odd != 0) {
                        // The previously stored request, or an empty value, is given to the
                        // creator. A successful new request is then handed to
                        // `sourceVerificationLogger`, which in the private factory is the
                        // preferences store.
                        result = tokenTaskCreator.apply(defaultTokenRequestFactory.get());
                        ((Result) result.get()).onSuccess(sourceVerificationLogger);
                        int crash = 60 / 0;
                        if (!logFetch) {
                            break fetch;
                        }
                    } else {
                        result = tokenTaskCreator.apply(defaultTokenRequestFactory.get());
                        ((Result) result.get()).onSuccess(sourceVerificationLogger);
                        if (!logFetch) {
                            break fetch;
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    int prefixLength = 60 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int prefixOffset = 120 - TextUtils.indexOf("", '0', 0);
                    char prefixPadding = (char) (15081 - (ViewConfiguration.getEdgeSlop() >> 16));
                    Object[] prefix = new Object[1];
                    decodeString(prefixLength, prefixOffset, prefixPadding, prefix);
                    // The result's timestamp comes from the uptime clock in milliseconds. Dividing
                    // by 1000 gives whole seconds, for example 12345 becomes 12.
                    StringBuilder message = builder.append(((String) prefix[0]).intern()).append(result.timestamp / 1000L);
                    int suffixLength = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int suffixOffset = 118 - ExpandableListView.getPackedPositionType(0L);
                    char suffixPadding = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] suffix = new Object[1];
                    decodeString(suffixLength, suffixOffset, suffixPadding, suffix);
                    logger.accept(message.append(((String) suffix[0]).intern()).toString());
                } catch (Exception e) {
                    TokenFailureException failure = new TokenFailureException(new Exception(e),
                            uptimeClock.get().longValue());
                    return new TimedResult<>(Result.ofError(failure),
                            uptimeClock.get().longValue(), 0L);
                } catch (Throwable e) {
                    Class errorType = e.getClass();
                    lookup: {
                        // In subclass mode the first key, in `HashMap` iteration order, that is a
                        // supertype of the error wins. If two registered types both match, which
                        // handler runs is not fixed by registration order.
                        if (subclassErrorHandlingOn) {
                            Iterator exceptionTypes = errorHandlers.keySet().iterator();
                            int iterStep = nextState + 9;
                            stateIndex = iterStep % 128;
                            int iterParity = iterStep % 2;
                            Class handledType;
                            do {
                                if ((exceptionTypes.hasNext() ? 1 : 0) == 0) {
                                    break lookup;
                                }
                                handledType = (Class) exceptionTypes.next();
                            } while (!handledType.isAssignableFrom(errorType));
                            handled = errorHandlers.get(handledType).handleError(e);
                        } else {
                            AbstractMap handlers = errorHandlers;
                            // Exact-class mode: a subclass of `UnsatisfiedLinkError` would not
                            // match the default entry here, although it would in subclass mode.
                            if ((handlers.containsKey(errorType) ? 39 : 74) == 39) {
                                int mapStep = stateIndex + 71;
                                nextState = mapStep % 128;
                                int mapParity = mapStep % 2;
                                handled = ((ErrorHandler) handlers.get(errorType)).handleError(e);
                            }
                        }
                    }
                    // Covers no matching handler as well as a handler returning false. In both
                    // cases the error leaves the task wrapped in an unchecked `RuntimeException`.
                    if (!handled) {
                        throw new RuntimeException(e);
                    }
                    TokenFailureException failure = new TokenFailureException(new Exception(e),
                            uptimeClock.get().longValue());
                    return new TimedResult<>(Result.ofError(failure),
                            uptimeClock.get().longValue(), 0L);
                }
                int doneStep = stateIndex + 45;
                nextState = doneStep % 128;
                int doneParity = doneStep % 2;
            }
            int returnStep = stateIndex + 79;
            nextState = returnStep % 128;
            if (returnStep % 2 == 0) {
                try {
                    int crash = 43 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }, taskExecutor, uptimeClock).start();
        // Runs for each successful result passed on by `handleToken`. It logs how old the result
        // is, in whole seconds, measured with `offsetFrom` against the current uptime.
        Receiver timingLogger = (Receiver<TimedResult>) result -> {
            int step = nextState + 33;
            stateIndex = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int crash = 50 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                // Nothing is logged unless source verification was supplied.
                if (!logResult) {
                    return;
                }
            } else if (!logResult) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            int prefixLength = 36 - KeyEvent.keyCodeFromString("");
            float maxVolume = AudioTrack.getMaxVolume();
            int prefixOffset = 83 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            char prefixPadding = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] prefix = new Object[1];
            decodeString(prefixLength, prefixOffset, prefixPadding, prefix);
            StringBuilder message = builder.append(((String) prefix[0]).intern())
                    .append(result.offsetFrom(uptimeClock.get().longValue()) / 1000L);
            int suffixLength = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
            int suffixOffset = 117 - MotionEvent.axisFromString("");
            char suffixPadding = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] suffix = new Object[1];
            decodeString(suffixLength, suffixOffset, suffixPadding, suffix);
            logger.accept(message.append(((String) suffix[0]).intern()).toString());
            int endStep = stateIndex + 109;
            nextState = endStep % 128;
            int endParity = endStep % 2;
        };
        // The same `taskSource` is kept for the instance's lifetime, so repeated token requests
        // reuse one task result rather than fetching again.
        Protection protection = new Protection(taskSource, timingLogger);
        int next = stateIndex + 63;
        nextState = next % 128;
        int parity = next % 2;
        return protection;
    }

    /**
     * Inner callback that splits a finished task result into a token delivery or a network error
     * delivery for one `getToken` call.
     */
    final class TokenCallback implements Receiver {
        /**
         * These two counters are static, so all callbacks share them, separately from the outer
         * class's counters.
         */
        private static int callbackIndex;
        private static int callbackState = 1;
        /**
         * Captures the enclosing instance so `deliver` can reach its private `handleToken` through
         * the static bridge.
         */
        private Protection owner = Protection.this;
        private final Receiver<String> tokenReceiver;
        private final Receiver<NetworkFailureException> errorReceiver;

        /**
         * Exactly one receiver is called for each result: a token string, an encoded failure text,
         * or a `NetworkFailureException`.
         */
        private void deliver(TimedResult<Result<TokenRequest, ProtectionException>> taskFuture) {
            int next = callbackIndex + 127 - 1;
            // `(next | -1) << 1` is -2 and `-~next` is `next + 1`, so `mixed` equals `next - 1`.
            // For example, `callbackIndex` 0 gives `next` 126 and `mixed` 125.
            int mixed = ((next | 0xffffffff) << 1) - ~next;
            callbackState = mixed % 128;
            int parity = mixed % 2;
            try {
                tokenReceiver.accept(removeErrorHandler.ErrorHandler(Protection.callHandleToken(owner, taskFuture)));
            } catch (NetworkFailureException e) {
                errorReceiver.accept(e);
                return;
            } catch (TokenFailureException failure) {
                tokenReceiver.accept(Protection.callInternalFailureToken(failure));
                return;
            }
            int state = callbackState;
            // XOR plus twice the AND is ordinary addition, so `sum` is `state + 74`, and the next
            // line subtracts 1, giving `state + 73`.
            int sum = (state ^ 0x4a) + ((state & 0x4a) << 1);
            int after = ((sum | 0xffffffff) << 1) - ~sum;
            callbackIndex = after % 128;
            int afterParity = after % 2;
        }

        TokenCallback(Receiver<String> tokenReceiver, Receiver<NetworkFailureException> errorReceiver) {
            this.tokenReceiver = tokenReceiver;
            this.errorReceiver = errorReceiver;
        }

        @Override
        public final void accept(Object value) {
            int next = callbackState + 74 - 1;
            callbackIndex = next % 128;
            int odd = next % 2 != 0 ? 1 : 0;
            deliver((TimedResult) value);
            if (odd != 0) {
                try {
                    int crash = 73 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int after = callbackState + 68 - 0 - 1;
            callbackIndex = after % 128;
            if ((after % 2 != 0 ? 74 : 8) == 8) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
