/*
 * Task hook with a single run method taking no arguments.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface TaskCallback {
    void run();
}
