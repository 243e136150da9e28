package com.app.farmaciasdelahorro.callbacks;

import app.cart.model.CartIdResponse;
import app.network.model.ApiErrorResponse;

/**
 * Static hooks for contact edit callbacks; each one intentionally does nothing.
 */
public final class CallbackDispatcher {

    // ==================== Contact Edit Callbacks ====================

    /**
     * No-op hook for a message.
     *
     * @param listener The contact edit listener
     * @param message  The message
     */
    public static void notifyMessageError(
            ContactEditListener listener,
            String message) {
    }

    /**
     * No-op hook for a failure message.
     *
     * @param listener The contact edit listener
     * @param message  The error message
     */
    public static void notifyFailure(
            ContactEditListener listener,
            String message) {
    }

    /**
     * No-op hook for a CartIdResponse.
     *
     * @param listener The contact edit listener
     * @param item     The cart ID response
     */
    public static void notifyItemSuccess(
            ContactEditListener listener,
            CartIdResponse item) {
    }

    /**
     * No-op hook for a success result.
     *
     * @param listener The contact edit listener
     * @param result   The success result
     */
    public static void notifyResultSuccess(
            ContactEditListener listener,
            ApiErrorResponse result) {
    }




}
