/*
 * Receives a two-button dialog's outcome as the pressed button's DialogInterface constant.
 */
package app.dialog;

public interface ConfirmListener {
    public void onPositive(int pIntPositive);

    public void onNegative(int pIntNegative);


}
