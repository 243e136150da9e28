package com.welrorel.protection.model;

/**
 * What the device ($$b) and the app (BuildConfig) tell about themselves.
 */
public final class DeviceReport {
    public final DeviceDetails $$b;
    public final AppDetails BuildConfig;

    public DeviceReport(DeviceDetails device, AppDetails app) {
        this.$$b = device;
        this.BuildConfig = app;
    }
}
