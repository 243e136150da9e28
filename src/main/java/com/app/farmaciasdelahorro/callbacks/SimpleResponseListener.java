/*
 * This has the same method signatures as BasicResponseListener. They are still separate types, so
 * an object implementing one cannot be passed where the other is expected.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface SimpleResponseListener {
    void onSuccessResponse();
    void onFailureResponse(String string);
}
