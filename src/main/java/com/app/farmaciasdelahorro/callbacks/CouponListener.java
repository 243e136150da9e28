/*
 * Declares a success with no data, a failure with a message, and a data callback that delivers a
 * VersionResult.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.version.model.VersionResult;

public interface CouponListener {
    void onSuccessNotice();

    void onFailureNotice(String failureMessage);

    void onDataReceived(VersionResult versionResult);
}
