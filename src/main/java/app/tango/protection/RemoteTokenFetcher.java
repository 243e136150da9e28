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

public final class RemoteTokenFetcher implements com.welrorel.protection.functional.lambda$protection$4 {
    private final com.welrorel.protection.functional.lambda$protection$2<HttpRequest, ResponseHolder, IOException> responseHandler;
    private final com.welrorel.protection.functional.lambda$protection$2<JsonPayload, com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException> requestFactory;
    private final com.welrorel.protection.functional.lambda$protection$2<JsonPayload, com.welrorel.protection.model.ErrorHandler, RetryLaterException> handlerFactory;
    private final com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> requestBuilder;
    private final URI uri;
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> getToken;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> responseMapper;
    private final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> blockingGetToken;
    private final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> configParser;
    private final com.welrorel.protection.functional.Receiver<String> receiver;
    private final SectionTimer foreground;
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> timeoutSupplier;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$3, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>> protection;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$4>> challengeEncoder;
    private final com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> tokenSource;
    private final com.welrorel.protection.functional.internalFailureToken<RuntimeContext> fallbackToken;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> resultMapper;

    public static char[] keyTable;
    public static boolean flagBytesSource;
    public static boolean flagCharsSource;
    public static int shiftOffset;
    public static int xorKey;

    // Control-flow state; some parities take branches that fault on purpose.
    private static int flowState = 1;
    private static final long timeoutMillis;
    private static final Map<String, String> protectionHeaders;
    private static final Map<String, String> buildConfigHeaders;
    private static final IOException failureCause;
    private static int flowMirror;

    static {
        initStatics();
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionGroup(0L);
        timeoutMillis = TimeUnit.SECONDS.toMillis(1L);
        Map.Entry[] entries = new Map.Entry[2];
        int firstKeyOffset = 127 - Color.green(0);
        Object[] firstKey = new Object[1];
        decryptString(null, "", null, firstKeyOffset, firstKey);
        String firstName = ((String) firstKey[0]).intern();
        int firstValueOffset = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] firstValue = new Object[1];
        decryptString(null,
                "",
                null, firstValueOffset, firstValue);
        entries[0] = MapUtils.entry(firstName, ((String) firstValue[0]).intern());
        int secondKeyOffset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] secondKey = new Object[1];
        decryptString(null,
                "",
                null, secondKeyOffset, secondKey);
        entries[1] = MapUtils.entry(((String) secondKey[0]).intern(), "");
        protectionHeaders = MapUtils.ofEntries(entries);
        Iterable[] headerSources = new Iterable[2];
        headerSources[0] = protectionHeaders.entrySet();
        int nameLength = KeyEvent.getDeadChar(0, 0) + 12;
        int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 106;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int nameShift = 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, "", true, nameShift, name);
        String headerName = ((String) name[0]).intern();
        int valueOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] value = new Object[1];
        decryptString(null, "", null, valueOffset, value);
        headerSources[1] = Collections.singleton(MapUtils.entry(headerName, ((String) value[0]).intern()));
        buildConfigHeaders = MapUtils.fromEntries(com.welrorel.protection.functional.Protection.Protection(headerSources));
        float minVolume = AudioTrack.getMinVolume();
        int messageLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
        int messageOffset = 106 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int messageShift = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] message = new Object[1];
        decodeString(messageLength, messageOffset,
                "",
                false, messageShift, message);
        failureCause = new IOException(((String) message[0]).intern());
        int next = flowState + 11;
        flowMirror = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private RemoteTokenFetcher(final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> blockingGetToken,
                               final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> getToken,
                               final com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> timeoutSupplier,
                               final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$3, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>> protection,
                               final com.welrorel.protection.functional.lambda$protection$2<HttpRequest, ResponseHolder, IOException> responseHandler,
                               final com.welrorel.protection.functional.lambda$protection$2<JsonPayload, com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException> requestFactory,
                               final com.welrorel.protection.functional.lambda$protection$2<JsonPayload, com.welrorel.protection.model.ErrorHandler, RetryLaterException> handlerFactory,
                               final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> responseMapper,
                               final com.welrorel.protection.functional.Receiver<String> receiver,
                               final com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> requestBuilder,
                               final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, JsonPayload> challengeSerializer,
                               final URI uri,
                               final com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> tokenSource,
                               final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> resultMapper,
                               final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> configParser,
                               final SectionTimer foreground, final com.welrorel.protection.functional.internalFailureToken<RuntimeContext> fallbackToken) {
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
        this.challengeEncoder = Encoders.encoding(challengeSerializer);
        this.uri = uri;
        this.tokenSource = tokenSource;
        this.resultMapper = resultMapper;
        this.configParser = configParser;
        this.foreground = foreground;
        this.fallbackToken = fallbackToken;
    }

    public static com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>>> protect(final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> getToken,
                                                                                                                                                                                                                                                       final com.welrorel.protection.functional.lambda$protection$2<HttpRequest, ResponseHolder, IOException> responseHandler,
                                                                                                                                                                                                                                                       final URL url,
                                                                                                                                                                                                                                                       final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> blockingGetToken,
                                                                                                                                                                                                                                                       final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, JsonPayload> challengeSerializer,
                                                                                                                                                                                                                                                       final com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> timeoutSupplier,
                                                                                                                                                                                                                                                       final com.welrorel.protection.functional.Receiver<String> receiver,
                                                                                                                                                                                                                                                       final com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> tokenSource,
                                                                                                                                                                                                                                                       final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> resultMapper,
                                                                                                                                                                                                                                                       final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> configParser,
                                                                                                                                                                                                                                                       final SectionTimer foreground, final com.welrorel.protection.functional.internalFailureToken<RuntimeContext> fallbackToken) {
        int next = flowState + 9;
        flowMirror = next % 128;
        final boolean odd = next % 2 != 0;
        final com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> getRequestBuilder = target -> createLow(target);
        final com.welrorel.protection.functional.$$b threadPolicy = (com.welrorel.protection.functional.$$b<URL, com.welrorel.protection.model.internalFailureToken, HttpRequest>) (target, hash) -> createRequest(target, hash);
        if (!odd) {
            return createInstance(getToken, responseHandler, url, blockingGetToken, getRequestBuilder, threadPolicy, challengeSerializer, timeoutSupplier, receiver, tokenSource, resultMapper, configParser, foreground, fallbackToken);
        }
        createInstance(getToken, responseHandler, url, blockingGetToken, getRequestBuilder, threadPolicy, challengeSerializer, timeoutSupplier, receiver, tokenSource, resultMapper, configParser, foreground, fallbackToken);
        throw null;
    }

    private static com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>>> createInstance(final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> getToken,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.lambda$protection$2<HttpRequest, ResponseHolder, IOException> responseHandler,
                                                                                                                                                                                                                                                          final URL url,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> blockingGetToken,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> getRequestBuilder,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.$$b<URL, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> protection,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, JsonPayload> challengeSerializer,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> timeoutSupplier,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.Receiver<String> receiver,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> tokenSource,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> resultMapper,
                                                                                                                                                                                                                                                          final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> configParser,
                                                                                                                                                                                                                                                          final SectionTimer foreground, final com.welrorel.protection.functional.internalFailureToken<RuntimeContext> fallbackToken) {
        final RemoteTokenFetcher fetcher = new RemoteTokenFetcher(blockingGetToken, getToken, timeoutSupplier,
                Encoders.encoding(ResultEncoder::encode), responseHandler, TokenResponseParser::parse, ChallengeParser::parse,
                hash -> applyRequest(protection, url, hash),
                receiver,
                getRequestBuilder, challengeSerializer,
                com.welrorel.protection.functional.addErrorHandler.Protection(URL::toURI, url), tokenSource, resultMapper, configParser, foreground,
                fallbackToken);
        int next = flowState + 33;
        flowMirror = next % 128;
        return fetcher;
    }

    @Override
    public final Object apply(Object o) {
        int next = flowMirror + 101;
        flowState = next % 128;
        final boolean odd = next % 2 != 0;
        com.welrorel.protection.functional.internalFailureToken token = (com.welrorel.protection.functional.internalFailureToken) o;
        if (odd) {
            com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>> result = protectToken(token);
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

    private static Probe buildRemover(final RuntimeContext context) {
        final Probe probe = new ProbeFactory().create(RuntimeContext.current());
        int next = flowState + 21;
        flowMirror = next % 128;
        return probe;
    }

    private com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>> protectToken(final com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100> tokenSource) {
        int next = flowMirror + 69;
        flowState = next % 128;
        final com.welrorel.protection.model.isSubclassErrorHandlingOn wrapped = (com.welrorel.protection.model.isSubclassErrorHandlingOn) com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6.Protection(hash -> handleError(hash), com.welrorel.protection.model.ProtectionException.class).apply(tokenSource)
                .$$a(result -> wrapResult(result))
                .BuildConfig(exception -> handleException(exception))
                ;
        int after = flowMirror + 37;
        flowState = after % 128;
        return wrapped;
    }

    // Fetches a challenge, answers it and parses the issued token; the timed section only covers the challenge exchange.
    private com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.model.access$100> handleError(com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100> tokenSource) throws com.welrorel.protection.model.ProtectionException {
        final long timeout = timeoutSupplier.get().longValue();
        com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.model.access$100> session;
        try {
            com.welrorel.protection.model.ErrorHandler remoteToken;
            com.welrorel.protection.model.removeErrorHandler challengeResult;
            byte[] bytes;
            try (SectionTimer.TimedSection timedSection = foreground.start(com.welrorel.protection.model.access$000.access$000)) {
                final com.welrorel.protection.model.Protection currentProtection = getToken.get();
                final com.welrorel.protection.model.EncryptClass request = (com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$4>) challengeEncoder
                        .apply(new com.welrorel.protection.model.lambda$protection$4(tokenSource));
                final int keyLength = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                final float origin = PointF.length(0.0F, 0.0F);
                final int keyOffset = (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 119;
                final int keyShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
                final Object[] decodedKey = new Object[1];
                decodeString(keyLength, keyOffset, "", true, keyShift, decodedKey);
                final HttpRequest protectionToken = requestBuilder.apply(UrlBuilder.withQuery(
                        uri,
                        Collections.singletonMap(((String) decodedKey[0]).intern(), request.$$a)));
                final ResponseHolder form = responseHandler.apply(protectionToken);
                remoteToken = handlerFactory.apply(new JsonPayload(buildErrorMessage(form)));
                final com.welrorel.protection.model.$$b result = new com.welrorel.protection.model.$$b(currentProtection, form.payload, remoteToken);
                challengeResult = resultMapper.apply(result);
                bytes = blockingGetToken.apply(remoteToken.ErrorHandler, challengeResult);
            }
            final com.welrorel.protection.model.BuildConfig config = configParser.apply(challengeResult, bytes);
            final com.welrorel.protection.functional.internalFailureToken probeSource = fallbackToken.$$b(context -> buildRemover(context));
            final com.welrorel.protection.functional.internalFailureToken reportSource = fallbackToken.$$b(context -> createMapper(context));
            final com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3> configToken = protection.apply(new com.welrorel.protection.model.lambda$protection$3(remoteToken.$$a, config, this.tokenSource, probeSource, reportSource));
            final ResponseHolder configResponse = responseHandler.apply(responseMapper.apply(configToken));
            final com.welrorel.protection.model.access$100 tokenRequest = requestFactory.apply(new JsonPayload(buildErrorMessage(configResponse)));
            tokenRequest.BuildConfig.$$b(value -> tokenValue(value)).Protection(receiver);
            session = new com.welrorel.protection.model.isSubclassErrorHandlingOn<>(tokenRequest, timeout,
                    TimeUnit.SECONDS.toMillis(tokenRequest.Protection));
            if (!session.BuildConfig(timeoutSupplier.get().longValue())) {
                throw new com.welrorel.protection.model.NetworkFailureException(failureCause,
                        timeoutSupplier.get().longValue());
            }
        } catch (IOException cause) {
            throw new com.welrorel.protection.model.NetworkFailureException(cause, timeoutSupplier.get().longValue());
        } catch (RetryLaterException retryCause) {
            throw new com.welrorel.protection.model.createDefaultErrorHandlerMap(retryCause,
                    timeoutSupplier.get().longValue(), com.welrorel.protection.functional.internalFailureToken.Protection(Long.valueOf(timeoutMillis)));
        }
        int next = flowMirror + 3;
        flowState = next % 128;
        if (next % 2 != 0) {
            return session;
        }
        int trap = 78 / 0;
        return session;
    }

    private static com.welrorel.protection.model.isSubclassErrorHandlingOn wrapResult(com.welrorel.protection.model.isSubclassErrorHandlingOn result) {
        final com.welrorel.protection.model.isSubclassErrorHandlingOn wrapped = new com.welrorel.protection.model.isSubclassErrorHandlingOn<>(com.welrorel.protection.functional.removeErrorHandler.$$a(result.get()),
                result.ErrorHandler, result.Protection);
        int next = flowState + 115;
        flowMirror = next % 128;
        return wrapped;
    }

    private static com.welrorel.protection.model.isSubclassErrorHandlingOn handleException(com.welrorel.protection.model.ProtectionException exception) {
        int next = flowMirror + 47;
        flowState = next % 128;
        if (next % 2 != 0) {
            return com.welrorel.protection.model.lambda$handleToken$5.$$a(exception);
        }
        com.welrorel.protection.model.lambda$handleToken$5.$$a(exception);
        throw null;
    }

    private static Map<String, String> buildHeaders(final Map<String, String> constantHeaderMap, final URL url) {
        int next = flowState + 87;
        flowMirror = next % 128;
        Iterable[] headerSources = new Iterable[2];
        headerSources[0] = constantHeaderMap.entrySet();
        int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 10;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int nameOffset = 92 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int nameShift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, "", true, nameShift, name);
        headerSources[1] = Collections.singleton(MapUtils.entry(((String) name[0]).intern(), url.getHost()));
        final Map<String, String> headers = MapUtils.fromEntries(com.welrorel.protection.functional.Protection.Protection(headerSources));
        int after = flowMirror + 61;
        flowState = after % 128;
        if (after % 2 != 0) {
            return headers;
        }
        throw null;
    }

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

    private static HttpRequest createRequest(URL url, final com.welrorel.protection.model.internalFailureToken internalFailureToken) {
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

    private static String tokenValue(com.welrorel.protection.model.handleToken token) {
        int state = flowState;
        int next = state + 13;
        flowMirror = next % 128;
        final String value = token.$$a;
        int after = state + 37;
        flowMirror = after % 128;
        return value;
    }

    private static HttpRequest applyRequest(final com.welrorel.protection.functional.$$b accumulator, URL url, final com.welrorel.protection.model.internalFailureToken internalFailureToken) {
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

    private String buildErrorMessage(ResponseHolder form) throws com.welrorel.protection.model.createDefaultErrorHandlerMap {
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
        final Map<String, List<String>> headers = form.headers;
        int nameLength = (android.os.Process.myTid() >> 22) + 13;
        int nameOffset = ExpandableListView.getPackedPositionChild(0L) + 104;
        int nameShift = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, "", true, nameShift, name);
        final com.welrorel.protection.functional.internalFailureToken token = com.welrorel.protection.functional.BuildConfig.BuildConfig(com.welrorel.protection.functional.internalFailureToken.ErrorHandler(headers.get(((String) name[0]).intern()))
                .$$b(Collections.emptyList())
                , string -> hasDecodedPrefix(string))
                .$$b(string -> valueAfterEquals(string))
                .ErrorHandler(string -> parseToken(string));
        final TimeUnit unit = TimeUnit.SECONDS;
        final com.welrorel.protection.functional.internalFailureToken retryAfter = token.$$b((com.welrorel.protection.functional.lambda$protection$4<Long, Long>) seconds -> {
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
        final IOException streetcar = new IOException(builder.append(((String) message[0]).intern()).append(form.status).toString());
        final long now = timeoutSupplier.get().longValue();
        throw new com.welrorel.protection.model.createDefaultErrorHandlerMap(streetcar, now, retryAfter);
    }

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

    private static com.welrorel.protection.functional.internalFailureToken parseToken(String string) {
        int next = flowMirror + 23;
        flowState = next % 128;
        com.welrorel.protection.functional.internalFailureToken token;
        try {
            token = com.welrorel.protection.functional.internalFailureToken.Protection(Long.valueOf(Long.parseLong(string)));
        } catch (NumberFormatException e) {
            return com.welrorel.protection.functional.internalFailureToken.Protection();
        }
        int after = flowState + 3;
        flowMirror = after % 128;
        return token;
    }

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
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String decoded;
            synchronized (TableDecodeState.lock) {
                char[] table = keyTable;
                int key = xorKey;
                if (flagBytesSource) {
                    char[] buffer = new char[TableDecodeState.length = bytes.length];
                    for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
                        buffer[TableDecodeState.index] = (char) (table[bytes[TableDecodeState.length - 1 - TableDecodeState.index] + offset] - key);
                    }
                    decoded = new String(buffer);
                } else if (flagCharsSource) {
                    char[] buffer = new char[TableDecodeState.length = chars.length];
                    for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
                        buffer[TableDecodeState.index] = (char) (table[chars[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - key);
                    }
                    decoded = new String(buffer);
                } else {
                    char[] buffer = new char[TableDecodeState.length = data.length];
                    for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
                        buffer[TableDecodeState.index] = (char) (table[data[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - key);
                    }
                    decoded = new String(buffer);
                }
            }
            result[0] = decoded;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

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
        synchronized( ShiftDecodeState.lock )
        {
            char store[] = new char[length];
            for( ShiftDecodeState.index = 0; ShiftDecodeState.index < length; ShiftDecodeState.index++ )
            {
                ShiftDecodeState.current = chars[ShiftDecodeState.index];
                store[ShiftDecodeState.index] = (char)(ShiftDecodeState.current + key);
                store[ShiftDecodeState.index] -= shiftOffset;
            }
            if( shift > 0 )
            {
                ShiftDecodeState.shift = shift;
                char buffer[] = new char[length];
                System.arraycopy( store, 0, buffer, 0, length );
                System.arraycopy( buffer, 0, store, length - ShiftDecodeState.shift, ShiftDecodeState.shift );
                System.arraycopy( buffer, ShiftDecodeState.shift, store, 0, length - ShiftDecodeState.shift );
            }
            if( firstRun )
            {
                char buffer[] = new char[length];
                for( ShiftDecodeState.index = 0; ShiftDecodeState.index < length; ShiftDecodeState.index++ )
                {
                    buffer[ShiftDecodeState.index] = store[length - ShiftDecodeState.index - 1];
                }
                store = buffer;
            }
            result[0] = new String( store );
        }
    }

    private static <T extends Throwable> RuntimeException rethrow( Throwable throwable ) throws T
    {
        throw (T) throwable;
    }
}
