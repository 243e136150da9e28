/*
 * Reports a successful payment capture, passing an event string.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface CaptureSuccessListener {
    void onPaymentCaptureSuccess(String event);
}
