package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;

import app.storage.Preferences;

/**
 * The device's identity and language: the ANDROID_ID, the model, the locale tag that screens and
 * request headers compare with "en-US" / "es-US", and the app language the user picked in the
 * settings (stored under USER_SPECIFIED_LANGUAGE, applied again by setLanguage).
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The current locale as a language tag, e.g. "es-US" or "en-US". */
    public static String getLocaleCode() {
        return Locale.getDefault().toLanguageTag();
    }

    public static String getLanguage() {
        return getLocaleCode();
    }

    public static String getLanguageTag() {
        return getLocaleCode();
    }

    /** The current language's name in that language, e.g. "español". */
    public static String getLanguageName() {
        return Locale.getDefault().getDisplayLanguage(Locale.getDefault());
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static void setEnglish(Context context) {
        Preferences.putString(context, "USER_SPECIFIED_LANGUAGE", "en");
        setLanguage(context, "en");
    }

    public static void setSpanish(Context context) {
        Preferences.putString(context, "USER_SPECIFIED_LANGUAGE", "es");
        setLanguage(context, "es");
    }

    /**
     * Applies a language code ("en" or "es") to the process and to the context's resources; an
     * empty code (no choice stored) leaves the device language.
     */
    public static void setLanguage(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Locale locale = new Locale(language, "US");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public static void setLocale(Context context, String language) {
        setLanguage(context, language);
    }
}
