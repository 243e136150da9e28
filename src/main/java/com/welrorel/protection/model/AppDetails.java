package com.welrorel.protection.model;

import app.tango.protection.BundleSource;

import com.welrorel.protection.functional.OptionalValue;

import java.util.Locale;

/**
 * The app part of a report.
 */
public final class AppDetails {
    public final boolean $$b;
    public final boolean BuildConfig;
    public final boolean internalFailureToken;
    public final boolean blockingGetToken;
    public final boolean getToken;
    public final boolean ErrorHandler;
    public final boolean Protection;
    public final boolean $$a;
    public final OptionalValue<Iterable<SignatureHash>> handleToken;
    public final OptionalValue<String> protection;
    public final int removeErrorHandler;
    public final OptionalValue<String> addErrorHandler;
    public final Receiver[] setSubclassErrorHandlingOn;
    public final OptionalValue<Integer> createDefaultErrorHandlerMap;
    public final OptionalValue<String> isSubclassErrorHandlingOn;
    public final OptionalValue<Long> lambda$createDefaultErrorHandlerMap$6;
    public final OptionalValue<Long> lambda$protection$3;
    public final OptionalValue<String> lambda$protection$2;
    public final Locale lambda$protection$4;
    public final OptionalValue<BundleSource> lambda$handleToken$5;

    public AppDetails(boolean instanceCheck, boolean requestAppCheck, boolean runtimePackageCheck, boolean runtimeCheck,
                      boolean runtimeContextCheck, boolean contextCheck, boolean deviceCheck, boolean flagged,
                      OptionalValue<Iterable<SignatureHash>> signatureHashes, OptionalValue<String> installerHash,
                      int loadedClassCount, OptionalValue<String> permissionsHash, Receiver[] receivers,
                      OptionalValue<Integer> versionCode, OptionalValue<String> versionName,
                      OptionalValue<Long> firstInstall, OptionalValue<Long> lastUpdate, OptionalValue<String> apkHash,
                      Locale locale, OptionalValue<BundleSource> metadata) {
        this.$$b = instanceCheck;
        this.BuildConfig = requestAppCheck;
        this.internalFailureToken = runtimePackageCheck;
        this.blockingGetToken = runtimeCheck;
        this.getToken = runtimeContextCheck;
        this.ErrorHandler = contextCheck;
        this.Protection = deviceCheck;
        this.$$a = flagged;
        this.handleToken = signatureHashes;
        this.protection = installerHash;
        this.removeErrorHandler = loadedClassCount;
        this.addErrorHandler = permissionsHash;
        this.setSubclassErrorHandlingOn = receivers;
        this.createDefaultErrorHandlerMap = versionCode;
        this.isSubclassErrorHandlingOn = versionName;
        this.lambda$createDefaultErrorHandlerMap$6 = firstInstall;
        this.lambda$protection$3 = lastUpdate;
        this.lambda$protection$2 = apkHash;
        this.lambda$protection$4 = locale;
        this.lambda$handleToken$5 = metadata;
    }
}
