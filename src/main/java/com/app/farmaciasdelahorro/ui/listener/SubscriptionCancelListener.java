/*
 * Signals, with no arguments, that a subscription was cancelled.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface SubscriptionCancelListener {
    void onSubscriptionCancelled();
}
