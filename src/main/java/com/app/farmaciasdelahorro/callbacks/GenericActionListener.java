package com.app.farmaciasdelahorro.callbacks;

/**
 * Generic listener for common actions that may not require specific result data.
 */
public interface GenericActionListener {
    void onMessageReceived(String message);

    /**
     * This has the same signature as the SimpleResultListener failure callback, so one handler
     * serves both.
     */
    void onFailureResponse(String errorMessage);
}
