/*
 * Three action callbacks; the first and third carry a message string.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface ThreeActionListener {
    void onFirstAction(String message);
    void onSecondAction();
    void onThirdAction(String message);
}
