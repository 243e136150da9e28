package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages to the user. The callers' several names are one operation: a toast with the text.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows the message as a long toast; a null context or an empty message shows nothing. */
    public static void show(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showError(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showErrorToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showAlert(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showWarning(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showErrorDialog(Context context, CharSequence message) {
        show(context, message);
    }
}
