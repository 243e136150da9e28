/*
 * Holds the text, colors, cancel behavior and button listener for a settings dialog; defaults give
 * an empty title and message, "Settings" and "Not Now" buttons, black colors and a dialog that
 * cannot be cancelled.
 */
package app.permission;

import android.graphics.Color;

/**
 * <b>Class that holds dialog information.</b>
 **/
public class DialogConfig {

    private String title = "";
    private String message = "";
    private String positiveText = "Settings";
    private String negativeText = "Not Now";
    private int titleColor = Color.BLACK;
    private int messageColor = Color.BLACK;
    private int buttonColor = Color.BLACK;
    /**
     * Passed straight to the dialog builder's setCancelable.
     */
    private boolean cancelable = false;
    /**
     * Stays null unless set, so every use must check it before calling onPositive or onNegative.
     */
    private DialogActionListener listener;

    /*
     * Public accessor methods
     */

    public String getMessage() {
        return message;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public DialogActionListener getListener() {
        return listener;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }
}
