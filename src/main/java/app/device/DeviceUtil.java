package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import app.storage.Preferences;

/**
 * Device identity and the app language. The app speaks Spanish or English: the locale code is
 * "en-US" when the current language is English and "es-US" for any other.
 */
public final class DeviceUtil {

    /** The language the user picked in settings ("es" or "en"); empty means the device's. */
    private static final String KEY_USER_LANGUAGE = "USER_SPECIFIED_LANGUAGE";

    private DeviceUtil() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** "es-US" or "en-US", sent as Accept-Language and used to pick Spanish or English texts. */
    public static String getLocaleCode() {
        return isEnglish() ? "en-US" : "es-US";
    }

    /** The current language's name, as the user would read it (e.g. "español"). */
    public static String getLanguageName() {
        Locale locale = Locale.getDefault();
        return locale.getDisplayLanguage(locale);
    }

    public static void setSpanish(Context context) {
        Preferences.putString(context, KEY_USER_LANGUAGE, "es");
        setLocale(context, "es");
    }

    public static void setEnglish(Context context) {
        Preferences.putString(context, KEY_USER_LANGUAGE, "en");
        setLocale(context, "en");
    }

    /**
     * Makes language ("es" or "en") the default locale and the locale of the given context's
     * resources and of the application's, so texts read afterwards come in that language.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language, "US");
        Locale.setDefault(locale);
        applyTo(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext.getResources() != context.getResources()) {
            applyTo(appContext.getResources(), locale);
        }
    }

    private static boolean isEnglish() {
        return "en".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    @SuppressWarnings("deprecation")
    private static void applyTo(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
