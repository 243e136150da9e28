/*
 * Reads and writes app settings through Preferences under fixed string keys. Timer and cart-id
 * keys take an optional suffix, so each timer id or module type gets its own value; an empty or
 * null suffix falls back to the bare key. The store code and store address are kept in two slots,
 * one for guests and one for a signed-in user, chosen by whether the "ApiSession" string is empty.
 */
package com.app.farmaciasdelahorro.util;

import android.content.Context;
import android.text.TextUtils;

import com.app.farmaciasdelahorro.model.StoreBranch;

import app.storage.Preferences;
import adyen.address.model.UserAddress;

public class PreferenceHelper {

    /**
     * Sets both module-type values to the empty string rather than removing them, so their getters
     * return "" afterwards.
     */
    public static void resetModuleTypes(Context context){
        setSelectedModuleType(context,"");
        setNoCartModuleType(context, "");
    }

    public static Long getTimer(Context context, String timerId) {
        // Timer id "A1" gives the key "PREF_TIMER_A1", while null or "" gives "PREF_TIMER". A
        // timer that was never set reads as 0.
        String key = !TextUtils.isEmpty(timerId) ? "PREF_TIMER_" + timerId : "PREF_TIMER";
        return Preferences.getLong(context, key, 0L);
    }

    public static String getCartId(Context context, String moduleType) {
        // Uses the same key rule as the timers, "CART_ID_" + moduleType or "CART_ID" when the type
        // is empty; a missing id reads as "".
        String cartIdKey = !TextUtils.isEmpty(moduleType) ? "CART_ID_" + moduleType : "CART_ID";
        return Preferences.getString(context, cartIdKey, "");
    }

    public static long getFilialCode(Context context) {

        // With no session the guest code is used. A signed-in user gets the login code, falling
        // back to the guest code while the login code is still 0, so a store picked as a guest
        // carries over until one is picked after signing in.
        if (Preferences.getString(context, "ApiSession", "").isEmpty()) {
            return Preferences.getLong(context, "GUEST_FILAL_CODE", 0);
        } else {
            if (Preferences.getLong(context, "LOGIN_USER_FILAL_CODE", 0) != 0) {
                return Preferences.getLong(context, "LOGIN_USER_FILAL_CODE", 0);
            } else {
                return Preferences.getLong(context, "GUEST_FILAL_CODE", 0);
            }
        }
    }

    public static void setTimer(Context context, String timerId, long timer) {
        // Writes under the same key rule as getTimer, so reading with the same id returns this
        // value.
        Preferences.putLong(context, !TextUtils.isEmpty(timerId) ? "PREF_TIMER_" + timerId : "PREF_TIMER", timer);
    }

    public static void saveCartTotals(Context context, int cartTotalQuantity, double cartTotalAmount) {
        Preferences.putInt(context, "KEY_PREF_CART_TOTAL_QUANTITY", cartTotalQuantity);
        Preferences.putDouble(context, "KEY_PREF_CART_TOTAL_AMOUNT", cartTotalAmount);
    }

    public static void saveCartId(Context context, String moduleType, String cartId) {
        // Uses the same key rule as getCartId, so a cart saved for a module type is read back only
        // with that type.
        Preferences.putString(context, !TextUtils.isEmpty(moduleType) ? "CART_ID_" + moduleType : "CART_ID", cartId);
    }

    public static String getNoCartModuleType(Context context) {
        return Preferences.getString(context, "PREF_NO_CART_MODULE_TYPE","");
    }

    public static void setNoCartModuleType(Context context, String moduleType){
        Preferences.putString(context, "PREF_NO_CART_MODULE_TYPE",moduleType);
    }

    public static void setSelectedModuleType(Context context, String selectedModuleType) {
        Preferences.putString(context, "PREF_SELECTED_MODULE_TYPE", selectedModuleType);
    }

    public static String getSelectedModuleType(Context context) {
        return Preferences.getString(context, "PREF_SELECTED_MODULE_TYPE","");
    }

    public static void saveSelectedAddress(Context context, UserAddress userAddress, String addressType) {

        // A null address type is stored as "". userAddress must not be null, since each of its
        // fields is read; the formatted address text, the id and both coordinates are written as
        // separate entries.
        Preferences.putString(context, "SELECTED_ADDRESS_TYPE", TextUtils.isEmpty(addressType) ? "" : addressType);
        Preferences.putString(context, "SELECTED_ADDRESS", AppUtils.formatPrimaryAddress(userAddress, context));
        Preferences.putString(context, "SELECTED_ADDRESS_ID", userAddress.getUserAddressId());
        Preferences.putString(context, "SELECTED_ADDRESS_LAT", userAddress.getLatitude());
        Preferences.putString(context, "SELECTED_ADDRESS_LONG", userAddress.getLongitude());
    }

    public static void setSelectedOrderType(Context context,String deliveryType){
        Preferences.putString(context, "KEY_SELECTED_ORDER_TYPE", deliveryType);
    }

    public static void saveStore(Context context, StoreBranch branchInfo) {

        // The slot is picked by the same session test as getFilialCode. A null branch writes 0 and
        // "" to it, which for a signed-in user makes getFilialCode fall back to the guest code.
        if (Preferences.getString(context, "ApiSession", "").isEmpty()) {
            Preferences.putLong(context, "GUEST_FILAL_CODE", branchInfo != null ? branchInfo.getFilalCode() : 0L);
            Preferences.putString(context, "GUEST_USER_SELECTED_STORE_ADDRESS", branchInfo != null ? AppUtils.formatFullName(branchInfo) : "");
        } else {
            Preferences.putLong(context, "LOGIN_USER_FILAL_CODE", branchInfo != null ? branchInfo.getFilalCode() : 0L);
            Preferences.putString(context, "LOGIN_USER_SELECTED_STORE_ADDRESS", branchInfo != null ? AppUtils.formatFullName(branchInfo) : "");
        }
    }



}
