/*
 * Static helpers shared by the app's screens. They build one-line address strings from two address
 * models, turn stored preferences into a card-attempt count and country and currency labels, fill
 * device descriptors, toggle the main navigation while the soft keyboard is open, and style form
 * fields and HTML text. The address formatters chain null-or-empty predicates, append each present
 * value followed by ", ", and close the postcode with ". ". Country and region names are looked up
 * through DAOs by id. The card-attempt counter lives in two preference keys, a count and a
 * timestamp, which recordCardAttempt writes and getAttemptCount reads.
 */
package com.app.farmaciasdelahorro.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import adyen.address.model.Address3;
import adyen.address.model.UserAddress;
import com.app.farmaciasdelahorro.dao.CountryDao;
import com.app.farmaciasdelahorro.dao.RegionDao;
import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.DeviceInfo;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.CustomEditText;

import app.storage.Preferences;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.logging.Logger;
import app.dialog.ToastUtils;
import app.phone.PhoneNumberFormatter;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import vendor.sdk.client.core.session.ClientConfiguration;
import vendor.sdk.client.core.session.SessionManager;

import mx.com.fahorro2.R;

/**
 * Holds only static methods.
 */
public final class AppUtils {

    /**
     * Appends the tail of an address to strBuilder in a fixed order: municipality, city, region,
     * country full name, then postcode. Each part is written only when its predicate passes. The
     * region text is written when the region id is present. Example: municipality "Centro" and
     * postcode "06000", with everything else empty, appends "Centro, 06000. ".
     */
    public static void appendAddressLines(@NonNull Context context, @NonNull UserAddress address,
                                          @NonNull StringBuilder strBuilder) {
        if (hasMunicipality(address)) {
            strBuilder.append(address.getMunicipality());
            strBuilder.append(", ");
        }
        if (hasStreet(address)) {
            strBuilder.append(address.getCity());
            strBuilder.append(", ");
        }
        if (hasReference(address)) {
            strBuilder.append(address.getRegion());
            strBuilder.append(", ");
        }
        if (hasStateId(address)) {
            // A new CountryDao is built on each call to resolve the country id to its locale full
            // name.
            strBuilder.append(new CountryDao(context).getByCountryId(address.getCountryId()).getFullNameLocale());
            strBuilder.append(", ");
        }

        if (hasInteriorNumber(address)) {
            strBuilder.append(address.getPostCode());
            strBuilder.append(". ");
        }
    }
    /**
     * Expects "<amount> <unit>" split on a single space, e.g. "3 Semanas" gives "3 " followed by
     * the weeks string. Input without a space throws ArrayIndexOutOfBoundsException, and any
     * other unit is kept as written.
     */
    public static String getDurationLabel(@NonNull Context context,
                                          @NonNull String serviceDurationApi) {
        final StringBuilder durationLabelBuilder = new StringBuilder();
        // Only parts 0 and 1 are read, so words after the unit are dropped: "2 Meses aprox" gives
        // "2 " plus the months string. A double space leaves part 1 empty: "3  Days" gives "3 "
        // with no unit.
        final String[] durationParts = serviceDurationApi.split(" ");
        durationLabelBuilder.append(durationParts[0]);
        durationLabelBuilder.append(" ");
        // Map unit keyword to localized string
        if (durationParts[1].equalsIgnoreCase("Dias") || durationParts[1].equalsIgnoreCase("Days")) {
            durationLabelBuilder.append(context.getString(R.string.day));
        } else if (durationParts[1].equalsIgnoreCase("Semanas") || durationParts[1].equalsIgnoreCase("Weeks")) {
            durationLabelBuilder.append(context.getString(R.string.weeks));
        } else if (durationParts[1].equalsIgnoreCase("Meses") || durationParts[1].equalsIgnoreCase("Months")) {
            durationLabelBuilder.append(context.getString(R.string.months));
        } else {
            // Already a unit of the app's own words (the reminder screens save "1 días").
            durationLabelBuilder.append(durationParts[1]);
        }
        return durationLabelBuilder.toString();
    }

    /**
     * Only the channel "COVIDINFLU" (any case) honours isSpanish. Every other channel, including
     * null or empty, follows the device locale. Exactly "en-US" gives "en", and anything else,
     * such as "en-GB" or "es-MX", gives "es".
     */
    public static String getLanguageCode(String channel, boolean isSpanish) {
        String languageCode = "";
        if (!TextUtils.isEmpty(channel) && channel.equalsIgnoreCase("COVIDINFLU")) {
            languageCode = (isSpanish) ? "es" : "en";

            return languageCode;
        }

        return (!DeviceUtil.getLocaleCode()
                .equalsIgnoreCase("en-US")) ? "es" : "en";
    }

    /**
     * Copies the current configuration so the context's own one is left as it is, sets the
     * requested locale on the copy, and returns resources from a derived context. Strings can then
     * be read in another language without changing the app locale.
     */
    public static Resources getLocalizedResources(@NonNull Context context, @NonNull String languageCode) {
        Configuration configuration = context.getResources().getConfiguration();

        Configuration localizedConfiguration = new Configuration(configuration);
        localizedConfiguration.setLocale(new Locale(languageCode));
        return context.createConfigurationContext(localizedConfiguration).getResources();
    }

    /**
     * Builds a default client configuration and passes it to the SessionManager singleton on every
     * call, before asking that singleton for the session token.
     */
    public static String getCheckoutToken(@NonNull Context context) {
        ClientConfiguration uswgClientConfiguration = new ClientConfiguration.Builder(context).build();
        SessionManager.getInstance().configure(uswgClientConfiguration);
        return SessionManager.getInstance().getSession(context).getToken();
    }

    @NonNull
    public static String formatPhoneLine(@NonNull Context context, @NonNull UserAddress address) {
        // With a country code the result is the tel label, ": ", the code, a space and the
        // formatted number. Without one it is the label, a space and the number, with no colon.
        // Example: code "+52" gives "<tel>: +52 " followed by the formatted telephone.
        if (!TextUtils.isEmpty(address.getCountryCode()))
            return context.getResources().getString(R.string.tel).concat(": ").concat(address.getCountryCode()).concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(address.getTelephone()));
        else
            return context.getResources().getString(R.string.tel).concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(address.getTelephone()));
    }

    @NonNull
    public static String formatPrimaryAddress(@Nullable UserAddress address, @NonNull Context context) {
        // A null address gives an empty string.
        if (address == null) {
            return "";
        }
        // Appends street, exterior number, interior number and colony, each followed by ", ". It
        // then passes the same builder to appendAddressLines for municipality through postcode.
        // Example: street "Av. Juárez", exterior "12" and colony "Centro", with the rest empty,
        // gives "Av. Juárez, 12, Centro, ".
        final StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(address.getStreet1())) {
            addressBuilder
                    .append(address.getStreet1())
                    .append(", ");
        }

        if (hasZipCode(address)) {
            addressBuilder
                    .append(address.getExternalNumber())
                    .append(", ");
        }

        if (hasCounty(address)) {
            addressBuilder
                    .append(address.getInternalNumber())
                    .append(", ");
        }

        if (hasNeighborhood(address)) {
            addressBuilder
                    .append(address.getColony())
                    .append(", ");
        }
        appendAddressLines(context, address, addressBuilder);

        return addressBuilder.toString();
    }

    @NonNull
    public static String formatSecondaryAddress(@NonNull Address3 customer, @NonNull Context context) {
        // Uses the same joining scheme for Address3, in the order street, exterior number,
        // interior number, colony, city, municipality, region name, country name, postcode. City
        // comes before municipality here, the reverse of the UserAddress path. getStreet1 must not
        // return null, since isEmpty is called on it directly.
        StringBuilder sbAddress = new StringBuilder();

        if (!customer.getStreet1().isEmpty()) {
            sbAddress.append(customer.getStreet1());
            sbAddress.append(", ");
        }

        if (hasExteriorNumber(customer)) {
            sbAddress.append(customer.getExteriorNumber());
            sbAddress.append(", ");
        }
        if (hasCodeLine(customer)) {
            sbAddress.append(customer.getInteriorNumber());
            sbAddress.append(", ");
        }
        if (hasDescription(customer)) {
            sbAddress.append(customer.getColony());
            sbAddress.append(", ");
        }
        if (hasTitle(customer)) {
            sbAddress.append(customer.getCity());
            sbAddress.append(", ");
        }
        if (hasCityLine(customer)) {
            sbAddress.append(customer.getMunicipality());
            sbAddress.append(", ");
        }
        if (hasPostalLine(customer)) {
            // Writes the region name looked up by id through RegionDao, where the UserAddress path
            // writes getRegion directly.
            sbAddress.append(new RegionDao(context).getByRegionId(customer.getRegionId()).getRegionName());
            sbAddress.append(", ");
        }
        if (hasPhone(customer)) {
            sbAddress.append(new CountryDao(context).getByCountryId(customer.getCountryId()).getFullNameLocale());
            sbAddress.append(", ");
        }
        if (hasNote(customer)) {
            sbAddress.append(customer.getPostCode());
            sbAddress.append(". ");
        }
        return sbAddress.toString();
    }

    @NonNull
    public static String getAddressTypeLabel(@NonNull Context context, @Nullable String addressType) {
        // Only the exact upper-case keys HOME, WORK and OTHER are translated, and WORK maps to the
        // office string. Any other value comes back unchanged, and null gives "".
        if (addressType != null) {
            switch (addressType) {
                case "HOME":
                    return context.getString(R.string.home);
                case "WORK":
                    return context.getString(R.string.office);
                case "OTHER":
                    return context.getString(R.string.other);
                default:
                    return addressType;
            }
        } else {
            return "";
        }
    }

    public static int getAttemptCount(@NonNull Context context) {
        // Reports the stored count only while its timestamp falls on today. A count from an
        // earlier day, or no count, reads as 0. This does not reset the stored values;
        // recordCardAttempt replaces them on the next attempt.
        if (Preferences.getInt(context, "ADYEN_ADD_CARD_ATTEMPTS_IN_DAY", 0) != 0
                && DateHelper.isToday(Preferences.getLong(context, "ADYEN_ADD_CARD_ATTEMPT_TIME", 0L))) {
            return Preferences.getInt(context, "ADYEN_ADD_CARD_ATTEMPTS_IN_DAY", 0);
        } else {
            return 0;
        }
    }

    public static String getAppVersionName(@NonNull Context context) {
        String version = "";
        try {
            // Looks up this app's own PackageInfo. If the lookup fails, the stack trace is printed
            // and "" is returned.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Each predicate below is true only when the getter it calls returns a non-null, non-empty
     * string. The UserAddress and Address3 variants with matching bodies test the same field.
     */
    public static boolean hasStreet(@NonNull UserAddress address) {
        // Tests the city field, the one appendAddressLines appends under this check.
        return address.getCity() != null && !address.getCity().isEmpty();
    }

    public static boolean hasTitle(@NonNull Address3 address) {
        return address.getCity() != null && !address.getCity().isEmpty();
    }

    public static boolean hasNeighborhood(@NonNull UserAddress address) {
        return address.getColony() != null && !address.getColony().isEmpty();
    }

    public static boolean hasDescription(@NonNull Address3 address) {
        return address.getColony() != null && !address.getColony().isEmpty();
    }

    public static boolean hasStateId(@NonNull UserAddress address) {
        return address.getCountryId() != null && !address.getCountryId().isEmpty();
    }

    public static boolean hasPhone(@NonNull Address3 address) {
        return address.getCountryId() != null && !address.getCountryId().isEmpty();
    }

    public static boolean hasZipCode(@NonNull UserAddress address) {
        return address.getExternalNumber() != null && !address.getExternalNumber().isEmpty();
    }

    public static boolean hasExteriorNumber(@NonNull Address3 address) {
        return address.getExteriorNumber() != null && !address.getExteriorNumber().isEmpty();
    }

    public static boolean hasCounty(@NonNull UserAddress address) {
        return address.getInternalNumber() != null && !address.getInternalNumber().isEmpty();
    }

    public static boolean hasCodeLine(@NonNull Address3 address) {
        return address.getInteriorNumber() != null && !address.getInteriorNumber().isEmpty();
    }

    public static boolean hasMunicipality(@NonNull UserAddress address) {
        return address.getMunicipality() != null && !address.getMunicipality().isEmpty();
    }

    public static boolean hasCityLine(@NonNull Address3 address) {
        return address.getMunicipality() != null && !address.getMunicipality().isEmpty();
    }

    public static boolean hasInteriorNumber(@NonNull UserAddress address) {
        return address.getPostCode() != null && !address.getPostCode().isEmpty();
    }

    public static boolean hasNote(@NonNull Address3 address) {
        return address.getPostCode() != null && !address.getPostCode().isEmpty();
    }

    public static boolean hasReference(@NonNull UserAddress address) {
        return address.getRegionId() != null && !address.getRegionId().isEmpty();
    }

    public static boolean hasPostalLine(@NonNull Address3 address) {
        return address.getRegionId() != null && !address.getRegionId().isEmpty();
    }

    /**
     * In the default country (no stored country, or "MX") prices get no suffix. Elsewhere they get
     * the currency suffix, for example " ( message)".
     */
    public static String getPriceSuffixIfNotMexico(Context context) {
        return AppUtils.isDefaultCountry(context) ? "" : AppUtils.getCurrencySuffix(context);
    }

    public static boolean isDefaultCountry(Context context) {
        // Case-insensitive: "", "mx" and "MX" all count as the default country.
        return Preferences.getString(context, "USER_CURRENT_COUNTRY", "").equalsIgnoreCase("") ||
                Preferences.getString(context, "USER_CURRENT_COUNTRY", "").equalsIgnoreCase("MX");
    }

    public static String getCurrencyMessage(Context context) {
        // Only the locale "es-US" picks the Spanish message; every other locale, es-MX included,
        // picks the English one. A space is always put in front, even when the stored message is
        // empty.
        return DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US") ? " " + Preferences.getString(context, "KEY_CURRENCY_MSG_SPANISH", "")
                : " " + Preferences.getString(context, "KEY_CURRENCY_MSG_ENGLISH", "");
    }

    public static String getCurrencySuffix(Context context) {
        String currencyMessage = getCurrencyMessage(context);
        // getCurrencyMessage always starts with a space, so this check never sees an empty string.
        // A missing stored message still yields " ( )". The char ' ' joins the strings as text,
        // not as a number.
        return !TextUtils.isEmpty(currencyMessage) ? ' ' + "(" + currencyMessage + ")" : "";
    }

    /**
     * Raises the per-day counter and stamps the attempt with the current time. The count restarts
     * at 1 when no count is stored, when no timestamp is stored, or when the last timestamp is not
     * today. Example: a stored 2 from today gives 3, and a stored 2 from yesterday gives 1. The
     * new count is returned, and getAttemptCount reads the same value later that day.
     */
    public static int recordCardAttempt(@NonNull Context context) {
        int count = 1;
        if (Preferences.getInt(context, "ADYEN_ADD_CARD_ATTEMPTS_IN_DAY", 0) != 0) {

            count = Preferences.getInt(context, "ADYEN_ADD_CARD_ATTEMPTS_IN_DAY", 0);

            if (Preferences.getLong(context, "ADYEN_ADD_CARD_ATTEMPT_TIME", 0) != 0) {
                if (DateHelper.isToday(Preferences.getLong(context, "ADYEN_ADD_CARD_ATTEMPT_TIME", 0))) {
                    count++;
                } else {
                    count = 1;
                }
            } else {
                count = 1;
            }
        }

        Preferences.putInt(context, "ADYEN_ADD_CARD_ATTEMPTS_IN_DAY", count);
        // The timestamp is refreshed on every attempt, so the today check is made against the
        // latest attempt.
        Preferences.putLong(context, "ADYEN_ADD_CARD_ATTEMPT_TIME", Calendar.getInstance().getTimeInMillis());
        return count;
    }

    // agregar cantidad de productos en el carrito
    public static int sumItemCounts(List<CartItem> items) {
        // Sums item quantities. A null list gives 0, while a null element in the list throws
        // NullPointerException.
        int qty = 0;
        if (items != null) {
            for (CartItem item : items)
                qty = qty + item.getQuantity();
            return qty;
        } else {
            return qty;
        }
    }

    public static String getUserCountry(Context context) {
        // Falls back to "MX" when no country is stored; a stored value is returned in its original
        // case.
        return !TextUtils.isEmpty(Preferences.getString(context, "USER_CURRENT_COUNTRY", "")) ? Preferences.getString(context, "USER_CURRENT_COUNTRY", "") : "MX";
    }

    public static boolean requireLogin(Context context, String current_country) {// force user to login before use
        // When no ApiSession is stored and current_country is non-empty, this opens LoginActivity,
        // shows a toast through the application context and returns true. In that case context
        // must be a BaseActivity, or the cast throws. An empty or null current_country skips the
        // check and returns false.
        boolean request_login = false;
        if (Preferences.getString(context, "ApiSession", "").isEmpty() && !TextUtils.isEmpty(current_country)) {
            ((BaseActivity) context).goToActivity((BaseActivity) context, LoginActivity.class, null);
            ToastUtils.showToast(ApplicationController.getAppContext(), context.getResources().getString(R.string.please_login_to_proceed));
            request_login = true;
        }
        return request_login;
    }

    public static DeviceInfo createUserInfo(@NonNull Context context) {
        // Fills the fixed type "Android", the device model, the app version, the Android id and
        // the stored FCM token, which is "" when none has been saved.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceType("Android");
        deviceInfo.setDeviceName(DeviceUtil.getDeviceModel());
        deviceInfo.setAppVersion(AppUtils.getAppVersionName(context));
        deviceInfo.setDeviceUid(DeviceUtil.getAndroidId(context));
        deviceInfo.setFcmToken(Preferences.getString(context, "FCM_TOKEN", ""));

        return deviceInfo;
    }

    public static DeviceInfo createUserInfoForUpdate(@NonNull Context context) {
        // Reuses createUserInfo and also sets the constant device uid to the same Android id.
        DeviceInfo deviceInfo = createUserInfo(context);
        deviceInfo.setConstantDeviceUid(DeviceUtil.getAndroidId(context));

        return deviceInfo;
    }

    public static void adjustForKeyboard(Activity activity, CustomEditText inputEditText) {
        // Hides the main navigation while the keyboard is judged visible and shows it again
        // otherwise. Activities other than MainActivity are left alone. Any exception, such as
        // from a null edit text, is only logged.
        try {
            if (isKeyboardVisible(inputEditText.getRootView())) {

                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setNavVisible(false);
                }

            } else {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setNavVisible(true);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
    }

    public static boolean isKeyboardVisible(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // The gap is the distance between the root view's bottom and the bottom of the visible
        // window frame. Example: at density 2.75 the threshold is 275 px, so a 700 px gap counts
        // as a keyboard and a 126 px gap does not.
        int heightDiff = rootView.getBottom() - r.bottom;

        /* Threshold size: dp to pixels, multiply with display density */
        return heightDiff > 100 * metrics.density;
    }

    public static void showFieldError(Context context, TextInputLayout layout, CustomEditText editText, AppCompatTextView textView, String message) {
        // Sets the message on the layout, swaps in the red rounded border and colours the label
        // red. clearFieldError undoes all three, so the two keep the field consistent only when
        // used as a pair.
        layout.setError(message);
        editText.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_border_red_error));
        textView.setTextColor(context.getColor(R.color.secondaryRed));
    }

    public static void clearFieldError(Context context, TextInputLayout layout, CustomEditText editText, AppCompatTextView textView) {
        layout.setError(null);
        editText.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_edittext_blue_grey_selector));
        textView.setTextColor(context.getColor(R.color.slateGrey));
    }

    public static String getEditableText(@Nullable Editable editable) {
        // Null gives "", so callers can use the result without a null check.
        return editable != null ? editable.toString() : "";
    }

    public static void setHtmlText(AppCompatTextView appCompatTextView, String text) {
        // On API 24 and later, compact mode separates block elements with single line breaks.
        // Older versions use the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appCompatTextView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            appCompatTextView.setText(Html.fromHtml(text));
        }
    }

    public static void setTextOrHtml(AppCompatTextView appCompatTextView, String text) {
        // Text that HtmlUtils.containsHtml does not flag is set as it is. Flagged text is parsed
        // as HTML.
        if (!HtmlUtils.containsHtml(text)) {
            appCompatTextView.setText(text);
        } else {
            setHtmlText(appCompatTextView, text);
        }
    }
    public static String appendAsterisk(CharSequence text) {
        // Uses string concatenation, so a null text gives "null*".
        return text+"*";
    }

    public static boolean isInRange(int value, int min, int max) {
        // The lower bound is inclusive and the upper bound exclusive: isInRange(0, 0, 5) is true
        // and isInRange(5, 0, 5) is false.
        return value >= min && value < max;
    }

    public static String formatFullName(StoreBranch storeBranch) {
        // Joins street, colony, city, municipality, state and pincode with single spaces and skips
        // null or empty parts. With no street the result starts with a space: colony "Centro" and
        // city "Puebla" alone give " Centro Puebla".
        StringBuilder fullName = new StringBuilder();
        if (!TextUtils.isEmpty(storeBranch.getStreet()))
            fullName.append(storeBranch.getStreet());
        if (!TextUtils.isEmpty(storeBranch.getColony()))
            fullName.append(" ").append(storeBranch.getColony());
        if (!TextUtils.isEmpty(storeBranch.getCity()))
            fullName.append(" ").append(storeBranch.getCity());
        if (!TextUtils.isEmpty(storeBranch.getMunicipality())
        ) {
            fullName.append(" ").append(storeBranch.getMunicipality());
        }
        if (!TextUtils.isEmpty(storeBranch.getState()))
            fullName.append(" ").append(storeBranch.getState());
        if (!TextUtils.isEmpty(storeBranch.getPincode()))
            fullName.append(" ").append(storeBranch.getPincode());
        return fullName.toString();
    }

    public static boolean isEditableHashEqual(Editable editable, int hash) {
        // A null editable gives false instead of throwing. Otherwise the result rests on the
        // Editable's own hashCode.
        return editable != null && editable.hashCode() == hash;
    }

}
