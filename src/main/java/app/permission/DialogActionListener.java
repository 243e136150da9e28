package app.permission;

/**
 * Interface to notify option clicked on a dialog
 */
public interface DialogActionListener {
    /**
     * Calls when user click on the positive button
     */
    void onPositive();

    /**
     * Calls when user click on the negative button
     */
    void onNegative();
}
