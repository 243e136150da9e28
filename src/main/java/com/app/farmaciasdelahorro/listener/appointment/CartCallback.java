/*
 * Holds a callback receiving the current int position and a selected flag together.
 */
package com.app.farmaciasdelahorro.listener.appointment;

public interface CartCallback {
    void onNextButtonClicked(int currentPosition,boolean selected);
}
