package com.welrorel.protection.model;

import com.welrorel.protection.functional.OptionalValue;

import java.util.List;

/**
 * One network interface of the device: its name (BuildConfig), its addresses (Protection) and its
 * index ($$b).
 */
public final class addErrorHandler {
    public final OptionalValue<String> BuildConfig;
    public final List<String> Protection;
    public final int $$b;

    public addErrorHandler(OptionalValue<String> name, List<String> addresses, int index) {
        this.BuildConfig = name;
        this.Protection = addresses;
        this.$$b = index;
    }
}
