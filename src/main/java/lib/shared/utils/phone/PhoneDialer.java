package lib.shared.utils.phone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Calls a phone number. Callers hold CALL_PHONE before they call; without it the number only
 * opens in the dialer. An empty number or a device without a phone app does nothing.
 */
public final class PhoneDialer {

    private PhoneDialer() {
    }

    public static void dial(Context context, String phoneNumber) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Uri number = Uri.fromParts("tel", phoneNumber.trim(), null);
        try {
            try {
                start(context, new Intent(Intent.ACTION_CALL, number));
            } catch (SecurityException e) {
                start(context, new Intent(Intent.ACTION_DIAL, number));
            }
        } catch (ActivityNotFoundException ignored) {
            // No app on the device can place or dial a call.
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
