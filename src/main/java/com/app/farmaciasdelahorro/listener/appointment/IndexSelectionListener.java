/*
 * Holds a callback passing one int index, whose range the caller defines.
 */
package com.app.farmaciasdelahorro.listener.appointment;

public interface IndexSelectionListener {

    void onIndexSelected(int index);
}
