package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * <b>Class that holds methods to control permission states.</b>
 **/
public class PermissionHelper {

    /**
     * Check if all specified permissions are granted or not
     *
     * @param permissions Permissions array to check
     * @return true if all permissions are already granted, false if at least one permission is not granted yet
     */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // Below Android 6.0, permissions are granted at install, so this returns true. An empty
        // array also returns true.
        if (PermissionHelper.isMarshmallowOrLater()) {
            for (String permission : permissions) {
                if (!isPermissionGranted(activity, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isNotificationPermissionGranted(Context context) {
        // Below Android 13, notifications need no runtime permission, so this returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the running build version if it is {@link Build.VERSION_CODES#M} or later
     *
     * @return true if the current build version is {@link Build.VERSION_CODES#M} or later
     */
    private static boolean isMarshmallowOrLater() {
        // Anything above API 22 is API 23 (M) or later.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * @param permissions Permissions array
     * @return denied permissions array out of specified permissions
     */
    private static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (isPermissionDenied(activity, permission)) {
                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            String[] denPermissions = new String[deniedPermissions.size()];
            deniedPermissions.toArray(denPermissions);
            deniedPermissions.clear();
            return denPermissions;
        }
        // When nothing is denied, this returns an empty array rather than null.
        return new String[]{};
    }

    private static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    /**
     * @param permission Permission to check
     * @return true if permission is granted or API < Android 6.0, false otherwise
     */
    public static boolean isPermissionGranted(Activity activity, String permission) {
        if (isMarshmallowOrLater()) {
            // On 6.0 and later, a null activity counts as not granted.
            if (activity != null) {
                return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests permission to the user it the app hasn't been granted with all required permissions yet.
     *
     * @param permissions array of permissions that need to be requested.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestID) {
        if (isMarshmallowOrLater()) {
            String[] denPermissions = getDeniedPermissions(activity, permissions);
            // Only denied permissions are requested. When none are denied, no request is made, so
            // no result arrives for requestID.
            if (denPermissions.length > 0) {
                activity.requestPermissions(denPermissions, requestID);
            }
        }
    }

    /**
     * @param permission Permission to check
     * @return true if and only if permission is denied by user, false otherwise
     */
    private static boolean isPermissionDenied(Activity activity, String permission) {
        if (isMarshmallowOrLater()) {
            return !isPermissionGranted(activity, permission);
        }
        return false;
    }

    /**
     * Show dialog that helps user to open app setting from settings activity
     *
     * @param activity     context
     * @param dialogConfig configuration object for custom dialog content
     */
    public static void showSettingsDialog(Activity activity, DialogConfig dialogConfig) {
        if (dialogConfig == null) {
            // A null config falls back to the defaults: "Settings" and "Not Now" buttons, no title
            // or message, and not cancelable.
            dialogConfig = new DialogConfig();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(dialogConfig.getTitle())) {
            builder.setTitle(dialogConfig.getTitle());

        }
        if (!TextUtils.isEmpty(dialogConfig.getMessage())) {
            builder.setMessage(dialogConfig.getMessage());
        }
        builder.setCancelable(dialogConfig.isCancelable());

        // The lambdas need an effectively final copy, because dialogConfig may be reassigned
        // above.
        DialogConfig finalDialogConfig = dialogConfig;
        builder.setPositiveButton(dialogConfig.getPositiveText(), (dialog, which) -> {
            // The dialog is closed before settings opens, and the listener is notified after it.
            dialog.cancel();
            openAppSettings(activity);
            if (finalDialogConfig.getListener() != null) {
                finalDialogConfig.getListener().onPositive();
            }
        });
        builder.setNegativeButton(dialogConfig.getNegativeText(), (dialog, which) -> {
            dialog.cancel();
            if (finalDialogConfig.getListener() != null) {
                finalDialogConfig.getListener().onNegative();
            }
        });
        builder.create().show();
    }
}
