package app.validation;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Input rules of the forms: e-mail, password, mobile number, whole numbers and web addresses.
 * null or empty input is never valid.
 */
public final class Validator {

    /** At least 8 characters with an upper-case letter, a lower-case letter and a digit. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}$");
    /** A mobile number without its formatting: 10 digits. */
    private static final Pattern PHONE = Pattern.compile("^[0-9]{10}$");
    private static final Pattern DIGITS = Pattern.compile("^[0-9]+$");

    private Validator() {
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /** Digits only, short enough for Integer.parseInt. */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && text.length() <= 9 && DIGITS.matcher(text).matches();
    }

    /** A web address such as an image url. */
    public static boolean isValid(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}
