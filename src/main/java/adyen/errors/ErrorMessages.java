/*
 * Maps payment error codes to localized messages from the app's string resources, falling back to
 * the caller's message. Matching is on the exact code string, so the result depends on how the
 * code is spelled and on the resource defined for each listed code. Unlisted, null or empty codes
 * return the caller's message unchanged.
 */
package adyen.errors;

import android.content.Context;
import android.text.TextUtils;

import mx.com.fahorro2.R;

/**
 * Holds only a static helper, so it is used without creating an instance.
 */
public class ErrorMessages {

    // Returns the localized message for a known Adyen error code, otherwise the given fallback message.
    public static String getErrorMessage(Context context, String errorCode, String errorMessage) {
        // TextUtils.isEmpty is true for both null and empty strings, so such inputs skip the
        // switch; this also avoids the NullPointerException that switching on a null String
        // throws.
        if (!TextUtils.isEmpty(errorCode)) {
            // A String switch compares with equals, so matching is exact: "7" matches, but " 7",
            // "07" or "7.0" do not, and they return the fallback unchanged.
            switch (errorCode) {
                // Only the codes listed as cases are mapped; codes between them, such as "1", "3",
                // "13" or "30", hit no case and keep the caller's message.
                case "2":
                    // Reassigning the parameter changes only the local copy, so the caller sees
                    // the new text only through the return value. context is used only when a case
                    // matches, so a null context with an unmatched code still returns the
                    // fallback.
                    errorMessage = context.getString(R.string.adyen_error_2_message);
                    // Each case ends with break; without it, control would fall through and
                    // overwrite the message with the next case's text.
                    break;

                case "4":
                    errorMessage = context.getString(R.string.adyen_error_4_message);
                    break;

                case "5":
                    errorMessage = context.getString(R.string.adyen_error_5_message);
                    break;

                case "6":
                    errorMessage = context.getString(R.string.adyen_error_6_message);
                    break;

                case "7":
                    errorMessage = context.getString(R.string.adyen_error_7_message);
                    break;

                case "8":
                    errorMessage = context.getString(R.string.adyen_error_8_message);
                    break;

                case "9":
                    errorMessage = context.getString(R.string.adyen_error_9_message);
                    break;

                // Two-digit codes start here; "10" and the later "010" are separate cases with
                // separate resources.
                case "10":
                    errorMessage = context.getString(R.string.adyen_error_10_message);
                    break;

                case "11":
                    errorMessage = context.getString(R.string.adyen_error_11_message);
                    break;

                case "12":
                    errorMessage = context.getString(R.string.adyen_error_12_message);
                    break;

                case "14":
                    errorMessage = context.getString(R.string.adyen_error_14_message);
                    break;

                case "15":
                    errorMessage = context.getString(R.string.adyen_error_15_message);
                    break;

                case "16":
                    errorMessage = context.getString(R.string.adyen_error_16_message);
                    break;

                case "17":
                    errorMessage = context.getString(R.string.adyen_error_17_message);
                    break;

                case "18":
                    errorMessage = context.getString(R.string.adyen_error_18_message);
                    break;

                case "19":
                    errorMessage = context.getString(R.string.adyen_error_19_message);
                    break;

                case "20":
                    errorMessage = context.getString(R.string.adyen_error_20_message);
                    break;

                case "21":
                    errorMessage = context.getString(R.string.adyen_error_21_message);
                    break;

                case "22":
                    errorMessage = context.getString(R.string.adyen_error_22_message);
                    break;

                case "23":
                    errorMessage = context.getString(R.string.adyen_error_23_message);
                    break;

                case "24":
                    errorMessage = context.getString(R.string.adyen_error_24_message);
                    break;

                case "25":
                    errorMessage = context.getString(R.string.adyen_error_25_message);
                    break;

                case "26":
                    errorMessage = context.getString(R.string.adyen_error_26_message);
                    break;

                case "27":
                    errorMessage = context.getString(R.string.adyen_error_27_message);
                    break;

                case "28":
                    errorMessage = context.getString(R.string.adyen_error_28_message);
                    break;

                case "29":
                    errorMessage = context.getString(R.string.adyen_error_29_message);
                    break;

                case "31":
                    errorMessage = context.getString(R.string.adyen_error_31_message);
                    break;

                case "32":
                    errorMessage = context.getString(R.string.adyen_error_32_message);
                    break;

                case "33":
                    errorMessage = context.getString(R.string.adyen_error_33_message);
                    break;

                case "34":
                    errorMessage = context.getString(R.string.adyen_error_34_message);
                    break;

                case "35":
                    errorMessage = context.getString(R.string.adyen_error_35_message);
                    break;

                case "36":
                    errorMessage = context.getString(R.string.adyen_error_36_message);
                    break;

                case "37":
                    errorMessage = context.getString(R.string.adyen_error_37_message);
                    break;

                case "38":
                    errorMessage = context.getString(R.string.adyen_error_38_message);
                    break;

                case "39":
                    errorMessage = context.getString(R.string.adyen_error_39_message);
                    break;

                // Codes with leading zeros are matched as text, so "000" differs from "0" and
                // "00", and "010" from "10"; turning a code into a number and back would lose the
                // leading zeros and change the match.
                case "000":
                    errorMessage = context.getString(R.string.adyen_error_000_message);
                    break;

                case "010":
                    errorMessage = context.getString(R.string.adyen_error_010_message);
                    break;

                // Three-digit codes without leading zeros follow; unlisted values such as "100" or
                // "104" return the fallback.
                case "101":
                    errorMessage = context.getString(R.string.adyen_error_101_message);
                    break;

                case "102":
                    errorMessage = context.getString(R.string.adyen_error_102_message);
                    break;

                case "103":
                    errorMessage = context.getString(R.string.adyen_error_103_message);
                    break;

                case "121":
                    errorMessage = context.getString(R.string.adyen_error_121_message);
                    break;

                case "129":
                    errorMessage = context.getString(R.string.adyen_error_129_message);
                    break;

                case "130":
                    errorMessage = context.getString(R.string.adyen_error_130_message);
                    break;

                case "138":
                    errorMessage = context.getString(R.string.adyen_error_138_message);
                    break;

                case "152":
                    errorMessage = context.getString(R.string.adyen_error_152_message);
                    break;

                case "175":
                    errorMessage = context.getString(R.string.adyen_error_175_message);
                    break;

                case "190":
                    errorMessage = context.getString(R.string.adyen_error_190_message);
                    break;

                case "701":
                    errorMessage = context.getString(R.string.adyen_error_701_message);
                    break;

                case "702":
                    errorMessage = context.getString(R.string.adyen_error_702_message);
                    break;

                // A code added to this switch needs a matching string resource, or the build fails
                // on the missing R.string reference.
                case "904":
                    errorMessage = context.getString(R.string.adyen_error_904_message);
                    break;

                case "905":
                    errorMessage = context.getString(R.string.adyen_error_905_message);
                    break;
            }
        }

        // Returns either the resource text or the untouched fallback, which may be null or empty
        // if the caller passed it that way.
        return errorMessage;
    }
}
