/*
 * Holds a callback passing one int index with no other context.
 */
package com.app.farmaciasdelahorro.listener.appointment;

public interface SlotIndexListener {
    void onSlotSelected(int index);
}
