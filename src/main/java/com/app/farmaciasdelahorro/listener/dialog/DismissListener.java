/*
 * Holds a single dismiss callback with no arguments and no data.
 */
package com.app.farmaciasdelahorro.listener.dialog;

public interface DismissListener {

    void dismiss();
}
