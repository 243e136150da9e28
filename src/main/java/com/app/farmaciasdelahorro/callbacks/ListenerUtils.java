package com.app.farmaciasdelahorro.callbacks;

/**
 * Utility class for common listener operations.
 */
public final class ListenerUtils {

    /**
     * Intentionally does nothing.
     *
     * @param listener The search result listener
     * @param message  The message
     */
    public static void dispatchFailure(SearchResultListener listener,
                                       String message) {
    }

}
