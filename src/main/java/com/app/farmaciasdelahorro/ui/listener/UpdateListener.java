/*
 * Receives an updated total amount as a boxed Long, which can be null.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface UpdateListener {
    void onUpdate(Long totalAmount);
}
