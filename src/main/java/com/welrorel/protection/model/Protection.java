package com.welrorel.protection.model;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;

/**
 * The three environment checks that go with a device report request.
 */
public final class Protection {
    public final Supplier<Result<Boolean, Exception>> appCheck;
    public final Supplier<Result<Boolean, Exception>> deviceCheck;
    public final Supplier<Result<Boolean, Exception>> extraCheck;

    public Protection(Supplier<Result<Boolean, Exception>> appCheck, Supplier<Result<Boolean, Exception>> deviceCheck,
                      Supplier<Result<Boolean, Exception>> extraCheck) {
        this.appCheck = appCheck;
        this.deviceCheck = deviceCheck;
        this.extraCheck = extraCheck;
    }
}
