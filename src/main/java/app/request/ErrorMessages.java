/*
 * Maps an error code from an API error body to a localized message from the app's string
 * resources, and otherwise falls back to the message the server sent. Codes are matched as exact
 * strings in a switch of 36 cases across four ranges. Any code outside them returns the fallback
 * unchanged, and so do null and empty codes.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import mx.com.fahorro2.R;

public class ErrorMessages {

    /**
     * Called by ErrorParser with the parsed error_code and description; the result becomes
     * ApiError's message. The returned fallback may itself be null if the caller passes null.
     */
    public static String getErrorMessage(Context context, String errorCode, String message) {

        // This check must come first: a switch on a null String throws NullPointerException, so
        // null and empty codes go straight to the fallback.
        if (!TextUtils.isEmpty(errorCode)) {

            // Matching uses String equality, so a code such as "01000", or "1000" with trailing
            // spaces, misses every case and returns message; each case returns, so no case falls
            // through to the next.
            switch (errorCode) {

                // Codes 1000 through 1010, eleven in all, each map to their own resource; for
                // example errorCode "1003" returns the text of openpay_error_1003_message.
                case "1000":
                    return context.getString(R.string.openpay_error_1000_message);

                case "1001":
                    return context.getString(R.string.openpay_error_1001_message);

                case "1002":
                    return context.getString(R.string.openpay_error_1002_message);

                case "1003":
                    return context.getString(R.string.openpay_error_1003_message);

                case "1004":
                    return context.getString(R.string.openpay_error_1004_message);

                case "1005":
                    return context.getString(R.string.openpay_error_1005_message);

                case "1006":
                    return context.getString(R.string.openpay_error_1006_message);

                case "1007":
                    return context.getString(R.string.openpay_error_1007_message);

                case "1008":
                    return context.getString(R.string.openpay_error_1008_message);

                case "1009":
                    return context.getString(R.string.openpay_error_1009_message);

                case "1010":
                    return context.getString(R.string.openpay_error_1010_message);

                // Codes 2001 through 2011, eleven cases; there is no 2000, so "2000" falls back to
                // message.
                case "2001":
                    return context.getString(R.string.openpay_error_2001_message);

                case "2002":
                    return context.getString(R.string.openpay_error_2002_message);

                case "2003":
                    return context.getString(R.string.openpay_error_2003_message);

                case "2004":
                    return context.getString(R.string.openpay_error_2004_message);

                case "2005":
                    return context.getString(R.string.openpay_error_2005_message);

                case "2006":
                    return context.getString(R.string.openpay_error_2006_message);

                case "2007":
                    return context.getString(R.string.openpay_error_2007_message);

                case "2008":
                    return context.getString(R.string.openpay_error_2008_message);

                case "2009":
                    return context.getString(R.string.openpay_error_2009_message);

                case "2010":
                    return context.getString(R.string.openpay_error_2010_message);

                case "2011":
                    return context.getString(R.string.openpay_error_2011_message);

                // Codes 3001 through 3012, the largest range with twelve cases.
                case "3001":
                    return context.getString(R.string.openpay_error_3001_message);

                case "3002":
                    return context.getString(R.string.openpay_error_3002_message);

                case "3003":
                    return context.getString(R.string.openpay_error_3003_message);

                case "3004":
                    return context.getString(R.string.openpay_error_3004_message);

                case "3005":
                    return context.getString(R.string.openpay_error_3005_message);

                case "3006":
                    return context.getString(R.string.openpay_error_3006_message);

                case "3007":
                    return context.getString(R.string.openpay_error_3007_message);

                case "3008":
                    return context.getString(R.string.openpay_error_3008_message);

                case "3009":
                    return context.getString(R.string.openpay_error_3009_message);

                case "3010":
                    return context.getString(R.string.openpay_error_3010_message);

                case "3011":
                    return context.getString(R.string.openpay_error_3011_message);

                case "3012":
                    return context.getString(R.string.openpay_error_3012_message);

                // Only 4001 and 4002 exist in this range, so "4003" returns message.
                case "4001":
                    return context.getString(R.string.openpay_error_4001_message);

                case "4002":
                    return context.getString(R.string.openpay_error_4002_message);
            }

        }

        // Reached for empty codes and for any code without a case; for example errorCode "5001"
        // with message "Card declined" returns "Card declined".
        return message;
    }
}
