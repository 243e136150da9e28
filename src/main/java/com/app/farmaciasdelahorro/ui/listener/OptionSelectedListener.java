/*
 * Reports the selected option as a single primitive int.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface OptionSelectedListener {
    void onOptionSelected(int value);
}
