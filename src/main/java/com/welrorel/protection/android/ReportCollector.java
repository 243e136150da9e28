package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.o.FileDigest;
import app.tango.protection.DurationTracker;
import app.tango.protection.Encoding;
import app.tango.protection.Fallbacks;
import app.tango.security.DataDirCheck;
import app.tango.security.ManifestVerifier;
import app.tango.support.AppVerifier;
import app.tango.support.ByteEncoding;
import app.tango.support.CollectionHasher;
import app.tango.support.DeviceVerifier;
import app.tango.support.Digests;
import app.tango.support.MapEntries;
import app.tango.support.PairCipherState;
import app.tango.support.ReverseCipherState;
import app.tango.support.RuntimeVerifier;

import com.welrorel.protection.functional.DefaultErrorHandlerMap;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.model.AppDetails;
import com.welrorel.protection.model.DeviceDetails;
import com.welrorel.protection.model.DeviceReport;
import com.welrorel.protection.model.Receiver;
import com.welrorel.protection.model.ReportRequest;
import com.welrorel.protection.model.SignatureHash;
import com.welrorel.protection.model.TraceKey;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class ReportCollector implements Function {

  public static char[] reverseTable;
  public static boolean reverseFromBytes;
  public static char pairModulus;
  public static boolean reverseFromChars;
  public static char[] pairTable;
  public static int reverseOffset;

  // Counters driving the parity branches below.
  private static int seq;
  private static int seq2;

  private static final Map<String, String> buildProperties;

  private final Context context;
  private final Resources resources;
  private final PackageManager packageManager;
  private final Supplier<Result<Boolean, Exception>> contextCheck;
  private final Supplier<Result<Boolean, Exception>> runtimePackageCheck;
  private final Supplier<Result<Boolean, Exception>> runtimeCheck;
  private final Supplier<Result<Boolean, Exception>> runtimeContextCheck;
  private final Supplier<Result<Boolean, Exception>> instanceCheck;
  private final Supplier<Result<Boolean, Exception>> deviceCheck;
  private final Supplier<Result<Boolean, Exception>> appCheck;
  private final Supplier<String> secureSetting;
  private final Supplier<String> accounts;
  private final Supplier<String> info;
  private final Supplier<String> serial;
  private final Supplier<Integer> integerSupplier;
  private final Supplier<Receiver[]> receiversSupplier;
  private final DurationTracker foreground;

  static {
    seq2 = 1;
    initState();
    Map.Entry[] entries = new Map.Entry[16];
    Object[] decoded = new Object[1];

    long threadTime = SystemClock.currentThreadTimeMillis();
    float maxVolume = AudioTrack.getMaxVolume();
    decodePairs("", 11 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
        (byte) (44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), decoded);
    entries[0] = MapEntries.entry(((String) decoded[0]).intern(), Build.BOOTLOADER);

    decodePairs("", 5 - TextUtils.getCapsMode("", 0, 0),
        (byte) (116 - Gravity.getAbsoluteGravity(0, 0)), decoded);
    entries[1] = MapEntries.entry(((String) decoded[0]).intern(), Build.BOARD);

    decodeReversed(null, "", null, View.MeasureSpec.getSize(0) + 127, decoded);
    entries[2] = MapEntries.entry(((String) decoded[0]).intern(), Build.BRAND);

    decodePairs("", 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
        (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 13), decoded);
    entries[3] = MapEntries.entry(((String) decoded[0]).intern(), Build.DEVICE);

    decodePairs("", 7 - (ViewConfiguration.getLongPressTimeout() >> 16),
        (byte) (111 - ExpandableListView.getPackedPositionType(0L)), decoded);
    entries[4] = MapEntries.entry(((String) decoded[0]).intern(), Build.DISPLAY);

    decodeReversed(null, "", null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, decoded);
    entries[5] = MapEntries.entry(((String) decoded[0]).intern(), Build.FINGERPRINT);

    decodeReversed(null, "", null, View.MeasureSpec.getMode(0) + 127, decoded);
    entries[6] = MapEntries.entry(((String) decoded[0]).intern(), Build.HARDWARE);

    decodeReversed(null, "", null, 127 - TextUtils.getOffsetBefore("", 0), decoded);
    entries[7] = MapEntries.entry(((String) decoded[0]).intern(), Build.HOST);

    long uptime = SystemClock.uptimeMillis();
    decodeReversed(null, "", null, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 126, decoded);
    entries[8] = MapEntries.entry(((String) decoded[0]).intern(), Build.ID);

    decodePairs("", 12 - (ViewConfiguration.getWindowTouchSlop() >> 8),
        (byte) (60 - View.MeasureSpec.getMode(0)), decoded);
    entries[9] = MapEntries.entry(((String) decoded[0]).intern(), Build.MANUFACTURER);

    int modelLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5;
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    decodePairs("", modelLength,
        (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 7), decoded);
    entries[10] = MapEntries.entry(((String) decoded[0]).intern(), Build.MODEL);

    decodeReversed(null, "", null, TextUtils.indexOf("", "", 0) + 127, decoded);
    entries[11] = MapEntries.entry(((String) decoded[0]).intern(), Build.PRODUCT);

    float maxVolume1 = AudioTrack.getMaxVolume();
    decodeReversed(null, "", null, (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 126, decoded);
    entries[12] = MapEntries.entry(((String) decoded[0]).intern(), Build.TAGS);

    decodePairs("", TextUtils.getOffsetAfter("", 0) + 4,
        (byte) ((android.os.Process.myTid() >> 22) + 98), decoded);
    entries[13] = MapEntries.entry(((String) decoded[0]).intern(), Long.toString(Build.TIME));

    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    decodePairs("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
        (byte) (31 - TextUtils.getOffsetBefore("", 0)), decoded);
    entries[14] = MapEntries.entry(((String) decoded[0]).intern(), Build.TYPE);

    decodePairs("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4,
        (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 77), decoded);
    entries[15] = MapEntries.entry(((String) decoded[0]).intern(), Build.USER);

    buildProperties = MapEntries.ofEntries(entries);
    seq2 = (seq + 47) % 128;
  }

  private ReportCollector(
      Context context,
      Resources resources,
      PackageManager packageManager,
      Supplier<Result<Boolean, Exception>> contextCheck,
      Supplier<Result<Boolean, Exception>> runtimePackageCheck,
      Supplier<Result<Boolean, Exception>> runtimeCheck,
      Supplier<Result<Boolean, Exception>> runtimeContextCheck,
      Supplier<Result<Boolean, Exception>> instanceCheck,
      Supplier<Result<Boolean, Exception>> deviceCheck,
      Supplier<Result<Boolean, Exception>> appCheck,
      Supplier<String> secureSetting,
      Supplier<String> accounts,
      Supplier<String> info,
      Supplier<String> serial,
      Supplier<Integer> integerSupplier,
      Supplier<Receiver[]> receiversSupplier,
      DurationTracker foreground) {
    this.context = context;
    this.resources = resources;
    this.packageManager = packageManager;
    this.contextCheck = contextCheck;
    this.runtimePackageCheck = runtimePackageCheck;
    this.runtimeCheck = runtimeCheck;
    this.runtimeContextCheck = runtimeContextCheck;
    this.instanceCheck = instanceCheck;
    this.deviceCheck = deviceCheck;
    this.appCheck = appCheck;
    this.secureSetting = secureSetting;
    this.accounts = accounts;
    this.info = info;
    this.serial = serial;
    this.integerSupplier = integerSupplier;
    this.receiversSupplier = receiversSupplier;
    this.foreground = foreground;
  }

  private static SignatureHash signatureHash(Signature signature) {
    SignatureHash hash = new SignatureHash(ByteEncoding.encode(Digests.signature.apply(signature.toByteArray())));
    seq = (seq2 + 35) % 128;
    return hash;
  }

  private static Iterable toIterable(Signature[] signatures) {
    seq2 = (seq + 75) % 128;
    Iterable iterable = TransformingIterable.transformValues((Signature signature) -> signatureHash(signature), signatures);
    int next = seq2 + 99;
    seq = next % 128;
    if (next % 2 == 0) {
      return iterable;
    }
    throw null;
  }

  private static OptionalValue toToken(PackageInfo info) {
    seq2 = (seq + 75) % 128;
    OptionalValue versionName = OptionalValue.ofNullable(info.versionName);
    int next = seq + 49;
    seq2 = next % 128;
    if (next % 2 != 0) {
      return versionName;
    }
    throw null;
  }

  private PackageInfo getPackageInfo(String packageName) throws PackageManager.NameNotFoundException {
    seq = (seq2 + 33) % 128;
    PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
        PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES);
    int next = seq2 + 79;
    seq = next % 128;
    if (next % 2 == 0) {
      return packageInfo;
    }
    throw null;
  }

  private static Long lastUpdate(PackageInfo info) {
    int i = seq2 + 91;
    seq = i % 128;
    if (i % 2 == 0) {
      Long lastUpdate = info.lastUpdateTime;
      seq2 = (seq + 19) % 128;
      return lastUpdate;
    }
    throw null;
  }

  private static OptionalValue signaturesOf(PackageInfo info) {
    int i = seq2 + 65;
    seq = i % 128;
    OptionalValue signatures = OptionalValue.ofNullable(info.signatures);
    if (i % 2 != 0) {
      int trap = 32 / 0;
    }
    return signatures;
  }

  private static Boolean checkContext(DurationTracker foreground, Context context) throws Exception {
    seq2 = (seq + 47) % 128;
    DurationTracker.TimedSection span = foreground.begin(TraceKey.CONTEXT_CHECK);
    boolean mismatch;
    try {
      mismatch = DataDirCheck.resolveIndex(context, 957534961) != 957534961;
      if (mismatch) {
        int next = seq + 61;
        seq2 = next % 128;
      }
    } catch (Throwable e) {
      try {
        span.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
        throw e;
      }
      seq2 = (seq + 55) % 128;
      throw e;
    }
    span.close();
    return mismatch;
  }

  @Override
  public final Object apply(Object input) {
    seq = (seq2 + 23) % 128;
    DeviceReport report = toModelResult((ReportRequest) input);
    int next = seq2 + 65;
    seq = next % 128;
    if (next % 2 == 0) {
      return report;
    }
    throw null;
  }

  private static Long firstInstall(PackageInfo info) {
    int i = seq + 77;
    seq2 = i % 128;
    if (i % 2 != 0) {
      Long firstInstall = info.firstInstallTime;
      seq = (seq2 + 7) % 128;
      return firstInstall;
    }
    throw null;
  }

  private ApplicationInfo getApplicationInfo(String packageName) throws PackageManager.NameNotFoundException {
    seq2 = (seq + 21) % 128;
    return packageManager.getApplicationInfo(packageName, 0);
  }

  private static String permissions(PackageInfo info) {
    int i = seq + 61;
    seq2 = i % 128;
    if (i % 2 == 0) {
      int trap = 16 / 0;
    }
    if (info.requestedPermissions == null) {
      return "";
    }
    String s = ByteEncoding.encode(CollectionHasher.hash(Digests.standard,
        new TreeSet<>(Arrays.asList(info.requestedPermissions))));
    int next = seq + 37;
    seq2 = next % 128;
    if (next % 2 == 0) {
      int trap = 25 / 0;
    }
    return s;
  }

  private static String accountsOf(DurationTracker foreground, Supplier supplier) {
    String s;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.ACCOUNTS)) {
      s = (String) supplier.get();
    }
    seq = (seq2 + 103) % 128;
    return s;
  }

  private static byte[] toBytes(String value) {
    int i = seq + 53;
    seq2 = i % 128;
    byte[] bytes = value.getBytes(Encoding.charset);
    if (i % 2 != 0) {
      return bytes;
    }
    throw null;
  }

  private DeviceReport toModelResult(ReportRequest request) {
    int i = seq + 43;
    seq2 = i % 128;
    DisplayMetrics displayMetrics;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.DISPLAY_METRICS)) {
      displayMetrics = resources.getDisplayMetrics();
    }
    if (i % 2 == 0) {
      throw null;
    }
    String infoValue = info.get();
    float scrollFriction = ViewConfiguration.getScrollFriction();
    Object[] decoded = new Object[1];
    decodePairs("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30,
        (byte) (36 - MotionEvent.axisFromString("")), decoded);
    OptionalValue accountsValue;
    if (context.checkCallingOrSelfPermission(((String) decoded[0]).intern()) != PackageManager.PERMISSION_DENIED) {
      seq2 = (seq + 93) % 128;
      accountsValue = OptionalValue.of(accounts.get());
    } else {
      accountsValue = OptionalValue.empty();
    }
    String packageName;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.PACKAGE_NAME)) {
      packageName = context.getPackageName();
    }
    OptionalValue packageInfo;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.PACKAGE_INFO)) {
      packageInfo = Result.of(packageName)
          .flatMap(DefaultErrorHandlerMap.wrapFunction((String name) -> getPackageInfo(name),
              PackageManager.NameNotFoundException.class))
          .toOptional();
    }
    OptionalValue signatureHashes;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.SIGNATURES)) {
      signatureHashes = packageInfo
          .flatMap((Function<PackageInfo, OptionalValue>) info -> signaturesOf(info))
          .map((Function<Signature[], Iterable>) signatures -> toIterable(signatures));
    }
    OptionalValue permissionsHash;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.PERMISSIONS)) {
      permissionsHash = packageInfo.map((Function<PackageInfo, String>) info -> permissions(info));
    }
    OptionalValue firstInstall = packageInfo.map((Function<PackageInfo, Long>) info -> firstInstall(info));
    OptionalValue lastUpdate = packageInfo.map((Function<PackageInfo, Long>) info -> lastUpdate(info));
    OptionalValue versionCode = packageInfo.map((Function<PackageInfo, Integer>) info -> versionCode(info));
    OptionalValue versionName = packageInfo.flatMap((Function<PackageInfo, OptionalValue>) info -> toToken(info));
    Result applicationInfo;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.APPLICATION_INFO)) {
      applicationInfo = Result.of(packageName)
          .flatMap(DefaultErrorHandlerMap.wrapFunction((String name) -> getApplicationInfo(name),
              PackageManager.NameNotFoundException.class));
    }
    OptionalValue apkHash;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.APK_HASH)) {
      apkHash = applicationInfo.toOptional()
          .flatMap((Function<ApplicationInfo, OptionalValue>) info -> apkHash(info));
    }
    OptionalValue installerHash;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.INSTALLER)) {
      installerHash = OptionalValue.ofNullable(packageManager.getInstallerPackageName(packageName))
          .map((Function<String, byte[]>) name -> toBytes(name))
          .map(Digests.standard)
          .map(ByteEncoding::encode);
    }
    Map<String, String> properties = new HashMap<>(buildProperties);
    decodeReversed(null, "", null, View.getDefaultSize(0, 0) + 127, decoded);
    properties.put(((String) decoded[0]).intern(), serial.get());
    Result<Boolean, Exception> instanceResult = instanceCheck.get();
    Result<Boolean, Exception> runtimePackageResult = runtimePackageCheck.get();
    Result<Boolean, Exception> runtimeResult = runtimeCheck.get();
    Result<Boolean, Exception> runtimeContextResult = runtimeContextCheck.get();
    Result<Boolean, Exception> contextResult = contextCheck.get();
    Result<Boolean, Exception> deviceResult = deviceCheck.get();
    Result<Boolean, Exception> appResult = appCheck.get();
    int classCount = integerSupplier.get().intValue();
    Receiver[] receivers = receiversSupplier.get();
    OptionalValue networkAddresses;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.NETWORK_ADDRESSES)) {
      networkAddresses = ((Result) DefaultErrorHandlerMap.wrapExecution(NetworkAddresses::collectNetworkAddresses,
          SocketException.class).get()).toOptional();
    }
    String secureSettingValue = secureSetting.get();
    Result<Boolean, Exception> requestAppResult = request.checks.appCheck.get();
    Result<Boolean, Exception> requestDeviceResult = request.checks.deviceCheck.get();
    Result<Boolean, Exception> requestExtraResult = request.checks.extraCheck.get();
    boolean flagged;
    if (!requestDeviceResult.isFailure() && !instanceResult.isFailure() && !requestAppResult.isFailure()
        && !contextResult.isFailure() && !runtimePackageResult.isFailure()) {
      seq = (seq2 + 63) % 128;
      if (!runtimeContextResult.isFailure() && !deviceResult.isFailure()) {
        seq = (seq2 + 5) % 128;
        flagged = runtimeResult.isFailure() || appResult.isFailure();
      } else {
        flagged = true;
      }
    } else {
      flagged = true;
    }
    Boolean fallback = Boolean.FALSE;
    return new DeviceReport(
        new DeviceDetails(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            requestDeviceResult.getOrElse(fallback).booleanValue(),
            requestExtraResult.getOrElse(fallback).booleanValue(),
            appResult.getOrElse(fallback).booleanValue(),
            networkAddresses,
            secureSettingValue,
            properties,
            accountsValue,
            infoValue),
        new AppDetails(
            instanceResult.getOrElse(fallback).booleanValue(),
            requestAppResult.getOrElse(fallback).booleanValue(),
            runtimePackageResult.getOrElse(fallback).booleanValue(),
            runtimeResult.getOrElse(fallback).booleanValue(),
            runtimeContextResult.getOrElse(fallback).booleanValue(),
            contextResult.getOrElse(fallback).booleanValue(),
            deviceResult.getOrElse(fallback).booleanValue(),
            flagged,
            signatureHashes,
            installerHash,
            classCount,
            permissionsHash,
            receivers,
            versionCode,
            versionName,
            firstInstall,
            lastUpdate,
            apkHash,
            Fallbacks.firstNonNull(Locale.getDefault(), Locale.ROOT),
            request.metadata));
  }

  private static Integer versionCode(PackageInfo info) {
    seq = (seq2 + 77) % 128;
    Integer versionCode = info.versionCode;
    seq2 = (seq + 115) % 128;
    return versionCode;
  }

  private static Boolean checkInstance(DurationTracker foreground, ManifestVerifier instanceVerifier) throws Exception {
    int i = seq2 + 33;
    seq = i % 128;
    boolean mismatch = false;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.INSTANCE_CHECK)) {
      int result = instanceVerifier.codeAt(957534961);
      if (i % 2 != 0) {
        int trap = 68 / 0;
      }
      if (result != 957534961) {
        int next = seq + 91;
        seq2 = next % 128;
        mismatch = true;
      }
    }
    seq = (seq2 + 43) % 128;
    return mismatch;
  }

  private static OptionalValue fileToken(File file) {
    seq = (seq2 + 41) % 128;
    OptionalValue hash = ((Result) DefaultErrorHandlerMap.mapFunction(FileDigest::computeDigest, IOException.class)
        .apply(Digests.standard, file)).toOptional();
    int next = seq + 89;
    seq2 = next % 128;
    if (next % 2 != 0) {
      return hash;
    }
    throw null;
  }

  private static String serial(DurationTracker foreground, Context context) {
    int i = seq2 + 71;
    seq = i % 128;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.SERIAL)) {
      int length;
      if (i % 2 != 0) {
        length = 31 % View.MeasureSpec.getMode(0);
      } else {
        length = 127 - View.MeasureSpec.getMode(0);
      }
      Object[] decoded = new Object[1];
      decodeReversed(null, "", null, length, decoded);
      if (context.checkCallingOrSelfPermission(((String) decoded[0]).intern()) != PackageManager.PERMISSION_DENIED
          && Build.VERSION.SDK_INT >= 26) {
        int next = seq + 33;
        seq2 = next % 128;
        String serial;
        try {
          serial = Fallbacks.firstNonNull(Build.getSerial(), "");
        } catch (SecurityException e) {
          return "";
        }
        if (next % 2 == 0) {
          int trap = 2 / 0;
        }
        return serial;
      }
      return Fallbacks.firstNonNull(Build.SERIAL, "");
    }
  }

  private static OptionalValue apkHash(ApplicationInfo info) {
    seq = (seq2 + 47) % 128;
    Function fileHash = (Function<File, OptionalValue>) file -> fileToken(file);
    OptionalValue hash = OptionalValue.ofNullable(info.sourceDir)
        .map((Function<String, File>) File::new)
        .flatMap(fileHash)
        .or(() -> appTokenFromDir(info, fileHash))
        .map((Function<byte[], String>) ByteEncoding::encode);
    seq = (seq2 + 83) % 128;
    return hash;
  }

  private static OptionalValue appTokenFromDir(ApplicationInfo info, Function function) {
    seq2 = (seq + 105) % 128;
    OptionalValue hash = OptionalValue.ofNullable(info.publicSourceDir)
        .map((Function<String, File>) File::new)
        .flatMap(function);
    seq = (seq2 + 115) % 128;
    return hash;
  }

  private static Boolean checkRuntime(DurationTracker foreground) throws Exception {
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.RUNTIME_CHECK)) {
      boolean mismatch;
      if (RuntimeVerifier.verify(957534961) != 957534961) {
        mismatch = true;
      } else {
        mismatch = false;
        seq = (seq2 + 55) % 128;
      }
      return mismatch;
    }
  }

  private static Boolean checkApp(DurationTracker foreground, Context context) throws Exception {
    boolean mismatch;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.APP_CHECK)) {
      mismatch = false;
      if (AppVerifier.verify(context, 957534961) != 957534961) {
        seq = (seq2 + 87) % 128;
        mismatch = true;
      }
    }
    seq = (seq2 + 57) % 128;
    return mismatch;
  }

  private static Boolean checkDevice(DurationTracker foreground, Context context) throws Exception {
    seq = (seq2 + 49) % 128;
    boolean mismatch;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.DEVICE_CHECK)) {
      mismatch = DeviceVerifier.verify(context, 957534961) != 957534961;
    }
    int next = seq + 91;
    seq2 = next % 128;
    if (next % 2 != 0) {
      return mismatch;
    }
    throw null;
  }

  private static Boolean checkRuntimeContext(DurationTracker foreground, Context context) throws Exception {
    seq = (seq2 + 79) % 128;
    DurationTracker.TimedSection span = foreground.begin(TraceKey.RUNTIME_CONTEXT_CHECK);
    boolean mismatch;
    try {
      mismatch = RuntimeVerifier.verifyContext(context, 957534961) != 957534961;
    } catch (Throwable e) {
      try {
        span.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
        throw e;
      }
      seq = (seq2 + 63) % 128;
      throw e;
    }
    span.close();
    return mismatch;
  }

  private static String resolverValue(DurationTracker foreground, ContentResolver contentResolver) {
    int i = seq2 + 75;
    seq = i % 128;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.SECURE_SETTING)) {
      int length;
      byte key;
      if (i % 2 != 0) {
        length = 98 / KeyEvent.normalizeMetaState(0);
        key = (byte) (android.os.Process.getGidForName("") * 25);
      } else {
        length = 10 - KeyEvent.normalizeMetaState(0);
        key = (byte) (100 - android.os.Process.getGidForName(""));
      }
      Object[] decoded = new Object[1];
      decodePairs("", length, key, decoded);
      return Fallbacks.firstNonNull(
          Settings.Secure.getString(contentResolver, ((String) decoded[0]).intern()), "");
    }
  }

  // Decodes a string by reading the source backwards through the lookup table.
  private static void decodeReversed(String charSource, String byteSource, int[] codes, int key, Object[] result) {
    if ("".equals(byteSource)) {
      // The encoded text is not in this tree: there is nothing to decode, the result is empty.
      result[0] = "";
      return;
    }
    byte[] bytes;
    try {
      bytes = byteSource != null ? byteSource.getBytes("") : null;
    } catch (UnsupportedEncodingException e) {
      throw sneakyThrow(e);
    }
    char[] chars = charSource != null ? charSource.toCharArray() : null;
    String decoded;
    synchronized (ReverseCipherState.lock) {
      char[] table = reverseTable;
      int offset = reverseOffset;
      char[] out;
      if (reverseFromBytes) {
        out = new char[ReverseCipherState.length = bytes.length];
        ReverseCipherState.index = 0;
        while (ReverseCipherState.index < ReverseCipherState.length) {
          out[ReverseCipherState.index] =
              (char) (table[bytes[ReverseCipherState.length - 1 - ReverseCipherState.index] + key] - offset);
          ReverseCipherState.index++;
        }
      } else if (reverseFromChars) {
        out = new char[ReverseCipherState.length = chars.length];
        ReverseCipherState.index = 0;
        while (ReverseCipherState.index < ReverseCipherState.length) {
          out[ReverseCipherState.index] =
              (char) (table[chars[ReverseCipherState.length - 1 - ReverseCipherState.index] - key] - offset);
          ReverseCipherState.index++;
        }
      } else {
        out = new char[ReverseCipherState.length = codes.length];
        ReverseCipherState.index = 0;
        while (ReverseCipherState.index < ReverseCipherState.length) {
          out[ReverseCipherState.index] =
              (char) (table[codes[ReverseCipherState.length - 1 - ReverseCipherState.index] - key] - offset);
          ReverseCipherState.index++;
        }
      }
      decoded = new String(out);
    }
    result[0] = decoded;
  }

  private static Integer loadedClassCount(DurationTracker foreground) {
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.LOADED_CLASS_COUNT)) {
      try {
        return Debug.getLoadedClassCount();
      } catch (RuntimeException e) {
        return -1;
      }
    }
  }

  private static Receiver[] receivers(DurationTracker foreground, Supplier supplier) {
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.RECEIVERS)) {
      return (Receiver[]) supplier.get();
    }
  }

  // Decodes a string pair by pair over a square lookup table, then unmasks every character.
  private static void decodePairs(String encoded, int length, byte key, Object[] result) {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    if (chars != null && chars.length < length) {
      // The encoded text is not in this tree: there is nothing to decode, the result is empty.
      result[0] = "";
      return;
    }
    String decoded;
    synchronized (PairCipherState.lock) {
      char[] table = pairTable;
      char modulus = pairModulus;
      char[] out = new char[length];
      int pairedLength;
      if (length % 2 != 0) {
        pairedLength = length - 1;
        out[pairedLength] = (char) (chars[pairedLength] - key);
      } else {
        pairedLength = length;
      }
      if (pairedLength > 1) {
        PairCipherState.index = 0;
        while (PairCipherState.index < pairedLength) {
          PairCipherState.first = chars[PairCipherState.index];
          PairCipherState.second = chars[PairCipherState.index + 1];
          if (PairCipherState.first == PairCipherState.second) {
            out[PairCipherState.index] = (char) (PairCipherState.first - key);
            out[PairCipherState.index + 1] = (char) (PairCipherState.second - key);
          } else {
            PairCipherState.firstRow = PairCipherState.first / modulus;
            PairCipherState.firstColumn = PairCipherState.first % modulus;
            PairCipherState.secondRow = PairCipherState.second / modulus;
            PairCipherState.secondColumn = PairCipherState.second % modulus;
            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
              PairCipherState.firstRow = (PairCipherState.firstRow + modulus - 1) % modulus;
              PairCipherState.secondRow = (PairCipherState.secondRow + modulus - 1) % modulus;
              out[PairCipherState.index] = table[PairCipherState.firstRow * modulus + PairCipherState.firstColumn];
              out[PairCipherState.index + 1] = table[PairCipherState.secondRow * modulus + PairCipherState.secondColumn];
            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
              PairCipherState.firstColumn = (PairCipherState.firstColumn + modulus - 1) % modulus;
              PairCipherState.secondColumn = (PairCipherState.secondColumn + modulus - 1) % modulus;
              out[PairCipherState.index] = table[PairCipherState.firstRow * modulus + PairCipherState.firstColumn];
              out[PairCipherState.index + 1] = table[PairCipherState.secondRow * modulus + PairCipherState.secondColumn];
            } else {
              out[PairCipherState.index] = table[PairCipherState.firstRow * modulus + PairCipherState.secondColumn];
              out[PairCipherState.index + 1] = table[PairCipherState.secondRow * modulus + PairCipherState.firstColumn];
            }
          }
          PairCipherState.index += 2;
        }
      }
      for (int i = 0; i < length; i++) {
        out[i] ^= 0x359a;
      }
      decoded = new String(out);
    }
    result[0] = decoded;
  }

  static Function<ReportRequest, DeviceReport> create(
      Context context,
      ContentResolver contentResolver,
      Resources resources,
      PackageManager packageManager,
      AccountManager accountManager,
      DurationTracker foreground) {
    Supplier contextCheck = DefaultErrorHandlerMap.wrapSupplier(() -> checkContext(foreground, context), Exception.class);
    Supplier runtimePackageCheck =
        DefaultErrorHandlerMap.wrapSupplier(() -> checkRuntimePackage(foreground, context), Exception.class);
    Supplier runtimeCheck = DefaultErrorHandlerMap.wrapSupplier(() -> checkRuntime(foreground), Exception.class);
    Supplier runtimeContextCheck =
        DefaultErrorHandlerMap.wrapSupplier(() -> checkRuntimeContext(foreground, context), Exception.class);
    ManifestVerifier instanceVerifier = new ManifestVerifier(context);
    Supplier instanceCheck =
        DefaultErrorHandlerMap.wrapSupplier(() -> checkInstance(foreground, instanceVerifier), Exception.class);
    Supplier deviceCheck = DefaultErrorHandlerMap.wrapSupplier(() -> checkDevice(foreground, context), Exception.class);
    Supplier appCheck = DefaultErrorHandlerMap.wrapSupplier(() -> checkApp(foreground, context), Exception.class);
    Supplier accountSource = AccountSource.supplier(accountManager);
    Supplier receiverSource = ReceiverSource.supplier();
    Supplier infoSource = internalFailureToken.$$b();

    ReportCollector collector = new ReportCollector(
        context,
        resources,
        packageManager,
        contextCheck,
        runtimePackageCheck,
        runtimeCheck,
        runtimeContextCheck,
        instanceCheck,
        deviceCheck,
        appCheck,
        () -> resolverValue(foreground, contentResolver),
        () -> accountsOf(foreground, accountSource),
        () -> infoOf(foreground, infoSource),
        () -> serial(foreground, context),
        () -> loadedClassCount(foreground),
        () -> receivers(foreground, receiverSource),
        foreground);
    seq = (seq2 + 87) % 128;
    return collector;
  }

  private static Boolean checkRuntimePackage(DurationTracker foreground, Context context) throws Exception {
    int i = seq2 + 125;
    seq = i % 128;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.RUNTIME_PACKAGE_CHECK)) {
      if (i % 2 == 0) {
        boolean mismatch = false;
        if (RuntimeVerifier.verifyPackage(context, 957534961) != 957534961) {
          seq2 = (seq + 33) % 128;
          mismatch = true;
        }
        return mismatch;
      }
      RuntimeVerifier.verifyPackage(context, 957534961);
      throw null;
    }
  }

  private static String infoOf(DurationTracker foreground, Supplier supplier) {
    int i = seq + 35;
    seq2 = i % 128;
    try (DurationTracker.TimedSection span = foreground.begin(TraceKey.INFO)) {
      String value = (String) supplier.get();
      if (i % 2 == 0) {
        throw null;
      }
      return value;
    }
  }

  static void initState() {
    reverseTable = new char[]{};
    reverseFromBytes = true;
    reverseOffset = 7;
    reverseFromChars = true;
    pairTable = new char[]{};
    pairModulus = '\u0006';
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
