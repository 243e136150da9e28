/*
 * Obtains a time-limited token through two HTTP exchanges: a GET whose single query parameter
 * carries the encoded challenge, then a POST whose body carries an encoded answer built from the
 * parsed challenge and a device report. The parsed token is returned wrapped with its start time
 * and lifetime. protect wires the static request builders (createLow for the GET, createRequest
 * for the POST) and the injected collaborators into an instance, and apply hands each call through
 * protectToken to handleError. A response whose flag is false becomes a TokenFailureException that
 * may carry a retry delay read from a response header. Most methods read and write the shared
 * static counters flowState and flowMirror, and the two string helpers share cipher state guarded
 * by lock objects.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.tango.data.EntryBundle;
import app.tango.o.ResponseHolder;
import app.tango.security.ModelParser;
import app.tango.support.MapEntries;
import app.tango.support.ReverseCipherState;
import app.tango.util.ShiftCipherState;

import com.welrorel.protection.functional.Accumulator;
import com.welrorel.protection.functional.ConcatIterable;
import com.welrorel.protection.functional.DefaultErrorHandlerMap;
import com.welrorel.protection.functional.Finder;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.functional.Unchecked;
import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.DeviceReport;
import com.welrorel.protection.model.EncryptClass;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.ReportRequest;
import com.welrorel.protection.model.SourceVerification;
import com.welrorel.protection.model.TimedResult;
import com.welrorel.protection.model.TokenFailureException;
import com.welrorel.protection.model.TokenRequest;
import com.welrorel.protection.model.TraceKey;

/**
 * A Function from an optional token request to a timed result; the constructor is private, so
 * instances come only from protect through createInstance.
 */
public final class RemoteTokenFetcher implements Function {
    /**
     * Runs a built HttpRequest and returns its ResponseHolder; handleError calls it twice, for the
     * challenge GET and the answer POST, and an IOException from either becomes a
     * NetworkFailureException.
     */
    private final ThrowingFunction<HttpRequest, ResponseHolder, IOException> responseHandler;
    /**
     * Parses the body of the second response into the final TokenRequest; createInstance sets it
     * to ModelParser::parse.
     */
    private final ThrowingFunction<EntryBundle, TokenRequest, ProtectionException> requestFactory;
    /**
     * Parses the body of the first response into the ErrorHandler whose fields feed the report and
     * the answer; a RetryLaterException from it becomes a TokenFailureException with a one-second
     * retry hint.
     */
    private final ThrowingFunction<EntryBundle, com.welrorel.protection.model.ErrorHandler, RetryLaterException> handlerFactory;
    /**
     * Builds the challenge GET from a full URL; protect supplies createLow here.
     */
    private final Function<URL, HttpRequest> requestBuilder;
    /**
     * Base address that the challenge query parameter is appended to; createInstance derives it
     * from the URL given to protect.
     */
    private final URI uri;
    /**
     * Read once per exchange at the start of the timed section and placed in the ReportRequest.
     */
    private final Supplier<com.welrorel.protection.model.Protection> getToken;
    /**
     * Turns the encoded answer into the POST; createInstance binds it to applyRequest with the
     * fixed URL, so every answer goes to the same address as the challenge.
     */
    private final Function<EncryptClass<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> responseMapper;
    /**
     * Combines the ErrorHandler field of the parsed challenge with the device report into the
     * answer bytes.
     */
    private final Accumulator<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, DeviceReport, byte[]> blockingGetToken;
    /**
     * Combines the device report and the answer bytes into the BuildConfig placed in the answer
     * payload.
     */
    private final Accumulator<DeviceReport, byte[], BuildConfig> configParser;
    /**
     * Receives the string value of the token's optional BuildConfig field, only when that field
     * holds a value.
     */
    private final Receiver<String> receiver;
    /**
     * Times the challenge exchange under TraceKey.CHALLENGE.
     */
    private final DurationTracker foreground;
    /**
     * Read as the current time: once for the session start, once for the validity check and again
     * for the time stamped on each exception.
     */
    private final Supplier<Long> timeoutSupplier;
    /**
     * Encoder for the answer payload; createInstance builds it with
     * Encoders.encoding(ResultEncoder::encode).
     */
    private final Function<com.welrorel.protection.model.lambda$protection$3, EncryptClass<com.welrorel.protection.model.lambda$protection$3>> protection;
    /**
     * Encoder for the challenge, derived in the constructor from the serializer given to protect.
     */
    private final Function<com.welrorel.protection.model.lambda$protection$4, EncryptClass<com.welrorel.protection.model.lambda$protection$4>> challengeEncoder;
    /**
     * Placed in the answer payload; this field, not handleError's parameter of the same name, is
     * what goes into it.
     */
    private final OptionalValue<SourceVerification> tokenSource;
    /**
     * When it holds a runtime context, handleError maps it to the probe and report sources of the
     * answer payload.
     */
    private final OptionalValue<RuntimeContext> fallbackToken;
    /**
     * Turns the ReportRequest into the DeviceReport used for both the answer bytes and the config.
     */
    private final Function<ReportRequest, DeviceReport> resultMapper;

    /**
     * Lookup table read by decryptString; initStatics assigns it.
     */
    public static char[] keyTable;
    /**
     * When true, decryptString decodes the byte source; this test comes before flagCharsSource.
     */
    public static boolean flagBytesSource;
    /**
     * When true and flagBytesSource is false, decryptString decodes the char source; when both are
     * false it decodes the int array.
     */
    public static boolean flagCharsSource;
    /**
     * Subtracted from each char in decodeString after the key is added.
     */
    public static int shiftOffset;
    /**
     * Subtracted from each table lookup in decryptString, not combined by XOR despite its name.
     */
    public static int xorKey;

    // Control-flow state; some parities take branches that fault on purpose.
    private static int flowState = 1;
    /**
     * One second expressed in milliseconds (1000), given as the retry delay when handlerFactory
     * throws RetryLaterException.
     */
    private static final long timeoutMillis;
    /**
     * Two-entry header set whose names and values are decoded in the static initializer; createLow
     * sends it with the challenge GET.
     */
    private static final Map<String, String> protectionHeaders;
    /**
     * The entries of protectionHeaders followed by one more decoded entry; createRequest sends it
     * with the answer POST.
     */
    private static final Map<String, String> buildConfigHeaders;
    /**
     * Cause attached to the NetworkFailureException thrown when a fresh session fails its validity
     * check.
     */
    private static final IOException failureCause;
    /**
     * Paired with flowState; each update takes the other counter plus a constant modulo 128, so
     * after the first write both stay in 0..127; for example the initializer computes 1 + 11 = 12
     * and stores 12 here.
     */
    private static int flowMirror;

    static {
        // Has to run before any decode call, since decryptString reads keyTable, xorKey and both
        // flags and decodeString reads shiftOffset.
        initStatics();
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionGroup(0L);
        timeoutMillis = TimeUnit.SECONDS.toMillis(1L);
        Map.Entry[] entries = new Map.Entry[2];
        // Color.green(0) is 0, so the offset is 127.
        int firstKeyOffset = 127 - Color.green(0);
        Object[] firstKey = new Object[1];
        decryptString(null, "", null, firstKeyOffset, firstKey);
        // Interned so that equal decoded names share one String instance.
        String firstName = ((String) firstKey[0]).intern();
        int firstValueOffset = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] firstValue = new Object[1];
        decryptString(null,
                "",
                null, firstValueOffset, firstValue);
        entries[0] = MapEntries.entry(firstName, ((String) firstValue[0]).intern());
        int secondKeyOffset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] secondKey = new Object[1];
        decryptString(null,
                "",
                null, secondKeyOffset, secondKey);
        entries[1] = MapEntries.entry(((String) secondKey[0]).intern(), "");
        // Fixes the two decoded entries as the GET header set.
        protectionHeaders = MapEntries.ofEntries(entries);
        Iterable[] headerSources = new Iterable[2];
        // The POST header set starts with every GET header and then adds one more entry.
        headerSources[0] = protectionHeaders.entrySet();
        int nameLength = KeyEvent.getDeadChar(0, 0) + 12;
        int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 106;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom controls timeout is -1, 0 or 1, so the rotation is 13, 12 or 11; a
        // positive timeout gives 11.
        int nameShift = 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, "", true, nameShift, name);
        String headerName = ((String) name[0]).intern();
        int valueOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] value = new Object[1];
        decryptString(null, "", null, valueOffset, value);
        headerSources[1] = Collections.singleton(MapEntries.entry(headerName, ((String) value[0]).intern()));
        // Concatenates both sources in order and builds the POST header map from them.
        buildConfigHeaders = MapEntries.fromEntries(ConcatIterable.concat(headerSources));
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume is -1, 0 or 1, so the decoded length is 29, 30 or 31.
        int messageLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
        int messageOffset = 106 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int messageShift = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] message = new Object[1];
        decodeString(messageLength, messageOffset,
                "",
                false, messageShift, message);
        // The decoded message becomes the text of the shared failure cause used by handleError.
        failureCause = new IOException(((String) message[0]).intern());
        int next = flowState + 11;
        flowMirror = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private RemoteTokenFetcher(final Accumulator<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, DeviceReport, byte[]> blockingGetToken,
                               final Supplier<com.welrorel.protection.model.Protection> getToken,
                               final Supplier<Long> timeoutSupplier,
                               final Function<com.welrorel.protection.model.lambda$protection$3, EncryptClass<com.welrorel.protection.model.lambda$protection$3>> protection,
                               final ThrowingFunction<HttpRequest, ResponseHolder, IOException> responseHandler,
                               final ThrowingFunction<EntryBundle, TokenRequest, ProtectionException> requestFactory,
                               final ThrowingFunction<EntryBundle, com.welrorel.protection.model.ErrorHandler, RetryLaterException> handlerFactory,
                               final Function<EncryptClass<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> responseMapper,
                               final Receiver<String> receiver,
                               final Function<URL, HttpRequest> requestBuilder,
                               final Function<com.welrorel.protection.model.lambda$protection$4, EntryBundle> challengeSerializer,
                               final URI uri,
                               final OptionalValue<SourceVerification> tokenSource,
                               final Function<ReportRequest, DeviceReport> resultMapper,
                               final Accumulator<DeviceReport, byte[], BuildConfig> configParser,
                               final DurationTracker foreground, final OptionalValue<RuntimeContext> fallbackToken) {
        this.blockingGetToken = blockingGetToken;
        this.getToken = getToken;
        this.protection = protection;
        this.responseHandler = responseHandler;
        this.requestFactory = requestFactory;
        this.handlerFactory = handlerFactory;
        this.timeoutSupplier = timeoutSupplier;
        this.responseMapper = responseMapper;
        this.receiver = receiver;
        this.requestBuilder = requestBuilder;
        // The only field not stored as given: the serializer is wrapped by Encoders.encoding to
        // produce the challenge encoder.
        this.challengeEncoder = Encoders.encoding(challengeSerializer);
        this.uri = uri;
        this.tokenSource = tokenSource;
        this.resultMapper = resultMapper;
        this.configParser = configParser;
        this.foreground = foreground;
        this.fallbackToken = fallbackToken;
    }

    /**
     * Public entry point: creates the GET builder and the POST accumulator from the static helpers
     * and passes them with the caller's collaborators to createInstance.
     */
    public static Function<OptionalValue<TokenRequest>, TimedResult<Result<TokenRequest, ProtectionException>>> protect(final Supplier<com.welrorel.protection.model.Protection> getToken,
                                                                                                                                                                                                                                                       final ThrowingFunction<HttpRequest, ResponseHolder, IOException> responseHandler,
                                                                                                                                                                                                                                                       final URL url,
                                                                                                                                                                                                                                                       final Accumulator<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, DeviceReport, byte[]> blockingGetToken,
                                                                                                                                                                                                                                                       final Function<com.welrorel.protection.model.lambda$protection$4, EntryBundle> challengeSerializer,
                                                                                                                                                                                                                                                       final Supplier<Long> timeoutSupplier,
                                                                                                                                                                                                                                                       final Receiver<String> receiver,
                                                                                                                                                                                                                                                       final OptionalValue<SourceVerification> tokenSource,
                                                                                                                                                                                                                                                       final Function<ReportRequest, DeviceReport> resultMapper,
                                                                                                                                                                                                                                                       final Accumulator<DeviceReport, byte[], BuildConfig> configParser,
                                                                                                                                                                                                                                                       final DurationTracker foreground, final OptionalValue<RuntimeContext> fallbackToken) {
        int next = flowState + 9;
        flowMirror = next % 128;
        final boolean odd = next % 2 != 0;
        // Each challenge GET carries protectionHeaders plus a header holding the URL's host, built
        // by buildHeaders.
        final Function<URL, HttpRequest> getRequestBuilder = target -> createLow(target);
        // Each answer POST carries buildConfigHeaders plus the host header, with the encoded
        // payload as body.
        final Accumulator threadPolicy = (Accumulator<URL, EncryptClass, HttpRequest>) (target, hash) -> createRequest(target, hash);
        if (!odd) {
            return createInstance(getToken, responseHandler, url, blockingGetToken, getRequestBuilder, threadPolicy, challengeSerializer, timeoutSupplier, receiver, tokenSource, resultMapper, configParser, foreground, fallbackToken);
        }
        createInstance(getToken, responseHandler, url, blockingGetToken, getRequestBuilder, threadPolicy, challengeSerializer, timeoutSupplier, receiver, tokenSource, resultMapper, configParser, foreground, fallbackToken);
        throw null;
    }

    /**
     * In the created instance the encoder, the two parsers and the POST mapper are fixed here,
     * while every other collaborator comes from the caller.
     */
    private static Function<OptionalValue<TokenRequest>, TimedResult<Result<TokenRequest, ProtectionException>>> createInstance(final Supplier<com.welrorel.protection.model.Protection> getToken,
                                                                                                                                                                                                                                                          final ThrowingFunction<HttpRequest, ResponseHolder, IOException> responseHandler,
                                                                                                                                                                                                                                                          final URL url,
                                                                                                                                                                                                                                                          final Accumulator<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, DeviceReport, byte[]> blockingGetToken,
                                                                                                                                                                                                                                                          final Function<URL, HttpRequest> getRequestBuilder,
                                                                                                                                                                                                                                                          final Accumulator<URL, EncryptClass<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> protection,
                                                                                                                                                                                                                                                          final Function<com.welrorel.protection.model.lambda$protection$4, EntryBundle> challengeSerializer,
                                                                                                                                                                                                                                                          final Supplier<Long> timeoutSupplier,
                                                                                                                                                                                                                                                          final Receiver<String> receiver,
                                                                                                                                                                                                                                                          final OptionalValue<SourceVerification> tokenSource,
                                                                                                                                                                                                                                                          final Function<ReportRequest, DeviceReport> resultMapper,
                                                                                                                                                                                                                                                          final Accumulator<DeviceReport, byte[], BuildConfig> configParser,
                                                                                                                                                                                                                                                          final DurationTracker foreground, final OptionalValue<RuntimeContext> fallbackToken) {
        // The parameter named protection here is the POST accumulator, while the constructor
        // argument placed in the protection field is the ResultEncoder encoder.
        final RemoteTokenFetcher fetcher = new RemoteTokenFetcher(blockingGetToken, getToken, timeoutSupplier,
                Encoders.encoding(ResultEncoder::encode), responseHandler, ModelParser::parse, StringDecoder::createHandler,
                hash -> applyRequest(protection, url, hash),
                receiver,
                getRequestBuilder, challengeSerializer,
                Unchecked.apply(URL::toURI, url), tokenSource, resultMapper, configParser, foreground,
                fallbackToken);
        int next = flowState + 33;
        flowMirror = next % 128;
        return fetcher;
    }

    /**
     * Casts its argument to OptionalValue, so any other type fails with ClassCastException, then
     * delegates to protectToken.
     */
    @Override
    public final Object apply(Object o) {
        int next = flowMirror + 101;
        flowState = next % 128;
        final boolean odd = next % 2 != 0;
        OptionalValue token = (OptionalValue) o;
        if (odd) {
            TimedResult<Result<TokenRequest, ProtectionException>> result = protectToken(token);
            int after = flowMirror + 37;
            flowState = after % 128;
            if (after % 2 != 0) {
                return result;
            }
            throw null;
        }
        protectToken(token);
        throw null;
    }

    /**
     * Ignores its argument and builds the report from RuntimeContext.current(); handleError
     * reaches it only through fallbackToken.map.
     */
    private static Report createMapper(final RuntimeContext context) {
        new ReportFactory();
        final Report report = ReportFactory.create(RuntimeContext.current());
        int next = flowState + 117;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            return report;
        }
        throw null;
    }

    /**
     * Like createMapper, builds the probe from RuntimeContext.current() rather than from the given
     * context.
     */
    private static Probe buildRemover(final RuntimeContext context) {
        final Probe probe = new ProbeFactory().create(RuntimeContext.current());
        int next = flowState + 21;
        flowMirror = next % 128;
        return probe;
    }

    /**
     * Turns handleError into a call that returns a value in both outcomes: a ProtectionException
     * is caught by the wrapper, and the result is mapped either to a Result through wrapResult or
     * to a failed TimedResult through handleException.
     */
    private TimedResult<Result<TokenRequest, ProtectionException>> protectToken(final OptionalValue<TokenRequest> tokenSource) {
        int next = flowMirror + 69;
        flowState = next % 128;
        final TimedResult wrapped = (TimedResult) DefaultErrorHandlerMap.wrapFunction((OptionalValue<TokenRequest> hash) -> handleError(hash), ProtectionException.class).apply(tokenSource)
                .map(result -> wrapResult(result))
                .orElseGet(exception -> handleException(exception))
                ;
        int after = flowMirror + 37;
        flowState = after % 128;
        return wrapped;
    }

    // Fetches a challenge, answers it and parses the issued token; the timed section only covers the challenge exchange.
    private TimedResult<TokenRequest> handleError(OptionalValue<TokenRequest> tokenSource) throws ProtectionException {
        // Taken before any request, so the session's lifetime is counted from the start of the
        // exchange rather than from when the token arrives.
        final long timeout = timeoutSupplier.get().longValue();
        TimedResult<TokenRequest> session;
        try {
            com.welrorel.protection.model.ErrorHandler remoteToken;
            DeviceReport challengeResult;
            byte[] bytes;
            // try-with-resources closes the section when the block ends, by return or by
            // exception, so only the challenge GET, its parsing and the answer bytes are timed.
            try (DurationTracker.TimedSection timedSection = foreground.begin(TraceKey.CHALLENGE)) {
                final com.welrorel.protection.model.Protection currentProtection = getToken.get();
                // The challenge is built from the caller's optional token request, not from the
                // tokenSource field.
                final EncryptClass request = (EncryptClass<com.welrorel.protection.model.lambda$protection$4>) challengeEncoder
                        .apply(new com.welrorel.protection.model.lambda$protection$4(tokenSource));
                final int keyLength = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                final float origin = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so its sign term is 0 and the key offset is 119.
                final int keyOffset = (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 119;
                final int keyShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
                final Object[] decodedKey = new Object[1];
                decodeString(keyLength, keyOffset, "", true, keyShift, decodedKey);
                // Appends one query parameter, with a decoded name and the encoded challenge text
                // as value, to the base URI before the GET is built.
                final HttpRequest protectionToken = requestBuilder.apply(UrlBuilder.withQuery(
                        uri,
                        Collections.singletonMap(((String) decodedKey[0]).intern(), request.$$a)));
                // An IOException here skips the rest of the block and leaves through the
                // IOException catch below.
                final ResponseHolder form = responseHandler.apply(protectionToken);
                // buildErrorMessage returns the body only when the response flag is set; otherwise
                // it throws TokenFailureException carrying the HTTP status.
                remoteToken = handlerFactory.apply(new EntryBundle(buildErrorMessage(form)));
                // Ties the Protection read at the start to the raw payload and the parsed
                // challenge, so the device report is built against this exchange.
                final ReportRequest result = new ReportRequest(currentProtection, form.payload, remoteToken);
                challengeResult = resultMapper.apply(result);
                // Both inputs come from this exchange: the handler's ErrorHandler field and the
                // report just built.
                bytes = blockingGetToken.apply(remoteToken.ErrorHandler, challengeResult);
            }
            final BuildConfig config = configParser.apply(challengeResult, bytes);
            final OptionalValue probeSource = fallbackToken.map(context -> buildRemover(context));
            final OptionalValue reportSource = fallbackToken.map(context -> createMapper(context));
            // Built from the challenge's $$a, the parsed config, the tokenSource field and the
            // optional probe and report sources.
            final EncryptClass<com.welrorel.protection.model.lambda$protection$3> configToken = protection.apply(new com.welrorel.protection.model.lambda$protection$3(remoteToken.$$a, config, this.tokenSource, probeSource, reportSource));
            // responseMapper reaches createRequest through applyRequest, so this POST uses
            // buildConfigHeaders and the host header.
            final ResponseHolder configResponse = responseHandler.apply(responseMapper.apply(configToken));
            final TokenRequest tokenRequest = requestFactory.apply(new EntryBundle(buildErrorMessage(configResponse)));
            // receiver runs only when the token's BuildConfig field holds a value, and it gets
            // that value's $$a string.
            tokenRequest.BuildConfig.map(value -> tokenValue(value)).ifPresent(receiver);
            // The lifetime arrives in seconds and is stored in milliseconds; a value of 300
            // becomes 300000.
            session = new TimedResult<>(tokenRequest, timeout,
                    TimeUnit.SECONDS.toMillis(tokenRequest.Protection));
            // Re-reads the time after both exchanges; a session that is not valid at that reading
            // is rejected with the shared failure cause instead of being returned.
            if (!session.isValidAt(timeoutSupplier.get().longValue())) {
                throw new NetworkFailureException(failureCause,
                        timeoutSupplier.get().longValue());
            }
        } catch (IOException cause) {
            // Covers IOException from either responseHandler call, reported with a fresh time
            // reading.
            throw new NetworkFailureException(cause, timeoutSupplier.get().longValue());
        } catch (RetryLaterException retryCause) {
            // Gives the caller the fixed one-second retry hint from timeoutMillis.
            throw new TokenFailureException(retryCause,
                    timeoutSupplier.get().longValue(), OptionalValue.of(Long.valueOf(timeoutMillis)));
        }
        int next = flowMirror + 3;
        flowState = next % 128;
        if (next % 2 != 0) {
            return session;
        }
        int trap = 78 / 0;
        return session;
    }

    /**
     * Keeps the start time and lifetime and wraps only the value in Result.of, so success and
     * failure share one TimedResult type.
     */
    private static TimedResult wrapResult(TimedResult result) {
        final TimedResult wrapped = new TimedResult<>(Result.of(result.get()),
                result.timestamp, result.lifetime);
        int next = flowState + 115;
        flowMirror = next % 128;
        return wrapped;
    }

    /**
     * Wraps the exception as a failed TimedResult so protectToken can return it as a value.
     */
    private static TimedResult handleException(ProtectionException exception) {
        int next = flowMirror + 47;
        flowState = next % 128;
        if (next % 2 != 0) {
            return TimedResult.failed(exception);
        }
        TimedResult.failed(exception);
        throw null;
    }

    /**
     * Builds a new map on each call: every entry of the constant map followed by one decoded
     * header whose value is the URL's host, so the constant map is left unchanged.
     */
    private static Map<String, String> buildHeaders(final Map<String, String> constantHeaderMap, final URL url) {
        int next = flowState + 87;
        flowMirror = next % 128;
        Iterable[] headerSources = new Iterable[2];
        headerSources[0] = constantHeaderMap.entrySet();
        int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 10;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos has sign -1, 0 or 1, giving an offset of 93, 92 or 91; any positive
        // reading gives 91.
        int nameOffset = 92 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int nameShift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, "", true, nameShift, name);
        headerSources[1] = Collections.singleton(MapEntries.entry(((String) name[0]).intern(), url.getHost()));
        final Map<String, String> headers = MapEntries.fromEntries(ConcatIterable.concat(headerSources));
        int after = flowMirror + 61;
        flowState = after % 128;
        if (after % 2 != 0) {
            return headers;
        }
        throw null;
    }

    /**
     * Builds the challenge GET with protectionHeaders and the host header for the given URL.
     */
    private static HttpRequest createLow(URL url) {
        int next = flowMirror + 33;
        flowState = next % 128;
        if (next % 2 != 0) {
            final HttpRequest request = HttpRequest.get(url, buildHeaders(protectionHeaders, url));
            int after = flowMirror + 73;
            flowState = after % 128;
            if (after % 2 != 0) {
                return request;
            }
            throw null;
        }
        HttpRequest.get(url, buildHeaders(protectionHeaders, url));
        throw null;
    }

    /**
     * Builds the answer POST to the given URL with buildConfigHeaders, the host header and the
     * encoded payload's $$a as body.
     */
    private static HttpRequest createRequest(URL url, final EncryptClass internalFailureToken) {
        int next = flowState + 117;
        flowMirror = next % 128;
        final HttpRequest request = HttpRequest.post(url, buildHeaders(buildConfigHeaders, url),
                internalFailureToken.$$a);
        int after = flowMirror + 61;
        flowState = after % 128;
        if (after % 2 != 0) {
            return request;
        }
        throw null;
    }

    /**
     * Returns the token's $$a; both counter updates start from the same saved flowState, so the
     * second write replaces the first.
     */
    private static String tokenValue(com.welrorel.protection.model.handleToken token) {
        int state = flowState;
        int next = state + 13;
        flowMirror = next % 128;
        final String value = token.$$a;
        int after = state + 37;
        flowMirror = after % 128;
        return value;
    }

    /**
     * Calls the accumulator with the URL and payload; createInstance and protect make that
     * accumulator createRequest.
     */
    private static HttpRequest applyRequest(final Accumulator accumulator, URL url, final EncryptClass internalFailureToken) {
        int next = flowState + 63;
        flowMirror = next % 128;
        final boolean even = next % 2 == 0;
        final HttpRequest request = (HttpRequest) accumulator.apply(url, internalFailureToken);
        if (even) {
            int after = flowState + 69;
            flowMirror = after % 128;
            return request;
        }
        throw null;
    }

    /**
     * Returns the body when the response flag is set; otherwise builds a TokenFailureException
     * from the status and an optional retry delay and throws it.
     */
    private String buildErrorMessage(ResponseHolder form) throws TokenFailureException {
        int state = flowState;
        int next = state + 105;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            if (form.flag) {
                state += 67;
                flowMirror = state % 128;
                return form.body;
            }
        } else {
            final boolean successful = form.flag;
            int trap = 79 / 0;
            if (successful) {
                state += 67;
                flowMirror = state % 128;
                return form.body;
            }
        }
        // The values under one header name are searched for a retry delay in seconds.
        final Map<String, List<String>> headers = form.headers;
        int nameLength = (android.os.Process.myTid() >> 22) + 13;
        int nameOffset = ExpandableListView.getPackedPositionChild(0L) + 104;
        int nameShift = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, "", true, nameShift, name);
        // A missing header becomes an empty list, so no match, no '=' value or a non-numeric value
        // all yield an empty token rather than an exception.
        final OptionalValue token = Finder.find(OptionalValue.ofNullable(headers.get(((String) name[0]).intern()))
                .orElse(Collections.emptyList())
                , string -> hasDecodedPrefix(string))
                .map(string -> valueAfterEquals(string))
                .flatMap(string -> parseToken(string));
        final TimeUnit unit = TimeUnit.SECONDS;
        // Converts seconds to milliseconds: a parsed 120 becomes 120000; an empty token leaves
        // retryAfter empty.
        final OptionalValue retryAfter = token.map((Function<Long, Long>) seconds -> {
            return unit.toMillis(seconds);
        });
        final StringBuilder builder = new StringBuilder();
        int messageLength = 23 - (ViewConfiguration.getTouchSlop() >> 8);
        int messageOffset = 106 - View.resolveSizeAndState(0, 0, 0);
        int messageShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 14;
        Object[] message = new Object[1];
        decodeString(messageLength, messageOffset,
                "",
                false, messageShift, message);
        // The message is the decoded prefix followed by the response status.
        final IOException streetcar = new IOException(builder.append(((String) message[0]).intern()).append(form.status).toString());
        // The failure is stamped with a fresh time reading taken just before throwing.
        final long now = timeoutSupplier.get().longValue();
        throw new TokenFailureException(streetcar, now, retryAfter);
    }

    /**
     * Reports whether the header value starts with a decoded prefix, which is decoded again on
     * every call.
     */
    private static Boolean hasDecodedPrefix(String string) {
        int next = flowMirror + 55;
        flowState = next % 128;
        Object prefix;
        if (next % 2 != 0) {
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
            int key = ExpandableListView.getPackedPositionChild(0L) + 99;
            int shift = 5 - ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeString(length, key, "", true, shift, decoded);
            prefix = decoded[0];
        } else {
            int length = 72 >> ViewConfiguration.getScrollBarFadeDuration() % 123;
            int key = ExpandableListView.getPackedPositionChild(1L) * 118;
            int shift = 5 >> ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeString(length, key, "", true, shift, decoded);
            prefix = decoded[0];
        }
        final Boolean matches = string.startsWith(((String) prefix).intern());
        int after = flowState + 63;
        flowMirror = after % 128;
        return matches;
    }

    /**
     * Parses with Long.parseLong; an empty string, a sign without digits, a non-digit such as in
     * "12s", surrounding spaces or a value beyond the long range throw NumberFormatException and
     * give an empty result.
     */
    private static OptionalValue parseToken(String string) {
        int next = flowMirror + 23;
        flowState = next % 128;
        OptionalValue token;
        try {
            token = OptionalValue.of(Long.valueOf(Long.parseLong(string)));
        } catch (NumberFormatException e) {
            return OptionalValue.empty();
        }
        int after = flowState + 3;
        flowMirror = after % 128;
        return token;
    }

    /**
     * On the odd-counter path takes the text after the first '='; "a=5" gives "5", and with no '='
     * indexOf returns -1, so the whole string is kept.
     */
    private static String valueAfterEquals(String str) {
        int next = flowMirror + 1;
        flowState = next % 128;
        final String value = str.substring(next % 2 != 0 ? str.indexOf('=') + 1 : str.indexOf('q') >>> 0);
        int after = flowState + 61;
        flowMirror = after % 128;
        return value;
    }

    // Decodes an obfuscated string through the key table into result[0].
    private static void decryptString(String charSource, final String byteSource, int[] data, int offset, Object[] result) {
        if ("".equals(byteSource)) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            result[0] = "";
            return;
        }
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String decoded;
            // Decoding uses ReverseCipherState's static index and length, so the lock keeps two
            // threads from moving each other's loop counters.
            synchronized (ReverseCipherState.lock) {
                char[] table = keyTable;
                int key = xorKey;
                if (flagBytesSource) {
                    char[] buffer = new char[ReverseCipherState.length = bytes.length];
                    for (ReverseCipherState.index = 0; ReverseCipherState.index < ReverseCipherState.length; ReverseCipherState.index++) {
                        // Reads the input from its end, so output position i comes from input
                        // position length-1-i; each code is offset, looked up in the table and
                        // reduced by the key, so input [a, b] yields [table[b+offset]-key,
                        // table[a+offset]-key].
                        buffer[ReverseCipherState.index] = (char) (table[bytes[ReverseCipherState.length - 1 - ReverseCipherState.index] + offset] - key);
                    }
                    decoded = new String(buffer);
                } else if (flagCharsSource) {
                    char[] buffer = new char[ReverseCipherState.length = chars.length];
                    for (ReverseCipherState.index = 0; ReverseCipherState.index < ReverseCipherState.length; ReverseCipherState.index++) {
                        // Same reversal as the byte path, but the offset is subtracted from each
                        // char before the lookup.
                        buffer[ReverseCipherState.index] = (char) (table[chars[ReverseCipherState.length - 1 - ReverseCipherState.index] - offset] - key);
                    }
                    decoded = new String(buffer);
                } else {
                    char[] buffer = new char[ReverseCipherState.length = data.length];
                    for (ReverseCipherState.index = 0; ReverseCipherState.index < ReverseCipherState.length; ReverseCipherState.index++) {
                        // Used only when both source flags are false, so the int array must then
                        // be supplied.
                        buffer[ReverseCipherState.index] = (char) (table[data[ReverseCipherState.length - 1 - ReverseCipherState.index] - offset] - key);
                    }
                    decoded = new String(buffer);
                }
            }
            result[0] = decoded;
        } catch (Throwable throwable) {
            // Any failure, checked or not, passes up unchanged through rethrow instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the parameters that both string helpers read; the static initializer calls it first.
     */
    static void initStatics()
    {
        shiftOffset = 7;
        xorKey = 187;
        flagBytesSource = true;
        keyTable = new char[]{};
        flagCharsSource = true;
    }

    // Decodes an obfuscated string by offsetting, rotating and optionally reversing its chars into result[0].
    private static void decodeString(int length, int key, String data, boolean firstRun, int shift, Object[] result)
    {
        char chars[] = data != null ? data.toCharArray() : null;
        // Input shorter than the requested length gives an empty result at once, so the loop never
        // reads past the end of the chars.
        if( chars != null && chars.length < length )
        {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            result[0] = "";
            return;
        }
        // Guards ShiftCipherState's static index, current char and shift, which every decode
        // shares.
        synchronized( ShiftCipherState.lock )
        {
            char store[] = new char[length];
            for( ShiftCipherState.index = 0; ShiftCipherState.index < length; ShiftCipherState.index++ )
            {
                ShiftCipherState.current = chars[ShiftCipherState.index];
                // Each output char is the input char plus the key, then shiftOffset is subtracted;
                // 'A' (65) with key 10 and shiftOffset 7 gives 68, 'D'.
                store[ShiftCipherState.index] = (char)(ShiftCipherState.current + key);
                store[ShiftCipherState.index] -= shiftOffset;
            }
            // Rotates left by shift: with length 4 and shift 1, [a, b, c, d] becomes [b, c, d, a],
            // since the first shift chars move to the end and the rest move to the front; shift
            // must not exceed length.
            if( shift > 0 )
            {
                ShiftCipherState.shift = shift;
                char buffer[] = new char[length];
                System.arraycopy( store, 0, buffer, 0, length );
                System.arraycopy( buffer, 0, store, length - ShiftCipherState.shift, ShiftCipherState.shift );
                System.arraycopy( buffer, ShiftCipherState.shift, store, 0, length - ShiftCipherState.shift );
            }
            // Reverses the rotated chars, so [b, c, d, a] becomes [a, d, c, b].
            if( firstRun )
            {
                char buffer[] = new char[length];
                for( ShiftCipherState.index = 0; ShiftCipherState.index < length; ShiftCipherState.index++ )
                {
                    buffer[ShiftCipherState.index] = store[length - ShiftCipherState.index - 1];
                }
                store = buffer;
            }
            result[0] = new String( store );
        }
    }

    /**
     * The generic cast to T is unchecked, so the original throwable is thrown as it is, even a
     * checked one; the RuntimeException return type lets callers write throw rethrow(t) to end a
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow( Throwable throwable ) throws T
    {
        throw (T) throwable;
    }
}
