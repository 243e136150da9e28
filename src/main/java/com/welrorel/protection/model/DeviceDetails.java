package com.welrorel.protection.model;

import com.welrorel.protection.functional.OptionalValue;

import java.util.Collection;
import java.util.Map;

/**
 * The device part of a report.
 */
public final class DeviceDetails {
    public final int ErrorHandler;
    public final int $$b;
    public final boolean $$a;
    public final boolean Protection;
    public final boolean BuildConfig;
    public final OptionalValue<Collection<addErrorHandler>> handleToken;
    public final String getToken;
    public final Map<String, String> blockingGetToken;
    public final OptionalValue<String> protection;
    public final String internalFailureToken;

    public DeviceDetails(int width, int height, boolean deviceCheck, boolean extraCheck, boolean appCheck,
                         OptionalValue<Collection<addErrorHandler>> networkAddresses, String secureSetting,
                         Map<String, String> properties, OptionalValue<String> accounts, String info) {
        this.ErrorHandler = width;
        this.$$b = height;
        this.$$a = deviceCheck;
        this.Protection = extraCheck;
        this.BuildConfig = appCheck;
        this.handleToken = networkAddresses;
        this.getToken = secureSetting;
        this.blockingGetToken = properties;
        this.protection = accounts;
        this.internalFailureToken = info;
    }
}
