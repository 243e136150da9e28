package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import mx.com.fahorro2.R;

/**
 * Short messages to the user. A null context or an empty message shows nothing.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** A short toast. */
    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /** An error stays on screen longer than a plain message. */
    public static void showErrorToast(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    /**
     * A dialog with the app name as title and one OK button, over a live activity; any other
     * context gets a long toast instead.
     */
    public static void showAlert(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            showErrorToast(context, message);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static void show(Context context, String message, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, duration).show();
    }
}
