/*
 * Asks the implementer, with no arguments, to skip the current fragment.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface SkipListener {
    void onSkipCurrentFragment();
}
