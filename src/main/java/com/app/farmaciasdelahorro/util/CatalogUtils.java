/*
 * Static helpers for catalog data and stored settings. setCachedEntries stores raw slash-separated
 * strings, parseEntries splits them into key/value pairs in one shared list, and getEntryLabels
 * and findMexicanIndex read that list. The other methods pick the first enabled item from a list,
 * map gender codes to labels by locale, or read a preference with a fallback default.
 */
package com.app.farmaciasdelahorro.util;

import android.content.Context;
import android.text.TextUtils;

import com.app.farmaciasdelahorro.model.Banner2;
import com.app.farmaciasdelahorro.model.GenderItem;
import com.app.farmaciasdelahorro.model.KeyValuePair;
import com.app.farmaciasdelahorro.model.OfferTag;
import com.app.farmaciasdelahorro.model.PromotionDetail;

import app.device.DeviceUtil;

import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

public class CatalogUtils {

    private static List<String> cachedEntries = new ArrayList<>();
    /**
     * The result of the last parseEntries call. It is cleared and refilled in place, so every list
     * returned by parseEntries is this same object.
     */
    private static final ArrayList<KeyValuePair> parsedEntries = new ArrayList<>();

    /**
     * Reads parsedEntries as it was last filled, so parseEntries or getEntryLabels must run first.
     * Returns the first index whose key is MEXICAN or whose value is MEXICANA, ignoring case. An
     * empty list or no match also gives 0.
     */
    public static int findMexicanIndex() {
        int index = 0;
        if (!parsedEntries.isEmpty()) {
            for (int i = 0; i < parsedEntries.size(); i++) {
                if (parsedEntries.get(i).getKey().equalsIgnoreCase("MEXICAN")
                        || parsedEntries.get(i).getValue().equalsIgnoreCase("MEXICANA")) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public static int getOrderBufferMinutes(Context context) {
        // Falls back to 60 minutes when nothing is stored under this key.
        return Preferences.getInt(context,
                "ORDER_PLACEMENT_BUFFER_IN_MINUTES",
                60);
    }

    /**
     * Returns the first enabled item of AppState.pendingAddresses, or null when that list is null,
     * empty or has no enabled item.
     */
    public static Banner2 findFirstActive() {
        Banner2 book = null;
        if (AppState.pendingAddresses != null && !AppState.pendingAddresses.isEmpty()) {
            for (Banner2 slot : AppState.pendingAddresses) {
                if (slot.isEnabled()) {
                    book = slot;
                    break;
                }
            }
        }
        return book;
    }

    /**
     * Returns the first enabled item, or the first item when none is enabled. The result is null
     * only for a null or empty list; pickPreferredOption follows the same rule.
     */
    public static OfferTag pickPreferredEntry(List<OfferTag> entries) {
        OfferTag entry = null;
        if (entries != null && !entries.isEmpty()) {
            for (OfferTag batch : entries) {
                if (batch.isEnabled()) {
                    entry = batch;
                    break;
                }
            }
            if (entry == null) {
                entry = entries.get(0);
            }
        }
        return entry;
    }

    public static PromotionDetail pickPreferredOption(List<PromotionDetail> options) {
        PromotionDetail option = null;
        if (options != null && !options.isEmpty()) {
            for (PromotionDetail item : options) {
                if (item.isEnabled()) {
                    option = item;
                    break;
                }
            }
            if (option == null) {
                option = options.get(0);
            }
        }
        return option;
    }

    /**
     * Only locale en-US returns the English label, and any other locale gets the Spanish one. An
     * unmatched code, including null, is returned unchanged, and "" matches the blank option.
     */
    public static String translateGender(String gender) {
        for (GenderItem item : getGenderOptions()) {
            if (item.getCode().equalsIgnoreCase(gender)) {
                if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
                    gender = item.getEnglishLabel();
                } else {
                    gender = item.getSpanishLabel();
                }
                break;
            }
        }
        return gender;
    }

    public static List<GenderItem> getGenderOptions() {
        List<GenderItem> options = new ArrayList<>();
        // Because this blank option comes first, every label list built from these options starts
        // with an empty string at index 0.
        options.add(new GenderItem("", "", ""));
        options.add(new GenderItem("Masculino", "Male", "M"));
        options.add(new GenderItem("Femenino", "Female", "F"));
        return options;
    }

    public static List<String> getGenderLabels(String key) {
        List<String> labels = new ArrayList<>();
        for (GenderItem item : getGenderOptions()) {
            if (key.equalsIgnoreCase("en-US") || key.equalsIgnoreCase("en")) {
                labels.add(item.getEnglishLabel());
            } else {
                labels.add(item.getSpanishLabel());
            }
        }
        return labels;
    }

    public static long getMetadataRefreshMillis(Context context) {
        // The 5-minute default (300000 ms) applies when the stored interval is 0 or absent. A
        // stored value is in seconds, so 120 becomes 120000 ms.
        long millis = 5 * 60000;
        if (Preferences.getLong(context, "KEY_METADATA_REFRESH_INTERVAL", 0L) != 0) {
            millis = Preferences.getLong(context, "KEY_METADATA_REFRESH_INTERVAL", 0L) * 1000;
        }
        return millis;
    }

    public static List<KeyValuePair> parseEntries() {
        parsedEntries.clear();
        for (String entry : cachedEntries) {
            // Text with a slash gives a trimmed key and value from its first two parts, so "A / B
            // / C" gives key A and value B. Pairs keyed NOT AVAILABLE are dropped, and text
            // without a slash becomes its own key and value, untrimmed.
            String[] keyValuePair = entry.split("/");
            if (keyValuePair.length > 1) {
                if (!keyValuePair[0].trim().equalsIgnoreCase("NOT AVAILABLE")) {
                    parsedEntries.add(new KeyValuePair(keyValuePair[0].trim(), keyValuePair[1].trim()));
                }
            } else {
                parsedEntries.add(new KeyValuePair(entry, entry));
            }
        }
        return parsedEntries;
    }

    public static List<String> getEntryLabels(String key) {
        List<String> labels = new ArrayList<>();
        // Calls parseEntries on every use, so this call also refreshes the shared list that
        // findMexicanIndex reads.
        for (KeyValuePair entry : parseEntries()) {
            if (key.equalsIgnoreCase("en-US") || key.equalsIgnoreCase("en")) {
                labels.add(entry.getKey().trim());
            } else {
                labels.add(entry.getValue().trim());
            }
        }
        return labels;
    }

    public static String getPaymentProvider(Context context) {
        String provider = "ADYEN";
        // Only an exact, case-sensitive match of the second provider name replaces the default.
        // Empty text or any other stored text keeps the default.
        if (!TextUtils.isEmpty(Preferences.getString(context, "KEY_PAYMENT_PROVIDER", ""))) {
            if (Preferences.getString(context, "KEY_PAYMENT_PROVIDER", "").equals("OPENPAY")) {
                provider = "OPENPAY";
            }
        }
        return provider;
    }

    public static void setCachedEntries(List<String> entries) {
        cachedEntries = entries;
    }

}
